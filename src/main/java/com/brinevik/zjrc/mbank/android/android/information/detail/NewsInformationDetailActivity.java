/*
 * Fragment showing one news item from PreferentialInformationList in full, with a share action.
 * initViews binds the views, initData fills them from the "info" JSON text in the arguments and
 * fetches the picture, and onClick sends the title and content to a share chooser or goes back.
 * initData and onClick read the views that initViews finds, so it must run first.
 */
package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.content.Intent;

import com.edog.ELibrary;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.view.CYTextView;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsInformationDetailActivity extends BaseFragment implements View.OnClickListener {
    private TextView titleView;
    private TextView dateView;
    private TextView sourceView;
    private LinearLayout contentLayout;
    private ImageView logoView;
    private ImageView shareIcon;
    private String tag = "NewsInformationDetailActivity";
    private CYTextView textContent=null;
    AsyncImageLoader imageLoader;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM3MA==");
    }

    /**
     * Delegates to the notice screen's decoder, so both screens render HTML as the same plain text
     * and null as "".
     */
    public static String decodeText(String content) {
        return BankInformationDetailActivity.decodeText(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.info_news_detail;
    }


    @Override
    protected void initViews() {
        titleText.setText(R.string.info_news_title);
        titleView = (TextView) findView(R.id.news_title);
        dateView = (TextView) findView(R.id.news_date);
        sourceView = (TextView) findView(R.id.news_source);
        contentLayout = (LinearLayout) findView(R.id.news_content_layout);
        logoView = (ImageView) findView(R.id.news_image);
        shareIcon = (ImageView) findView(R.id.news_share);
        textContent = (CYTextView) findView(R.id.news_content);
    }

    @Override
    protected void initData() {
        // The item comes as its JSON text (MNS_* keys), from PreferentialInformationList.
        try {
            JSONObject info = new JSONObject(getArguments().getString("info"));
            titleView.setText(info.optString("MNS_TITLE"));
            dateView.setText(info.optString("MNS_DATETIME"));
            // The MNS_BRANCHNO value fills the news_source format string, so the source line shows
            // that value as sent.
            sourceView.setText(getString(R.string.news_source, info.optString("MNS_BRANCHNO")));
            textContent.setText(decodeText(info.optString("MNS_CONTENT")));
            // Reached only when the JSON parsed, so after a parse failure imageLoader stays null
            // and the picture view keeps what the layout gave it.
            imageLoader = AsyncImageLoader.getInstance(activity);
            imageLoader.displayImage(info.optString("MNS_IMAGE"), logoView, R.drawable.news_image);
        } catch (JSONException e) {
            Logger.logError(tag, "news", e);
        }
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == shareIcon) {
            // Subject and text are read back from the views, so they carry the decoded plain text;
            // after a failed initData both are empty and the chooser still opens.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, titleView.getText().toString());
            share.putExtra(Intent.EXTRA_TEXT, titleView.getText() + "\n" + textContent.getText());
            startActivity(Intent.createChooser(share, getString(R.string.news_share)));
        } else if (v == leftButton) {
            activity.onBackPressed();
        }
    }

}
