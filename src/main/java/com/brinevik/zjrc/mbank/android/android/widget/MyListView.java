package com.brinevik.zjrc.mbank.android.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edog.ELibrary;

/**
 * List view that is also its own OnScrollListener, so scroll callbacks for this list arrive on the
 * same object that holds the header and footer state.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

	private String tag = getClass().getName();

	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView headerText;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseAnimation;

	private OnRefreshListener refreshListener;

	private LinearLayout footerLayout;

	private int headerHeight;
	private int startY;
	private int state;

	private LayoutInflater inflater;
	private boolean isRefreshing;
	private TextView footerText;

	private int lastVisibleItem;
	private boolean isLoading;

	private boolean canLoadMore;

	private int totalItemCount;

	/**
	 * Starts at 1 and is package-visible, unlike the private fields around it.
	 */
	int refreshStatus = 1;

	static {
		// Runs once when the class is first loaded, before either constructor.
		ELibrary.getLibrary().i1("MTU4MA==");
	}

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Both constructors end in init, so setup is the same whether the list is built in code or
	 * inflated from XML.
	 */
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
	}

	private void initAnimation() {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public int getFirstItemIndex() {
		return 0;
	}

	public void setFirstItemIndex(int index) {
	}

	private void addHeader(View view) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	private void updateHeaderState() {
	}

	@Override
	public void setCacheColorHint(int color) {
	}

	public void setAdapter(BaseAdapter adapter) {
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
	}

	public void refreshComplete() {
	}

	public void finishLoadMore() {
	}
}
