/*
 * Builds the credit card details form that SmsVerifyTask shows for credit cards: a title, a tab
 * bar, a scrolling list of cells holding the card detail view, a 3-character CVN2 field with an
 * icon that opens an image popup, a 4-character expiry field, and confirm and cancel buttons
 * below. The constructor lays everything out once, linking children through fixed view ids used as
 * RelativeLayout anchors. Click handling lives in separate listener classes that reach this view's
 * private inputs through the package-level static helpers here. Each attach to a window resets
 * both inputs.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.uppay.auxutil.Cell;
import com.unionpay.uppay.auxutil.CellType;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DeviceInfo;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.CardDetailView;
import com.unionpay.uppay.widget.CellListView;
import com.unionpay.uppay.widget.HorizontalBarLayout;
import com.unionpay.uppay.widget.IconLayout;
import com.unionpay.uppay.widget.InputLayout;

import java.util.ArrayList;
import java.util.List;

public final class CreditCardView extends BaseLayout {

    private CardDetailView cardInput = null;
    private InputLayout cvvInput = null;
    private InputLayout expiryInput = null;
    private Button firstButton = null;
    private Button secondButton = null;
    private ImageView iconView = null;
    /**
     * Both listeners are built during field initialisation, before the constructor body creates
     * the inputs; that order works because they read the inputs only when clicked, after
     * construction has ended.
     */
    private View.OnClickListener firstClickListener = new CreditCardConfirmClickListener(this);
    private View.OnClickListener secondClickListener = new CreditCardCancelClickListener(this);

	static {
		ELibrary.getLibrary().i1("OTYx");
	}

    /**
     * Children are positioned by id: the title (10001), the tab bar below it (10042), the scroller
     * below the tab bar, and inside the scroller the cell list (10005) with the button row (10043)
     * below it. Each id must stay unique among siblings, since a rule naming it attaches to the
     * matching view.
     */
    public CreditCardView(final Context context) {
        super(context);

        // content background
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        this.setLayoutParams(layoutParams);
        this.setBackgroundColor(UiResources.backgroundColor);

        // horizontal title
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, Dimens.titleHeight);
        IconLayout titleLayout = new IconLayout(context,
                UiResources.iconTitle, (byte) 0);
        titleLayout.setId(10001);
        this.addView(titleLayout, layoutParams);

        // tab
        HorizontalBarLayout tabLayout = new HorizontalBarLayout(context,
                20007);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.BELOW,
                10001);
        layoutParams.setMargins(Dimens.margin, Dimens.margin, Dimens.margin, 0);
        tabLayout.setId(10042);
        this.addView(tabLayout, layoutParams);

        // vertical content scroller
        ScrollView scroller = new ScrollView(context);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, 10042);
        layoutParams.setMargins(Dimens.margin, Dimens.margin, Dimens.margin,
                Dimens.margin);
        this.addView(scroller, layoutParams);
        scroller.setHorizontalScrollBarEnabled(false);

        // content layout
        RelativeLayout contentLayout = new RelativeLayout(context);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = Dimens.spacing;
        scroller.addView(contentLayout, layoutParams);

        // cells of the list
        List<Cell> cells = new ArrayList<>();

        // title cell
        Cell titleCell = new Cell();
        titleCell.setType(CellType.ECellTitle);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setText(UiResources.cardInfoTitle);
        titleView.setTextColor(UiResources.titleTextColor);
        titleView.setTextSize(UiResources.titleTextSize);
        titleCell.addView(titleView);
        cells.add(titleCell);

        // card detail cell
        Cell cardCell = new Cell(-2);
        cardInput = new CardDetailView(context);
        cardCell.addView(cardInput);
        cells.add(cardCell);

        // cvv cell with icon
        Cell cvvCell = new Cell();
        cvvCell.setType(CellType.ECellContainBtn);
        cvvInput = new InputLayout(context);
        cvvInput.getEditText().setTextSize(DensityUtil
                .toTextSize(UiResources.inputTextSize));
        cvvInput.getEditText().setHintTextColor(UiResources.hintColor);
        cvvInput.getEditText().setHint(UiResources.cvvHint);
        // The filter stops typing at 3 characters; shorter input is still possible and is rejected
        // by the confirm listener's exact three-digit check.
        cvvInput.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(3)
        });
        cvvInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        cvvInput.getEditText().setSingleLine();
        cvvCell.addView(cvvInput);
        iconView = new ImageView(context);
        // The first drawable is drawn on the icon; the second is only passed to IconClickListener,
        // which shows it through showCvvPopup.
        Drawable icon = appModel.drawables.getDrawable(1022);
        Drawable popupImage = appModel.drawables.getDrawable(1023);
        iconView.setBackgroundDrawable(icon);
        iconView.setOnClickListener(new IconClickListener(this, popupImage));
        cvvCell.addView(iconView);
        cells.add(cvvCell);

        // expiry cell
        Cell expiryCell = new Cell(-2);
        expiryCell.setType(CellType.ECellContainBtn);
        LinearLayout expiryLayout = new LinearLayout(context);
        expiryLayout.setOrientation(LinearLayout.VERTICAL);
        expiryInput = new InputLayout(context);
        expiryInput.getEditText().setTextSize(DensityUtil
                .toTextSize(UiResources.inputTextSize));
        expiryInput.getEditText().setHintTextColor(UiResources.hintColor);
        expiryInput.getEditText().setHint(UiResources.expiryHint);
        // Four characters fit an MMYY expiry; the confirm listener requires exactly four digits
        // and then checks the month with isValidExpiry.
        expiryInput.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
        });
        expiryInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        expiryInput.getEditText().setSingleLine();
        expiryLayout.addView(expiryInput);
        TextView expiryNote = new TextView(context);
        expiryNote.setTextColor(UiResources.hintColor);
        expiryNote.setText(UiResources.expiryNote);
        expiryNote.setTextSize(UiResources.noteTextSize);
        expiryLayout.addView(expiryNote);
        expiryCell.addView(expiryLayout);
        // invisible placeholder button
        Button placeholder = new Button(context);
        placeholder.setVisibility(View.INVISIBLE);
        expiryCell.addView(placeholder);
        cells.add(expiryCell);

        // cell list layout
        CellListView listLayout = new CellListView(context, cells);
        listLayout.setId(10005);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayout.addView(listLayout, layoutParams);

        // buttons
        RelativeLayout buttonHolder = new RelativeLayout(context);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, 10005);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        layoutParams.topMargin = Dimens.spacing;
        buttonHolder.setLayoutParams(layoutParams);
        buttonHolder.setId(10043);
        contentLayout.addView(buttonHolder);

        // Three margins cover the scroller's left and right margins and the gap before the second
        // button; with contentWidth 300 and margin 10 each button is (300 - 30) / 2 = 135 wide,
        // integer division dropping any odd remainder.
        int buttonWidth = (Dimens.contentWidth - Dimens.margin * 3) / 2;

        firstButton = new Button(context);
        firstButton.setBackgroundDrawable(DrawableUtil.createDrawable(context, 
                DrawableUtil.primaryStyle));
        firstButton.setTextSize(DensityUtil
                .toTextSize(UiResources.buttonTextSize));
        firstButton.setTextColor(UiResources.primaryButtonTextColor);
        firstButton.setText(UiResources.confirmText);

        layoutParams = new RelativeLayout.LayoutParams(buttonWidth,
                Dimens.buttonHeight);
        firstButton.setLayoutParams(layoutParams);
        // The cancel button is laid out RIGHT_OF this id, which keeps confirm on the left.
        firstButton.setId(10041);
        firstButton.setOnClickListener(this.firstClickListener);
        buttonHolder.addView(firstButton);

        secondButton = new Button(context);
        secondButton.setBackgroundDrawable(DrawableUtil.createDrawable(context, 
                DrawableUtil.secondaryStyle));
        secondButton.setTextSize(DensityUtil
                .toTextSize(UiResources.buttonTextSize));
        secondButton.setTextColor(UiResources.secondaryButtonTextColor);
        secondButton.setText(UiResources.cancelText);

        layoutParams = new RelativeLayout.LayoutParams(buttonWidth,
                Dimens.buttonHeight);
        layoutParams
                .addRule(RelativeLayout.RIGHT_OF, 10041);
        layoutParams.leftMargin = Dimens.margin;
        secondButton.setLayoutParams(layoutParams);
        secondButton.setOnClickListener(secondClickListener);
        buttonHolder.addView(secondButton);
    }

    /**
     * This and the other static helpers give the listener classes in this package access to the
     * private inputs and methods.
     */
    static InputLayout getCvvInput(CreditCardView cardView) {
        return cardView.cvvInput;
    }

    /**
     * Focus alone keeps the old cursor position; selecting at the text length puts the cursor
     * after the last character so typing appends. Used after a validation error and after the CVN2
     * popup closes.
     */
    private void configureInput(final EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    /**
     * Shows a focusable popup covering the screen, centred in the anchor's window, with the
     * drawable in a centred frame. cardView is not drawn; it goes to the touch and dismiss
     * listeners, and the dismiss listener refocuses its CVN2 field.
     */
    static void showCvvPopup(CreditCardView cardView, Context context, View anchor,
            Drawable drawable) {
        // dimmed full-screen background
        RelativeLayout background = new RelativeLayout(context);
        background.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        // ARGB with alpha 0xB0 of 0xFF, about 69% opaque black, so the form stays faintly visible
        // behind the image.
        background.setBackgroundColor(0xB0000000);

        RelativeLayout imageHolder = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        background.addView(imageHolder, layoutParams);

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundDrawable(drawable);
        layoutParams = new RelativeLayout.LayoutParams(
                DeviceInfo.dip2px(context, 440.0F), DeviceInfo.dip2px(context, 184.0F));
        // setMargins takes raw pixels, so this 10-pixel gap around the image does not scale with
        // screen density.
        layoutParams.setMargins(10, 10, 10, 10);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageHolder.addView(imageView, layoutParams);

        // The last argument makes the popup focusable, so it receives key events such as back
        // while open.
        PopupWindow popup = new PopupWindow(background, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, true);
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor(new PopupTouchListener(cardView, popup));
        popup.setOnDismissListener(new PopupDismissListener(cardView));
        // On older Android versions a PopupWindow dismisses on outside touches or the back key
        // only when it has a background, hence the empty BitmapDrawable.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        popup.update();
    }

    static void setupInput(CreditCardView cardView, EditText editText) {
        cardView.configureInput(editText);
    }

    /**
     * Only the first two characters are read, as a month from 1 to 12; the year part is not
     * examined. "0526" gives month 5 and true, "1326" gives 13 and false, and a string shorter
     * than 4 is false without parsing. Non-digits at the start would make parseInt throw.
     */
    static boolean isValidExpiry(String expiry) {
        boolean valid = false;
        // the first two digits must be a month from 1 to 12
        if (expiry.length() >= 4) {
            int month = Integer.parseInt(expiry.substring(0, 2));
            if (month > 0 && month <= 12) {
                valid = true;
            }
        }
        return valid;
    }

    static InputLayout getExpiryInput(CreditCardView cardView) {
        return cardView.expiryInput;
    }

    static ImageView getIconView(CreditCardView cardView) {
        return cardView.iconView;
    }

    /**
     * The card detail view is refreshed before it is made visible; SmsVerifyTask calls this on
     * every showing, for a cached view as well as a new one.
     */
    public final void showCard() {
        cardInput.refresh();
        cardInput.setDetailVisible(true);
    }

    public final void resetInput() {
        cvvInput.reset();
        expiryInput.reset();
    }
    
    public final void hideCard() {
        cardInput.setDetailVisible(false);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // SmsVerifyTask re-attaches a cached instance when it sets it as content again, so this
        // reset applies on every showing, not only the first.
        resetInput();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
