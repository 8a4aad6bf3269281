/*
 * Shows one ad in detail: its title, its effective date, its text with the server's HTML reduced
 * to plain text, and its image. initViews binds the views and gets the shared AsyncImageLoader.
 * initData reads the ad from the "adInfo" argument that AdItemClickListener supplies. The left
 * title button goes back through the activity.
 */
package com.brinevik.zjrc.mbank.android.android.branch.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.android.view.CYTextView;

public class BranchAdViewFragment extends BaseFragment implements View.OnClickListener {
    private TextView titleView;
    private CYTextView descView;
    private ImageView imageView;
    private LinearLayout container;
    private ImageView closeButton;
    private TextView actionView;

    private AdInfoResponse.AdInfo adInfo;
    AsyncImageLoader helper;

    static {
        ELibrary.getLibrary().i1("MTMwOQ==");
    }

    /**
     * Example: "A<br/>B&nbsp;<b>C</b>" becomes "A\nB&nbsp;<b>C</b>", then "A\nB&nbsp;C", then
     * "A\nB C", and null gives "". br tags, matched in any case, must become breaks before all
     * tags are stripped, or they would vanish.
     */
    public static String formatAdText(String text) {
        // the server's HTML as plain text: line breaks kept, spaces decoded, other tags dropped
        return text == null ? "" : text.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_view;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.ad_view_title);
        container = (LinearLayout) findView(R.id.ad_view_container);
        titleView = (TextView) findView(R.id.ad_view_title);
        // This view is ad_view_date, and initData puts the ad's effective date in it.
        actionView = (TextView) findView(R.id.ad_view_date);
        imageView = (ImageView) findView(R.id.ad_view_image);
        descView = (CYTextView) findView(R.id.ad_view_content);
        helper = AsyncImageLoader.getInstance(activity.getApplicationContext());
    }

    /** The ad of the argument "adInfo": title, date, image and text. */
    @Override
    protected void initData() {
        adInfo = (AdInfoResponse.AdInfo) getArguments().getSerializable("adInfo");
        titleView.setText(adInfo.getADS_TITLE());
        actionView.setText(adInfo.getEFFECDATE());
        descView.setText(formatAdText(adInfo.getADS_CONTENT()));
        // The first image id is passed to the loader, with ad_default as the fallback drawable.
        helper.displayImage(adInfo.getADS_IMAGE1(), imageView, R.drawable.ad_default);
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only leftButton is given this listener, in initListeners.
        if (view == leftButton) {
            activity.onBackPressed();
        }
    }
}
