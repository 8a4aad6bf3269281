package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.inflater.InflaterAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This fragment owns the bank information list. BankListItemClickListener, BankListReloadListener,
 * BankInformationClickListener and BankInformationCallback each keep a reference to it.
 */
public class BankInformationList extends BaseFragment implements View.OnClickListener {

    private MyListView listView;
    private InflaterAdapter adapter;
    private ProgressBar progressBar;
    private ImageView imageView;
    /**
     * Paging starts at index 0, and no load is marked in progress when the fragment is created.
     */
    private int pageIndex = 0;
    private boolean loading = false;

    private ArrayList<JSONObject> items;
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

    private void showProgress(boolean showText) {
    }

    @Override
    public void onClick(View v) {
    }
}
