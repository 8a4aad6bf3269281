package com.brinevik.zjrc.mbank.android.android.yao.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bankserver.BankServer;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.fragment.base.CallbackHost;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;

/** Shake to transfer, from the shake to the payee's transfer page. */
@RunWith(RobolectricTestRunner.class)
public class ShakeFragmentTest {

	private CallbackHost host;
	private SensorManager sensors;

	@Before
	public void setUp() throws Exception {
		BankServer.shared().pointApp();
		Context context = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		host = Robolectric.buildActivity(CallbackHost.class).setup().get();
	}

	/** The user stands at (lat, lng), opens the shake page and shakes the phone. */
	private ShakeFragment shakeAt(double lat, double lng) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis());
		LocationManager locations = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).simulateLocation(fix);
		ShakeFragment page = new ShakeFragment();
		host.showFragment(page, false);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 19f, 3f, 9.8f })
				.build());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return page;
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.yao_item_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.yao_item_account)).getText());
		}
		return rows;
	}

	@Test
	public void aShakeListsThePayeesNearAndAChoiceOpensTheTransferPage() throws Exception {
		shakeAt(30.2745, 120.1556);
		Vibrator vibrator = (Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		MainThread.until(() -> host.getCurrentFragment() instanceof KeywordFragment);

		KeywordFragment list = (KeywordFragment) host.getCurrentFragment();
		List<String> expected = new ArrayList<String>();
		expected.add("张三 6228 **** 8901");
		expected.add("李四 6228 **** 2109");
		assertEquals(expected, rows(list.listView));

		list.listView.performItemClick(null, 1, 1);
		MainThread.until(() -> host.getCurrentFragment() instanceof WebViewFragment);
		String page = host.getCurrentFragment().getArguments().getString("URL");
		assertTrue(page, page.contains("shakeTransfer.html?account=6228480098765432109"));
	}

	@Test
	public void aShakeWithNobodyNearSaysSoAndAllowsTheNextShake() throws Exception {
		ShakeFragment page = shakeAt(31.2304, 121.4737);
		MainThread.until(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("附近没有正在摇一摇的收款人", shadowOf(dialog).getMessage().toString());
		assertTrue(page.isShaking);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!page.isShaking);
		assertTrue(page == host.getCurrentFragment());
	}
}
