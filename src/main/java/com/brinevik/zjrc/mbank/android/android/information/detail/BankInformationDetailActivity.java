package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.view.CYTextView;

/**
 * A fragment despite its name. It extends BaseFragment and acts as its own View.OnClickListener.
 */
public class BankInformationDetailActivity extends BaseFragment implements View.OnClickListener {

    private TextView timeView;
    private TextView nameView;
    private ImageView logoView;
    /**
     * The class name is written here as a literal, so renaming the class does not update this tag.
     */
    private String tag = "BankInformationDetailActivity";
    private CYTextView textContent=null;

    // Native library initialisation
    static {
        // This runs once, when the class is first initialised, so it comes before any constructor
        // or call to the static decodeText.
        ELibrary.getLibrary().i1("MTM2NA==");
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
