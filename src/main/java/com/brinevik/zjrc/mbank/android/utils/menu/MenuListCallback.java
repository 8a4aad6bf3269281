/*
 * Handles the server reply to requestMenuList. A non-empty menu list replaces every stored menu,
 * and its versionNo is saved as MenuVersion for the next request. A failure is only logged.
 * onFinish then tells the listener given to init, if there is one.
 */
package com.brinevik.zjrc.mbank.android.utils.menu;

import android.content.Context;

import com.edog.ELibrary;
import com.brinevik.log.Logger;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuList;

class MenuListCallback extends ResultCodeResponseHandler<DynamicMenuList>
{
    final DynamicMenuManager manager;

    MenuListCallback(DynamicMenuManager manager, Class c)
    {
        super(c);
        this.manager = manager;
    }

    @Override
    public void onSuccess(DynamicMenuList menuList)
    {
        // An empty list means the stored menus are current: the server sends only a newer version.
        if (menuList.getResults() != null && menuList.getResults().size() > 0)
        {
            // Clearing first keeps menus absent from the new list from staying beside it.
            manager.menuStore.clearDynamicMenus();
            manager.menuStore.saveMenus(menuList.getResults());
            // The version is saved only with a non-empty list, so it advances only when the menus
            // were replaced.
            manager.context.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).edit()
                    .putString("MenuVersion", menuList.getVersionNo()).commit();
        }
    }

    @Override
    public void onFinish()
    {
        // Null when init got no listener.
        if (manager.callback != null)
            manager.callback.onMenuUpdated();
    }

    @Override
    public void onFailure(String code, String message)
    {
        // The stored menus stay as they are.
        Logger.logDebug("MenuListCallback", code + ":" + message);
    }

    /**
     * Runs once, when the class is first loaded.
     */
    static
    {
        ELibrary.getLibrary().i1("MTY2NA==");
    }
}
