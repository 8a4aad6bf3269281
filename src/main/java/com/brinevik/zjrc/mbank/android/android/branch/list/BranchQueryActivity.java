package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.spinner.ArraySpinnerAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchInfoListResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;
import com.brinevik.zjrc.mbank.android.utils.PrefsUtils;

import java.util.ArrayList;

public class BranchQueryActivity extends BaseFragment implements View.OnClickListener {
    private ArraySpinnerVo selectedArea;
    private ArrayAdapter<CharSequence> provinceAdapter;
    private ArrayAdapter<CharSequence> cityAdapter;
    private ArrayAdapter<SpinnerVo> branchAdapter;
    AlertDialog.Builder dialogBuilder;
    private ArraySpinnerAdapter branchService;
    /**
     * Evaluated per instance, so a subclass reports its own runtime class name here.
     */
    private String className = this.getClass().getName();
    private Spinner provinceSpinner;
    private Spinner citySpinner;
    private Spinner branchSpinner;
    private MyListView resultList;
    private ProgressBar progressBar;
    /**
     * Paging starts at index 0, with no load in flight and no search active.
     */
    private int pageIndex = 0;
    private boolean loading = false;
    private ArrayList<BranchInfoListResponse.Branch> branchInfos;
    private ArrayList<SpinnerVo> areaList;
    /**
     * Starts as null, so any use of it must check for null first.
     */
    private PrefsUtils imageLoader = null;
    boolean searching = false;
    /**
     * Created during field initialization, so it is bound to this fragment before the constructor
     * body runs and before any view exists.
     */
    Handler handler = new BranchHandler(this);
    protected View contentView3;

    static {
        ELibrary.getLibrary().i1("MTI5Nw==");
    }

    private void setProgressVisible(boolean paramBoolean) {
    }

    private void setListVisible(boolean paramBoolean) {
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

    public void onClick(View paramView) {
    }

    public void onDestroy() {
    }
}
