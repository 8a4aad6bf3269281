package com.brinevik.zjrc.mbank.android.android.branch.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.android.view.CYTextView;

/**
 * Shows one ad entry with a title, description and image, and handles clicks on its views.
 */
public class BranchAdViewFragment extends BaseFragment implements View.OnClickListener {
    private TextView titleView;
    private CYTextView descView;
    private ImageView imageView;
    private LinearLayout container;
    private ImageView closeButton;
    private TextView actionView;

    /**
     * This is null until an ad has been assigned.
     */
    private AdInfoResponse.AdInfo adInfo;
    AsyncImageLoader helper;

    static {
        // Runs once, when the class is first initialised.
        ELibrary.getLibrary().i1("MTMwOQ==");
    }

    /**
     * This is static, so it can format ad text without a fragment instance.
     */
    public static String formatAdText(String text) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {}

    @Override
    protected void initData() {}

    @Override
    protected void initListeners() {}

    /**
     * A single click handler serves every view that registers this fragment.
     */
    @Override
    public void onClick(View view) {}
}
