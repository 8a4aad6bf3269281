package com.brinevik.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import bankserver.BankServer;
import bankserver.Response;

import com.brinevik.http.CaptchaCallback;
import com.brinevik.http.CaptchaLoader;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;

/** Images fetched from the server replacement: the list images and the captcha. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	private static BankServer server;
	private static final AtomicInteger served = new AtomicInteger();

	@BeforeClass
	public static void startServer() throws Exception {
		server = BankServer.start();
		// a PNG as wide as "w" asks
		server.route("/img/ad.png", request -> {
			served.incrementAndGet();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(request.intParam("w", 10), 40, BufferedImage.TYPE_INT_RGB), "png", out);
			return new Response(200, "image/png", out.toByteArray());
		});
	}

	@Test
	public void displayImageShowsTheDownloadScaledAndThenFromTheCache() throws Exception {
		AsyncImageLoader loader = AsyncImageLoader.getInstance(RuntimeEnvironment.getApplication());
		String url = server.getBaseUrl() + "/img/ad.png?w=600";
		ImageView first = new ImageView(RuntimeEnvironment.getApplication());
		loader.displayImage(url, first, 0);
		MainThread.until(() -> first.getDrawable() instanceof BitmapDrawable);

		Bitmap shown = ((BitmapDrawable) first.getDrawable()).getBitmap();
		// 600 wide is past the 300 thumb width: divided by 600 / 300 + 1 = 3
		assertEquals(200, shown.getWidth());
		assertEquals(1, served.get());

		ImageView second = new ImageView(RuntimeEnvironment.getApplication());
		loader.displayImage(url, second, 0);
		assertTrue(second.getDrawable() instanceof BitmapDrawable);
		assertEquals(1, served.get());
	}

	@Test
	public void captchaLoaderHandsTheImageOrTheErrorToItsCallback() throws Exception {
		final List<String> results = new ArrayList<String>();
		CaptchaCallback callback = new CaptchaCallback() {
			@Override
			public void onSuccess(String path, Bitmap bitmap) {
				results.add(path.substring(path.lastIndexOf('/')) + " " + bitmap.getWidth());
			}

			@Override
			public void onError(String path, int errorCode, String errorMsg) {
				results.add(path.substring(path.lastIndexOf('/')) + " " + errorCode);
			}
		};
		CaptchaLoader.getInstance().load(server.getBaseUrl() + "/img/ad.png?w=80", callback);
		MainThread.until(() -> results.size() == 1);
		// nothing listening there
		CaptchaLoader.getInstance().load("http://127.0.0.1:1/img/none.png", callback);
		MainThread.until(() -> results.size() == 2);
		assertEquals("/ad.png?w=80 80", results.get(0));
		assertEquals("/none.png -1", results.get(1));
	}
}
