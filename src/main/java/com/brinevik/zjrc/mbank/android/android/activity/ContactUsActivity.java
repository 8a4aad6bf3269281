/*
 * Shows three contact entries and turns a tap on each into an outside intent. initViews finds the
 * phone, site and mail views, initListeners makes this activity the click listener of all three,
 * and onClick picks the intent by view id. The static block runs once, when the class loads,
 * before any instance exists.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.zjrc.mbank.android.R;

public class ContactUsActivity extends YTBaseActivity implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTE5MA==");
    }

    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViews() {
        firstTextView = (TextView) findViewById(R.id.contact_phone);
        secondTextView = (TextView) findViewById(R.id.contact_site);
        thirdTextView = (TextView) findViewById(R.id.contact_mail);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        firstTextView.setOnClickListener(this);
        secondTextView.setOnClickListener(this);
        thirdTextView.setOnClickListener(this);
    }

    /** The hotline opens the dialler, the site the browser, the address a mail. */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_phone:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number))));
                break;
            case R.id.contact_site:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_site_url))));
                break;
            // Only the three views registered in initListeners reach onClick, so in practice the
            // default branch handles the mail view. ACTION_SENDTO with a mailto URI is aimed at
            // apps that handle mail links.
            default:
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_mail_address))));
                break;
        }
    }

}
