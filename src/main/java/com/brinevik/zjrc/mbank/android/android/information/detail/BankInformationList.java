package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.os.Bundle;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.inflater.InflaterAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BankInfoResponse;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This fragment owns the bank information list. BankListItemClickListener, BankListReloadListener,
 * BankInformationClickListener and BankInformationCallback each keep a reference to it.
 */
public class BankInformationList extends BaseFragment implements View.OnClickListener {

    MyListView listView;
    InflaterAdapter adapter;
    private ProgressBar progressBar;
    private ImageView imageView;
    /**
     * Paging starts at index 0, and no load is marked in progress when the fragment is created.
     */
    int pageIndex = 0;
    boolean loading = false;

    ArrayList<JSONObject> items;
    /**
     * Package-private rather than private, so other classes in this package can read or set it.
     */
    UserLoginInfo userInfo;

    // Native library initialisation
    static {
        // This runs once on first class initialisation. Each class in this package passes its own
        // distinct argument.
        ELibrary.getLibrary().i1("MTM2NQ==");
    }

    @Override
    public int getLayoutId() {
        return R.layout.info_list;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.info_notice_title);
        listView = (MyListView) findView(R.id.info_list);
        progressBar = (ProgressBar) findView(R.id.info_progress);
        imageView = (ImageView) findView(R.id.info_error);
    }

    @Override
    protected void initData() {
        if (items != null) {
            return;
        }
        userInfo = UserLoginInfo.getInstances();
        items = new ArrayList<JSONObject>();
        adapter = new InflaterAdapter(activity);
        adapter.setData(items);
        listView.setAdapter(adapter);
        loadPage(true);
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
        imageView.setOnClickListener(new BankInformationClickListener(this));
        listView.setonRefreshListener(new BankListReloadListener(this));
        listView.setOnItemClickListener(new BankListItemClickListener(this));
    }

    /** The progress while the list is empty; the error picture goes away. */
    void showProgress(boolean showText) {
        progressBar.setVisibility(showText && items.isEmpty() ? View.VISIBLE : View.GONE);
        if (showText) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            activity.onBackPressed();
        }
    }

    /** The error picture (tap to load again) in place of an empty list. */
    void showError() {
        imageView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for the first page again (refresh) or for the next one, -1 once the last one is shown:
     * the items of the user's branch (when logged in, else the one saved) and of the whole bank.
     */
    void loadPage(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        } else if (loading) {
            return;
        } else if (pageIndex < 0) {
            showShortToastRes(R.string.list_no_more);
            listView.finishLoadMore();
            return;
        }
        loading = true;
        showProgress(true);
        RequestParams params = new RequestParams(1);
        params.put("branchNo", userInfo.isLoginStatus() ? userInfo.getBranchNo() : branchNo);
        params.put("pageNo", pageIndex + 1);
        params.put("pageSize", pageSize);
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_BANK_INFORMATION_LIST_URL"), params, new BankInformationCallback(this, BankInfoResponse.class, refresh));
    }

    /** Opens the detail of an item, handed on as its JSON text ("info"). */
    void openDetail(JSONObject item) {
        Bundle args = new Bundle();
        args.putString("info", item.toString());
        openPage(BankInformationDetailActivity.class, args);
    }
}
