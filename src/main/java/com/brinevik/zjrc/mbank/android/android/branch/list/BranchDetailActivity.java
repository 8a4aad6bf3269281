package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

public class BranchDetailActivity extends BaseFragment implements
        View.OnClickListener {
    /**
     * These are package-private, so other classes in this package can read and write them
     * directly.
     */
    String branchName;
    String branchCode;
    String branchCity;
    String branchProvince;
    String branchAddress;
    String branchPhone;
    String branchHours;
    private TextView nameView;
    private TextView cityView;
    private TextView provinceView;
    private TextView addressView;
    private ImageView phoneIcon;
    private ImageView hoursIcon;
    private ScrollView scrollView;

    static {
        // Runs once at class initialization, before formatAddress or any instance is used.
        ELibrary.getLibrary().i1("MTI5Ng==");
    }

    /**
     * Static and instance-free, so it can be called before any view exists.
     */
    public static String formatAddress(String address) {
        return null;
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
