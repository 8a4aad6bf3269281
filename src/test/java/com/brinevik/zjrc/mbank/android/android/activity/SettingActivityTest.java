package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;

/** The older server settings with their history (SettingActivity, SettingHisListActivity: reached from no screen). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private AppHost host;

	@Before
	public void setUp() throws Exception {
		host = new AppHost();
	}

	@After
	public void tearDown() throws Exception {
		host.close();
	}

	private static EditText edit(Activity screen, int id) {
		return (EditText) screen.findViewById(id);
	}

	@Test
	public void aSavedServerIsInTheHistoryAndTheNextStartUsesIt() {
		String port = String.valueOf(host.server.getPort());
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("the server in use", "127.0.0.1", edit(setting, R.id.setting_ip).getText().toString());
		edit(setting, R.id.setting_ip).setText("localhost");
		edit(setting, R.id.setting_remark).setText("本机");
		setting.findViewById(R.id.setting_confirm).performClick();
		assertTrue(setting.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

		// another address typed, then the saved one chosen from the history
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		edit(again, R.id.setting_ip).setText("elsewhere");
		again.findViewById(R.id.head_right_btn).performClick();
		Intent toHistory = shadowOf(again).getNextStartedActivityForResult().intent;
		SettingHisListActivity history = Robolectric.buildActivity(SettingHisListActivity.class, toHistory).setup().get();
		assertEquals("http://localhost:" + port + "/appbank2 本机", history.getListAdapter().getItem(0));
		shadowOf(history.getListView()).performItemClick(0);
		shadowOf(again).receiveResult(toHistory, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
		assertEquals("localhost", edit(again, R.id.setting_ip).getText().toString());
		assertEquals("本机", edit(again, R.id.setting_remark).getText().toString());

		host.launch();
		assertEquals("http://localhost:" + port + "/appbank2/", AppConfig.appBaseUrl);
	}
}
