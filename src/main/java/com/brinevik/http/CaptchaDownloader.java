/*
 * Runs on a thread started by CaptchaLoader.load. It fetches the loader's url through the
 * HttpManager client, decodes the bytes into a bitmap and posts what 1 with the bitmap, or what
 * -1, to the loader's handler.
 */
package com.brinevik.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import com.brinevik.log.Logger;

class CaptchaDownloader implements Runnable {
	final CaptchaLoader loader;

	CaptchaDownloader(CaptchaLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		// Marks the loader busy, so CaptchaLoader.load ignores calls until this run ends.
		loader.status = 0;
		Bitmap bitmap = null;
		try {
			HttpGet httpGet = new HttpGet(loader.url);
			HttpClient httpClient = HttpManager.getHttpConfig().getHttpClient();	
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			InputStream inputStream = new ByteArrayInputStream(
					EntityUtils.toByteArray(entity));
			// decodeStream returns null for bytes that are not an image, which takes the failure
			// path below.
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logDebug("DownLoadCheckCode", e.getMessage());
		}
		// Reset whatever the outcome, and before the message is posted, so a new load may start
		// before this one's callback runs.
		loader.status = 1;
		if (bitmap != null) {
			Message msg = loader.handler.obtainMessage(1, bitmap);
			loader.handler.sendMessage(msg);
		} else {
			Message msg = loader.handler.obtainMessage(-1, bitmap);
			loader.handler.sendMessage(msg);
		}
	}
}
