package com.brinevik.android.view.photoselect;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.brinevik.android.view.photoselect.view.GestureImageView;

import java.util.List;

/** The pages of the picker's preview: each chosen photo in a GestureImageView. */
class PreviewAdapter extends PagerAdapter {

    private final List<String> paths;

    PreviewAdapter(List<String> paths) {
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GestureImageView image = new GestureImageView(container.getContext(), null);
        ImageGridAdapter.showThumbnail(image, paths.get(position), container.getResources().getDisplayMetrics().widthPixels);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
