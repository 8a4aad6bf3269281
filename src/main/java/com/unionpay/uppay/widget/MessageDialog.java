/*
 * Modal message box built in code in several layouts: a plain message with OK, two buttons,
 * confirm, progress, titled and detailed messages. Each show method builds a fresh
 * DialogContainer, gives the message block id 10009 so a button row can sit below it, and hands
 * the tree to showLayout, which sets it as content and calls show. The static sAllowShow flag
 * gates display: while false, show only records the dialog in currentDialog, DialogContainer hides
 * it on attach, and showPendingDialog replays it later; dismiss clears the record.
 */
package com.unionpay.uppay.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;

public final class MessageDialog extends Dialog {
    /**
     * Shared by all instances: while false, show and the container's attach only record the dialog
     * instead of displaying it.
     */
    public static boolean sAllowShow = false;
    /**
     * The single pending dialog; a newer deferred dialog replaces an older one, and any dismiss
     * clears it.
     */
    private static MessageDialog currentDialog = null;
    /**
     * Computed once when the class loads, from 18 through DensityUtil.toTextSize, and used for
     * every dialog button.
     */
    private static final int textSize = DensityUtil.toTextSize(18);

    private Button positiveButton = null;
    private Button negativeButton = null;

    private Context context = null;

    /**
     * The context must be an Activity: it is cast for setOwnerActivity and again in
     * showTwoButtons, so any other Context throws ClassCastException.
     */
    public MessageDialog(Context context) {
        super(context);

        this.setOwnerActivity((Activity) context);
        this.setCanceledOnTouchOutside(false);

        this.context = context;

        // The no-title feature has to be requested before content is set, which holds because
        // content is only set later in showLayout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Shows the recorded dialog again; if sAllowShow is still false, show merely records it once
     * more, so this only displays once the flag is true.
     */
    public static void showPendingDialog() {
        Log.d("uppay", " showDialogIfNeed +++");
        if (currentDialog != null) {
            Log.d("uppay", " has Dialog showing");
            currentDialog.show();
        }
        Log.d("uppay", " showDialogIfNeed ---");
    }

    /**
     * 不允许显示时隐藏对话框, 并记录为待显示的对话框
     */
    static void deferIfNotAllowed(MessageDialog dialog) {
        // Uses hide rather than dismiss so the dialog keeps its content and stays recorded; the
        // dismiss override here would clear currentDialog.
        if (!sAllowShow) {
            currentDialog = dialog;
            dialog.hide();
        }
    }

    /**
     * 设置内容并显示dialog.
     */
    private void showLayout(RelativeLayout container) {
        LayoutParams layouParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Content width is the screen width less four margin units, for example 480 px and a 10 px
        // unit give 440 px, with height wrapping the content.
        LayoutParams contentParams = new LayoutParams(DensityUtil.screenWidth - Dimens.marginUnit * 4,
                LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(
                getContext().getResources().getDrawable(android.R.drawable.alert_dark_frame));
        // Replaces any earlier content, so calling a second show method on the same dialog swaps
        // its layout.
        setContentView(container, contentParams);
        this.show();
    }

    /**
     * 创建容器
     */
    private RelativeLayout createContainer() {
        DialogContainer container = new DialogContainer(this, context);
        return container;
    }

    /**
     * 在消息下方添加确定按钮
     */
    private void addPositiveButton(RelativeLayout contentContainer) {

        // Precondition: the caller must already have added a view with id 10009 to
        // contentContainer, since this row is placed BELOW that id when RelativeLayout lays out.
        RelativeLayout container = new RelativeLayout(context);

        // 设置容器的layout参数
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.BELOW, 10009);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.bottomMargin = Dimens.marginUnit;
        lp.leftMargin = Dimens.marginUnit;
        lp.rightMargin = Dimens.marginUnit;
        container.setLayoutParams(lp);
        contentContainer.addView(container);

        // 生成按钮
        int btnW = Dimens.screenWidth - Dimens.marginUnit * 4;
        // 获取按钮背景
        StateListDrawable backgroundDrawable = DrawableUtil.getSelector(context, DrawableUtil.primaryButtonBg);

        // The button is as wide as the dialog content and replaces any earlier positiveButton, so
        // setPositiveClickListener acts on this one.
        positiveButton = new Button(context);
        positiveButton.setText(UiResources.okText);
        positiveButton.setBackgroundDrawable(backgroundDrawable);
        positiveButton.setTextSize(textSize);
        positiveButton.setTextColor(UiResources.primaryTextColor);
        // The two-button layout gives its first button the same id 10010.
        positiveButton.setId(10010);

        LayoutParams buttonlp = new LayoutParams(btnW, Dimens.buttonHeight);
        buttonlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        buttonlp.topMargin = Dimens.marginUnit;
        buttonlp.bottomMargin = Dimens.marginUnit;
        container.addView(positiveButton, buttonlp);
    }

    /**
     * 设置确定按钮的行为
     */
    public void setPositiveClickListener(View.OnClickListener l) {
        // Does nothing until a show method has built the button, so set the listener after calling
        // one.
        if (positiveButton != null) {
            positiveButton.setOnClickListener(l);
        }
    }

    /**
     * 显示带确定按钮的消息框
     */
    public void showMessage(String message) {

        RelativeLayout container = createContainer();

        // 生成显示消息的TextView
        LabelView tv = new LabelView(context, UiResources.labelTextSize, UiResources.labelTextColor, message);
        tv.setId(10009);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams labellp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labellp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Margins are 5 less than labelMarginHorizontal on each side, giving this message a
        // slightly wider text area than showTwoButtons.
        labellp.leftMargin = UiResources.labelMarginHorizontal - 5;
        labellp.rightMargin = UiResources.labelMarginHorizontal - 5;
        labellp.topMargin = UiResources.labelMarginTop;
        labellp.bottomMargin = UiResources.labelMarginBottom;

        container.addView(tv, labellp);

        addPositiveButton(container);

        showLayout(container);
    }

    /**
     * 显示带两个按钮的消息框
     */
    public void showTwoButtons(String message, String positiveText, String nagetiveTest,
            boolean isPositiveFirst) {

        RelativeLayout container = createContainer();

        // 生成显示消息的TextView
        LabelView tv = new LabelView(context, UiResources.labelTextSize, UiResources.labelTextColor, message);
        tv.setId(10009);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams labellp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labellp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        labellp.topMargin = Dimens.verticalMargin;
        labellp.setMargins(UiResources.labelMarginHorizontal, UiResources.labelMarginTop,
                UiResources.labelMarginHorizontal, UiResources.labelMarginBottom);

        container.addView(tv, labellp);

        // 生成按钮
        RelativeLayout buttonContainer = new RelativeLayout(context);

        // 设置容器的layout参数
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.BELOW, 10009);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.bottomMargin = Dimens.marginUnit;
        lp.leftMargin = Dimens.marginUnit;
        lp.rightMargin = Dimens.marginUnit;
        container.addView(buttonContainer, lp);
        int positiveBgId = DrawableUtil.primaryButtonBg;
        int nagetiveBgId = DrawableUtil.secondaryButtonBg;

        int positiveColor = UiResources.primaryTextColor;
        int nagetiveColor = UiResources.secondaryTextColor;

        StateListDrawable positiveBg = DrawableUtil.getSelector(context, positiveBgId);
        StateListDrawable nagetiveBg = DrawableUtil.getSelector(context, nagetiveBgId);

        // Only the look is swapped: backgrounds and text colours trade places while texts,
        // positions and ids stay, so with false the left positive button gets the secondary style
        // and the right one the primary.
        if (!isPositiveFirst) {
            StateListDrawable temp = positiveBg;
            positiveBg = nagetiveBg;
            nagetiveBg = temp;

            int temp1 = positiveColor;
            positiveColor = nagetiveColor;
            nagetiveColor = temp1;
        }

        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, where the landscape width applies;
        // the cast again needs an Activity.
        int screenW = ((Activity) context).getResources().getConfiguration().orientation == 2
                ? Dimens.landscapeWidth
                : Dimens.screenWidth;
        // Two equal buttons share the width less seven margin units, for example (480 - 70) / 2 =
        // 205 px each for a 480 px screen and a 10 px unit.
        int btnW = (screenW - Dimens.marginUnit * 7) / 2;
        Log.e("fuck", "btnW=" + btnW + ", screenW=" + Dimens.screenWidth + ", margin_unit=" + Dimens.marginUnit);
        // Button 1
        positiveButton = new Button(context);
        positiveButton.setText(positiveText);
        positiveButton.setBackgroundDrawable(positiveBg);
        positiveButton.setTextSize(textSize);
        positiveButton.setTextColor(positiveColor);
        // Only the first button gets a fixed id; the second has none.
        positiveButton.setId(10010);

        LayoutParams buttonlp =

        new LayoutParams(btnW, Dimens.buttonHeight);
        buttonlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The first button is pinned to the left edge and the second to the right, leaving the gap
        // between them.
        buttonlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        buttonlp.topMargin = Dimens.verticalMargin;
        buttonlp.bottomMargin = Dimens.verticalMargin;

        buttonContainer.addView(positiveButton, buttonlp);

        // Button 2
        negativeButton = new Button(context);
        negativeButton.setText(nagetiveTest);
        negativeButton.setBackgroundDrawable(nagetiveBg);
        negativeButton.setTextSize(textSize);
        negativeButton.setTextColor(nagetiveColor);

        LayoutParams buttonlp2 = new LayoutParams(btnW, Dimens.buttonHeight);
        buttonlp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        buttonlp2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        buttonlp2.topMargin = Dimens.verticalMargin;
        buttonlp2.leftMargin = Dimens.marginUnit;
        buttonlp2.bottomMargin = Dimens.verticalMargin;

        buttonContainer.addView(negativeButton, buttonlp2);

        showLayout(container);
    }

