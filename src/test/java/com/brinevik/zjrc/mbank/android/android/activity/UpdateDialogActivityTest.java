package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bankserver.areas.AppStart;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.dialog.UpdateDialogActivity;

/** The update page (dialog/UpdateDialogActivity, a page of the main window that no screen opens). */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogActivityTest {

	private AppHost host;

	@Before
	public void setUp() throws Exception {
		host = new AppHost();
	}

	@After
	public void tearDown() throws Exception {
		AppStart.offeredVersion = null;
		host.close();
	}

	@Test
	public void aNewerVersionIsOfferedWithItsDownloadAndTheSameOneIsNoticed() throws Exception {
		AppStart.offeredVersion = "99.0";
		host.bindableService();
		MainActivity main = (MainActivity) host.start(new Intent(host.app, MainActivity.class));
		UpdateDialogActivity page = new UpdateDialogActivity();
		main.showFragment(page, false);

		AlertDialog offer = host.awaitDialog(10000);
		assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertTrue(download.getDataString().endsWith("/download/mbank-99.0.apk"));

		AppStart.offeredVersion = "1.0";
		page.getView().findViewById(R.id.update_check_btn).performClick();
		AlertDialog notice = host.awaitDialog(10000);
		assertEquals("已是最新版本", shadowOf(notice).getMessage().toString());
	}
}
