package com.brinevik.android.view.photoselect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brinevik.android.view.photoselect.model.Photo;
import com.brinevik.res.DimenRes;
import com.brinevik.res.DrawableRes;
import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The photo cells of the picker, after the camera cell when it is shown. With several photos
 * allowed a cell shows its check mark, and a chosen one its mask.
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Activity activity;
    private final boolean showCheck;
    private final Set<String> selected = new HashSet<String>();
    private final int itemSize;
    private boolean showCamera;
    private List<Photo> photos = new ArrayList<Photo>();

    public ImageGridAdapter(Activity activity, boolean showCamera, boolean showCheck) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.showCheck = showCheck;
        this.itemSize = activity.getResources().getDimensionPixelSize(DimenRes.image_size);
    }

    public void setData(List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    public void setSelected(String path, boolean isSelected) {
        if (isSelected) {
            selected.add(path);
        } else {
            selected.remove(path);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size() + (showCamera ? 1 : 0);
    }

    @Override
    public Photo getItem(int position) {
        return photos.get(showCamera ? position - 1 : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            return convertView != null ? convertView
                    : activity.getLayoutInflater().inflate(LayoutRes.list_item_camera, parent, false);
        }
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(LayoutRes.list_item_image, parent, false);
        }
        String path = getItem(position).path;
        boolean chosen = selected.contains(path);
        showThumbnail((ImageView) convertView.findViewById(IdRes.image), path, itemSize);
        convertView.findViewById(IdRes.mask).setVisibility(chosen ? View.VISIBLE : View.GONE);
        ImageView check = (ImageView) convertView.findViewById(IdRes.checkmark);
        check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        check.setImageResource(chosen ? DrawableRes.default_check_s : DrawableRes.default_check);
        return convertView;
    }

    /** The photo at path, decoded at about size pixels, or the error image when it cannot be read. */
    static void showThumbnail(ImageView view, String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, size));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            view.setImageResource(DrawableRes.default_error);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
