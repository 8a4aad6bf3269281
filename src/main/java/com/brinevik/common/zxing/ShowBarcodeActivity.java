package com.brinevik.common.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevik.common.zxing.ui.ToolbarView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Shows a text as a QR code, with a line that explains it (the page's business card and codes). */
public class ShowBarcodeActivity extends Activity {

	public static void start(Context context, String content, String explain) {
		Intent intent = new Intent(context, ShowBarcodeActivity.class);
		intent.putExtra("content", content);
		intent.putExtra("explain", explain);
		context.startActivity(intent);
	}

	/** content as a black-on-white QR code, size pixels square; null when it cannot be encoded. */
	public static Bitmap createQrCode(String content, int size) {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix;
		try {
			matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		} catch (WriterException e) {
			return null;
		}
		int[] pixels = new int[size * size];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIdConstants.show_barcode);
		new ToolbarView(this, findViewById(ViewIdConstants.topBar)).setTitle(getString(StringIdConstants.barcode_create));
		findViewById(ViewIdConstants.btnTopLeft).setOnClickListener(new ShowBarcodeClickListener(this));
		int size = getResources().getDisplayMetrics().widthPixels * 3 / 4;
		((ImageView) findViewById(ViewIdConstants.show_barcode_image))
				.setImageBitmap(createQrCode(getIntent().getStringExtra("content"), size));
		((TextView) findViewById(ViewIdConstants.barcode_text)).setText(getIntent().getStringExtra("explain"));
	}
}
