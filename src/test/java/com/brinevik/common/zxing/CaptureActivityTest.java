package com.brinevik.common.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevik.common.zxing.camera.CameraManager;
import com.brinevik.common.zxing.setting.PreferencesActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.Arrays;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;

/** The scanner as the page's scan request (StartScanTask, request 8197) starts it. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	/** A camera frame (NV21, as the preview gives it) showing text as a QR code, or nothing. */
	private static byte[] frame(Camera.Size size, String text) throws Exception {
		byte[] yuv = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(yuv, (byte) 200);
		if (text != null) {
			int side = Math.min(size.width, size.height) * 3 / 4;
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
			int left = (size.width - side) / 2;
			int top = (size.height - side) / 2;
			for (int y = 0; y < side; y++) {
				for (int x = 0; x < side; x++) {
					yuv[(top + y) * size.width + left + x] = code.get(x, y) ? (byte) 20 : (byte) 200;
				}
			}
		}
		return yuv;
	}

	@Test
	public void scanningAQrCodeReturnsItsTextToTheCaller() throws Exception {
		Activity page = Robolectric.buildActivity(Activity.class).setup().get();
		page.startActivityForResult(new Intent(page, CaptureActivity.class), 8197);
		Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();

		// the host's part: the preview surface appears
		SurfaceView surface = ((CaptureLayout) ((ViewGroup) scanner.findViewById(android.R.id.content))
				.getChildAt(0)).getSurfaceView();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraManager.get());
		Camera.Size size = camera.getParameters().getPreviewSize();

		// a frame with no code in it, then the next frame shows one
		shadowOf(camera).invokePreviewCallback(frame(size, null));
		MainThread.until(() -> DecodeHandler.decodeNum == 1);
		shadowOf(Looper.getMainLooper()).idle();
		String text = "https://pay.bank.example/t?id=42";
		shadowOf(camera).invokePreviewCallback(frame(size, text));
		MainThread.until(scanner::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		assertEquals(text, shadowOf(scanner).getResultIntent().getStringExtra("result"));
	}

	@Test
	public void theSettingsKeepOneFormatToDecode() {
		PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
		CheckBoxPreference qr = (CheckBoxPreference) fragment.findPreference("preferences_decode_QR");
		for (String key : new String[] {"preferences_decode_1D_product", "preferences_decode_1D_industrial",
				"preferences_decode_Data_Matrix"}) {
			assertTrue(qr.isEnabled());
			((CheckBoxPreference) fragment.findPreference(key)).setChecked(false);
		}
		// QR codes are all that is left to read: that box cannot be unchecked
		assertEquals(1, checked(fragment));
		assertTrue(qr.isChecked() && !qr.isEnabled());
		((CheckBoxPreference) fragment.findPreference("preferences_decode_Aztec")).setChecked(true);
		assertTrue(qr.isEnabled());
	}

	private static int checked(PreferenceFragment fragment) {
		int n = 0;
		for (int i = 0; i < fragment.getPreferenceScreen().getPreferenceCount(); i++) {
			n += ((CheckBoxPreference) fragment.getPreferenceScreen().getPreference(i)).isChecked() ? 1 : 0;
		}
		return n;
	}

	@Test
	public void showBarcodeDrawsTheTextWithItsExplanation() throws Exception {
		Activity page = Robolectric.buildActivity(Activity.class).setup().get();
		ShowBarcodeActivity.start(page, "MOBILE\u001d1\u001d100200300", "Pay me");
		ShowBarcodeActivity shown = Robolectric.buildActivity(ShowBarcodeActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) shown.findViewById(ViewIdConstants.show_barcode_image))
				.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		assertEquals("MOBILE\u001d1\u001d100200300", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
		assertEquals("Pay me", ((TextView) shown.findViewById(ViewIdConstants.barcode_text)).getText().toString());
		shown.findViewById(ViewIdConstants.btnTopLeft).performClick();
		assertTrue(shown.isFinishing());
	}
}
