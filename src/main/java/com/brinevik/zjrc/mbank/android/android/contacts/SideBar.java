package com.brinevik.zjrc.mbank.android.android.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the contact list: A to Z and #. Touching a letter shows it large and
 * scrolls the list to the first contact under it.
 */
public class SideBar extends View {
	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
			"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ContactAdapter adapter;
	private TextView hintView;
	private int touched = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(ContactAdapter adapter) {
		this.adapter = adapter;
	}

	public void setTextView(TextView hintView) {
		this.hintView = hintView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float height = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == touched ? Color.rgb(0x1E, 0x7B, 0x4A) : Color.DKGRAY);
			canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 1) - height / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touched = -1;
			hintView.setVisibility(View.GONE);
			invalidate();
			return true;
		}
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (index >= 0 && index < LETTERS.length && index != touched) {
			touched = index;
			hintView.setText(LETTERS[index]);
			hintView.setVisibility(View.VISIBLE);
			int position = adapter.getPositionForSection(LETTERS[index].charAt(0));
			if (position != -1) {
				adapter.setSelectedPosition(position);
			}
			invalidate();
		}
		return true;
	}
}
