/*
 * Fragment showing one bank notice in full. initViews binds the text views, initData parses the
 * "info" argument (the JSON text BankInformationList.openDetail stores) and fills them, and
 * initListeners makes the left button go back. initData needs the views found in initViews, so it
 * must run after it.
 */
package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.Html;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.view.CYTextView;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BankInformationDetailActivity extends BaseFragment implements View.OnClickListener {

    private TextView timeView;
    private TextView nameView;
    private ImageView logoView;
    private String tag = "BankInformationDetailActivity";
    private CYTextView textContent=null;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM2NA==");
    }

    /**
     * Returns "" for null; otherwise Html.fromHtml turns tags and entities into text, e.g.
     * "<p>A&amp;B</p>" becomes "A&B", with trim dropping the line breaks the paragraph leaves.
     * NewsInformationDetailActivity uses it too.
     */
    public static String decodeText(String content) {
        // The server sends the text as HTML (<br/>, <p>, entities); it is shown as plain text.
        return content == null ? "" : Html.fromHtml(content).toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.info_notice_detail;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.info_notice_title);
        timeView = (TextView) findView(R.id.notice_time);
        nameView = (TextView) findView(R.id.notice_title);
        logoView = (ImageView) findView(R.id.notice_logo);
        textContent = (CYTextView) findView(R.id.notice_content);
    }

    @Override
    protected void initData() {
        // The notice comes as its JSON text (BNT_* keys), from BankInformationList.
        try {
            // Invalid JSON is logged and leaves the views empty; optString gives "" for a missing
            // key, so an absent field shows blank.
            JSONObject info = new JSONObject(getArguments().getString("info"));
            nameView.setText(info.optString("BNT_TITLE"));
            timeView.setText(info.optString("BNT_DATETIME"));
            textContent.setText(decodeText(info.optString("BNT_CONTENT")));
        } catch (JSONException e) {
            Logger.logError(tag, "notice", e);
        }
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The left button is the only view initListeners registers with this listener.
        if (v == leftButton) {
            activity.onBackPressed();
        }
    }
}
