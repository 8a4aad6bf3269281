package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brinevik.android.view.keyboard.SafeKeyboardDialog;
import com.brinevik.res.IdRes;
import com.brinevik.zjrc.mbank.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The secure input screen. Nothing in the app starts it, so the test starts it as an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardActivityTest {

	private static SafeKeyboardDialog open(KeyboardActivity activity, int input) {
		long now = SystemClock.uptimeMillis();
		activity.findViewById(input).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		SafeKeyboardDialog keyboard = (SafeKeyboardDialog) ShadowDialog.getLatestDialog();
		assertTrue(keyboard.isShowing());
		return keyboard;
	}

	@Test
	public void eachInputTypesOnItsKeyboardAndItsButtonShowsTheRealText() {
		KeyboardActivity activity = Robolectric.setupActivity(KeyboardActivity.class);
		SafeKeyboardDialog number = open(activity, R.id.keyboard_input_two);
		number.findViewById(IdRes.key_board_num_four).performClick();
		number.findViewById(IdRes.key_board_num_two).performClick();
		String typed = ((TextView) number.findViewById(IdRes.key_board_num_four)).getText().toString()
				+ ((TextView) number.findViewById(IdRes.key_board_num_two)).getText();
		number.findViewById(IdRes.btnBoardComfirm).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("**", ((TextView) activity.findViewById(R.id.keyboard_input_two)).getText().toString());
		activity.findViewById(R.id.keyboard_button_two).performClick();
		assertEquals(typed, ShadowToast.getTextOfLatestToast());

		SafeKeyboardDialog letters = open(activity, R.id.keyboard_input_one);
		letters.findViewById(IdRes.key_board_abc_q).performClick();
		letters.findViewById(IdRes.btnBoardComfirm).performClick();
		activity.findViewById(R.id.keyboard_button_one).performClick();
		assertEquals("q", ShadowToast.getTextOfLatestToast());

		// the fifth button clears them all
		activity.findViewById(R.id.keyboard_button_five).performClick();
		assertEquals("", ((TextView) activity.findViewById(R.id.keyboard_input_two)).getText().toString());
		activity.findViewById(R.id.keyboard_button_two).performClick();
		assertEquals("", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.keyboard_button_one).performClick();
		assertEquals("", ShadowToast.getTextOfLatestToast());
	}
}
