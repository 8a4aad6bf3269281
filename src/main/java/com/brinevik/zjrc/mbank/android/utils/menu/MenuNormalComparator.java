/*
 * Orders menus for getSortedAllMenus and getSortedMenusByType by INNER_ORD and, on a tie, by
 * MENU_ID as text.
 */
package com.brinevik.zjrc.mbank.android.utils.menu;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.Comparator;

public class MenuNormalComparator implements Comparator
{
    final DynamicMenuManager manager;

    public MenuNormalComparator(DynamicMenuManager manager)
    {
        this.manager = manager;
    }

    /** By INNER_ORD, as numbers, then by MENU_ID. */
    public int compareMenus(DynamicMenuVo first, DynamicMenuVo second)
    {
        int byOrder = Integer.compare(DynamicMenuManager.order(first), DynamicMenuManager.order(second));
        // Ids compare as text, so "10" sorts before "9"; String.valueOf turns a null id into
        // "null" instead of throwing.
        return byOrder != 0 ? byOrder : String.valueOf(first.getMenuId()).compareTo(String.valueOf(second.getMenuId()));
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
