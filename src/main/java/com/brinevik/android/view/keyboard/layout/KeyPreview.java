package com.brinevik.android.view.keyboard.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.edog.ELibrary;

/**
 * This is the key pop-up overlay, built on the WindowManager from the given context.
 */
public class KeyPreview {

	static{
		ELibrary.getLibrary().i1("MTA1NA==");
	}

	protected Context context;
	protected ImageView imageView;
	protected WindowManager windowManager;
	protected WindowManager.LayoutParams layoutParams;
	Paint paint = new Paint();

	/**
	 * The flags keep the overlay from ever taking focus or touches, so input reaches the keys
	 * beneath. TOP|LEFT gravity makes the x and y offsets count from the top-left corner.
	 */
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

	void showAbove(Button button) {}

	/**
	 * 显示预览图标
	 */
	void show() {}

	/**
	 * 隐藏预览图标
	 */
	void hideAbove(Button button) {}

	private void drawText(String label, Canvas canvas, RectF boxRect) {}

}
