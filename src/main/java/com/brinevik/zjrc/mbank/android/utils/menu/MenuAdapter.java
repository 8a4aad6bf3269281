/*
 * Binds the DynamicMenuVo items held by BaseListAdapter to home_menu_item rows, reusing recycled
 * rows through a MenuViewHolder kept as the view's tag. Icons come from a drawable resource when
 * the item has one, otherwise from its image URL through AsyncImageLoader, with menu_default shown
 * in the meantime or on failure. The row at position plays the rotate animation, and setPosition
 * moves it and redraws the list.
 */
package com.brinevik.zjrc.mbank.android.utils.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

public class MenuAdapter extends BaseListAdapter {
	private AsyncImageLoader imageLoader;
	private Animation animation;
	/**
	 * Starts at 0, so the first item animates on the first display before any setPosition call.
	 */
	private int position = 0; // 当前位置的下标值

	static {
		ELibrary.getLibrary().i1("MTY2Mw==");
	}

	/** The menu at position turns once when it is shown next (the one tapped). */
	public void setPosition(int position) {
		this.position = position;
		notifyDataSetChanged();
	}

	public MenuAdapter(Activity activity) {
		this.activity = activity;
		animation = AnimationUtils.loadAnimation(this.activity, R.anim.rotate);
		imageLoader = AsyncImageLoader.getInstance(activity.getApplicationContext());
	}

	@Override
	public View getView(int idx, View cv, ViewGroup vg) {
		MenuViewHolder holder;
		if (cv == null) {
			cv = LayoutInflater.from(activity).inflate(R.layout.home_menu_item, vg, false);
			holder = new MenuViewHolder(this);
			holder.container = (LinearLayout) cv.findViewById(R.id.menu_item_container);
			holder.icon = (ImageView) cv.findViewById(R.id.menu_item_icon);
			holder.title = (TextView) cv.findViewById(R.id.menu_item_title);
			cv.setTag(holder);
		} else {
			holder = (MenuViewHolder) cv.getTag();
		}
		DynamicMenuVo vo = (DynamicMenuVo) getItem(idx);
		holder.title.setText(vo.getMenuName());
		// A recycled row may still carry the animation of the item it showed before; clearing it
		// first keeps only the row at position turning.
		holder.icon.clearAnimation();
		if (!vo.isCanShake()) {
			// a placeholder that fills the row: no icon
			holder.icon.setImageDrawable(null);
			return cv;
		}
		if (vo.getMenuImgRes() != 0) {
			holder.icon.setImageResource(vo.getMenuImgRes());
		} else {
			imageLoader.displayImage(vo.getMenuImg(), holder.icon, R.drawable.menu_default);
		}
		// One Animation object is shared by every row, so only the single row whose idx equals
		// position starts it.
		if (idx == position) {
			holder.icon.startAnimation(animation);
		}
		return cv;
	}

}
