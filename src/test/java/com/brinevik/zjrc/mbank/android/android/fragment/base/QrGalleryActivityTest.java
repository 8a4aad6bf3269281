package com.brinevik.zjrc.mbank.android.android.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.QRPayFragmentTest;
import com.brinevik.zjrc.mbank.android.android.entity.ad.QRcodeResponse;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.view.GalleryFlow;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import bankserver.BankServer;
import de.greenrobot.event.EventBus;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;

/** The saved QR codes of the customer, from the common server (ZJ_QRCODE). */
@RunWith(RobolectricTestRunner.class)
public class QrGalleryActivityTest {

	private static String read(Bitmap bitmap) throws Exception {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
	}

	private static GalleryFlow gallery(QrGalleryActivity page) {
		return (GalleryFlow) page.getView().findViewById(R.id.qr_gallery_flow);
	}

	@Test
	public void showsTheSavedCodesAndSavesTheOneChosen() throws Exception {
		BankServer.shared().pointApp();
		UserLoginInfo.getInstances().setCustNo("100200300");
		CallbackHost host = Robolectric.buildActivity(CallbackHost.class).setup().get();
		QrGalleryActivity page = new QrGalleryActivity();
		host.switchFragment(page, false);
		MainThread.until(() -> page.getView() != null && gallery(page).getAdapter() != null);
		GalleryFlow gallery = gallery(page);
		assertEquals(2, gallery.getAdapter().getCount());
		TextView info = (TextView) page.getView().findViewById(R.id.qr_gallery_info);
		assertEquals("Salary  6228480012345678  Zhang San", info.getText().toString());
		assertEquals("QR0001", read(((BitmapDrawable) ((ImageView) gallery.getAdapter().getView(0, null, gallery))
				.getDrawable()).getBitmap()));

		// the second code: its popup saves it
		gallery.performItemClick(gallery.getChildAt(0), 1, 1);
		assertTrue(page.previewView.isShowing());
		page.previewView.getContentView().findViewById(R.id.leftButton).performClick();
		File saved = new File(info.getText().toString().substring("Saved to ".length()));
		assertEquals("QR0002", read(BitmapFactory.decodeFile(saved.getPath())));

		// a page made a new code: the list again
		Adapter before = gallery.getAdapter();
		EventBus.getDefault().post(new QRcodeResponse());
		MainThread.until(() -> gallery.getAdapter() != before);
		assertEquals("Salary  6228480012345678  Zhang San", info.getText().toString());
	}

	@Test
	public void withNoSavedCodesTheSaveButtonTellsSo() throws Exception {
		BankServer.shared().pointApp();
		UserLoginInfo.getInstances().setCustNo("100200399");
		CallbackHost host = Robolectric.buildActivity(CallbackHost.class).setup().get();
		QrGalleryActivity page = new QrGalleryActivity();
		host.switchFragment(page, false);
		MainThread.until(() -> page.getView() != null && gallery(page).getAdapter() != null);
		page.getView().findViewById(R.id.qr_gallery_action).performClick();
		page.previewView.getContentView().findViewById(R.id.leftButton).performClick();
		assertEquals("No saved QR codes",
				((TextView) page.getView().findViewById(R.id.qr_gallery_info)).getText().toString());
	}
}
