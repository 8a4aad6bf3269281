package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.view.CYTextView;

/**
 * A fragment despite its name. It extends BaseFragment and handles its own clicks.
 */
public class NewsInformationDetailActivity extends BaseFragment implements View.OnClickListener {
    private TextView titleView;
    private TextView dateView;
    private TextView sourceView;
    private LinearLayout contentLayout;
    private ImageView logoView;
    private ImageView shareIcon;
    /**
     * The class name is written here as a literal and must be updated by hand if the class is
     * renamed.
     */
    private String tag = "NewsInformationDetailActivity";
    private CYTextView textContent=null;
    /**
     * Package-private, unlike the other fields, so other classes in this package can reach the
     * loader directly.
     */
    AsyncImageLoader imageLoader;

    // Native library initialisation
    static {
        // This runs once, before any instance exists or decodeText is called, and its argument
        // differs from that of every other class here.
        ELibrary.getLibrary().i1("MTM3MA==");
    }

    public static String decodeText(String content) {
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
    public void onClick(View v) {

    }

}
