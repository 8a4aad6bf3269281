/*
 * Called by MenuListCallback when the menu request finishes.
 */
package com.brinevik.zjrc.mbank.android.utils.menu;

public abstract interface MenuUpdateListener
{
    public abstract void onMenuUpdated();
}
