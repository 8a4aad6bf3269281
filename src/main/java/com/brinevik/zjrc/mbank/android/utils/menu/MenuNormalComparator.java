package com.brinevik.zjrc.mbank.android.utils.menu;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.Comparator;

/**
 * Sort order for getSortedAllMenus and getSortedMenusByType. compare casts both arguments, so the
 * list must hold only DynamicMenuVo.
 */
public class MenuNormalComparator implements Comparator
{
    final DynamicMenuManager manager;

    public MenuNormalComparator(DynamicMenuManager manager)
    {
        this.manager = manager;
    }

    public int compareMenus(DynamicMenuVo first, DynamicMenuVo second)
    {
        return 0;
    }

    @Override
    public int compare(Object first, Object second)
    {
        return compareMenus((DynamicMenuVo)first, (DynamicMenuVo)second);
    }

    static
    {
        ELibrary.getLibrary().i1("MTY2Ng==");
    }
}
