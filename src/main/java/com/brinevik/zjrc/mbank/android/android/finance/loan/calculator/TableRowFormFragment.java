/*
 * Fragment showing an image and six table rows. Because it implements View.OnClickListener, one
 * onClick can serve every row it is attached to. Its layout and setup come from overriding the
 * BaseFragment methods.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

public class TableRowFormFragment extends BaseFragment implements View.OnClickListener {

    private ImageView iconView;
    private TableRow firstRow;
    private TableRow secondRow;
    private TableRow thirdRow;
    private TableRow fourthRow;
    private TableRow fifthRow;
    private TableRow sixthRow;

    static {
        // Runs once at class initialization, before any instance or lifecycle method, calling i1
        // with a fixed string.
        ELibrary.getLibrary().i1("MTMyOQ==");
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