    /**
     * 显示带取消和确定按钮的消息框
     */
    public void showConfirm(String message, boolean isPositiveFirst) {
        // Uses the standard OK and Cancel texts; isPositiveFirst only swaps their styles.
        this.showTwoButtons(message, UiResources.okText, UiResources.cancelText, isPositiveFirst);
    }

    /**
     * 设置取消按钮的行为
     */
    public void setNegativeClickListener(View.OnClickListener l) {
        // No-op until showTwoButtons or showConfirm has built the button; the single-button
        // layouts never create it.
        if (negativeButton != null) {
            negativeButton.setOnClickListener(l);
        }
    }

    /**
     * 显示进度条
     */
    public void showProgress(String message) {

        // No buttons here: the dialog stays until dismissed in code, since onKeyDown swallows Back
        // and touches outside do not cancel it.
        RelativeLayout container = createContainer();
        RelativeLayout progressContainer = new RelativeLayout(context);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lp.setMargins(0, UiResources.labelMarginTop, 0, UiResources.labelMarginTop);

        container.addView(progressContainer, lp);

        // 生成进度条
        ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleSmallInverse);
        // The label is laid out RIGHT_OF this id, so the text follows the spinner on one row.
        pb.setId(10047);

        LayoutParams pblp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pblp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        pblp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        pblp.leftMargin = DensityUtil.toPx(UiResources.labelMarginHorizontal * 2);
        progressContainer.addView(pb, pblp);

