/*
 * One menu entry as read from JSON, with keys set by @SerializedName. The manager reads its branch
 * number, INNER_ORD and IS_FAV_DEFAULT to filter, order and pick favorites, and hands whole
 * objects to the store. Flags are strings matched by exact text, so "03" does not match "3".
 */
package com.brinevik.zjrc.mbank.android.utils.menu.entity;

import com.edog.ELibrary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brinevik.base.ResponseData;

public class DynamicMenuVo extends ResponseData
{
    private static final long serialVersionUID = -2263142636310369617L;
    @Expose
    @SerializedName("MENU_NAME")
    private String menuName;
    @Expose
    @SerializedName("MENU_URL")
    private String MenuUrl;
    @Expose(deserialize=true, serialize=true)
    @SerializedName("MENU_ID")
    private String menuId;
    @Expose
    @SerializedName("MENU_PAR_ID")
    private String menuParId;
    @Expose
    @SerializedName("IS_NATIVE")
    private String isNative;
    @Expose
    @SerializedName("IS_FAV_DEFAULT")
    private String isFavDefault;

    private int menuImgRes;
    @Expose
    @SerializedName("MENU_IMG")
    private String menuImg;
    @Expose
    @SerializedName("IS_NEED_LOGIN")
    private String isNeedLogin;
    @Expose
    @SerializedName("MENU_DATATIME")
    private String menuDatatime;
    /**
     * filterByBranch tests whether this text contains the first three characters of the caller's
     * branch number; when empty, the menu passes for any branch.
     */
    @Expose
    @SerializedName("MENU_BRANCHNO")
    private String branchNo;
    /**
     * Parsed as an int by DynamicMenuManager.order; blank or non-numeric text sorts the menu last.
     */
    @Expose
    @SerializedName("INNER_ORD")
    private String innerOrd;
    @Expose
    @SerializedName("MENU_FLAG")
    private String menuFlag;
    /**
     * Like menuImgRes, Gson matches it by the field name, so by the key "IS_IN_REPAIR".
     */
    private String IS_IN_REPAIR;
    /**
     * getFavoriteMenus tests the literal "3" and saveFavoriteMenus tests "00", matching
     * MENU_FAV_DEFAULT and MENU_FAV_NOT.
     */
    public static final String MENU_FAV_DEFAULT = "3";
    public static final String MENU_FAV_NOT = "00";
    public static final String MENU_FAV_DEFAULT_NOT = "1";
    public static final String MENU_FAV_ADD = "4";

    public static final String MENU_TYPE_NATIVE_NOT = "1";
    public static final String MENU_TYPE_NATIVE = "2";
    public static final String MENU_TYPE_MERCHENT = "3";

    /**
     * Gson builds this class through its no-argument constructor, so a parsed menu keeps true here
     * unless the JSON sets it.
     */
    private boolean isCanShake = true;

    public DynamicMenuVo()
    {
    }

    public String getIS_IN_REPAIR()
    {
        return IS_IN_REPAIR;
    }

    public void setIS_IN_REPAIR(String inRepair)
    {
        this.IS_IN_REPAIR = inRepair;
    }

    public String getMenuFlag()
    {
        return menuFlag;
    }

    public void setMenuFlag(String menuFlag)
    {
        this.menuFlag = menuFlag;
    }

    public String getBranchNo()
    {
        return branchNo;
    }

    public void setBranchNo(String branchNo)
    {
        this.branchNo = branchNo;
    }

    public String getInnerOrd()
    {
        return innerOrd;
    }

    public void setInnerOrd(String innerOrd)
    {
        this.innerOrd = innerOrd;
    }

    public String getMenuDatatime()
    {
        return menuDatatime;
    }

    public void setMenuDatatime(String menuDatatime)
    {
        this.menuDatatime = menuDatatime;
    }

    public int getMenuImgRes()
    {
        return menuImgRes;
    }

    public void setMenuImgRes(int menuImgRes)
    {
        this.menuImgRes = menuImgRes;
    }

    public String getMenuImg()
    {
        return menuImg;
    }

    public void setMenuImg(String menuImg)
    {
        this.menuImg = menuImg;
    }

    public String getIsNeedLogin()
    {
        return isNeedLogin;
    }

    public void setIsNeedLogin(String isNeedLogin)
    {
        this.isNeedLogin = isNeedLogin;
    }

    public String getIsFavDefault()
    {
        return isFavDefault;
    }

    public void setIsFavDefault(String isFavDefault)
    {
        this.isFavDefault = isFavDefault;
    }

    public boolean isCanShake()
    {
        return isCanShake;
    }

    public void setCanShake(boolean canShake)
    {
        this.isCanShake = canShake;
    }

    public String getIsNative()
    {
        return isNative;
    }

    public void setIsNative(String isNative)
    {
        this.isNative = isNative;
    }

    public String getMenuName()
    {
        return menuName;
    }

    public void setMenuName(String menuName)
    {
        this.menuName = menuName;
    }

    public String getMenuUrl()
    {
        return MenuUrl;
    }

    public void setMenuUrl(String menuUrl)
    {
        this.MenuUrl = menuUrl;
    }

    public String getMenuId()
    {
        return menuId;
    }

    public void setMenuId(String menuId)
    {
        this.menuId = menuId;
    }

    public String getMenuParId()
    {
        return menuParId;
    }

    public void setMenuParId(String menuParId)
    {
        this.menuParId = menuParId;
    }

    /**
     * Runs once, when the class is first loaded.
     */
    static
    {
        ELibrary.getLibrary().i1("MTQ0OQ==");
    }
}
