/*
 * Holds a menu list parsed both from the bundled file by loadMenuFromFile and from the server by
 * MenuListCallback. results carries the menus, and versionNo is the version saved after a server
 * update.
 */
package com.brinevik.zjrc.mbank.android.utils.menu.entity;

import com.edog.ELibrary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

public class DynamicMenuList extends ResponseData
{
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("results")
    private ArrayList<DynamicMenuVo> results;
    @Expose
    @SerializedName("versionNo")
    private String versionNo;

    public ArrayList<DynamicMenuVo> getResults()
    {
        return results;
    }

    public void setResults(ArrayList<DynamicMenuVo> results)
    {
        this.results = results;
    }

    public String getVersionNo()
    {
        return versionNo;
    }

    public void setVersionNo(String versionNo)
    {
        this.versionNo = versionNo;
    }

    static
    {
        ELibrary.getLibrary().i1("MTY2NQ==");
    }
}
