/*
 * Pager adapter for WelcomeGuideActivity that serves a fixed list of prebuilt page views.
 * instantiateItem adds the view at the requested position to the pager and returns the view itself
 * as the key. destroyItem removes that view, and isViewFromObject matches a view to its key by
 * identity.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.edog.ELibrary;

import java.util.List;

class WelcomeGuidePagerAdapter extends PagerAdapter {

    private List<View> pageViews;
    final WelcomeGuideActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI0Mw==");
    }

    public WelcomeGuidePagerAdapter(WelcomeGuideActivity activity, List<View> pageViews) {
        super();
        this.activity = activity;
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(pageViews.get(arg1));
    }

    @Override
    public int getCount() {
        // Counts the list as it is now. After a change to the list, the pager needs
        // notifyDataSetChanged before it sees the change.
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(pageViews.get(arg1), 0);
        // Returning the page view itself as the key is what lets isViewFromObject compare with ==.
        return pageViews.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
