package com.brinevik.zjrc.mbank.android.android.activity.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import bankserver.BankServer;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;

/** The gesture lock: a pattern set on the reset screen opens the lock screen, another does not. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

	/** Draws the points, numbered 0-8 row by row, in one stroke. */
	private static void draw(Activity activity, int... indexes) {
		LocusPassWordView view = (LocusPassWordView) activity.findViewById(R.id.lock_pattern);
		float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
		float left = (view.getWidth() - cell * 3) / 2, top = (view.getHeight() - cell * 3) / 2;
		long now = SystemClock.uptimeMillis();
		for (int i = 0; i < indexes.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, left + cell * (indexes[i] % 3 + 0.5f),
					top + cell * (indexes[i] / 3 + 0.5f), 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String hint(Activity activity) {
		return ((TextView) activity.findViewById(R.id.lock_hint)).getText().toString();
	}

	@Test
	public void theLockOpensWithThePatternSetAndRefusesAnother() {
		LockResetActivity reset = Robolectric.buildActivity(LockResetActivity.class).setup().get();
		draw(reset, 0, 4, 8, 5);
		assertEquals("请再次绘制手势密码", hint(reset));
		draw(reset, 0, 4, 8, 5);
		assertTrue(reset.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
		SharedPreferences prefs = reset.getSharedPreferences("ZJRC_USER_SETTING", 0);
		assertTrue(prefs.getBoolean("LOCK_OPEN_FLAG", false));

		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		draw(lock, 0, 4, 8);
		assertEquals("图案错误，还可以尝试4次", hint(lock));
		assertFalse(lock.isFinishing());
		draw(lock, 0, 4, 8, 5);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void aForgottenPatternLogsOutAndOpensTheLogin() throws Exception {
		BankServer server = BankServer.start();
		server.pointApp();
		UserLoginInfo.getInstances().setLoginStatus(true);
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		lock.getSharedPreferences("ZJRC_USER_SETTING", 0).edit().putBoolean("LOCK_OPEN_FLAG", true).commit();
		lock.findViewById(R.id.lock_forgot).performClick();
		long end = System.currentTimeMillis() + 10000;
		while (!lock.isFinishing() && System.currentTimeMillis() < end) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop();
		assertTrue(lock.isFinishing());
		assertFalse(UserLoginInfo.getInstances().isLoginStatus());
		assertFalse(lock.getSharedPreferences("ZJRC_USER_SETTING", 0).getBoolean("LOCK_OPEN_FLAG", true));
		assertEquals(LoginActivity.class.getName(),
				shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theSettingTurnsTheLockOnOnlyOnceAPatternIsSavedAndOffAtOnce() {
		LockSettingActivity setting = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
		CheckBox check = (CheckBox) setting.findViewById(R.id.lock_setting_check);
		SharedPreferences prefs = setting.getSharedPreferences("ZJRC_USER_SETTING", 0);
		ShadowActivity shadow = shadowOf(setting);
		for (int result : new int[] { Activity.RESULT_CANCELED, Activity.RESULT_OK }) {
			check.performClick();
			ShadowActivity.IntentForResult reset = shadow.getNextStartedActivityForResult();
			assertEquals(LockResetActivity.class.getName(), reset.intent.getComponent().getClassName());
			if (result == Activity.RESULT_OK) {
				// what LockResetActivity saved
				prefs.edit().putString("LOCK_PASSWORD", "0,1,2").putBoolean("LOCK_OPEN_FLAG", true).commit();
			}
			shadow.receiveResult(reset.intent, result, null);
			assertEquals(result == Activity.RESULT_OK, check.isChecked());
			assertEquals(result == Activity.RESULT_OK ? View.VISIBLE : View.GONE,
					setting.findViewById(R.id.lock_setting_options).getVisibility());
		}
		check.performClick();
		assertFalse(prefs.getBoolean("LOCK_OPEN_FLAG", true));
		assertEquals(View.GONE, setting.findViewById(R.id.lock_setting_options).getVisibility());
	}
}
