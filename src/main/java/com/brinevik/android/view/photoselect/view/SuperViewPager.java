/*
 * A ViewPager subclass with only the constructor used when a layout is inflated, and no behaviour
 * of its own.
 */
package com.brinevik.android.view.photoselect.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SuperViewPager extends ViewPager {

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
