package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.os.Bundle;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.inflater.ListItemAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.information.PreferentialInfoResponse;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This fragment owns the preferential information list. Four listener and callback classes in this
 * package hold a final reference to it.
 */
public class PreferentialInformationList extends BaseFragment implements View.OnClickListener {

    MyListView listView;
    ListItemAdapter adapter;
    private ProgressBar progressBar;
    private ImageView imageView;
    /**
     * Paging begins at index 0, and no load is flagged in progress at creation.
     */
    int pageIndex = 0;
    boolean loading = false;

    ArrayList<JSONObject> items;

    /**
     * Package-private, so other classes in this package can read or set it directly.
     */
    UserLoginInfo userInfo;

    // Native library initialisation
    static {
        // This executes once on first class initialisation, ahead of any instance creation.
        ELibrary.getLibrary().i1("MTM3MQ==");
    }

    @Override
    public int getLayoutId() {
        return R.layout.info_list;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.info_news_title);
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
        adapter = new ListItemAdapter(activity);
        adapter.setData(items);
        listView.setAdapter(adapter);
        loadPage(true);
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
        imageView.setOnClickListener(new PreferentialClickListener(this));
        listView.setonRefreshListener(new PreferentialListReloadListener(this));
        listView.setOnItemClickListener(new PreferentialListItemClickListener(this));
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
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_BANK_NEWS_INFORMATION_LIST_URL"), params, new PreferentialInfoCallback(this, PreferentialInfoResponse.class, refresh));
    }

    /** Opens the detail of an item, handed on as its JSON text ("info"). */
    void openDetail(JSONObject item) {
        Bundle args = new Bundle();
        args.putString("info", item.toString());
        openPage(NewsInformationDetailActivity.class, args);
    }
}
