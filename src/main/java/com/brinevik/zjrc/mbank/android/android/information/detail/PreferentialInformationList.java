package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.inflater.ListItemAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This fragment owns the preferential information list. Four listener and callback classes in this
 * package hold a final reference to it.
 */
public class PreferentialInformationList extends BaseFragment implements View.OnClickListener {

    private MyListView listView;
    private ListItemAdapter adapter;
    private ProgressBar progressBar;
    private ImageView imageView;
    /**
     * Paging begins at index 0, and no load is flagged in progress at creation.
     */
    private int pageIndex = 0;
    private boolean loading = false;

    private ArrayList<JSONObject> items;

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
