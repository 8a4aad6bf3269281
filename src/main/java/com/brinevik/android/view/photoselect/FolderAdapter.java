package com.brinevik.android.view.photoselect;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevik.android.view.photoselect.model.Folder;
import com.brinevik.res.DimenRes;
import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/** The folders of the picker: cover, name and number of photos, the folder shown marked. */
public class FolderAdapter extends BaseAdapter {

    private final Activity activity;
    private final int coverSize;
    private List<Folder> folders = new ArrayList<Folder>();
    private int selectIndex = 0;

    public FolderAdapter(Activity activity) {
        this.activity = activity;
        this.coverSize = activity.getResources().getDimensionPixelSize(DimenRes.folder_cover_size);
    }

    public void setData(List<Folder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Folder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(LayoutRes.list_item_folder, parent, false);
        }
        Folder folder = getItem(position);
        if (folder.cover != null) {
            ImageGridAdapter.showThumbnail((ImageView) convertView.findViewById(IdRes.cover), folder.cover.path, coverSize);
        }
        ((TextView) convertView.findViewById(IdRes.name)).setText(folder.name);
        ((TextView) convertView.findViewById(IdRes.size)).setText(folder.photos.size() + "\u5f20");
        convertView.findViewById(IdRes.indicator).setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
