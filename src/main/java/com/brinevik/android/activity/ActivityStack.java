/*
 * Keeps a process-wide list of live activities in the order they were pushed. YTBaseActivity and
 * YTFragmentActivity push themselves in onCreate and take themselves out in onDestroy. finishAll
 * finishes them from the most recent back to the first, then exits the process.
 */
package com.brinevik.android.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	public static ActivityStack instance = new ActivityStack();
	public List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		return instance;
	}

	public void push(Activity activity) {
		activities.add(activity);
	}

	// 从栈顶依次结束所有Activity后退出进程
	public void finishAll() {
		while (activities.size() > 0) {
			// Each pass removes the last element, so the loop ends; with an empty list it goes
			// straight to System.exit.
			finishActivity(activities.get(activities.size() - 1));
		}
		System.exit(0);
	}

	public void removeActivity(Activity act) {
		if (act != null) {
			activities.remove(act);
			act.finish();
		}
	}

	/**
	 * act must be non-null here: removeActivity skips null, but the finish call that follows does
	 * not.
	 */
	public void finishActivity(Activity act) {
		removeActivity(act);
		act.finish();
	}
}
