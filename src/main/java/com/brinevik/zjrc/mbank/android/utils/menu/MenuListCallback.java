package com.brinevik.zjrc.mbank.android.utils.menu;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuList;

/**
 * Response handler for DynamicMenuManager.requestMenuList. It receives the parsed DynamicMenuList
 * and keeps a reference to the manager that sent the request.
 */
class MenuListCallback extends ResponseHandler2<DynamicMenuList>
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
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    public void onFailure(String code, String message)
    {
    }

    static
    {
        ELibrary.getLibrary().i1("MTY2NA==");
    }
}
