package com.brinevik.zjrc.mbank.android.utils.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.R;

public class MenuAdapter extends BaseListAdapter {
	private AsyncImageLoader imageLoader;
	private Animation animation;
	private int position = 0; // 当前位置的下标值

	static {
		ELibrary.getLibrary().i1("MTY2Mw==");
	}

	public void setPosition(int position) {
	}

	public MenuAdapter(Activity activity) {
		// The activity must be set first, because loadAnimation on the next line takes it as its
		// context.
		this.activity = activity;
		animation = AnimationUtils.loadAnimation(this.activity, R.anim.rotate);
		// The shared loader gets the application context, not the activity.
		imageLoader = AsyncImageLoader.getInstance(activity.getApplicationContext());
	}

	@Override
	public View getView(int idx, View cv, ViewGroup vg) {
		return null;
	}

}
