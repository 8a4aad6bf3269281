package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import bankserver.BankServer;
import bankserver.areas.Login;

import com.brinevik.android.view.keyboard.YTSafeEditText;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.consts.CryptoConfig;
import com.brinevik.zjrc.mbank.android.utils.UserSession;

/** Login through the screen against the server replacement, with the device binding by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/** The phone's SMS store: the messages delivered, newest first. */
	public static class SmsProvider extends ContentProvider {
		static final List<Object[]> rows = new ArrayList<Object[]>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "address", "body", "date", "type" });
			for (int i = rows.size() - 1; i >= 0; i--) {
				cursor.addRow(rows.get(i));
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(new Object[] { rows.size() + 1, values.getAsString("address"), values.getAsString("body"),
					System.currentTimeMillis(), 1 });
			getContext().getContentResolver().notifyChange(uri, null);
			return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private BankServer server;
	private LoginActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BankServer.start();
		server.pointApp();
		UserLoginInfo.getInstances().clean();
		UserSession.getInstance().setUserInfo(null);
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		MainThread.until(() -> activity.iconView.getDrawable() instanceof BitmapDrawable);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void login(String account, String password, String captcha) {
		((EditText) activity.findViewById(R.id.login_account)).setText(account);
		((YTSafeEditText) activity.findViewById(R.id.login_password)).inputKey(password, password.length());
		((YTSafeEditText) activity.findViewById(R.id.login_captcha)).inputKey(captcha, captcha.length());
		activity.findViewById(R.id.login_button).performClick();
	}

	private static void waitForToast(String text) throws InterruptedException {
		MainThread.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void goodLoginOfABoundDeviceFillsTheSessionAndReturnsOk() throws Exception {
		Login.bind("zhangsan", CryptoConfig.userId);
		login("zhangsan", "135790", Login.lastCaptcha);
		MainThread.until(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		UserLoginInfo info = UserLoginInfo.getInstances();
		assertTrue(info.isLoginStatus());
		assertEquals("330100000001", info.getCustNo());
		assertEquals("13800001234", info.getPhoneNo());
		assertEquals("FT00000001", info.getDeviceInfo().getSN());
		assertEquals(2, info.getDeviceInfo().getCpType());
		assertEquals("330100000001", info.getLoginJson().getString("CUS_NO"));
		assertTrue(UserSession.getInstance().isLoggedIn());
		assertEquals("张三", UserSession.getInstance().getUserInfo().getCUST_NAME());
		assertEquals("10650000000001", activity.getSharedPreferences("sms", 0).getString("smsno", ""));
		assertEquals("330100", activity.getSharedPreferences("ZJRC_USER_SETTING", 0).getString("LOGIN_BRANCH_NO", ""));
	}

	@Test
	public void wrongCaptchaOrPasswordShowsTheServersMessageAndReloadsTheCaptcha() throws Exception {
		String[][] cases = { { "135790", "wrong" }, { "000000", "right" } };
		String[] messages = { "验证码错误", "用户名或密码错误" };
		for (int i = 0; i < cases.length; i++) {
			Drawable before = activity.iconView.getDrawable();
			String right = Login.lastCaptcha;
			String wrong = String.valueOf((Integer.parseInt(right) + 1) % 10000);
			login("zhangsan", cases[i][0], cases[i][1].equals("right") ? right : wrong);
			waitForToast(messages[i]);
			MainThread.until(() -> activity.iconView.getDrawable() != before);
			assertEquals("", ((YTSafeEditText) activity.findViewById(R.id.login_password)).getRealText());
		}
		assertFalse(activity.isFinishing());
		assertFalse(UserLoginInfo.getInstances().isLoginStatus());
	}

	@Test
	public void unboundDeviceIsBoundWithTheSmsCodeAndTheLoginEnds() throws Exception {
		Robolectric.setupContentProvider(SmsProvider.class, "sms");
		login("zhangsan", "135790", Login.lastCaptcha);
		MainThread.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("未绑定,是否需要绑定?", shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		MainThread.until(() -> activity.bindDialog != null && activity.bindDialog.isShowing());

		AlertDialog form = activity.bindDialog;
		assertEquals("验证码将发送到尾号为1234的手机", ((TextView) form.findViewById(R.id.bind_message)).getText());
		form.findViewById(R.id.bind_send).performClick();
		waitForToast("短信验证码已成功发送到您尾号为1234的手机上！");
		assertFalse(((Button) form.findViewById(R.id.bind_send)).isEnabled());

		// the phone receives the bank's SMS; the form takes the code from it
		String[] sms = Login.outbox.get(Login.outbox.size() - 1);
		assertEquals("13800001234", sms[1]);
		ContentValues values = new ContentValues();
		values.put("address", "+86" + sms[0]);
		values.put("body", sms[2]);
		activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
		EditText code = (EditText) form.findViewById(R.id.bind_code);
		MainThread.until(() -> code.getText().length() == 6);
		assertTrue(sms[2].contains("验证码为" + code.getText() + "，"));

		form.findViewById(R.id.bind_ok).performClick();
		MainThread.until(activity::isFinishing);
		assertEquals("设备绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(UserLoginInfo.getInstances().isLoginStatus());
		assertFalse(form.isShowing());
	}
}
