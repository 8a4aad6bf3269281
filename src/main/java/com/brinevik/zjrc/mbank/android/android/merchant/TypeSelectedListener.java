/*
 * Reacts to a type choice in MerchantSearchPage. Once the device is located it reloads page 1;
 * otherwise it offers to locate again.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwMA==");
    }

    TypeSelectedListener(MerchantSearchPage page) {
        this.page = page;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (page.ready) {
            page.loadMerchants(true);
        } else if (!page.loading) {
            // The page's single builder is reused; its positive button goes to
            // DialogConfirmListener, and the negative one just closes the dialog.
            page.dialogBuilder.setMessage(R.string.location_failed_retry)
                    .setPositiveButton(R.string.location_retry, new DialogConfirmListener(this))
                    .setNegativeButton(R.string.area_cancel, null).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
