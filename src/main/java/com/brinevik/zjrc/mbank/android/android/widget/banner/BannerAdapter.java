package com.brinevik.zjrc.mbank.android.android.widget.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.util.FileUtil;
import com.brinevik.zjrc.mbank.android.R;

import java.util.List;

/**
 * The banner grid of CustomBannerActivity: one cell per banner image, then the cell that adds
 * banners. In select mode (position 1) each banner shows the badge that marks it for deletion.
 */
public class BannerAdapter extends BaseListAdapter {

    /**
     * Starts at 0.
     */
    private int position = 0;

    static {
        ELibrary.getLibrary().i1("MTU4NA==");
    }

    public BannerAdapter(Activity cx) {
        // The activity is set on the parent's field directly.
        super.activity = cx;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /** The banner paths shown, kept as given (the cache's own list). */
    public void setBannerPaths(List<String> paths) {
        setData(paths);
    }

    /** Takes the banner at path out of the grid. */
    public void removeBanner(String path) {
        if (items != null && items.remove(path)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.banner_grid_item, null);
            holder = new BannerViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.banner_item_image);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.banner_item_badge);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        if (position < super.getCount()) {
            holder.imageView.setImageBitmap(FileUtil.loadBitmap((String) items.get(position)));
            holder.badgeView.setVisibility(this.position == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.imageView.setImageResource(R.drawable.banner_add);
            holder.badgeView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
