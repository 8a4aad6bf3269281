/*
 * Finds branches near the device. initData builds the spinners and the list once, asks the server
 * for the branch types, and starts locating; the locator reports to BranchHandler, which drives
 * what follows together with BranchQueryCallback. loadBranches sends the position, the chosen city
 * (empty for the first entry) and the chosen type, one page at a time. The province spinner's
 * cities come from resources, and choosing a province while no location is in use offers to locate
 * again.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.adapter.spinner.ArraySpinnerAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchInfoListResponse;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchTypeResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.PrefsUtils;

import java.util.ArrayList;

/**
 * The branches near the device: it is located first (PrefsUtils tells BranchHandler), then the
 * branches of the chosen city and type are listed by distance, a page at a time.
 */
public class BranchQueryActivity extends BaseFragment implements View.OnClickListener {
    private ArraySpinnerVo selectedArea;
    private ArrayAdapter<CharSequence> provinceAdapter;
    ArrayAdapter<CharSequence> cityAdapter;
    ArrayAdapter<SpinnerVo> branchAdapter;
    AlertDialog.Builder dialogBuilder;
    ArraySpinnerAdapter branchService;
    private String className = this.getClass().getName();
    private Spinner provinceSpinner;
    Spinner citySpinner;
    private Spinner branchSpinner;
    MyListView resultList;
    private ProgressBar progressBar;
    /**
     * Number of pages already shown; -1 once the last page is shown.
     */
    int pageIndex = 0;
    /**
     * Set while locating or loading. While it is set, a next-page request is dropped and the
     * province listener shows no retry dialog.
     */
    boolean loading = false;
    /**
     * Backs branchService; it is null until initData runs, which is what makes initData run only
     * once.
     */
    ArrayList<BranchInfoListResponse.Branch> branchInfos;
    /**
     * Entries of the type spinner; it starts with the all-types entry, whose value is empty.
     */
    ArrayList<SpinnerVo> areaList;
    /**
     * Created in initData, so onDestroy skips stop when initData never ran.
     */
    private PrefsUtils imageLoader = null;
    /**
     * When true, a city change or pull-to-refresh reloads the list; when false, pull-to-refresh
     * locates again.
     */
    boolean searching = false;
    /**
     * Created with the fragment; the locator made in initData reports to it, and each page request
     * hands it to BranchQueryCallback.
     */
    Handler handler = new BranchHandler(this);
    /**
     * The notice shown in place of the list when the device could not be located; tapping it
     * locates again.
     */
    protected View contentView3;

    static {
        ELibrary.getLibrary().i1("MTI5Nw==");
    }

    void setProgressVisible(boolean paramBoolean) {
        progressBar.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
    }

    /** The list, or (false) the notice that the device could not be located. */
    void setListVisible(boolean paramBoolean) {
        resultList.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
        contentView3.setVisibility(paramBoolean ? View.GONE : View.VISIBLE);
    }

    /** Locates the device (again); BranchHandler hears when it is done. */
    void locate() {
        // loading is set here so that next-page taps are dropped while locating.
        loading = true;
        // The list is shown again in case a failed location had hidden it.
        setListVisible(true);
        setProgressVisible(true);
        imageLoader.start();
    }

    /** Asks for the first page again (refresh) or for the next one, -1 once the last one is shown. */
    void loadBranches(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        } else if (loading) {
            return;
        } else if (pageIndex < 0) {
            Toast.makeText(activity, R.string.list_no_more, Toast.LENGTH_SHORT).show();
            resultList.finishLoadMore();
            return;
        }
        loading = true;
        // The progress bar shows only when the list is empty; when rows are shown, the list's
        // indicators report progress.
        setProgressVisible(branchInfos.isEmpty());
        RequestParams params = new RequestParams(1);
        // posX carries the longitude and posY the latitude, the same pairing that
        // BranchQueryItemClickListener reads back from each branch.
        params.put("posX", imageLoader.getLongitude());
        params.put("posY", imageLoader.getLatitude());
        // Position 0 of the city spinner sends an empty string; any other position sends the
        // city's text.
        params.put("city", citySpinner.getSelectedItemPosition() > 0 ? citySpinner.getSelectedItem().toString() : "");
        // The chosen type entry's value; the all-types entry sends an empty string.
        params.put("type", ((SpinnerVo) branchSpinner.getSelectedItem()).getValue());
        // pageNo counts from 1, so pageIndex 0 asks for page 1.
        params.put("pageNo", pageIndex + 1);
        params.put("pageSize", pageSize);
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_BANK_BRANCH_LIST"), params,
                new BranchQueryCallback((BranchHandler) handler, BranchInfoListResponse.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.branch_query;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.branch_query_title);
        provinceSpinner = (Spinner) findView(R.id.branch_query_province);
        citySpinner = (Spinner) findView(R.id.branch_query_city);
        branchSpinner = (Spinner) findView(R.id.branch_query_type);
        resultList = (MyListView) findView(R.id.branch_query_list);
        progressBar = (ProgressBar) findView(R.id.branch_query_progress);
        contentView3 = findView(R.id.branch_query_error);
    }

    @Override
    protected void initData() {
        // Runs only once: returning to the page keeps its rows and its location.
        if (branchInfos != null) {
            return;
        }
        areaList = new ArrayList<SpinnerVo>();
        areaList.add(new SpinnerVo(0, getString(R.string.branch_type_all), ""));
        // selectedArea wraps the same areaList that the type spinner shows.
        selectedArea = new ArraySpinnerVo(areaList);
        branchAdapter = new ArrayAdapter<SpinnerVo>(activity, android.R.layout.simple_spinner_item, areaList);
        branchSpinner.setAdapter(branchAdapter);
        provinceAdapter = ArrayAdapter.createFromResource(activity, R.array.area_provinces,
                android.R.layout.simple_spinner_item);
        provinceSpinner.setAdapter(provinceAdapter);
        branchInfos = new ArrayList<BranchInfoListResponse.Branch>();
        branchService = new ArraySpinnerAdapter(activity, selectedArea, true);
        branchService.setData(branchInfos);
        resultList.setAdapter(branchService);
        dialogBuilder = new AlertDialog.Builder(activity);
        RequestParams params = new RequestParams(1);
        params.put("paramType", "branch");
        // The types request runs while the device is being located; its answer goes to
        // BranchTypeCallback.
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_BANK_BRANCH_TYPE"), params,
                new BranchTypeCallback(this, BranchTypeResponse.class, true));
        // The locator needs handler, so it is made here, after the field initialisers and before
        // locate.
        imageLoader = new PrefsUtils(activity, handler);
        locate();
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
        provinceSpinner.setOnItemSelectedListener(new BranchQueryItemSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new BranchQueryCitySelectedListener(this));
        branchSpinner.setOnItemSelectedListener(new BranchSpinnerListener(this));
        resultList.setonRefreshListener(new BranchQueryRefreshListener(this));
        resultList.setOnItemClickListener(new BranchQueryItemClickListener(this));
        contentView3.setOnClickListener(new BranchQueryClickListener(this));
    }

    public void onClick(View paramView) {
        if (paramView == leftButton) {
            activity.onBackPressed();
        }
    }

    public void onDestroy() {
        if (imageLoader != null) {
            // Stops locating when the page goes away; imageLoader is null if initData never ran.
            imageLoader.stop();
        }
        super.onDestroy();
    }
}
