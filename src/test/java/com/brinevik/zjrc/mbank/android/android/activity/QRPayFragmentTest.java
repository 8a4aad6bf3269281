package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.zjrc.mbank.android.android.fragment.base.CallbackHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.consts.QrCodeManager;
import com.brinevik.zjrc.mbank.android.android.view.WheelView;
import com.brinevik.zjrc.mbank.android.android.widget.MessageDialog;
import com.brinevik.zjrc.mbank.android.android.widget.WheelDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import bankserver.BankServer;

/** The QR pay screen against the server replacement: the code shown, a cashier's order, the result. */
@RunWith(RobolectricTestRunner.class)
public class QRPayFragmentTest {

	private BankServer server;
	private ActivityController<CallbackHost> controller;

	@Before
	public void pointAppAtServer() throws Exception {
		server = BankServer.shared();
		server.pointApp();
	}

	/** The screen closes, which stops its timers; the codes shown are forgotten as in a new process. */
	@After
	public void closeScreen() {
		controller.pause().stop().destroy();
		QrCodeManager.getInstance().clearAll();
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 12000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			// the main looper's clock goes on as the wall clock does
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	private QRPayFragment open() throws InterruptedException {
		CallbackHost host = (controller = Robolectric.buildActivity(CallbackHost.class).setup()).get();
		QRPayFragment page = new QRPayFragment();
		host.switchFragment(page, false);
		idleUntil(() -> page.getView() != null
				&& ((ImageView) page.getView().findViewById(R.id.qr_pay_code)).getDrawable() instanceof BitmapDrawable);
		return page;
	}

	/** The text of the QR code the screen shows, read by zxing. */
	private static String shownCode(QRPayFragment page) throws Exception {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) page.getView().findViewById(R.id.qr_pay_code)).getDrawable())
				.getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		// the bitmap is the code alone: read as such, as the finder search misses about one random code in a thousand
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
				Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
	}

	/** The cashier's terminal scans the code and asks for amount. */
	private static String cashierScans(String codeUrl, String amount) throws Exception {
		try (InputStream in = new URL(codeUrl + "&amount=" + amount).openStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	private static String text(QRPayFragment page, int id) {
		return ((TextView) page.getView().findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheCardsCodeAndThePaidOrder() throws Exception {
		QRPayFragment page = open();
		String codeUrl = shownCode(page);
		assertTrue(codeUrl, codeUrl.startsWith(server.getBaseUrl() + "/qr/pay?code="));
		assertEquals("Card 6228480012345678", text(page, R.id.qr_pay_card));

		assertTrue(cashierScans(codeUrl, "12.50").contains("\"loginType\":0"));
		// the order query runs every 5 s
		idleUntil(() -> text(page, R.id.qr_pay_status).equals("Paid"));
		assertEquals("The cashier has your payment", text(page, R.id.qr_pay_amount));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Paid\nThe cashier has your payment",
				((TextView) dialog.findViewById(R.id.message_dialog_text)).getText().toString());
	}

	@Test
	public void anOrderAboveTheLimitIsPaidOnceThePayerAgrees() throws Exception {
		QRPayFragment page = open();
		cashierScans(shownCode(page), "2000");
		idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("The cashier asks for a payment. Pay it? (3 tries left)",
				((TextView) ask.findViewById(R.id.message_dialog_text)).getText().toString());
		assertEquals("Show this code to the cashier", text(page, R.id.qr_pay_status));
		ask.findViewById(R.id.message_dialog_ok).performClick();
		idleUntil(() -> text(page, R.id.qr_pay_status).equals("Paid"));
	}

	/** Opens the page on the device whose customer has two cards; the wheel to choose one is up. */
	private CallbackHost openWithTwoCards() throws Exception {
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("02:00:00:00:00:02");
		shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
				.setConnectionInfo(wifi);
		CallbackHost host = (controller = Robolectric.buildActivity(CallbackHost.class).setup()).get();
		host.switchFragment(new QRPayFragment(), false);
		idleUntil(() -> ShadowDialog.getLatestDialog() instanceof WheelDialog);
		return host;
	}

	@Test
	public void withSeveralCardsTheWheelChoosesTheCodeShown() throws Exception {
		CallbackHost host = openWithTwoCards();
		Dialog wheelDialog = ShadowDialog.getLatestDialog();
		WheelView wheel = (WheelView) wheelDialog.findViewById(R.id.wheel_dialog_wheel);
		assertEquals("6228480012345678", wheel.getSelectedItem());

		// a fling that stops past the middle of the first card snaps to the second
		int itemHeight = wheel.getChildAt(0).getHeight() / 4;
		wheel.scrollTo(0, itemHeight * 2 / 3);
		long now = SystemClock.uptimeMillis();
		wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		idleUntil(() -> "6217990087654321".equals(wheel.getSelectedItem()));
		wheelDialog.findViewById(R.id.wheel_dialog_ok).performClick();
		QRPayFragment page = (QRPayFragment) host.getCurrentFragment();
		idleUntil(() -> text(page, R.id.qr_pay_card).equals("Card 6217990087654321"));
		assertTrue(shownCode(page).startsWith(server.getBaseUrl() + "/qr/pay?code="));
	}

	@Test
	public void aCardPickedAfterAPaymentShowsItsCodeInsteadOfTheResult() throws Exception {
		CallbackHost host = openWithTwoCards();
		ShadowDialog.getLatestDialog().findViewById(R.id.wheel_dialog_ok).performClick();
		QRPayFragment page = (QRPayFragment) host.getCurrentFragment();
		idleUntil(() -> text(page, R.id.qr_pay_card).equals("Card 6228480012345678"));
		cashierScans(shownCode(page), "12.50");
		idleUntil(() -> text(page, R.id.qr_pay_status).equals("Paid"));

		// the header asks for the cards again; the wheel picks one
		Dialog paid = ShadowDialog.getLatestDialog();
		page.getView().findViewById(R.id.qr_pay_header).performClick();
		idleUntil(() -> ShadowDialog.getLatestDialog() != paid && ShadowDialog.getLatestDialog() instanceof WheelDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.wheel_dialog_ok).performClick();
		assertEquals("Show this code to the cashier", text(page, R.id.qr_pay_status));
		assertEquals(View.VISIBLE, page.getView().findViewById(R.id.qr_pay_content).getVisibility());
		assertEquals(View.GONE, page.getView().findViewById(R.id.qr_pay_amount).getVisibility());
	}
}
