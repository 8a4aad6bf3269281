package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.consts.ServerConfig;

/** The server settings screen (SetIpActivity, reached from no screen: a developer's page). */
@RunWith(RobolectricTestRunner.class)
public class SetIpActivityTest {

	private static void type(SetIpActivity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void aSavedServerSettingIsReadBackOnTheNextStart() {
		SetIpActivity screen = Robolectric.buildActivity(SetIpActivity.class).setup().get();
		((CheckBox) screen.findViewById(R.id.chk_lock0)).setChecked(true);
		screen.findViewById(R.id.btn_save).performClick();
		// saved again with the built-in pages off, the app address the same as the server's
		((CheckBox) screen.findViewById(R.id.chk_lock0)).setChecked(false);
		type(screen, R.id.edit_ip, "127.0.0.1");
		type(screen, R.id.edit_port, "8765");
		type(screen, R.id.edit_path, "mbank");
		type(screen, R.id.edit_extra_one, "http://127.0.0.1:8765/mbank");
		type(screen, R.id.edit_extra_two, "http://127.0.0.1:8765/res");
		screen.findViewById(R.id.btn_save).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		// the next start: a new process with the built-in values, then the application's start
		ServerConfig.serverIp = "192.168.1.11";
		ServerConfig.serverPort = "8080";
		ServerConfig.useHttps = true;
		ServerConfig.baseUrl = "";
		ServerConfig.appUrl = "http://192.168.1.11:8080/app_pmb";
		com.brinevik.http.ServerConfig.setServerIp("203.0.113.14");
		RuntimeEnvironment.getApplication().onCreate();

		assertEquals("http://127.0.0.1:8765/mbank", com.brinevik.http.ServerConfig.getServerIp());
		assertEquals("http://127.0.0.1:8765/mbank/a.js", com.brinevik.http.ServerConfig.buildCachePath("a.js"));
		SetIpActivity next = Robolectric.buildActivity(SetIpActivity.class).setup().get();
		assertEquals("127.0.0.1", ((EditText) next.findViewById(R.id.edit_ip)).getText().toString());
		assertEquals("8765", ((EditText) next.findViewById(R.id.edit_port)).getText().toString());
		assertEquals("http://127.0.0.1:8765/mbank", ((EditText) next.findViewById(R.id.edit_extra_one)).getText().toString());
		assertFalse(((CheckBox) next.findViewById(R.id.chk_lock0)).isChecked());
	}
}
