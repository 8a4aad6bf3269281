package com.brinevik.zjrc.mbank.android.android.merchant;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.card.CardAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;
import com.brinevik.zjrc.mbank.android.utils.PrefsUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Merchant search page with type, city and district spinners, paged results and a message handler.
 */
public class MerchantSearchPage extends BaseFragment implements View.OnClickListener {
    private Spinner typeSpinner;
    private Spinner citySpinner;
    private Spinner districtSpinner;
    private ArrayList<SpinnerVo> spinnerItems;
    /**
     * Evaluated when the instance is created. A subclass instance records the subclass name, not
     * this one.
     */
    private String className = getClass().getName();
    private ArrayAdapter<SpinnerVo> spinnerAdapter;
    private ArrayAdapter<CharSequence> typeAdapter;
    private ArrayAdapter<CharSequence> cityAdapter;
    /**
     * Paging starts at page 0, with no load in flight.
     */
    private int pageIndex = 0;
    private boolean loading = false;
    private ProgressBar progressBar;
    private MyListView merchantListView;
    private ArrayList<JSONObject> merchantJsonList;
    private CardAdapter merchantCallback;
    private ArraySpinnerVo selectedVo;
    private PrefsUtils utils = null;
    AlertDialog.Builder dialogBuilder;
    boolean ready = false;
    /**
     * A field initializer creates this handler. Its implicit Handler() super call binds it to the
     * Looper of the constructing thread, and that call throws if the thread has none.
     */
    Handler handler = new MerchantHandler(this);

    static {
        ELibrary.getLibrary().i1("MTM5OQ==");
    }

    private void showError(boolean show) {
    }

    private void showLoading(boolean show) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
    }
}
