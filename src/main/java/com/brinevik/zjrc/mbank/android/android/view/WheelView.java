package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: a ScrollView showing offset items above and below the selected one in
 * the middle. When a fling stops, WheelScrollerTask snaps it to the nearest item and
 * notifySelected reports the item to the ResultListener as (index, item).
 */
public class WheelView extends ScrollView {

	/** Items shown above and below the selected one; the item list is padded by as many blanks. */
	int offset = 1;
	int itemHeight;
	int lastScrollY;
	/** Index in the padded list of the item in the middle. */
	int selectedIndex = 1;
	int checkDelay = 50;
	Runnable scrollerTask;

	private LinearLayout itemsView;
	private List<String> items = new ArrayList<String>();
	private ResultListener listener;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setVerticalScrollBarEnabled(false);
		itemsView = new LinearLayout(context);
		itemsView.setOrientation(LinearLayout.VERTICAL);
		addView(itemsView);
		itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
		scrollerTask = new WheelScrollerTask(this);
	}

	public void setItems(List<String> list) {
		items.clear();
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		items.addAll(list);
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		itemsView.removeAllViews();
		for (String item : items) {
			TextView view = new TextView(getContext());
			view.setText(item);
			view.setGravity(Gravity.CENTER);
			view.setTextSize(18);
			itemsView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
		}
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		}
		params.height = itemHeight * (offset * 2 + 1);
		setLayoutParams(params);
		markSelected();
	}

	public void setResultListener(ResultListener listener) {
		this.listener = listener;
	}

	/** Selects the item at index (of the list given to setItems) and scrolls it to the middle. */
	public void setSelection(int index) {
		selectedIndex = index + offset;
		post(new WheelScrollRunnable(this, index));
		markSelected();
	}

	public int getSelectedIndex() {
		return selectedIndex - offset;
	}

	public String getSelectedItem() {
		return items.get(selectedIndex);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			lastScrollY = getScrollY();
			postDelayed(scrollerTask, checkDelay);
		}
		return super.onTouchEvent(event);
	}

	void notifySelected() {
		markSelected();
		if (listener != null) {
			listener.onResult(getSelectedIndex(), getSelectedItem());
		}
	}

	private void markSelected() {
		for (int i = 0; i < itemsView.getChildCount(); i++) {
			((TextView) itemsView.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
		}
	}
}
