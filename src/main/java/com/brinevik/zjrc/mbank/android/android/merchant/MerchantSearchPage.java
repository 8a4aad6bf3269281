/*
 * Lists merchants near the device's position, filtered by type, city and district, page by page
 * from the ZJ_NEAR_MERCHANT_LIST service. initData fills the type and city spinners, asks for the
 * merchant types and starts locating through PrefsUtils. MerchantHandler hears the outcome, sets
 * ready and, on success, calls loadMerchants; MerchantInfoCallback then fills merchantJsonList,
 * pageIndex and loading. The spinner and refresh listeners reload only once ready is set, and
 * before that they offer to locate again.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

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
import com.brinevik.zjrc.mbank.android.android.adapter.card.CardAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.merchan.MerchInfoListResponse;
import com.brinevik.zjrc.mbank.android.android.entity.merchan.MerchTypeResponse;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.PrefsUtils;
import java.util.ArrayList;
import org.json.JSONObject;

public class MerchantSearchPage extends BaseFragment implements View.OnClickListener {
    private Spinner typeSpinner;
    private Spinner citySpinner;
    Spinner districtSpinner;
    /**
     * The type choices: "all" at index 0, with the server's types appended after it by
     * MerchantTypeCallback.
     */
    ArrayList<SpinnerVo> spinnerItems;
    private String className = getClass().getName();
    ArrayAdapter<SpinnerVo> spinnerAdapter;
    /**
     * Adapter of the district spinner, replaced by CitySelectedListener each time a city is
     * chosen.
     */
    ArrayAdapter<CharSequence> typeAdapter;
    private ArrayAdapter<CharSequence> cityAdapter;
    /**
     * Last page shown (0 before any), or -1 once the server reports no further page.
     */
    int pageIndex = 0;
    /**
     * True while locating or while a list request is out; shared with MerchantHandler, the
     * callbacks and TypeSelectedListener.
     */
    boolean loading = false;
    private ProgressBar progressBar;
    MyListView merchantListView;
    ArrayList<JSONObject> merchantJsonList;
    CardAdapter merchantCallback;
    private ArraySpinnerVo selectedVo;
    /**
     * null until initData, which onDestroy checks before stopping it.
     */
    private PrefsUtils utils = null;
    AlertDialog.Builder dialogBuilder;
    /**
     * True only after the last locating succeeded; gates the reloads from the spinners and from
     * pull-to-refresh.
     */
    boolean ready = false;
    /**
     * Made with the page, so its messages are handled on the thread that built the page, and ready
     * for initData to hand to PrefsUtils.
     */
    Handler handler = new MerchantHandler(this);

    static {
        ELibrary.getLibrary().i1("MTM5OQ==");
    }

    /** The notice that the device could not be located, in place of the list. */
    void showError(boolean show) {
        // The list and the notice are never shown together.
        merchantListView.setVisibility(show ? View.GONE : View.VISIBLE);
        findView(R.id.merchant_search_error).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Locates the device (again); MerchantHandler hears when it is done. */
    void locate() {
        // loading stays true until MerchantHandler hears back, which stops a load-more and keeps
        // TypeSelectedListener from offering the retry dialog meanwhile.
        loading = true;
        showError(false);
        showLoading(true);
        utils.start();
    }

    /** Asks for the first page again (refresh) or for the next one, -1 once the last one is shown. */
    void loadMerchants(boolean refresh) {
        // A refresh always goes out and restarts at page 0; a load-more waits for the running
        // request and stops once pageIndex is -1.
        if (refresh) {
            pageIndex = 0;
        } else if (loading) {
            return;
        } else if (pageIndex < 0) {
            Toast.makeText(activity, R.string.list_no_more, Toast.LENGTH_SHORT).show();
            merchantListView.finishLoadMore();
            return;
        }
        loading = true;
        // The bar shows only when the list is empty at the moment the request starts.
        showLoading(merchantJsonList.isEmpty());
        RequestParams params = new RequestParams(1);
        // posX carries the longitude and posY the latitude of the last fix.
        params.put("posX", utils.getLongitude());
        params.put("posY", utils.getLatitude());
        params.put("type", ((SpinnerVo) typeSpinner.getSelectedItem()).getValue());
        // Position 0 of the city and district spinners means no filter and is sent as an empty
        // string; any other position sends the shown text.
        params.put("city", citySpinner.getSelectedItemPosition() > 0 ? citySpinner.getSelectedItem().toString() : "");
        params.put("district", districtSpinner.getSelectedItemPosition() > 0 ? districtSpinner.getSelectedItem().toString() : "");
        params.put("pageNo", pageIndex + 1);
        params.put("pageSize", pageSize);
        // The callback gets the handler, through which it reaches this page.
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_NEAR_MERCHANT_LIST"), params,
                new MerchantInfoCallback((MerchantHandler) handler, MerchInfoListResponse.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.merchant_search;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.merchant_search_title);
        typeSpinner = (Spinner) findView(R.id.merchant_search_type);
        citySpinner = (Spinner) findView(R.id.merchant_search_city);
        districtSpinner = (Spinner) findView(R.id.merchant_search_district);
        progressBar = (ProgressBar) findView(R.id.merchant_search_progress);
        merchantListView = (MyListView) findView(R.id.merchant_search_list);
    }

    @Override
    protected void initData() {
        // Setup, the type request and the first locate happen once per fragment instance.
        if (merchantJsonList != null) {
            return;
        }
        spinnerItems = new ArrayList<SpinnerVo>();
        // The list starts with the "all" entry so the type spinner has a choice before the
        // server's types arrive.
        spinnerItems.add(new SpinnerVo(0, getString(R.string.merchant_type_all), ""));
        selectedVo = new ArraySpinnerVo(spinnerItems);
        spinnerAdapter = new ArrayAdapter<SpinnerVo>(activity, android.R.layout.simple_spinner_item, spinnerItems);
        typeSpinner.setAdapter(spinnerAdapter);
        cityAdapter = ArrayAdapter.createFromResource(activity, R.array.area_cities_zhejiang,
                android.R.layout.simple_spinner_item);
        citySpinner.setAdapter(cityAdapter);
        merchantJsonList = new ArrayList<JSONObject>();
        merchantCallback = new CardAdapter(activity, true);
        merchantCallback.setData(merchantJsonList);
        merchantListView.setAdapter(merchantCallback);
        dialogBuilder = new AlertDialog.Builder(activity);
        // The merchant types are fetched while locating runs; with showProgress true, a failure is
        // shown as a toast.
        RequestParams params = new RequestParams(1);
        params.put("paramType", "merchant");
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_BANK_BRANCH_TYPE"), params,
                new MerchantTypeCallback(this, MerchTypeResponse.class, true));
        // PrefsUtils gets handler to report through, and locate must come after this because it
        // calls utils.start.
        utils = new PrefsUtils(activity, handler);
        locate();
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
        typeSpinner.setOnItemSelectedListener(new TypeSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
        districtSpinner.setOnItemSelectedListener(new DistrictSelectedListener(this));
        merchantListView.setonRefreshListener(new MerchantRefreshListener(this));
        merchantListView.setOnItemClickListener(new MerchantItemClickListener(this));
        findView(R.id.merchant_search_error).setOnClickListener(new MerchantButtonClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view == leftButton) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (utils != null) {
            // utils is null if initData never ran, hence the check.
            utils.stop();
        }
        super.onDestroy();
    }
}
