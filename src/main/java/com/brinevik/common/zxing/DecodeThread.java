/*
 * Runs barcode decoding on a thread with its own looper. The constructor merges caller hints with
 * a format set, an optional character set and a result point callback into one map. run() prepares
 * a Looper, builds a DecodeHandler over that map, opens the latch and loops. getHandler() waits on
 * the latch, so it returns only after start() has let run() create the handler; called before
 * start(), it waits indefinitely.
 */
package com.brinevik.common.zxing;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.edog.ELibrary;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.brinevik.common.zxing.decode.DecodeFormats;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
	static {
		ELibrary.getLibrary().i1("MTEzOA==");
	}

	public static final String BARCODE_BITMAP = "barcode_bitmap";

	private final CaptureActivity activity;
	private final Map<DecodeHintType, Object> hints;
	private Handler handler;
	private final CountDownLatch decodeLatch;

	DecodeThread(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
			Map<DecodeHintType, ?> baseHints, String characterSet, ResultPointCallback resultPointCallback) {

		this.activity = activity;
		decodeLatch = new CountDownLatch(1);

		// Base hints are copied first, so the format, character set and callback entries put
		// afterwards replace any same keys the caller passed.
		hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (baseHints != null) {
			hints.putAll(baseHints);
		}

		if (decodeFormats == null || decodeFormats.isEmpty()) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

			// Reached only when the caller gives no formats. Each preference adds one group, and
			// Aztec and PDF417 default to off, so with no saved settings the set holds the
			// product, industrial, QR and Data Matrix groups. With every preference off it stays
			// empty.
			decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
			if (prefs.getBoolean("preferences_decode_1D_product", true)) {
				decodeFormats.addAll(DecodeFormats.PRODUCT_FORMATS);
			}
			if (prefs.getBoolean("preferences_decode_1D_industrial", true)) {
				decodeFormats.addAll(DecodeFormats.INDUSTRIAL_FORMATS);
			}
			if (prefs.getBoolean("preferences_decode_QR", true)) {
				decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
			}
			if (prefs.getBoolean("preferences_decode_Data_Matrix", true)) {
				decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
			}
			if (prefs.getBoolean("preferences_decode_Aztec", false)) {
				decodeFormats.addAll(DecodeFormats.AZTEC_FORMATS);
			}
			if (prefs.getBoolean("preferences_decode_PDF417", false)) {
				decodeFormats.addAll(DecodeFormats.PDF417_FORMATS);
			}
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

		// A null character set leaves any CHARACTER_SET entry from the base hints in place.
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}

		// This entry is put even when the callback is null, which EnumMap accepts.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
		Log.i("DecodeThread", "Hints: " + hints);
	}

	Handler getHandler() {
		try {
			decodeLatch.await();
		} catch (InterruptedException e) {
			// the handler is there once the latch is down
		}
		return handler;
	}

	@Override
	public void run() {

		Looper.prepare();
		handler = new DecodeHandler(activity, hints);
		// Counting down only after the field is assigned means a thread returning from await()
		// sees the handler, since countDown() happens-before that return.
		decodeLatch.countDown();
		Looper.loop();
	}

}
