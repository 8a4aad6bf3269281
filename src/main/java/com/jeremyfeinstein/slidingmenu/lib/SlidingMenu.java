package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu on the left, behind the activity's content, which slides aside to show it.
 * attachToActivity puts the activity's content above the menu; toggle, showMenu and showContent
 * move it, and a drag does too as setTouchModeAbove allows.
 */
public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	/**
	 * Told when the sliding menu opens (SlidingMenu.setOnOpenListener).
	 */
	public interface OnOpenListener {

		void onOpen();
	}

	private final CustomViewAbove above;
	private View menu;
	private int behindOffset;
	OnOpenListener openListener;

	public SlidingMenu(Context context) {
		super(context);
		setId(f.slidingmenumain);
		above = new CustomViewAbove(context);
		above.setOnPageChangeListener(new OpenPageChangeListener(this));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Moves the activity's content view onto the layer above the menu. */
	public void attachToActivity(Activity activity) {
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		above.setContent(content);
	}

	public void setMenu(int layoutId) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
	}

	public void setMenu(View view) {
		if (menu != null) {
			removeView(menu);
		}
		menu = view;
		addView(view, 0);
		above.setBehind(view);
	}

	public View getMenu() {
		return menu;
	}

	/** The width of the content left in sight while the menu is open. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
		requestLayout();
	}

	public void setTouchModeAbove(int mode) {
		above.setTouchMode(mode);
	}

	public int getTouchModeAbove() {
		return above.getTouchMode();
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public boolean isMenuShowing() {
		return above.getCurrentItem() == 0;
	}

	public void showMenu() {
		above.setCurrentItem(0, true);
	}

	public void showContent() {
		above.setCurrentItem(1, true);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int behindWidth = Math.max(0, right - left - behindOffset);
		if (menu != null) {
			menu.measure(MeasureSpec.makeMeasureSpec(behindWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
			menu.layout(0, 0, behindWidth, bottom - top);
		}
		above.layout(0, 0, right - left, bottom - top);
		above.setBehindWidth(behindWidth);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState(), above.getCurrentItem());
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		above.setCurrentItem(saved.item, false);
	}

	/** Whether the menu was open. */
	public static class SavedState extends BaseSavedState {

		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		final int item;

		SavedState(Parcelable superState, int item) {
			super(superState);
			this.item = item;
		}

		SavedState(Parcel in) {
			super(in);
			item = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(item);
		}
	}
}
