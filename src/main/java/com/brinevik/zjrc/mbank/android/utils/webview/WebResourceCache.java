package com.brinevik.zjrc.mbank.android.utils.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import com.brinevik.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The disk cache of the pages' static resources (scripts, styles, images) in the app's cache
 * folder: with the SMART policy the WebView gets them from here, fetched once from the network.
 */
public class WebResourceCache {

	private static final Map<String, String> TYPES = new HashMap<String, String>();

	static {
		TYPES.put("js", "application/javascript");
		TYPES.put("css", "text/css");
		TYPES.put("png", "image/png");
		TYPES.put("jpg", "image/jpeg");
		TYPES.put("gif", "image/gif");
	}

	private static WebResourceCache instance;

	private final File dir;
	private CachePolicy cachePolicy = CachePolicy.NO;

	private WebResourceCache(Context context) {
		dir = new File(context.getCacheDir(), "web");
	}

	public static synchronized WebResourceCache getInstance(Context context) {
		if (instance == null) {
			instance = new WebResourceCache(context.getApplicationContext());
		}
		return instance;
	}

	public CachePolicy getCachePolicy() {
		return cachePolicy;
	}

	public void setCachePolicy(CachePolicy cachePolicy) {
		this.cachePolicy = cachePolicy;
	}

	/**
	 * The static resource at url from the cache, fetched into it first when missing; null (the
	 * WebView loads it itself) with the NO policy, for other urls, or when the fetch fails.
	 */
	public WebResourceResponse find(String url) {
		String path = Uri.parse(url).getPath();
		String type = path == null ? null : TYPES.get(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
		if (cachePolicy == CachePolicy.NO || type == null || !url.startsWith("http")) {
			return null;
		}
		File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + Uri.parse(url).getLastPathSegment());
		try {
			if (!file.exists()) {
				fetch(url, file);
			}
			return new WebResourceResponse(type, "UTF-8", new FileInputStream(file));
		} catch (IOException e) {
			Logger.logError("WebResourceCache", "cannot cache " + url, e);
			return null;
		}
	}

	private void fetch(String url, File file) throws IOException {
		dir.mkdirs();
		File part = new File(dir, file.getName() + ".part");
		InputStream in = new URL(url).openStream();
		OutputStream out = new FileOutputStream(part);
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
		if (!part.renameTo(file)) {
			throw new IOException("cannot keep " + file);
		}
	}

	/** Empties the cache; false when there was nothing in it. */
	public boolean clearCache() {
		File[] files = dir.listFiles();
		if (files == null || files.length == 0) {
			return false;
		}
		for (File file : files) {
			file.delete();
		}
		return true;
	}
}
