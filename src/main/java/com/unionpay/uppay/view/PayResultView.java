/*
 * Builds the payment result screen: a header icon, a title bar, and a scroll area that holds the
 * order summary list, two action buttons and a tip list. The constructor reads the order and the
 * pay mode from the inherited appModel, so both must be set before the view is created. Pay mode 2
 * shows an account number instead of the merchant name and uses account-payment wording for
 * several labels. The first button opens a confirmation dialog through showConfirmDialog, and its
 * positive choice finishes the activity with "success". The second button finishes with "success"
 * directly. Each time the view is attached, title bar item 2 is selected and the inherited refresh
 * runs.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.FormatUtil;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.auxutil.Cell;
import com.unionpay.uppay.auxutil.CellType;
import com.unionpay.uppay.widget.CellListView;
import com.unionpay.uppay.widget.HorizontalBarLayout;
import com.unionpay.uppay.widget.IconLayout;
import com.unionpay.uppay.widget.LabelView;
import com.unionpay.uppay.widget.MessageDialog;
import com.unionpay.uppay.widget.TitledListView;

import java.util.ArrayList;
import java.util.List;

public final class PayResultView extends BaseLayout {

    private Button firstButton = null;
    private Button secondButton = null;
    /**
     * Kept as a field because refresh2 selects an item on it after construction.
     */
    private HorizontalBarLayout titleBar = null;

    /**
     * Instance initializers run before the constructor body, so both listeners already exist when
     * the buttons are wired up below; swapping one here changes what the matching button does.
     */
    private View.OnClickListener firstClickListener = new BackToMerchantClickListener(this);
    private View.OnClickListener secondClickListener = new DoneClickListener(this);

    static {
        ELibrary.getLibrary().i1("OTk2");
    }

    /**
     * 构造函数
     *
     * @param context
     *            上下文
     */
    public PayResultView(Context context) {
        // The context and appModel fields used in the rest of this constructor are inherited, not
        // declared here.
        super(context);

        // 设置容器大小
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setBackgroundColor(UiResources.pageBackgroundColor);

        // 头部图标布局
        RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dimens.headerHeight);
        headerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        IconLayout headerLayout = new IconLayout(context, UiResources.headerIcon, (byte) 0);
        // The title bar's BELOW rule points at id 10001, so a change here must be matched there.
        headerLayout.setId(10001);

        addView(headerLayout, headerLayoutParams);

        // 标题栏
        titleBar = new HorizontalBarLayout(context, 20004);

        RelativeLayout.LayoutParams titleBarLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        titleBarLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleBarLayoutParams.addRule(RelativeLayout.BELOW, 10001);

        titleBarLayoutParams.topMargin = Dimens.margin;
        titleBarLayoutParams.leftMargin = Dimens.margin;
        titleBarLayoutParams.rightMargin = Dimens.margin;

        // Id 10042 is the anchor the scroll view is placed below.
        titleBar.setId(10042);

        addView(titleBar, titleBarLayoutParams);

        ScrollView scrollView = new ScrollView(context);

        RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        scrollViewLayoutParams.addRule(RelativeLayout.BELOW, 10042);

        scrollViewLayoutParams.topMargin = Dimens.margin;
        // These left and right margins are two of the three Dimens.margin spans subtracted when
        // the button width is computed.
        scrollViewLayoutParams.leftMargin = Dimens.margin;
        scrollViewLayoutParams.rightMargin = Dimens.margin;
        scrollViewLayoutParams.bottomMargin = Dimens.margin;

        addView(scrollView, scrollViewLayoutParams);

        scrollView.setHorizontalScrollBarEnabled(false);

        // A ScrollView hosts a single direct child, so the list, the button row and the tip list
        // are stacked inside this one container by id.
        RelativeLayout container = new RelativeLayout(this.context);

        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        containerLayoutParams.bottomMargin = Dimens.sectionMargin;

        scrollView.addView(container, containerLayoutParams);

        // 订单信息列表；支付模式为 2 时显示账号，否则显示商户名称
        List<Cell> cells = new ArrayList<Cell>();

        // The first cell is typed ECellTitle and holds the order-info heading; in pay mode 2 a
        // second heading text is appended to the same cell.
        Cell titleCell = new Cell();
        titleCell.setType(CellType.ECellTitle);
        TextView titleView = new TextView(this.context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setText(UiResources.orderInfoTitle);
        titleView.setTextColor(UiResources.titleTextColor);
        titleView.setTextSize(DensityUtil.scaleTextSize(UiResources.titleTextSize));
        titleCell.addView(titleView);
        if (appModel.config.payMode == 2) {
            TextView accountTitleView = new TextView(this.context);
            accountTitleView.setText(UiResources.accountPayTitlePrefix + UiResources.accountPayTitleSuffix);
            accountTitleView.setTextColor(Color.BLACK);
            accountTitleView.setGravity(Gravity.CENTER_VERTICAL);
            accountTitleView.setTextSize(DensityUtil.scaleTextSize(UiResources.titleTextSize));
            titleCell.addView(accountTitleView);
        }
        cells.add(titleCell);

        // Every row is built the same way: a label with the shared separator appended, then a
        // value view, both centred.
        Cell payeeCell = new Cell();
        if (appModel.config.payMode == 2) {
            LabelView accountLabel = new LabelView(this.context, UiResources.labelTextSize,
                    UiResources.labelTextColor, UiResources.accountNumberLabel + UiResources.labelSeparator);
            accountLabel.setGravity(Gravity.CENTER);
            payeeCell.addView(accountLabel);
            LabelView accountValue = new LabelView(this.context, UiResources.labelTextSize,
                    UiResources.labelTextColor, appModel.order.getAccountNumber2());
            accountValue.setGravity(Gravity.CENTER);
            payeeCell.addView(accountValue);
        } else {
            LabelView merchantLabel = new LabelView(this.context, UiResources.labelTextSize,
                    UiResources.labelTextColor, UiResources.merchantNameLabel + UiResources.labelSeparator);
            merchantLabel.setGravity(Gravity.CENTER);
            payeeCell.addView(merchantLabel);
            LabelView merchantValue = new LabelView(this.context, UiResources.labelTextSize,
                    UiResources.labelTextColor, appModel.order.getMerchantName());
            merchantValue.setGravity(Gravity.CENTER);
            payeeCell.addView(merchantValue);
        }
        cells.add(payeeCell);

        // Only the label text depends on pay mode here; the value view after the if/else is added
        // in every mode.
        Cell amountCell = new Cell();
        if (appModel.config.payMode == 2) {
            LabelView amountLabel = new LabelView(this.context, UiResources.labelTextSize,
                    UiResources.labelTextColor, UiResources.accountPayAmountLabel + UiResources.labelSeparator);
            amountLabel.setGravity(Gravity.CENTER);
            amountCell.addView(amountLabel);
        } else {
            LabelView amountLabel = new LabelView(this.context, UiResources.labelTextSize,
                    UiResources.labelTextColor, UiResources.amountLabel + UiResources.labelSeparator);
            amountLabel.setGravity(Gravity.CENTER);
            amountCell.addView(amountLabel);
        }
        // The amount value is drawn in red whatever the pay mode, followed by the currency unit.
        LabelView amountValue = new LabelView(this.context, UiResources.labelTextSize, Color.RED,
                FormatUtil.formatAmount(appModel.order.getTransAmount()) + UiResources.currencyUnit);
        amountValue.setGravity(Gravity.CENTER);
        amountCell.addView(amountValue);
        cells.add(amountCell);

        // The order-id row is the same in every pay mode.
        Cell orderIdCell = new Cell();
        LabelView orderIdLabel = new LabelView(this.context, UiResources.labelTextSize,
                UiResources.labelTextColor, UiResources.orderIdLabel + UiResources.labelSeparator);
        orderIdLabel.setGravity(Gravity.CENTER);
        orderIdCell.addView(orderIdLabel);
        LabelView orderIdValue = new LabelView(this.context, UiResources.labelTextSize,
                UiResources.labelTextColor, appModel.order.getOrderId());
        orderIdValue.setGravity(Gravity.CENTER);
        orderIdCell.addView(orderIdValue);
        cells.add(orderIdCell);

        Cell timeCell = new Cell();
        // Typed ECellTail as the last row, matching ECellTitle on the first; the cells in between
        // are left without a set type.
        timeCell.setType(CellType.ECellTail);
        if (appModel.config.payMode == 2) {
            LabelView timeLabel = new LabelView(this.context, UiResources.labelTextSize,
                    UiResources.labelTextColor, UiResources.accountPayTimeLabel + UiResources.labelSeparator);
            timeLabel.setGravity(Gravity.CENTER);
            timeCell.addView(timeLabel);
        } else {
            LabelView timeLabel = new LabelView(this.context, UiResources.labelTextSize,
                    UiResources.labelTextColor, UiResources.timeLabel + UiResources.labelSeparator);
            timeLabel.setGravity(Gravity.CENTER);
            timeCell.addView(timeLabel);
        }
        LabelView timeValue = new LabelView(this.context, UiResources.labelTextSize,
                UiResources.labelTextColor, FormatUtil.formatTime(appModel.order.getSubmitTime()));
        timeValue.setGravity(Gravity.CENTER);
        timeCell.addView(timeValue);
        cells.add(timeCell);

        // Rows appear in the order they were added: title, payee, amount, order id, time.
        CellListView contentAreaListView = new CellListView(this.context, cells);
        // Id 10005 is the anchor the button row is placed below.
        contentAreaListView.setId(10005);

        container.addView(contentAreaListView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout buttonLayout = new RelativeLayout(this.context);

        RelativeLayout.LayoutParams buttonContainerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        buttonContainerParams.addRule(RelativeLayout.BELOW, 10005);
        buttonContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        buttonContainerParams.topMargin = Dimens.sectionMargin;

        buttonLayout.setLayoutParams(buttonContainerParams);
        // Id 10043 is the anchor the tip list is placed below.
        buttonLayout.setId(10043);

        container.addView(buttonLayout);

        // 计算按钮宽度
        int buttonWidth = (Dimens.screenWidth - Dimens.margin * 3) / 2;

        firstButton = new Button(this.context);
        firstButton.setBackgroundDrawable(DrawableUtil.getDrawable(this.context, DrawableUtil.firstButtonBackground));
        firstButton.setTextSize(DensityUtil.scaleTextSize(UiResources.buttonTextSize));
        firstButton.setText(UiResources.firstButtonText);
        firstButton.setTextColor(UiResources.firstButtonTextColor);
        firstButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // This button opens the confirmation dialog rather than leaving directly.
        firstButton.setOnClickListener(firstClickListener);
        // Id 10041 is the anchor for the second button's RIGHT_OF rule.
        firstButton.setId(10041);

        // buttonWidth is the screen width minus three margins (the scroll view's left and right
        // margins and the gap before the second button), split in two; with screenWidth 720 and
        // margin 20 that is (720 - 60) / 2 = 330, and integer division drops any odd pixel.
        firstButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, Dimens.buttonHeight));

        buttonLayout.addView(firstButton);

        secondButton = new Button(this.context);

        secondButton.setBackgroundDrawable(DrawableUtil.getDrawable(this.context, DrawableUtil.secondButtonBackground));
        secondButton.setTextSize(DensityUtil.scaleTextSize(UiResources.buttonTextSize));
        secondButton.setText(UiResources.secondButtonText);
        secondButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        secondButton.setTextColor(UiResources.secondButtonTextColor);
        secondButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // This button finishes the activity with "success" without asking.
        secondButton.setOnClickListener(secondClickListener);

        RelativeLayout.LayoutParams secondButtonParams = new RelativeLayout.LayoutParams(buttonWidth, Dimens.buttonHeight);

        secondButtonParams.addRule(RelativeLayout.RIGHT_OF, 10041);
        // This gap is the third margin counted in buttonWidth, so the two buttons and the gap
        // together fill the scroll view's inner width.
        secondButtonParams.leftMargin = Dimens.margin;

        secondButton.setLayoutParams(secondButtonParams);
        buttonLayout.addView(secondButton);

        // TitledListView takes a list of lines; here it holds the single tip text.
        List<String> tempList = new ArrayList<String>();
        tempList.add(UiResources.tipText);

        TitledListView suggestionAreaListView = new TitledListView(this.context, UiResources.tipTitle, tempList);

        RelativeLayout.LayoutParams suggestionViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        suggestionViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Placed below the button row, which gives the on-screen order list, buttons, tips.
        suggestionViewParams.addRule(RelativeLayout.BELOW, 10043);

        suggestionViewParams.topMargin = Dimens.sectionMargin;

        container.addView(suggestionAreaListView, suggestionViewParams);
    }

    // 弹出确认对话框
    static void showConfirmDialog(PayResultView view) {
        // The cast requires the view's context to be a PayActivity; any other context throws
        // ClassCastException here.
        PayActivity activity = (PayActivity) view.getContext();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.showConfirm(UiResources.confirmMessage, false);
        // Both listeners get the same dialog so each can dismiss it, and only the positive one
        // also gets the activity to finish it.
        dialog.setPositiveClickListener(new DetailDialogClickListener(view, dialog, activity));
        dialog.setNegativeClickListener(new DialogCancelClickListener(view, dialog));
    }

    /**
     * Selects title bar item 2 before the inherited refresh runs; titleBar is assigned in the
     * constructor, so it is non-null by the time this is called from onAttachedToWindow.
     */
    public final void refresh2() {
        titleBar.selectItem(2);
        refresh();
    }

    @Override
    protected final void onAttachedToWindow() {
        // Runs on every attach, not only the first, so refresh2 runs again each time the view is
        // re-attached.
        super.onAttachedToWindow();
        refresh2();
    }
}
