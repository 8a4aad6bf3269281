/*
 * Builds the SMS confirmation form: a title bar, a tab bar, and a scroll view holding a cell list
 * of title, card details, a read-only phone field and the code field with its send button,
 * followed by confirm and cancel buttons. Every attach to a window runs resetForm, which empties
 * the code field, reloads the phone from appModel's purchase info and refreshes the card details.
 * The send button's listener reads phoneField and sendCodeButton directly and calls showCountdown.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.edog.ELibrary;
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
import com.unionpay.uppay.widget.StatusButtonLayout;

import java.util.ArrayList;
import java.util.List;

public final class SimpleInputView extends BaseLayout {

	InputLayout verifyCodeField = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	/**
	 * Package-private, read by SimpleClickListener; disabled for the user, since resetForm fills
	 * it.
	 */
	InputLayout phoneField;
	private CardDetailView checkBox;
	StatusButtonLayout sendCodeButton;
	/**
	 * Listeners exist before the constructor body runs, since instance initializers run right
	 * after super(c).
	 */
	private OnClickListener sendCodeClickListener = new SimpleClickListener(
			this);
	private OnClickListener cancelClickListener = new SelectClickListener(this);

	static {
		ELibrary.getLibrary().i1("OTc5");
	}

	public SimpleInputView(final Context c) {
		super(c);
		// c2 is the context field inherited from BaseLayout, not the parameter c.
		Context c2 = this.context;

		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		this.setBackgroundColor(UiResources.pageBackgroundColor);

		// add titlebar
		int titleHeight = Dimens.titleBarHeight;
		LayoutParams ps = new LayoutParams(LayoutParams.FILL_PARENT,
				titleHeight);
		// With no rule given, RelativeLayout puts the bar at the top left.
		View v = new IconLayout(c2, UiResources.titleBarTitle, (byte) 0);
		// 10001 anchors the tab bar below it; 10042, 10005 and 10041 anchor the later views the
		// same way, so an id change needs the matching rule changed too.
		v.setId(10001);
		this.addView(v, ps);

		// add tab-bar
		HorizontalBarLayout mHorizontalBarView = new HorizontalBarLayout(c2,
				20010);
		ps = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		ps.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		ps.addRule(RelativeLayout.BELOW, 10001);
		ps.topMargin = Dimens.defaultMargin;
		ps.leftMargin = Dimens.defaultMargin;
		ps.rightMargin = Dimens.defaultMargin;
		mHorizontalBarView.setId(10042);
		this.addView(mHorizontalBarView, ps);

		// scrollable form below the tab-bar
		ScrollView formView = new ScrollView(c2);
		ps = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		ps.addRule(RelativeLayout.BELOW, 10042);
		ps.topMargin = Dimens.defaultMargin;
		ps.leftMargin = Dimens.defaultMargin;
		ps.rightMargin = Dimens.defaultMargin;
		ps.bottomMargin = Dimens.defaultMargin;
		this.addView(formView, ps);
		formView.setVerticalScrollBarEnabled(false);
		formView.setHorizontalScrollBarEnabled(false);

		// input fields
		final RelativeLayout inputButtons = new RelativeLayout(this.context);
		ps = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		ps.bottomMargin = Dimens.sectionMargin;
		// A ScrollView holds one direct child, so all content goes into inputButtons.
		formView.addView(inputButtons, ps);

		List<Cell> cells = new ArrayList<Cell>();

		Cell cell = new Cell();
		cell.setType(CellType.ECellTitle);
		Context c3 = this.context;
		TextView title = new TextView(c3);
		title.setGravity(Gravity.CENTER_VERTICAL);
		title.setText(UiResources.formTitleText);
		title.setTextColor(UiResources.formTitleColor);
		title.setTextSize(UiResources.formTitleTextSize);
		cell.addView(title);
		cells.add(cell);

		cell = new Cell(LayoutParams.WRAP_CONTENT);
		checkBox = new CardDetailView(this.context);
		// Shows the card details; refresh() in resetForm updates them.
		checkBox.setDetailVisible(true);
		cell.addView(checkBox);
		cells.add(cell);

		cell = new Cell();
		cell.setType(CellType.ECellContainBtn);
		phoneField = new InputLayout(context);
		phoneField
				.getEditText()
				.setTextSize(DensityUtil.toTextSize(UiResources.secondaryInputTextSize));
		phoneField.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(11) });
		phoneField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		// The user cannot edit the phone; the code is sent to the number resetForm loads.
		phoneField.getEditText().setEnabled(false);
		cell.addView(phoneField);

		StateListDrawable d = DrawableUtil.createStateDrawable(
				context, DrawableUtil.codeButtonBg);
		StatusButtonLayout placeholderButton = new StatusButtonLayout(context, "", d);
		// INVISIBLE keeps the placeholder's space, so the phone field lines up with the code field
		// and its send button.
		placeholderButton.setVisibility(INVISIBLE);
		cell.addView(placeholderButton);
		cells.add(cell);

		cell = new Cell();
		cell.setType(CellType.ECellContainBtn);
		verifyCodeField = new InputLayout(context);
		verifyCodeField
				.getEditText()
				.setTextSize(DensityUtil.toTextSize(UiResources.secondaryInputTextSize));
		verifyCodeField.getEditText().setHintTextColor(UiResources.hintTextColor);
		verifyCodeField.getEditText().setHint(UiResources.verifyCodeHint);
		// At most six characters, typed on a number keyboard.
		verifyCodeField.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(6) });
		verifyCodeField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		cell.addView(verifyCodeField);
		StateListDrawable arrowIcon = DrawableUtil
				.createStateDrawable(c3, DrawableUtil.codeButtonBg);
		sendCodeButton = new StatusButtonLayout(context, UiResources.sendCodeText,
				arrowIcon, Dimens.statusButtonWidth, Dimens.statusButtonHeight);
		sendCodeButton.setNoBackgroundProgress(Color.WHITE);
		// A click checks the phone and starts the countdown through SimpleClickListener.
		sendCodeButton.setOnClickListener(sendCodeClickListener);
		cell.addView(sendCodeButton);
		cells.add(cell);

		CellListView cellList = new CellListView(c2, cells);
		cellList.setId(10005);
		inputButtons.addView(cellList, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// confirm and cancel buttons
		final RelativeLayout buttonLayout = new RelativeLayout(this.context);
		ps = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		ps.addRule(RelativeLayout.BELOW, 10005);
		ps.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ps.topMargin = Dimens.sectionMargin;
		buttonLayout.setLayoutParams(ps);
		buttonLayout.setId(10043);
		inputButtons.addView(buttonLayout);

		// Same split as the card form: with a 480 screen and margins of 10, (480 - 3 * 10) / 2 =
		// 225 per button.
		int singleButtonWidth = (Dimens.screenWidth - 3 * Dimens.defaultMargin) / 2;

		confirmButton = new Button(context);
		confirmButton.setBackgroundDrawable(DrawableUtil.createStateDrawable(
				context, DrawableUtil.confirmButtonBg));
		confirmButton.setTextSize(DensityUtil
				.toTextSize(UiResources.buttonTextSize));
		confirmButton.setTextColor(UiResources.confirmButtonTextColor);
		confirmButton.setText(UiResources.confirmButtonText);
		// addView(confirmButton) below keeps these layout params, since they are set on the view
		// first.
		confirmButton.setLayoutParams(new LayoutParams(singleButtonWidth,
				Dimens.buttonHeight));
		confirmButton.setId(10041);
		confirmButton.setOnClickListener(new SubmitClickListener(
				this));
		buttonLayout.addView(confirmButton);

		cancelButton = new Button(context);
		cancelButton.setBackgroundDrawable(DrawableUtil.createStateDrawable(
				context, DrawableUtil.cancelButtonBg));
		cancelButton.setTextSize(DensityUtil
				.toTextSize(UiResources.buttonTextSize));
		cancelButton.setTextColor(UiResources.cancelButtonTextColor);
		cancelButton.setText(UiResources.cancelButtonText);
		LayoutParams ps2 = new LayoutParams(singleButtonWidth, Dimens.buttonHeight);
		// Must match the confirm button's id 10041 for the cancel button to sit to its right.
		ps2.addRule(RelativeLayout.RIGHT_OF, 10041);
		ps2.leftMargin = Dimens.defaultMargin;
		cancelButton.setLayoutParams(ps2);
		cancelButton.setOnClickListener(cancelClickListener);
		buttonLayout.addView(cancelButton);
	}

	public final void resetForm() {
		clearInputs();
		// Runs after clearInputs so the phone is reloaded from the purchase info on each reset.
		phoneField.getEditText().setText(appModel.purchaseInfo.getPhoneNumber());
		checkBox.refresh();
	}

	public final void clearInputs() {
		// Only the code is cleared; the phone is reset by resetForm from stored data.
		verifyCodeField.reset();
	}

	public final void showCountdown() {
		// No null check is needed: the send button is always built here, unlike in InputFormView.
		sendCodeButton.setProgress(60);
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Each attach starts clean, so appModel and its purchase info must be set before the view
		// is attached.
		resetForm();
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	private void onFieldEdited(EditText active) {
		// Null clears any error mark on that field.
		active.setError(null);
	}
}
