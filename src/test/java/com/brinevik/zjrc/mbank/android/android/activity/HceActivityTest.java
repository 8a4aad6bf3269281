package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import bankserver.BankServer;
import bankserver.areas.Login;

import com.brinevik.android.view.keyboard.YTSafeEditText;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.consts.CryptoConfig;

/** The wallet page (HceActivity, reached from no screen: the menu entry that would open it is not in the code). */
@RunWith(RobolectricTestRunner.class)
public class HceActivityTest {

	private static final String WALLET = "com.zjrc.mwallet.android";
	private BankServer server;

	@Before
	public void setUp() throws Exception {
		server = BankServer.start();
		server.pointApp();
		UserLoginInfo.getInstances().clean();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void withoutTheWalletTheDownloadPromptShows() {
		HceActivity page = Robolectric.buildActivity(HceActivity.class).setup().get();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您尚未安装丰收钱包客户端，是否下载？", shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertTrue(download.getDataString().startsWith(HceActivity.downloadUrl + "?txnCode=hce1002&packageName=" + WALLET));
	}

	@Test
	public void theWalletOpensWithTheCustomersWalletIdAfterTheLogin() throws Exception {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName walletHome = new ComponentName(WALLET, WALLET + ".Home");
		packages.addActivityIfNotPresent(walletHome);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(walletHome, launcher);

		HceActivity page = Robolectric.buildActivity(HceActivity.class).setup().get();
		assertFalse("not before the agreement", page.actionButton.isEnabled());
		((CheckBox) page.findViewById(R.id.hce_agree_check)).setChecked(true);
		page.actionButton.performClick();

		// not logged in: the login page, then the wallet again
		Intent toLogin = shadowOf(page).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		MainThread.until(() -> Login.lastCaptcha != null);
		Login.bind("zhangsan", CryptoConfig.userId);
		((EditText) login.findViewById(R.id.login_account)).setText("zhangsan");
		((YTSafeEditText) login.findViewById(R.id.login_password)).inputKey("135790", 6);
		((YTSafeEditText) login.findViewById(R.id.login_captcha)).inputKey(Login.lastCaptcha, 4);
		login.findViewById(R.id.login_button).performClick();
		MainThread.until(login::isFinishing);

		page.actionButton.performClick();
		MainThread.until(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent wallet = shadowOf(page).getNextStartedActivity();
		assertEquals(walletHome, wallet.getComponent());
		assertEquals("6230000000000000011", wallet.getStringExtra("MHL_LOGONID"));
		assertFalse("the bank's login ends", UserLoginInfo.getInstances().isLoginStatus());
	}
}
