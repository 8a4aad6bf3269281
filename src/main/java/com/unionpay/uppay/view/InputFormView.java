/*
 * Builds the card-entry payment form and reports input errors on it. The constructor lays out a
 * title bar, a tab bar and a scroll view holding a cell list (title, card number with an arrow
 * button, phone, an optional SMS code row with a send button, and the terms checkbox), followed by
 * confirm and cancel buttons and a tips list. The confirm, cancel, arrow and send buttons and the
 * card field get listener objects that keep this view and read its package-private fields; those
 * listeners call back into setError, setCountdown and the static isValidCardNumber and
 * isValidPhone checks. Without the code row, verifyCodeField and sendCodeButton stay null, and
 * setCountdown and clearInputs check for that.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.unionpay.uppay.widget.CellListView;
import com.unionpay.uppay.widget.HorizontalBarLayout;
import com.unionpay.uppay.widget.IconLayout;
import com.unionpay.uppay.widget.InputLayout;
import com.unionpay.uppay.widget.LabelWithIconView;
import com.unionpay.uppay.widget.StatusButtonLayout;
import com.unionpay.uppay.widget.TitledListView;

import java.util.ArrayList;
import java.util.List;
import android.widget.Toast;

public final class InputFormView extends BaseLayout {
	/**
	 * Set once in the constructor; decides whether the SMS code row and its send button are built.
	 */
	private boolean showSecurityCode = false;
	private Button nextButton = null;
	private Button cancelButton = null;
	InputLayout cardNumberField = null;
	InputLayout phoneField = null;
	InputLayout verifyCodeField = null;
	LabelWithIconView agreementCheckBox = null;
	private StatusButtonLayout cardNumberButton = null;
	StatusButtonLayout sendCodeButton = null;

	/**
	 * Instance initializers run after super(context) returns and before the constructor body, so
	 * these listeners already exist when the body attaches them. This one keeps card digits
	 * grouped in fours.
	 */
	private TextWatcher textWatcher = new InputTextWatcher(this);
	private OnClickListener nextClickListener = new ViewClickListener(
			this);
	private OnClickListener cancelClickListener = new CodeClickListener(
			this);
	private OnClickListener cardButtonClickListener = new ToggleClickListener(
			this);
	private OnClickListener sendCodeClickListener = new GetCodeClickListener(
			this);

	static {
		ELibrary.getLibrary().i1("OTY5");
	}

	public InputFormView(final Context context, boolean useSecCode) {
		super(context);
		showSecurityCode = useSecCode;
		Context c = this.context;
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		this.setBackgroundColor(UiResources.pageBackgroundColor);

		// add titlebar
		int titleHeight = Dimens.titleBarHeight;
		LayoutParams ps = new LayoutParams(LayoutParams.FILL_PARENT,
				titleHeight);
		ps.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		View v = new IconLayout(c, UiResources.titleBarTitle, (byte) 0);
		// Ids tie the RelativeLayout rules together: 10001 anchors the tab bar below it, so
		// changing one id means changing the matching BELOW or RIGHT_OF rule as well.
		v.setId(10001);
		this.addView(v, ps);

		// add tab-bar
		HorizontalBarLayout mHorizontalBarView = new HorizontalBarLayout(c,
				20008);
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
		ScrollView formView = new ScrollView(c);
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
		// A ScrollView takes a single direct child, so every row, button and tip goes into this
		// inner layout.
		formView.addView(inputButtons, ps);

		Context c2 = this.context;

		List<Cell> cells = new ArrayList<Cell>();

		Cell cell = new Cell();
		cell.setType(CellType.ECellTitle);
		TextView title = new TextView(c2);
		title.setGravity(Gravity.CENTER_VERTICAL);
		title.setText(UiResources.formTitleText);
		title.setTextColor(UiResources.formTitleColor);
		title.setTextSize(DensityUtil.toTextSize(UiResources.formTitleTextSize));
		cell.addView(title);
		cells.add(cell);

		cell = new Cell();
		cell.setType(CellType.ECellContainBtn);
		cardNumberField = new InputLayout(c2);
		cardNumberField.getEditText().setTextSize(
				DensityUtil.toTextSize(UiResources.inputTextSize));
		cardNumberField.getEditText().setHintTextColor(UiResources.hintTextColor);
		cardNumberField.getEditText().setHint(UiResources.cardNumberHint);
		// 23 characters fit the longest valid number with its group spaces: 19 digits make five
		// groups joined by 4 spaces, so 19 + 4 = 23.
		cardNumberField.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(23) });
		// The number keyboard is requested; the group spaces are inserted by InputTextWatcher.
		cardNumberField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		cell.addView(cardNumberField);
		StateListDrawable arrowIcon = DrawableUtil.createStateDrawable(c2,
				DrawableUtil.arrowButtonBg);
		cardNumberButton = new StatusButtonLayout(c2, "", arrowIcon,
				Dimens.statusButtonWidth, Dimens.statusButtonHeight);
		cell.addView(cardNumberButton);
		cells.add(cell);

		cell = new Cell();
		cell.setType(CellType.ECellContainBtn);
		phoneField = new InputLayout(c2);
		phoneField.getEditText().setTextSize(
				DensityUtil.toTextSize(UiResources.inputTextSize));
		phoneField.getEditText().setHintTextColor(UiResources.hintTextColor);
		phoneField.getEditText().setHint(UiResources.phoneHint);
		// Matches isValidPhone, which needs exactly 11 digits.
		phoneField.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(11) });
		phoneField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		cell.addView(phoneField);
		arrowIcon = DrawableUtil.createStateDrawable(c2, DrawableUtil.arrowButtonBg);
		StatusButtonLayout dummyButton = new StatusButtonLayout(c2, "",
				arrowIcon);
		// INVISIBLE, unlike GONE, keeps the button's space, so the phone field gets the same width
		// as the card field beside its real button.
		dummyButton.setVisibility(INVISIBLE);
		cell.addView(dummyButton);
		cells.add(cell);

		// Without this row verifyCodeField stays null; ViewClickListener then reads a null code
		// and skips the empty-code check.
		if (showSecurityCode) {
			cell = new Cell();
			cell.setType(CellType.ECellContainBtn);
			verifyCodeField = new InputLayout(c2);
			verifyCodeField.getEditText().setTextSize(
					DensityUtil.toTextSize(UiResources.inputTextSize));
			verifyCodeField.getEditText().setHintTextColor(UiResources.hintTextColor);
			verifyCodeField.getEditText().setHint(UiResources.verifyCodeHint);
			// SMS codes are at most six characters; an empty one is caught by ViewClickListener as
			// error 2.
			verifyCodeField.getEditText().setFilters(
					new InputFilter[] { new InputFilter.LengthFilter(6) });
			verifyCodeField.getEditText().setInputType(
					InputType.TYPE_CLASS_NUMBER);
			cell.addView(verifyCodeField);
			arrowIcon = DrawableUtil
					.createStateDrawable(c2, DrawableUtil.codeButtonBg);
			sendCodeButton = new StatusButtonLayout(c2, UiResources.sendCodeText,
					arrowIcon, Dimens.statusButtonWidth, Dimens.statusButtonHeight);
			// A click validates the phone and starts the countdown through GetCodeClickListener.
			sendCodeButton.setOnClickListener(sendCodeClickListener);
			sendCodeButton.setNoBackgroundProgress(UiResources.cancelButtonTextColor);
			cell.addView(sendCodeButton);
			cells.add(cell);
		}

		cell = new Cell();
		cell.setType(CellType.ECellContainChkBox);
		agreementCheckBox = new LabelWithIconView(c2,
				UiResources.agreementText, 1);
		cell.addView(agreementCheckBox);
		cells.add(cell);

		CellListView cellList = new CellListView(c, cells);
		cellList.setId(10005);
		inputButtons.addView(cellList, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// next button
		Context c3 = this.context;
		final RelativeLayout buttonLayout = new RelativeLayout(c3);
		ps = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		ps.addRule(RelativeLayout.BELOW, 10005);
		ps.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ps.topMargin = Dimens.sectionMargin;
		buttonLayout.setLayoutParams(ps);
		buttonLayout.setId(10043);
		inputButtons.addView(buttonLayout);

		// Two buttons share the width left after three margins: the scroll view's left and right
		// margins and the gap before the cancel button. With a screen width of 480 and a margin of
		// 10, each button is (480 - 30) / 2 = 225; integer division drops any odd pixel.
		int singleButtonWidth = (Dimens.screenWidth - 3 * Dimens.defaultMargin) / 2;
		Context c4 = this.context;
		nextButton = new Button(c4);
		nextButton.setBackgroundDrawable(DrawableUtil.createStateDrawable(
				this.context, DrawableUtil.confirmButtonBg));
		nextButton.setTextSize(DensityUtil.toTextSize(UiResources.buttonTextSize));
		nextButton.setTextColor(UiResources.confirmButtonTextColor);
		nextButton.setText(UiResources.confirmButtonText);
		nextButton.setId(10041);
		nextButton.setOnClickListener(nextClickListener);
		ps = new LayoutParams(singleButtonWidth, Dimens.buttonHeight);
		buttonLayout.addView(nextButton, ps);

		Context c5 = this.context;
		cancelButton = new Button(c5);
		cancelButton.setBackgroundDrawable(DrawableUtil.createStateDrawable(
				this.context, DrawableUtil.cancelButtonBg));
		cancelButton.setTextSize(DensityUtil
				.toTextSize(UiResources.buttonTextSize));
		cancelButton.setTextColor(UiResources.cancelButtonTextColor);
		cancelButton.setText(UiResources.cancelButtonText);
		cancelButton.setOnClickListener(cancelClickListener);
		ps = new LayoutParams(singleButtonWidth, Dimens.buttonHeight);
		ps.addRule(RelativeLayout.RIGHT_OF, 10041);
		ps.leftMargin = Dimens.defaultMargin;
		buttonLayout.addView(cancelButton, ps);

		// tips
		final List<String> labels = new ArrayList<String>();
		labels.add(UiResources.tipText);
		TitledListView tipsLayout = new TitledListView(this.context, UiResources.tipsTitle,
				labels);
		ps = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		ps.addRule(RelativeLayout.BELOW, 10043);
		ps.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ps.topMargin = Dimens.sectionMargin;
		inputButtons.addView(tipsLayout, ps);

		// Only the card number field gets the grouping watcher; phone and code stay ungrouped,
		// which isValidPhone relies on since it strips no spaces.
		cardNumberField.getEditText().addTextChangedListener(textWatcher);
		cardNumberButton.setOnClickListener(cardButtonClickListener);
	}

	public final void setError(int errCode) {
		// 0 card number, 1 phone number, 2 SMS code: the field shows why; 3: the terms are not accepted.
		if (errCode == 3) {
			Toast.makeText(context, UiResources.agreementMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		// Any code other than 0, 1 or 3 selects the SMS code field, so code 2 needs the code row
		// to exist; ViewClickListener only sends 2 when a code was read.
		EditText field = (errCode == 0 ? cardNumberField : errCode == 1 ? phoneField : verifyCodeField).getEditText();
		field.setError(errCode == 0 ? UiResources.invalidCardMessage
				: errCode == 1 ? UiResources.invalidPhoneMessage : UiResources.missingCodeMessage);
		// Focus moves to the marked field so the user can correct it at once.
		field.requestFocus();
	}

	public final void resetForm() {
		clearInputs();
		agreementCheckBox.setExpanded(false);
	}

	public final void setCountdown(int value) {
		// Forms without the code row have no send button, and the call then does nothing.
		if (sendCodeButton != null) {
			sendCodeButton.setProgress(value);
		}
	}

	private void onFieldEdited(EditText active) {
		// Passing null clears the error mark that setError placed on the field.
		active.setError(null);
	}

	public static boolean isValidCardNumber(String num) {
		// Spaces are removed first, so grouped input passes: "1234 5678 9012 3456" becomes 16
		// digits and is accepted; 12 or 20 digits, letters or null are rejected.
		return num != null && num.replace(" ", "").matches("\\d{13,19}");
	}

	public final void clearInputs() {
		cardNumberField.reset();
		phoneField.reset();
		// The code field is reset only when it was built.
		if (verifyCodeField != null) {
			verifyCodeField.reset();
		}
	}

	public static boolean isValidPhone(String num) {
		// Exactly 11 digits with nothing else: "12345678901" passes, while "123 4567 8901", 10
		// digits or null fail.
		return num != null && num.matches("\\d{11}");
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
