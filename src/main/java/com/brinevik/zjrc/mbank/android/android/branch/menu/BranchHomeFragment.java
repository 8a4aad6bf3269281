/*
 * Builds the branch home page on top of HomeMenuBase: an ad banner (a ViewFlow with a circle
 * indicator) and a grid of the branch's favourite menus, padded to full rows of four. Each init
 * method runs the base class's version first and then adds this page's parts. Ads are fetched at
 * most once per instance and cached in a static list shared by every instance. Banner auto-scroll
 * starts on resume and after an ad load; it stops on stop, while ads are loading and while a
 * finger is on the banner.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.android.view.viewflow.CircleFlowIndicator;
import com.brinevik.android.view.viewflow.ViewFlow;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.adapter.AdInfoAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.HomeMenuBase;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.ParamsBuilder;
import com.brinevik.zjrc.mbank.android.utils.crypto.CipherUtil;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;

public class BranchHomeFragment extends HomeMenuBase implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * This list is shared across instances, and once it is non-null loadAds shows it without
     * contacting the server.
     */
    static ArrayList<AdInfoResponse.AdInfo> adInfos2;
    private ViewFlow viewFlow;
    private AdInfoAdapter adAdapter;
    private CircleFlowIndicator flowIndicator;
    /**
     * Guards loadAds, so that repeated initData calls on one instance fetch ads only once.
     */
    private boolean initialized = false;
    protected String cityName;
    protected String branchName;
    protected String branchType;

    UserLoginInfo loginInfo2;

    protected ArrayList<DynamicMenuVo> menuItems2 = new ArrayList();

    static {
        ELibrary.getLibrary().i1("MTMyNA==");
    }

    /** While refreshing, the banner does not turn on its own. */
    void setRefreshing(boolean refreshing) {
        if (refreshing) {
            viewFlow.stopAutoFlowTimer();
        } else {
            startAutoScroll();
        }
    }

    /** The banner's ads: those kept, else from ZJ_ADS (type 1, the branch's). */
    private void loadAds() {
        if (adInfos2 != null) {
            showAds();
            return;
        }
        // The banner stays paused until AdInfoCallback.onFinish calls setRefreshing(false).
        setRefreshing(true);
        ParamsBuilder builder = new ParamsBuilder();
        // The device info is encrypted before it is sent as the device id.
        builder.setDeviceId(CipherUtil.encrypt(DeviceInfoUtil.getDeviceInfo(activity)));
        builder.setType("1");
        // An empty branch number is sent when none is stored.
        builder.setBranchNo(prefs.getString("LOGIN_BRANCH_NO", ""));
        // ParamsBuilder's query string is appended to the ZJ_ADS url.
        HttpManager.request(UrlConfig.getZjUrl("ZJ_ADS") + builder.build().toString(), new RequestParams(1),
                new AdInfoCallback(this, AdInfoResponse.class));
    }

    void showAds() {
        adAdapter.setAdInfos(adInfos2);
    }

    /** The grid: the favourite menus of the branch, a row filled with placeholders. */
    private void loadData() {
        menuItems2 = menuManager.getFavoriteMenus(prefs.getString("LOGIN_BRANCH_NO", ""));
        // (4 - n % 4) % 4 placeholders complete the last row of four. For example, 6 favourites
        // give (4 - 2) % 4 = 2, while 8 or 0 give 0.
        menuItems2.addAll(createPlaceholderMenu((4 - menuItems2.size() % 4) % 4));
        // The base class's menuItems is pointed at the same padded list, placeholders included, so
        // positions match the grid.
        menuItems = menuItems2;
        menuAdapter.setData(menuItems2);
        menuGrid.setAdapter(menuAdapter);
    }

    private void initViews6() {
        loginInfo2 = UserLoginInfo.getInstances();
        viewFlow = (ViewFlow) findView(R.id.home_ad_flow);
        flowIndicator = (CircleFlowIndicator) findView(R.id.home_ad_indicator);
        // Only the first call creates the adapter and wires it and the indicator to the banner.
        if (adAdapter == null) {
            adAdapter = new AdInfoAdapter(activity);
            viewFlow.setAdapter(adAdapter);
            viewFlow.setFlowIndicator(flowIndicator);
        }
    }

    private void initListeners2() {
        // The touch listener pauses auto-scroll while the banner is touched.
        viewFlow.setOnTouchListener(new BranchHomeTouchListener(this));
        menuGrid.setOnItemLongClickListener(this);
        bannerIcon.setOnClickListener(this);
        shortcutIcon.setOnClickListener(this);
    }

    void startAutoScroll() {
        viewFlow.startAutoFlowTimer();
    }

    void stopAutoScroll() {
        viewFlow.stopAutoFlowTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_branch_home;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so no key is consumed here.
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        initViews6();
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
        if (!initialized) {
            initialized = true;
            loadAds();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        initListeners2();
    }

    public DynamicMenuVo confirmLogout() {
        return null;
    }

    /** The icons of the menu lists: all menus by section, and my menus. */
    @Override
    public void onClick(View view) {
        if (view == bannerIcon) {
            // Opens the DynamicMenuFragment of the menu package, not the one in this package that
            // shortcutIcon opens.
            openPage(com.brinevik.zjrc.mbank.android.android.menu.DynamicMenuFragment.class, new Bundle());
        } else if (view == shortcutIcon) {
            openPage(DynamicMenuFragment.class, new Bundle());
        }
    }

    /** A menu of the grid: it turns once and opens. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is told the tapped position before the base class handles the tap.
        menuAdapter.setPosition(position);
        super.onItemClick(parent, view, position, id);
    }

    /**
     * A long press on the grid edits the favourites.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        openPage(DynamicMenuEditFragment.class, new Bundle());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll restarts on every resume and is halted in onStop.
        startAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAutoScroll();
    }
}
