package com.brinevik.zjrc.mbank.android.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.DisplayUtil;

import java.util.Vector;

public class CYTextView extends TextView {// 我们自定的展示该文本的类
	int lineCount = 0; // 行数
	int currentLine = 0; // 当前绘制到第currentLine行了
	Vector lines = new Vector();
	private Paint paint = null;
	private String text = "";// 要显示出来的文本 。
	public static int alignment; // 对齐方式
	private float textPadding = 0;
	int lineSpacing;

	public static int minWidth;

	static {
		// Runs once when the class loads, before any constructor.
		ELibrary.getLibrary().i1("MTU0Ng==");
	}

	public CYTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be an Activity; any other Context throws ClassCastException here.
		Activity activity = (Activity) context;
		Display display = activity.getWindowManager().getDefaultDisplay();
		// 把屏幕宽度的像素，转换成dip，再减去50
		int dpScreenWidth = DisplayUtil.pxToDip(context, display.getWidth()) - 50;
		// 把dip转换成px
		int pxScreenWidth = DisplayUtil.dipToPx(context, dpScreenWidth);
		// For a 1080px screen at density 3, this is 360dp minus 50, so 310dp, about 930px.
		Log.e("dpScreenW", "dpScreenW================" + dpScreenWidth + "ddd");
		display.getHeight();
		Log.e("screenWidth", "screenWidth================" + pxScreenWidth+ "ddd");
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CYTextView);
		// If the alignment attribute is unset, the computed pixel width becomes the alignment
		// value.
		int align = a.getInt(0, pxScreenWidth);
		float textSize = a.getDimension(1, context.getResources().getDimension(R.dimen.text_size_l3));
		int textColor = a.getColor(2, context.getResources().getColor(R.color.text_color_three));
		float textPadding = a.getDimension(3, 0);
		// alignment is static, so the most recently constructed instance sets it for every
		// CYTextView.
		alignment = align;
		this.textPadding = textPadding;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		final int DEFAULT = 0;
		final int SANS = 1;
		final int SERIF = 2;
		final int MONOSPACE = 3;
		// typefaceIndex is fixed at 0, so the switch always picks Typeface.DEFAULT.
		int typefaceIndex = 0;
		switch (typefaceIndex) {
		case DEFAULT:
			paint.setTypeface(Typeface.DEFAULT);
			break;
		case SANS:
			paint.setTypeface(Typeface.SANS_SERIF);
			break;
		case SERIF:
			paint.setTypeface(Typeface.SERIF);
			break;
		case MONOSPACE:
			paint.setTypeface(Typeface.MONOSPACE);
			break;
		default:
			paint.setTypeface(Typeface.DEFAULT);
			break;
		}
	}

	private void initPaint() {

	}

	private int computeTextWidth(int contentWidth) {
		
		return 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
	}
}
