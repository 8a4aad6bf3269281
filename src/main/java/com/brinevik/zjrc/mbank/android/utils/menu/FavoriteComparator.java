/*
 * Orders favorite menus for getFavoriteMenus by INNER_ORD as numbers, using
 * DynamicMenuManager.order, so menus with unreadable orders go last.
 */
package com.brinevik.zjrc.mbank.android.utils.menu;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.Comparator;

public class FavoriteComparator implements Comparator
{
    final DynamicMenuManager manager;

    public FavoriteComparator(DynamicMenuManager manager)
    {
        this.manager = manager;
    }

    /** By INNER_ORD, as numbers. */
    public int compareMenus(DynamicMenuVo first, DynamicMenuVo second)
    {
        return Integer.compare(DynamicMenuManager.order(first), DynamicMenuManager.order(second));
    }

    @Override
    public int compare(Object first, Object second)
    {
        return compareMenus((DynamicMenuVo)first, (DynamicMenuVo)second);
    }

    /**
     * Runs once, when the class is first loaded.
     */
    static
    {
        ELibrary.getLibrary().i1("MTY2Nw==");
    }
}
