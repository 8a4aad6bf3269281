package com.brinevik.zjrc.mbank.android.android.merchant;

import android.view.View;
import android.widget.ProgressBar;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.card.CardAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaMerchInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;

import java.util.ArrayList;

/**
 * Merchants filtered by area. The fragment is also its own click listener.
 */
public class AreaMerchantPage extends BaseFragment implements View.OnClickListener {
    private MyListView merchantList;
    /**
     * Paging state: the page count starts at 0 and nothing is loading before the first request.
     */
    private int pageIndex = 0;
    private boolean loading = false;
    private ProgressBar progressBar;
    private ArrayList<AreaMerchInfoResponse.AreaMercher> merchants;
    private ArraySpinnerVo areaSpinnerVo;
    /**
     * Package-private, so the listener and callback classes in this package can reach these fields
     * directly.
     */
    CardAdapter merchantCallback;
    String province;
    String city;
    String district;

    static {
        ELibrary.getLibrary().i1("MTM5Mw==");
    }

    private void showProgress(boolean show) {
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
}
