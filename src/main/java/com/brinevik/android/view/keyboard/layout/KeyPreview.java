/*
 * Floating popup showing an enlarged copy of a key's label above the key: showAbove draws the
 * label into a bitmap and places an ImageView in its own WindowManager window over the key, and
 * hideAbove removes that window. The window takes no focus and no touches, so touches still reach
 * the keyboard below it.
 */
package com.brinevik.android.view.keyboard.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.edog.ELibrary;

public class KeyPreview {

	static{
		ELibrary.getLibrary().i1("MTA1NA==");
	}

	protected Context context;
	protected ImageView imageView;
	protected WindowManager windowManager;
	protected WindowManager.LayoutParams layoutParams;
	Paint paint = new Paint();

	public KeyPreview(Context context) {
		this.context = context;
		this.windowManager = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);
		this.imageView = new ImageView(context);
		this.layoutParams = new WindowManager.LayoutParams();

		// 设置imageView初始位置
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		// 不获取焦点，不能被点击
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		// 具透明效果
		layoutParams.format = PixelFormat.TRANSLUCENT;

	}

	/**
	 * Draws the key's label half as large again as the key and places it just above the key.
	 */
	void showAbove(Button button) {
		// Example: a 40x60 key gives a 60x90 preview; integer division drops any half pixel.
		int width = button.getWidth() * 3 / 2, height = button.getHeight() * 3 / 2;
		// A key not yet laid out has zero size, and a bitmap of zero width or height cannot be
		// created.
		if (width == 0 || height == 0)
			return;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		drawText(button.getText().toString(), new Canvas(bitmap), new RectF(0, 0, width, height));
		imageView.setImageBitmap(bitmap);
		int[] location = new int[2];
		button.getLocationOnScreen(location);
		layoutParams.width = width;
		layoutParams.height = height;
		// Centres the preview over the key: for a 40-wide key, x is the key's left minus 10, and y
		// puts the preview's bottom edge on the key's top.
		layoutParams.x = location[0] - (width - button.getWidth()) / 2;
		layoutParams.y = location[1] - height;
		show();
	}

	/**
	 * 显示预览图标
	 */
	void show() {
		// Adding a view that already has a parent throws, so a repeated show only moves and
		// resizes the existing window.
		if (imageView.getParent() == null)
			windowManager.addView(imageView, layoutParams);
		else
			windowManager.updateViewLayout(imageView, layoutParams);
	}

	/**
	 * 隐藏预览图标
	 */
	void hideAbove(Button button) {
		if (imageView.getParent() != null)
			windowManager.removeView(imageView);
	}

	private void drawText(String label, Canvas canvas, RectF boxRect) {
		paint.setAntiAlias(true);
		paint.setColor(Color.LTGRAY);
		canvas.drawRoundRect(boxRect, 8, 8, paint);
		paint.setColor(Color.BLACK);
		paint.setTextSize(boxRect.height() / 2);
		paint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
		// the text sits centred vertically in the box.
		canvas.drawText(label, boxRect.centerX(), boxRect.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
	}

}
