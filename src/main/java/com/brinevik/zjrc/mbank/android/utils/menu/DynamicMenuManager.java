/*
 * Keeps one shared manager for the menu tree. When the local menu store is empty, it first seeds
 * the store from a bundled JSON file. It then asks the server for a newer list. It answers queries
 * for favorite, child and sorted menus, each filtered by branch and ordered by INNER_ORD. init
 * must run first: it records the listener and starts the request whose MenuListCallback writes the
 * menus and version back through this manager's package-private store and context.
 */
package com.brinevik.zjrc.mbank.android.utils.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.android.entity.banner.BannerVo;
import com.brinevik.zjrc.mbank.android.consts.CryptoConfig;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.ImageFileUtil;
import com.brinevik.zjrc.mbank.android.utils.ParamsBuilder;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuList;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicMenuManager
{
    Context context;
    DynamicMenuDao menuStore;
    public DynamicMenuVo selectedMenu;
    private DynamicMenuVo currentMenu;
    public String searchText;
    public String filterText;
    private MenuNormalComparator normalComparator;
    /**
     * Created by the first getInstance call; later calls return it and ignore their context, so
     * the first context serves preferences, the store and the bundled file.
     */
    private static DynamicMenuManager instance = null;

    private ArrayList<BannerVo> bannerList = new ArrayList();
    /**
     * Set by init and read by MenuListCallback when the request finishes; null until then.
     */
    MenuUpdateListener callback;

    public void setCurrentMenu(DynamicMenuVo menu)
    {
        this.currentMenu = menu;
    }

    public static DynamicMenuManager getInstance(Context context)
    {
        if (instance == null)
            instance = new DynamicMenuManager(context);
        return instance;
    }

    private DynamicMenuManager(Context context)
    {
        this.searchText = "";
        this.filterText = "";

        this.context = context;
        this.normalComparator = new MenuNormalComparator(this);
        this.menuStore = new DynamicMenuDao(context);
    }

    /**
     * Keeps menus without a branch number and, when a branch is given, menus whose
     * branch number contains the first three characters of it.
     */
    private List<DynamicMenuVo> filterByBranch(List<DynamicMenuVo> menus, String branchNo)
    {
        // Only the first three characters take part: "12345" filters by "123"; a shorter value is
        // used whole.
        if ((!TextUtils.isEmpty(branchNo)) && (branchNo.length() > 3))
            branchNo = branchNo.substring(0, 3);

        ArrayList result = new ArrayList();
        if (menus == null)
            return result;

        int i = menus.size();
        for (int j = 0; j < i; j++)
        {
            DynamicMenuVo menu = menus.get(j);
            String menuBranchNo = menu.getBranchNo();

            // A menu with an empty branch number always passes, and with an empty filter only such
            // menus pass; filter "123" keeps branch "001123" and drops "124".
            if ((TextUtils.isEmpty(menuBranchNo)) || ((!TextUtils.isEmpty(branchNo)) && (menuBranchNo.contains(branchNo))))
                result.add(menu);
        }
        return result;
    }

    public void addMenu(DynamicMenuVo menu)
    {
        this.menuStore.addFavorite(menu);
    }

    /** INNER_ORD as a number; a menu without one sorts last. */
    static int order(DynamicMenuVo menu)
    {
        try
        {
            // Spaces are trimmed, so " 7 " gives 7; a null value or text such as "a1" throws and
            // lands in the catch.
            return Integer.parseInt(menu.getInnerOrd().trim());
        }
        catch (RuntimeException e)
        {
            // Integer.MAX_VALUE puts these menus after every parsed order; the comparators use
            // Integer.compare, so this value cannot overflow as a subtraction would.
            return Integer.MAX_VALUE;
        }
    }

    /** Forgets the search and the menu chosen last. */
    public void reset()
    {
        clearSearch();
        setSelectedMenu(null);
    }

    public void clearSearch()
    {
        this.searchText = "";
        this.filterText = "";
    }

    public ArrayList<DynamicMenuVo> getFavoriteMenus(String branchNo)
    {
        ArrayList defaultFavorites = new ArrayList();
        ArrayList otherFavorites = new ArrayList();

        List favorites = this.menuStore.queryJoinedFavorites();

        if (favorites != null)
        {
            for (int i = 0; i < favorites.size(); i++)
            {
                DynamicMenuVo menu = (DynamicMenuVo)favorites.get(i);
                // "3" equals DynamicMenuVo.MENU_FAV_DEFAULT; those menus come first, sorted by
                // INNER_ORD, then the rest in store order. Example: A("3", order 5), B("4"),
                // C("3", order 2) give C, A, B.
                if (menu.getIsFavDefault().equals("3"))
                    defaultFavorites.add(menu);
                else
                    otherFavorites.add(menu);
            }
        }
        Collections.sort(defaultFavorites, new FavoriteComparator(this));
        defaultFavorites.addAll(otherFavorites);
        // Branch filtering keeps relative order, so the layout above survives; the cast holds
        // because filterByBranch always builds an ArrayList.
        return (ArrayList)filterByBranch(defaultFavorites, branchNo);
    }

    public String getFilterText()
    {
        return this.filterText;
    }

    public DynamicMenuVo getSelectedMenu()
    {
        return this.selectedMenu;
    }

    public ArrayList<DynamicMenuVo> getSortedAllMenus(String branchNo)
    {
        List menus = filterByBranch(this.menuStore.queryDefaultFavorites(), branchNo);
        Collections.sort(menus, this.normalComparator);
        return (ArrayList)menus;
    }

    public ArrayList<DynamicMenuVo> getSortedMenus(String parentId, String branchNo)
    {
        // A null or empty parent id returns null, not an empty list, so callers must check.
        if ((parentId == null) || (parentId.equals("")))
            return null;
        List menus = filterByBranch(this.menuStore.queryMenusByParent(parentId), branchNo);
        // Collections.sort is stable, so menus with equal INNER_ORD keep the store's order.
        Collections.sort(menus, new MenuOrderComparator(this));
        return (ArrayList)menus;
    }

    public ArrayList<DynamicMenuVo> getSortedMenusByType(String menuId, String branchNo)
    {
        if ((menuId == null) || (menuId.equals("")))
            return null;
        List menus = filterByBranch(this.menuStore.queryChildMenus(menuId), branchNo);
        // The shared comparator breaks INNER_ORD ties by MENU_ID.
        Collections.sort(menus, this.normalComparator);
        return (ArrayList)menus;
    }

    public String getSearchText()
    {
        return this.searchText;
    }

    public void init(MenuUpdateListener listener)
    {
        this.callback = listener;
        // The bundled file is read only into an empty store, so it never overwrites stored menus;
        // the server request runs on every init.
        if (this.menuStore.queryAllMenus().size() == 0)
            loadMenuFromFile("menu1.json");
        requestMenuList();
    }

    private void loadMenuFromFile(String fileName)
    {
        try
        {
            // The returned string is parsed as JSON; an empty result leaves the store untouched.
            String content = ImageFileUtil.getFilePath(this.context, fileName);
            if (!TextUtils.isEmpty(content))
            {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                DynamicMenuList menuList = gson.fromJson(parser.parse(content).getAsJsonObject(), DynamicMenuList.class);

                // Menus are cleared only when the file holds at least one, so an empty list keeps
                // the old menus.
                if ((menuList != null) && (menuList.getResults() != null) && (menuList.getResults().size() > 0))
                {

                    this.menuStore.clearDynamicMenus();
                    this.menuStore.saveMenus(menuList.getResults());

                    SharedPreferences preferences = this.context.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
                    // The flag defaults to true, so the first load seeds favorites from the
                    // default menus; once it is false, later loads replace menus but keep the
                    // user's favorites.
                    if (preferences.getBoolean("SettingFistDefault", true))
                    {
                        // Read after saveMenus so the defaults come from the menus just stored; an
                        // empty result leaves favorites cleared, since saveFavoriteMenus then
                        // saves nothing.
                        List defaultMenus = this.menuStore.queryFavoriteDefaultMenus();
                        this.menuStore.clearFavorites();
                        saveFavoriteMenus(defaultMenus);

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("SettingFistDefault", false);
                        editor.commit();
                    }
                }
            }
        }
        catch (Exception exception)
        {
            // Errors are only logged, so init still goes on to the server request.
            Logger.logError("DynamicMenyManage", exception.getMessage(), exception);
        }
    }

    public void resetMenus()
    {
        // Menus are cleared and the version is set to "0" together, so the next requestMenuList
        // sends "0"; favorites are kept, and flushMenus clears those.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).edit();
        this.menuStore.clearDynamicMenus();
        editor.putString("MenuVersion", "0");
        editor.commit();
    }

    public void flushMenus()
    {
        this.menuStore.clearFavorites();
    }

    private void requestMenuList()
    {
        SharedPreferences preferences = this.context.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
        // "0" is also sent when no version was ever stored.
        String version = preferences.getString("MenuVersion", "0");

        RequestParams requestParams = new RequestParams(1);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.setUserId(CryptoConfig.userId);
        paramsBuilder.setMenuVersion(version);
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_DYMN_LIST") + paramsBuilder.build().toString(), requestParams, new MenuListCallback(this, DynamicMenuList.class));
    }

    public void saveFavoriteMenus(List<DynamicMenuVo> menus)
    {
        if ((menus == null) || (menus.size() == 0))
            return;
        ArrayList favorites = new ArrayList();
        // Menus flagged "00" (MENU_FAV_NOT) are dropped, while a menu with no flag is kept; null
        // or empty input returns before the store is called.
        for (DynamicMenuVo menu : menus)
            if (!"00".equals(menu.getIsFavDefault()))
                favorites.add(menu);
        this.menuStore.saveFavorites(favorites);
    }

    public List<DynamicMenuVo> getDefaultMenus()
    {
        return this.menuStore.queryFavoriteDefaultMenus();
    }

    public void setFilterText(String filterText)
    {
        this.filterText = filterText;
    }

    public void setSearchText(String searchText)
    {
        this.searchText = searchText;
    }

    public void setSelectedMenu(DynamicMenuVo menu)
    {
        this.selectedMenu = menu;
    }

    public DynamicMenuVo getCurrentMenu()
    {
        return this.currentMenu;
    }
}
