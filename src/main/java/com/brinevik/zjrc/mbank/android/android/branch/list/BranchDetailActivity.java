/*
 * Shows one branch from the bundle that BranchItemClickListener builds, under the keys name, code,
 * city, province, address, phone and hours. initData reads every key and fills the texts, with the
 * address joined by formatAddress. The phone icon opens the dialer with the branch's number, and
 * the hours icon shows the opening hours in a long toast.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

public class BranchDetailActivity extends BaseFragment implements
        View.OnClickListener {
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
        ELibrary.getLibrary().i1("MTI5Ng==");
    }

    /**
     * Removes every run of whitespace, so "Zhejiang  Hangzhou\tRoad 1" becomes
     * "ZhejiangHangzhouRoad1"; null becomes an empty string, so setText always gets text.
     */
    public static String formatAddress(String address) {
        // The server may space the parts of an address (province, city, street); they are shown
        // joined.
        return address == null ? "" : address.replaceAll("\\s+", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.branch_detail;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.branch_detail_title);
        scrollView = (ScrollView) findView(R.id.branch_detail_scroll);
        nameView = (TextView) findView(R.id.branch_detail_name);
        cityView = (TextView) findView(R.id.branch_detail_city);
        provinceView = (TextView) findView(R.id.branch_detail_province);
        addressView = (TextView) findView(R.id.branch_detail_address);
        phoneIcon = (ImageView) findView(R.id.branch_detail_phone);
        hoursIcon = (ImageView) findView(R.id.branch_detail_hours);
    }

    @Override
    protected void initData() {
        // The arguments are read without a null check, so the page needs a bundle such as the one
        // BranchItemClickListener gives; a missing key reads as null.
        Bundle args = getArguments();
        branchName = args.getString("name");
        branchCode = args.getString("code");
        branchCity = args.getString("city");
        branchProvince = args.getString("province");
        branchAddress = args.getString("address");
        branchPhone = args.getString("phone");
        branchHours = args.getString("hours");
        nameView.setText(branchName);
        provinceView.setText(branchProvince);
        cityView.setText(branchCity);
        addressView.setText(formatAddress(branchAddress));
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
        phoneIcon.setOnClickListener(this);
        hoursIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == phoneIcon) {
            // ACTION_DIAL fills the number into the dialer and leaves placing the call to the
            // user.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + branchPhone)));
        } else if (view == hoursIcon) {
            // branch_hours is a format string that takes the hours as its argument.
            showLongToast(getString(R.string.branch_hours, branchHours));
        } else if (view == leftButton) {
            activity.onBackPressed();
        }
    }
}
