package com.brinevik.android.view.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brinevik.res.IdRes;

@RunWith(RobolectricTestRunner.class)
public class SafeKeyboardDialogTest implements InputListener, KeyboardStateListener {

	private Activity activity;
	private final List<String> events = new ArrayList<String>();

	@Override
	public void afterKeyInput(String echo, int realLen) {
		events.add(echo + "/" + realLen);
	}

	@Override
	public void onShowKeyboard() {
		events.add("show");
	}

	@Override
	public void onHideKeyboard(DialogResult code) {
		events.add("hide " + code);
	}

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	private SafeKeyboardDialog open(KeyboardType type, boolean hide, boolean shuffle) {
		SafeKeyboardDialog keyboard = new SafeKeyboardDialog(activity, type, false, hide, false, shuffle, true, null, true);
		keyboard.setInputListener(this);
		keyboard.setStateListener(this);
		keyboard.show();
		return keyboard;
	}

	private static void tap(SafeKeyboardDialog keyboard, int... ids) {
		for (int id : ids)
			keyboard.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String label(SafeKeyboardDialog keyboard, int id) {
		return ((TextView) keyboard.findViewById(id)).getText().toString();
	}

	@Test
	public void numberKeysEchoMaskedAndKeepTheText() {
		SafeKeyboardDialog keyboard = open(KeyboardType.NUMBER, true, false);
		tap(keyboard, IdRes.key_board_num_one, IdRes.key_board_num_two, IdRes.key_board_num_three,
				IdRes.btnNumBoardDel);
		assertEquals(Arrays.asList("show", "*/1", "**/2", "***/3", "**/2"), events);
		assertEquals("12", keyboard.getInputText());

		tap(keyboard, IdRes.btnBoardComfirm);
		assertEquals("hide OK", events.get(events.size() - 1));
		keyboard.show();
		tap(keyboard, IdRes.btnBoardCancel);
		assertEquals("hide CANCEL", events.get(events.size() - 1));
	}

	@Test
	public void moneyKeepsTheDecimalsGiven() {
		SafeKeyboardDialog keyboard = open(KeyboardType.MONEY_WHIET, false, false);
		keyboard.setKeyboardPage(2);
		keyboard.insertText("1", 1);
		tap(keyboard, IdRes.btnWhiteNumBoardPoint, IdRes.key_white_board_num_two,
				IdRes.btnWhiteNumBoardPoint, IdRes.key_white_board_num_three, IdRes.key_white_board_num_four);
		assertEquals("1.23", keyboard.getInputText());
		assertEquals("1.23/4", events.get(events.size() - 1));

		keyboard.resetInputState();
		keyboard.setKeyboardPage(0);
		tap(keyboard, IdRes.key_white_board_num_five, IdRes.btnWhiteNumBoardPoint, IdRes.key_white_board_num_six);
		assertEquals("56", keyboard.getInputText());
	}

	@Test
	public void shuffledDigitsTypeTheirLabelsAndStylesSwitch() {
		SafeKeyboardDialog keyboard = open(KeyboardType.NUMBER_ABC, false, true);
		int[] digits = { IdRes.key_board_num_zero, IdRes.key_board_num_one, IdRes.key_board_num_two,
				IdRes.key_board_num_three, IdRes.key_board_num_four, IdRes.key_board_num_five,
				IdRes.key_board_num_six, IdRes.key_board_num_seven, IdRes.key_board_num_eight,
				IdRes.key_board_num_nine };
		char[] labels = new char[10];
		for (int i = 0; i < 10; i++)
			labels[i] = label(keyboard, digits[i]).charAt(0);
		Arrays.sort(labels);
		assertEquals("0123456789", new String(labels));
		String seven = label(keyboard, IdRes.key_board_num_seven);
		keyboard.setInputLimit(3);
		tap(keyboard, IdRes.key_board_num_seven, IdRes.btnNumBoardChangeAbc);

		assertNotNull(keyboard.findViewById(IdRes.key_board_abc_q));
		tap(keyboard, IdRes.key_board_abc_q, IdRes.btnAbcBoardUpperLowSwitch, IdRes.key_board_abc_q,
				IdRes.key_board_abc_w);
		assertEquals(seven + "qQ", keyboard.getInputText());

		tap(keyboard, IdRes.btnAbcBoardDel, IdRes.btnAbcBoardChangeSign, IdRes.key_pad_sign_1);
		assertEquals(seven + "q<", keyboard.getInputText());
	}
}
