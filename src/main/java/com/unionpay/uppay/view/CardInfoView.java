/*
 * Builds the PIN entry screen of the payment flow and wires its listeners: a header, a bar, a
 * scrolling cell list with card details and a PIN field, and a cancel/confirm button row. The PIN
 * field ignores the system keyboard. Touching it calls showKeyboard, which opens a KeyboardPopup
 * whose keys KeyboardClickListener applies to the field. setCardMode switches the header and
 * confirm texts between two modes. When attached to a window, the view registers a
 * CardInfoCallback with the host, hands its buttons to setButtons and resets the hint and
 * cellList, so the host context must be a PayActivity.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.auxutil.Cell;
import com.unionpay.uppay.auxutil.CellType;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.CardDetailView;
import com.unionpay.uppay.widget.CellListView;
import com.unionpay.uppay.widget.HorizontalBarLayout;
import com.unionpay.uppay.widget.IconLayout;
import com.unionpay.uppay.widget.InputLayout;
import com.unionpay.uppay.widget.KeyboardPopup;

import java.util.ArrayList;
import java.util.List;

public final class CardInfoView extends BaseLayout
{

    private static List digits;
    /**
     * Last value passed to setCardMode; it stays false until that is called.
     */
    boolean cardMode;
    private CardDetailView cardDetail;
    private IconLayout cardHeader;
    /**
     * Package-private so the listener classes in this package can read and edit the PIN text:
     * ConfirmClickListener reads it and KeyboardClickListener changes it.
     */
    InputLayout amountInput;
    private android.view.View.OnClickListener cancelListener;
    private Button cancelButton;
    private List cellList;
    private android.view.View.OnClickListener confirmListener;
    private Button confirmButton;
    private android.view.View.OnTouchListener touchListener;
    private android.view.View.OnClickListener keyboardListener;
    /**
     * Latest popup made by showKeyboard, null until the first call; KeyboardClickListener
     * dismisses this one on key 20.
     */
    KeyboardPopup keyboard;

    public CardInfoView(Context context)
    {
        super(context);
        cardHeader = null;
        amountInput = null;
        keyboard = null;
        confirmButton = null;
        cancelButton = null;
        cellList = null;
        keyboardListener = null;
        // The listeners are built before any child view, so the later setOnTouchListener and
        // setOnClickListener calls never receive null.
        touchListener = new CardTouchListener(this);
        confirmListener = new ConfirmClickListener(this);
        cancelListener = new CancelClickListener(this);
        setLayoutParams(new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(UiResources.backgroundColor);
        int headerHeight = Dimens.titleBarHeight;
        android.widget.RelativeLayout.LayoutParams layoutparams2 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        cardHeader = new IconLayout(context, UiResources.cardModeTitle, (byte) 0);
        // Ids let RelativeLayout rules find siblings: 10001 is the header, 10042 the bar, 10005
        // the cell list, 10043 the button row and 10041 the cancel button.
        cardHeader.setId(10001);
        super.addView(cardHeader, layoutparams2);
        HorizontalBarLayout horizontalbarlayout = new HorizontalBarLayout(context, 20001);
        android.widget.RelativeLayout.LayoutParams layoutparams3 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutparams3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Stacks the bar under the header; the scroll view below uses id 10042 the same way to sit
        // under the bar.
        layoutparams3.addRule(RelativeLayout.BELOW, 10001);
        layoutparams3.topMargin = Dimens.margin;
        layoutparams3.leftMargin = Dimens.margin;
        layoutparams3.rightMargin = Dimens.margin;
        horizontalbarlayout.setId(10042);
        super.addView(horizontalbarlayout, layoutparams3);
        ScrollView scrollview = new ScrollView(context);
        android.widget.RelativeLayout.LayoutParams layoutparams4 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutparams4.addRule(RelativeLayout.BELOW, 10042);
        layoutparams4.topMargin = Dimens.margin;
        layoutparams4.leftMargin = Dimens.margin;
        layoutparams4.rightMargin = Dimens.margin;
        layoutparams4.bottomMargin = Dimens.margin;
        super.addView(scrollview, layoutparams4);
        scrollview.setHorizontalScrollBarEnabled(false);
        // Children of the scroll content are built with the context field inherited from
        // BaseLayout.
        Context context1 = super.context;
        RelativeLayout relativelayout = new RelativeLayout(context1);
        android.widget.RelativeLayout.LayoutParams layoutparams5 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int sectionSpacing = Dimens.sectionSpacing;
        layoutparams5.bottomMargin = sectionSpacing;
        scrollview.addView(relativelayout, layoutparams5);
        Context context2 = super.context;
        Context context3 = super.context;
        // Three cells go into the list in this order: title, card detail, PIN input.
        ArrayList arraylist = new ArrayList();
        Cell cell = new Cell();
        CellType celltype = CellType.ECellTitle;
        cell.setType(celltype);
        TextView textview = new TextView(context3);
        textview.setGravity(Gravity.CENTER_VERTICAL);
        String titleText = UiResources.cellTitleText;
        textview.setText(titleText);
        int titleColor = UiResources.cellTitleColor;
        textview.setTextColor(titleColor);
        int titleSize = UiResources.cellTitleSize;
        textview.setTextSize(titleSize);
        cell.addView(textview);
        arraylist.add(cell);
        Cell cell1 = new Cell(-2);
        CellType celltype1 = CellType.ECellCardDetail;
        cell1.setType(celltype1);
        CardDetailView carddetailview = new CardDetailView(context3);
        cardDetail = carddetailview;
        CardDetailView carddetailview1 = cardDetail;
        cell1.addView(carddetailview1);
        arraylist.add(cell1);
        Cell cell2 = new Cell();
        InputLayout inputlayout = new InputLayout(context3);
        amountInput = inputlayout;
        EditText edittext = amountInput.getEditText();
        int inputTextSize = UiResources.inputTextSize;
        int scaledInputTextSize = DensityUtil.toTextSize(inputTextSize);
        edittext.setTextSize(scaledInputTextSize);
        InputLayout inputlayout1 = amountInput;
        EditText edittext1 = inputlayout1.getEditText();
        int hintColor = UiResources.hintColor;
        edittext1.setHintTextColor(hintColor);
        InputLayout inputlayout2 = amountInput;
        EditText edittext2 = inputlayout2.getEditText();
        String hint = UiResources.inputHint;
        edittext2.setHint(hint);
        InputLayout inputlayout3 = amountInput;
        EditText edittext3 = inputlayout3.getEditText();
        // TYPE_NULL keeps the system soft keyboard from editing the field, so text arrives only
        // through KeyboardPopup and KeyboardClickListener.
        edittext3.setInputType(InputType.TYPE_NULL);
        InputLayout inputlayout4 = amountInput;
        android.view.View.OnTouchListener ontouchlistener = touchListener;
        EditText edittext4 = inputlayout4.getEditText();
        // The touch listener opens the popup when the finger is lifted.
        edittext4.setOnTouchListener(ontouchlistener);
        // Transparent, so the cell background shows through.
        amountInput.setBackgroundColor(Color.TRANSPARENT);
        InputLayout inputlayout5 = amountInput;
        cell2.addView(inputlayout5);
        TextView textview1 = new TextView(context3);
        // 4 is View.INVISIBLE: the empty TextView keeps its space in the cell but draws nothing.
        byte visibility = 4;
        textview1.setVisibility(visibility);
        cell2.addView(textview1);
        arraylist.add(cell2);
        CellListView celllistview = new CellListView(context2, arraylist, true);
        celllistview.setId(10005);
        relativelayout.addView(celllistview, new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Context context4 = super.context;
        RelativeLayout relativelayout1 = new RelativeLayout(context4);
        android.widget.RelativeLayout.LayoutParams layoutparams6 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The button row sits under the cell list inside the scroll content, so it scrolls
        // together with the cells.
        layoutparams6.addRule(RelativeLayout.BELOW, 10005);
        layoutparams6.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        int buttonRowSpacing = Dimens.sectionSpacing;
        layoutparams6.topMargin = buttonRowSpacing;
        relativelayout1.setLayoutParams(layoutparams6);
        relativelayout1.setId(10043);
        relativelayout.addView(relativelayout1);
        int margin = Dimens.margin;
        byte marginCount = 3;
        // Example: with screenWidth 720 and margin 20, totalMargin is 60, freeWidth is 660 and
        // each button is 330 px. Two of the margins are the scroll view's outer margins and the
        // third separates the buttons. Integer division drops an odd pixel, so 661 also gives 330.
        int totalMargin = margin * marginCount;
        int freeWidth = Dimens.screenWidth - totalMargin;
        // Two buttons share the width left after three margins
        int buttonWidth = freeWidth / 2;
        Context context5 = super.context;
        Button button = new Button(context5);
        cancelButton = button;
        Context context6 = super.context;
        String cancelDrawableName = DrawableUtil.secondaryButton;
        Drawable drawable = DrawableUtil.load(context6, cancelDrawableName);
        cancelButton.setBackgroundDrawable(drawable);
        Button button2 = cancelButton;
        int cancelTextSize = UiResources.buttonTextSize;
        int scaledCancelTextSize = DensityUtil.toTextSize(cancelTextSize);
        button2.setTextSize(scaledCancelTextSize);
        Button button3 = cancelButton;
        int cancelTextColor = UiResources.secondaryButtonTextColor;
        button3.setTextColor(cancelTextColor);
        Button button4 = cancelButton;
        String cancelText = UiResources.secondaryButtonText;
        button4.setText(cancelText);
        // The confirm button's RIGHT_OF rule refers to id 10041, so the cancel button must carry
        // it.
        cancelButton.setId(10041);
        Button button5 = cancelButton;
        android.view.View.OnClickListener onclicklistener = cancelListener;
        button5.setOnClickListener(onclicklistener);
        Button button6 = cancelButton;
        int cancelHeight = Dimens.buttonHeight;
        RelativeLayout.LayoutParams layoutparams7 = new RelativeLayout.LayoutParams(buttonWidth, cancelHeight);
        relativelayout1.addView(button6, layoutparams7);
        Context context7 = super.context;
        Button button7 = new Button(context7);
        confirmButton = button7;
        Context context8 = super.context;
        String confirmDrawableName = DrawableUtil.primaryButton;
        Drawable drawable1 = DrawableUtil.load(context8, confirmDrawableName);
        confirmButton.setBackgroundDrawable(drawable1);
        Button button8 = confirmButton;
        int confirmTextSize = UiResources.buttonTextSize;
        int scaledConfirmTextSize = DensityUtil.toTextSize(confirmTextSize);
        button8.setTextSize(scaledConfirmTextSize);
        Button button9 = confirmButton;
        int confirmTextColor = UiResources.primaryButtonTextColor;
        button9.setTextColor(confirmTextColor);
        Button button10 = confirmButton;
        String confirmText = UiResources.cardModeConfirmText;
        button10.setText(confirmText);
        Button button11 = confirmButton;
        android.view.View.OnClickListener onclicklistener1 = confirmListener;
        button11.setOnClickListener(onclicklistener1);
        int confirmHeight = Dimens.buttonHeight;
        android.widget.RelativeLayout.LayoutParams layoutparams8 = new android.widget.RelativeLayout.LayoutParams(buttonWidth, confirmHeight);
        // Places confirm to the right of cancel, with one margin as the gap.
        layoutparams8.addRule(RelativeLayout.RIGHT_OF, 10041);
        int confirmLeftMargin = Dimens.margin;
        layoutparams8.leftMargin = confirmLeftMargin;
        relativelayout1.addView(confirmButton, layoutparams8);
        cellList = null;
        // Starts with capacity 6 and is emptied by clearInputs each time the view is attached.
        ArrayList arraylist1 = new ArrayList(6);
        cellList = arraylist1;
        // Built last; showKeyboard hands it to each new KeyboardPopup.
        android.view.View.OnClickListener onclicklistener2 = new KeyboardClickListener(this);
        keyboardListener = onclicklistener2;
    }

    /**
     * Restores the hint text and hint color of the PIN field and empties cellList. It is called
     * from onAttachedToWindow, after the constructor has created cellList.
     */
    private void clearInputs()
    {
        String hint = UiResources.inputHint;
        amountInput.setHint(hint);
        int hintColor = UiResources.hintColor;
        amountInput.getEditText().setHintTextColor(hintColor);
        cellList.clear();
    }

    /**
     * true shows the card details and uses the card-mode title and confirm text; false hides the
     * details and uses the other-mode texts. CloseClickListener calls it with false before showing
     * the view.
     */
    public final void setCardMode(boolean flag)
    {
        cardMode = flag;
        CardDetailView carddetailview = cardDetail;
        carddetailview.setDetailVisible(flag);
        if(flag)
        {
            IconLayout iconlayout = cardHeader;
            String title = UiResources.cardModeTitle;
            iconlayout.setLabel(title);
            Button button = confirmButton;
            String confirmText = UiResources.cardModeConfirmText;
            button.setText(confirmText);
        } else
        {
            IconLayout iconlayout1 = cardHeader;
            String otherTitle = UiResources.otherModeTitle;
            iconlayout1.setLabel(otherTitle);
            Button button1 = confirmButton;
            String otherConfirmText = UiResources.otherModeConfirmText;
            button1.setText(otherConfirmText);
        }
    }

    /**
     * Focuses the PIN field and passes this view to show on a fresh KeyboardPopup. Each call
     * builds a new popup and replaces keyboard, so key 20 closes only the latest one.
     */
    public final void showKeyboard()
    {
        InputLayout inputlayout = amountInput;
        EditText edittext = inputlayout.getEditText();
        edittext.requestFocus();
        Context context = getContext();
        android.view.View.OnClickListener onclicklistener = keyboardListener;
        KeyboardPopup keyboardpopup = new KeyboardPopup(context, onclicklistener);
        keyboard = keyboardpopup;
        KeyboardPopup keyboardpopup1 = keyboard;
        keyboardpopup1.show(this);
    }

    /**
     * Delegates to CardDetailView.refresh.
     */
    public final void clearCardDetail()
    {
        CardDetailView carddetailview = cardDetail;
        carddetailview.refresh();
    }

    /**
     * Runs each time the view enters a window. The cast needs a PayActivity context. A new
     * CardInfoCallback replaces the activity's callback, and the inputs are reset before the
     * superclass handler runs.
     */
    @Override
    protected final void onAttachedToWindow()
    {
        PayActivity payactivity = (PayActivity)getContext();
        CardInfoCallback callback = new CardInfoCallback(this, payactivity);
        payactivity.setCallback(callback);
        Button button = confirmButton;
        Button button1 = cancelButton;
        setButtons(button, button1);
        clearInputs();
        super.onAttachedToWindow();
    }

    /**
     * Fills digits with the Integers 0 to 9 in order, once per class load.
     */
    static 
    {
        digits = new ArrayList(10);
        for(int i = 0; i < 10; i++)
        {
            Integer integer = Integer.valueOf(i);
            digits.add(integer);
        }
    }
}
