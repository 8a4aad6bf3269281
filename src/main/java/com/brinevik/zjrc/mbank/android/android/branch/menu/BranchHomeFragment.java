package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.android.view.viewflow.CircleFlowIndicator;
import com.brinevik.android.view.viewflow.ViewFlow;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.fragment.base.HomeMenuBase;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;

/**
 * Home screen with a scrolling ad banner and menu rows, which take both taps and long presses.
 */
public class BranchHomeFragment extends HomeMenuBase implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * This is static, so it is shared by every instance and outlives any single fragment.
     */
    private static ArrayList<AdInfoResponse.AdInfo> adInfos2;
    private ViewFlow viewFlow;
    private CircleFlowIndicator flowIndicator;
    /**
     * This defaults to false on each new instance.
     */
    private boolean initialized = false;
    protected String cityName;
    protected String branchName;
    protected String branchType;

    UserLoginInfo loginInfo2;

    /**
     * This starts as an empty list so it is never null after construction.
     */
    protected ArrayList<DynamicMenuVo> menuItems2 = new ArrayList();

    static {
        // Runs once, when the class is first initialised.
        ELibrary.getLibrary().i1("MTMyNA==");
    }

    private void setRefreshing(boolean refreshing) {}

    private void loadAds() {}

    private void loadData() {}

    private void initViews6() {}

    private void initListeners2() {}

    private void startAutoScroll() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_branch_home;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {}

    @Override
    public void initListeners() {}

    public DynamicMenuVo confirmLogout() {
        return null;
    }

    @Override
    public void onClick(View view) {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}

    /**
     * Returning false means the long press is not consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