        LabelView tv = new LabelView(context, UiResources.labelTextSize, UiResources.labelTextColor, message);
        tv.setId(10009);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams tvlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        tvlp.addRule(RelativeLayout.RIGHT_OF, 10047);
        tvlp.leftMargin = DensityUtil.toPx(UiResources.labelMarginHorizontal);

        progressContainer.addView(tv, tvlp);

        showLayout(container);
    }

    /**
     * 显示带标题的消息框
     */
    public void showTitledMessage(String message) {
        // Builds prefix and message side by side in an inner layout (10048), centres the footer
        // text below it, and wraps both in messageContainer, which takes id 10009 so
        // addPositiveButton places the OK row beneath.
        RelativeLayout container = createContainer();
        int labelFontSize = UiResources.labelTextSize;
        RelativeLayout labelContainer = new RelativeLayout(context);
        RelativeLayout messageContainer = new RelativeLayout(context);

        RelativeLayout contentContainer = new RelativeLayout(context);
        contentContainer.setId(10048);

        LabelView label1No = new LabelView(context, labelFontSize, Color.WHITE, UiResources.titledPrefix);

        // Ids only need to be unique within one RelativeLayout, so 10011 can be reused in other
        // layouts.
        label1No.setId(10011);
        LayoutParams label1Plp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentContainer.addView(label1No, label1Plp);

        LabelView label2No = new LabelView(context, labelFontSize, Color.WHITE, message);
        LayoutParams label2Lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        label2Lp.addRule(RelativeLayout.RIGHT_OF, 10011);
        // A fixed 5 px gap, not scaled by density.
        label2Lp.leftMargin = 5;

        contentContainer.addView(label2No, label2Lp);

        LayoutParams contentContainerLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        contentContainerLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        labelContainer.addView(contentContainer, contentContainerLp);

        LabelView label3No = new LabelView(context, labelFontSize, Color.WHITE, UiResources.titledFooter);
        LayoutParams label3Lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        label3Lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        label3Lp.addRule(RelativeLayout.BELOW, 10048);

        labelContainer.addView(label3No, label3Lp);

        LayoutParams messageContainerLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        messageContainerLp.topMargin = UiResources.labelMarginTop;
        messageContainerLp.bottomMargin = UiResources.labelMarginBottom;
        messageContainerLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        messageContainerLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        messageContainer.addView(labelContainer, messageContainerLp);
        // Set after adding the child but before layout, when RelativeLayout resolves ids, so the
        // BELOW rule in addPositiveButton still finds it.
        messageContainer.setId(10009);

        LayoutParams containerlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        container.addView(messageContainer, containerlp);
        addPositiveButton(container);

        showLayout(container);
    }

    /**
     * 显示带详细信息的消息框
     */
    public void showDetailedMessage(String message) {

        // Lays prefix, message and suffix in one row, each RIGHT_OF the one before, centres that
        // row in messageContainer, and gives messageContainer id 10009 for the OK row below.
        RelativeLayout container = createContainer();

        RelativeLayout messageContainer = new RelativeLayout(context);

        RelativeLayout detailsContainer = new RelativeLayout(context);

        LabelView labelReference = new LabelView(context, UiResources.labelTextSize, Color.WHITE,
                UiResources.detailPrefix);
        labelReference.setId(10011);

        detailsContainer.addView(labelReference, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        LabelView labelMessage = new LabelView(context, UiResources.labelTextSize, Color.WHITE, message);
        labelMessage.setId(10012);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.RIGHT_OF, 10011);
        detailsContainer.addView(labelMessage, lp);

        LabelView labelLastSentence = new LabelView(context, UiResources.labelTextSize, Color.WHITE,
                UiResources.detailSuffix);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.RIGHT_OF, 10012);
        detailsContainer.addView(labelLastSentence, lp);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = UiResources.labelMarginTop;
        lp.bottomMargin = UiResources.labelMarginBottom;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        messageContainer.addView(detailsContainer, lp);

        messageContainer.setId(10009);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Horizontal margins pass through DensityUtil.toPx here, unlike showMessage, which uses
        // labelMarginHorizontal as is.
        lp.leftMargin = DensityUtil.toPx(UiResources.labelMarginHorizontal);
        lp.rightMargin = DensityUtil.toPx(UiResources.labelMarginHorizontal);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        container.addView(messageContainer, lp);

        addPositiveButton(container);

        showLayout(container);
    }

    /**
     * 关闭对话框, 并清除待显示的对话框
     */
    @Override
    public void dismiss() {
        // Clears the pending record whichever dialog it holds, so dismissing any dialog also drops
        // a deferred one.
        super.dismiss();
        currentDialog = null;
    }

    /**
     * Back键不关闭对话框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming Back leaves the buttons or a dismiss called in code as the only ways out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When display is not allowed the dialog is only remembered; showPendingDialog calls show
     * again later, and it appears once sAllowShow is true.
     */
    @Override
    public void show() {
        // 允许显示时直接显示
        if (sAllowShow) {
            super.show();
        } else {
            // 只记录当前可用的MessageDialog对象，以被调用使用
            currentDialog = this;
        }
    }
}
