/*
 * Lists merchants of a chosen province, city and district, page by page, from the
 * ZJ_AREA_MERCHANT_LIST service. loadMerchants sends the request, and AreaMerchantCallback fills
 * merchants, pageIndex and loading when the answer comes. The listeners in this package call
 * loadMerchants for pull-to-refresh and footer taps. onEvent does the same for a new area. The
 * fields without private are shared with those helper classes.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.adapter.card.CardAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaMerchInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import java.util.ArrayList;

public class AreaMerchantPage extends BaseFragment implements View.OnClickListener {
    MyListView merchantList;
    /**
     * Last page shown (0 before any), or -1 when the server has no further page; the next request
     * asks for pageIndex + 1.
     */
    int pageIndex = 0;
    /**
     * True while a request is out; stops a second load-more from starting, though a refresh still
     * goes through.
     */
    boolean loading = false;
    private ProgressBar progressBar;
    /**
     * The rows shown; AreaMerchantCallback changes them and then calls notifyDataSetChanged on the
     * adapter.
     */
    ArrayList<AreaMerchInfoResponse.AreaMercher> merchants;
    private ArraySpinnerVo areaSpinnerVo;
    CardAdapter merchantCallback;
    String province;
    String city;
    String district;

    static {
        ELibrary.getLibrary().i1("MTM5Mw==");
    }

    void showProgress(boolean show) {
        // The bar shows only for a load into an empty list, such as the first one; a refresh of a
        // filled list shows no bar.
        progressBar.setVisibility(show && merchants.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Asks for the first page again (refresh) or for the next one, -1 once the last one is shown. */
    void loadMerchants(boolean refresh) {
        // A refresh always goes out and restarts at page 0, even while another request runs; a
        // load-more is dropped while loading and refused with a toast once pageIndex is -1.
        if (refresh) {
            pageIndex = 0;
        } else if (loading) {
            return;
        } else if (pageIndex < 0) {
            Toast.makeText(activity, R.string.list_no_more, Toast.LENGTH_SHORT).show();
            merchantList.finishLoadMore();
            return;
        }
        loading = true;
        showProgress(true);
        RequestParams params = new RequestParams(1);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        // pageNo counts from 1, so a refresh asks for page 1 and a load-more after page 2 asks for
        // page 3.
        params.put("pageNo", pageIndex + 1);
        params.put("pageSize", pageSize);
        // refresh doubles as the callback's showProgress flag, which decides whether the answer
        // replaces or extends merchants.
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_AREA_MERCHANT_LIST"), params,
                new AreaMerchantCallback(this, AreaMerchInfoResponse.class, refresh));
    }

    @Override
    public int getLayoutId() {
        return R.layout.merchant_area;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.merchant_area_title);
        merchantList = (MyListView) findView(R.id.merchant_area_list);
        progressBar = (ProgressBar) findView(R.id.merchant_area_progress);
    }

    /** The arguments may name a "province", "city" and "district"; without them every merchant is listed. */
    @Override
    protected void initData() {
        // Once merchants exists, setup and the first load are not repeated.
        if (merchants != null) {
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            province = args.getString("province");
            city = args.getString("city");
            district = args.getString("district");
        }
        merchants = new ArrayList<AreaMerchInfoResponse.AreaMercher>();
        merchantCallback = new CardAdapter(activity, false);
        merchantCallback.setData(merchants);
        merchantList.setAdapter(merchantCallback);
        // The first page is asked for straight away, with or without an area from the arguments.
        loadMerchants(true);
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
        findView(R.id.merchant_area_button).setOnClickListener(new AreaButtonClickListener(this));
        merchantList.setonRefreshListener(new AreaRefreshListener(this));
        merchantList.setOnItemClickListener(new AreaItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view == leftButton) {
            activity.onBackPressed();
        }
    }

    /** The area AreaSelectActivity hands back: province, city and district. */
    @Override
    public void onEvent(Object event) {
        // Only a three-level choice counts; any other event is ignored.
        if (event instanceof ArraySpinnerVo && ((ArraySpinnerVo) event).getItems().size() == 3) {
            areaSpinnerVo = (ArraySpinnerVo) event;
            province = areaSpinnerVo.getItems().get(0).getValue();
            city = areaSpinnerVo.getItems().get(1).getValue();
            district = areaSpinnerVo.getItems().get(2).getValue();
            ((Button) findView(R.id.merchant_area_button)).setText(areaSpinnerVo.getItems().get(1).getName() + " "
                    + areaSpinnerVo.getItems().get(2).getName());
            // A new area restarts at page 1, and the answer replaces the rows.
            loadMerchants(true);
        }
    }
}
