/*
 * Base for the full-screen payment forms: keeps the context it was created with and loads the app
 * state from it once, so subclasses such as CreditCardView can read shared resources like
 * drawables while building their children. refresh() asks for a new layout pass before the redraw.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.edog.ELibrary;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.util.ConfigLoader;

public class BaseLayout extends RelativeLayout {

    protected Context context = null;
    protected AppState appModel = null;

	static {
		ELibrary.getLibrary().i1("OTYw");
	}

    public BaseLayout(Context context) {
        super(context);
        this.context = context;
        appModel = ConfigLoader.load(context);
    }

    protected final void refresh() {
        requestLayout();
        invalidate();
    }

    protected final void setButtons(final Button firstButton,
            final Button secondButton) {
        firstButton.setEnabled(true);
        secondButton.setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
