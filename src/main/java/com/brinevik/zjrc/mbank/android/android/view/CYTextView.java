/*
 * Draws its text itself with one Paint, spreading the characters of each wrapped line across the
 * full width. The constructor reads color, size and padding from the CYTextView styled attributes.
 * onMeasure rereads the text, breaks it into lines through computeTextWidth and sizes the view
 * from the line count. onDraw draws those stored lines, so it relies on a measure having run
 * first. alignment and minWidth are static, so every instance shares them and the last one
 * constructed sets alignment.
 */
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
	/**
	 * Holds the lines of the last measure; a trailing "\n" marks a paragraph's final line for
	 * onDraw.
	 */
	Vector lines = new Vector();
	private Paint paint = null;
	private String text = "";// 要显示出来的文本 。
	public static int alignment; // 对齐方式
	private float textPadding = 0;
	int lineSpacing;

	public static int minWidth;

	static {
		ELibrary.getLibrary().i1("MTU0Ng==");
	}

	public CYTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Activity activity = (Activity) context;
		Display display = activity.getWindowManager().getDefaultDisplay();
		// 把屏幕宽度的像素，转换成dip，再减去50
		int dpScreenWidth = DisplayUtil.pxToDip(context, display.getWidth()) - 50;
		// 把dip转换成px
		int pxScreenWidth = DisplayUtil.dipToPx(context, dpScreenWidth);
		Log.e("dpScreenW", "dpScreenW================" + dpScreenWidth + "ddd");
		display.getHeight();
		Log.e("screenWidth", "screenWidth================" + pxScreenWidth+ "ddd");
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CYTextView);
		// Defaults to the screen width less 50 dip, in pixels; onMeasure uses it as the width when
		// the parent sets no limit.
		int align = a.getInt(0, pxScreenWidth);
		float textSize = a.getDimension(1, context.getResources().getDimension(R.dimen.text_size_l3));
		int textColor = a.getColor(2, context.getResources().getColor(R.color.text_color_three));
		float textPadding = a.getDimension(3, 0);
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

	/** Takes up the text shown and the spacing between lines (half the text size). */
	private void initPaint() {
		text = getText() == null ? "" : getText().toString();
		lineSpacing = (int) (paint.getTextSize() / 2);
	}

	/**
	 * Breaks the text into lines of at most contentWidth less the padding (a new paragraph at each
	 * line break; a paragraph's last line ends with "\n") and returns the width the widest line
	 * takes, padding included.
	 */
	private int computeTextWidth(int contentWidth) {
		float room = contentWidth - 2 * textPadding;
		float widest = 0;
		lines.clear();
		// The -1 limit keeps trailing empty strings, so text ending in a line break gets a last,
		// empty line.
		for (String paragraph : text.split("\n", -1)) {
			int start = 0;
			do {
				// breakText gives 0 when not even one character fits, and forcing 1 keeps start
				// moving. For an empty paragraph, end is clamped to 0, which gives a single "\n"
				// line.
				int count = Math.max(1, paint.breakText(paragraph, start, paragraph.length(), true, room, null));
				int end = Math.min(paragraph.length(), start + count);
				String line = paragraph.substring(start, end);
				widest = Math.max(widest, paint.measureText(line));
				lines.add(end == paragraph.length() ? line + "\n" : line);
				start = end;
			} while (start < paragraph.length());
		}
		lineCount = lines.size();
		return (int) Math.ceil(widest + 2 * textPadding);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		initPaint();
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int width = mode == MeasureSpec.UNSPECIFIED ? alignment : MeasureSpec.getSize(widthMeasureSpec);
		int used = computeTextWidth(width);
		// Unless the width is exact, the view shrinks to its widest line, but not below minWidth
		// and not above what it was offered: offered 600, used 320 and minWidth 0 give 320.
		if (mode != MeasureSpec.EXACTLY) {
			width = Math.min(width, Math.max(used, minWidth));
		}
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Each line takes the font height plus lineSpacing: ascent -19, descent 5, size 20
		// (spacing 10), three lines and padding 4 give ceil(3 * 34 + 8) = 110.
		int height = (int) Math.ceil(lineCount * (fm.descent - fm.ascent + lineSpacing) + 2 * textPadding);
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	/** Draws the lines; all but a paragraph's last one spread their characters over the full width. */
	@Override
	protected void onDraw(Canvas canvas) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		float room = getWidth() - 2 * textPadding;
		float y = textPadding - fm.ascent;
		for (currentLine = 0; currentLine < lineCount; currentLine++) {
			String line = (String) lines.get(currentLine);
			// Single characters are drawn plainly as well, which keeps the gap below from dividing
			// by zero.
			if (line.endsWith("\n") || line.length() < 2) {
				canvas.drawText(line.replace("\n", ""), textPadding, y, paint);
			} else {
				// Spare width is shared among the gaps: room 300, line width 280 and 5 characters
				// give 5 px after each of the first four.
				float gap = (room - paint.measureText(line)) / (line.length() - 1);
				float x = textPadding;
				for (int i = 0; i < line.length(); i++) {
					String ch = line.substring(i, i + 1);
					canvas.drawText(ch, x, y, paint);
					x += paint.measureText(ch) + gap;
				}
			}
			y += fm.descent - fm.ascent + lineSpacing;
		}
	}
}
