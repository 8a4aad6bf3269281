package com.unionpay.uppay.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.ItemListLayout;

import java.util.List;

/** The banks whose credit, debit and prepaid cards are taken, with a button back to the screen before. */
public final class BankListView extends ScrollView {

    public BankListView(final PayActivity activity) {
        super(activity);
        setBackgroundColor(UiResources.backgroundColor);
        final View previous = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        AppState state = ConfigLoader.getAppState(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(Dimens.margin, Dimens.margin, Dimens.margin, Dimens.margin);
        addView(column);
        column.addView(new ItemListLayout(activity, UiResources.creditBanksTitle, names(state.creditBankList)));
        column.addView(new ItemListLayout(activity, UiResources.debitBanksTitle, names(state.debitBankList)));
        column.addView(new ItemListLayout(activity, UiResources.prepaidBanksTitle, names(state.prepaidBankList)));
        Button back = new Button(activity);
        back.setText(UiResources.backText);
        back.setTextColor(UiResources.primaryButtonTextColor);
        back.setBackgroundDrawable(DrawableUtil.load(activity, DrawableUtil.primaryButton));
        back.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (previous != null)
                    activity.setContentView(previous);
            }
        });
        column.addView(back, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dimens.buttonHeight));
    }

    private static String[] names(List list) {
        return list == null ? null : (String[]) list.toArray(new String[0]);
    }
}
