package com.brinevik.android.view.photoselect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import com.brinevik.android.view.photoselect.model.Folder;
import com.brinevik.android.view.photoselect.model.Photo;
import com.brinevik.android.view.photoselect.util.StorageUtil;
import com.brinevik.android.view.photoselect.view.SuperViewPager;
import com.brinevik.log.Logger;
import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;
import com.brinevik.res.StringRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the image picker: every photo of MediaStore, newest first, or those of one folder
 * (the folder button), a tap choosing or giving up a photo, and the preview of those chosen.
 */
public class MultiImageSelectorFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final int REQUEST_CAMERA = 100;
    private static final String[] PROJECTION = { MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE };

    private final ArrayList<String> resultList = new ArrayList<String>();
    private final List<Folder> folders = new ArrayList<Folder>();
    private ImageSelectCallback callback;
    private ImageGridAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    private ListPopupWindow folderPopup;
    private GridView grid;
    private Button categoryButton;
    private Button previewButton;
    private int maxCount;
    private boolean multiMode;
    private boolean showCamera;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (ImageSelectCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_multi_image, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        maxCount = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT);
        multiMode = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE) == MultiImageSelectorActivity.MODE_MULTI;
        showCamera = args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA);
        View root = getView();
        grid = (GridView) root.findViewById(IdRes.grid);
        categoryButton = (Button) root.findViewById(IdRes.category_btn);
        previewButton = (Button) root.findViewById(IdRes.preview);
        imageAdapter = new ImageGridAdapter(getActivity(), showCamera, multiMode);
        grid.setAdapter(imageAdapter);
        grid.setOnItemClickListener(this);
        categoryButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        previewButton.setVisibility(multiMode ? View.VISIBLE : View.GONE);
        folderAdapter = new FolderAdapter(getActivity());
        loadImages();
        updatePreview();
    }

    /** Reads the photos from MediaStore and sorts them into folders, "all photos" first. */
    private void loadImages() {
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        List<Photo> all = new ArrayList<Photo>();
        folders.clear();
        Folder allFolder = new Folder();
        allFolder.name = getString(StringRes.folder_all);
        allFolder.path = "";
        allFolder.photos = all;
        folders.add(allFolder);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    Photo photo = new Photo(cursor.getString(1), path, cursor.getLong(2));
                    all.add(photo);
                    addToFolder(photo);
                }
            } finally {
                cursor.close();
            }
        }
        allFolder.cover = all.isEmpty() ? null : all.get(0);
        imageAdapter.setData(all);
        folderAdapter.setData(folders);
    }

    private void addToFolder(Photo photo) {
        File dir = new File(photo.path).getParentFile();
        Folder folder = new Folder();
        folder.path = dir.getAbsolutePath();
        int index = folders.indexOf(folder);
        if (index < 0) {
            folder.name = dir.getName();
            folder.cover = photo;
            folder.photos = new ArrayList<Photo>();
            folders.add(folder);
        } else {
            folder = folders.get(index);
        }
        folder.photos.add(photo);
    }

    /** "预览(n)", usable once a photo is chosen. */
    private void updatePreview() {
        previewButton.setText(getString(StringRes.preview) + "(" + resultList.size() + ")");
        previewButton.setEnabled(!resultList.isEmpty());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent != grid) {
            // a folder of the folder list
            Folder folder = folders.get(position);
            folderAdapter.setSelectIndex(position);
            imageAdapter.setShowCamera(showCamera && position == 0);
            imageAdapter.setData(folder.photos);
            categoryButton.setText(folder.name);
            folderPopup.dismiss();
            return;
        }
        if (imageAdapter.isShowCamera() && position == 0) {
            openCamera();
            return;
        }
        String path = imageAdapter.getItem(position).path;
        if (!multiMode) {
            callback.onSingleImageSelected(path);
        } else if (resultList.remove(path)) {
            imageAdapter.setSelected(path, false);
            callback.onImageUnselected(path);
        } else if (resultList.size() >= maxCount) {
            Toast.makeText(getActivity(), "\u6700\u591a\u9009\u62e9" + maxCount + "\u5f20", Toast.LENGTH_SHORT).show();
        } else {
            resultList.add(path);
            imageAdapter.setSelected(path, true);
            callback.onImageSelected(path);
        }
        updatePreview();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.category_btn) {
            folderPopup = new ListPopupWindow(getActivity());
            folderPopup.setAdapter(folderAdapter);
            folderPopup.setAnchorView(getView().findViewById(IdRes.footer));
            folderPopup.setModal(true);
            folderPopup.setOnItemClickListener(this);
            folderPopup.show();
        } else {
            // The chosen photos one a page, each to zoom.
            Dialog preview = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            SuperViewPager pager = new SuperViewPager(getActivity(), null);
            pager.setAdapter(new PreviewAdapter(new ArrayList<String>(resultList)));
            preview.setContentView(pager);
            preview.show();
        }
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), "\u6ca1\u6709\u76f8\u673a", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The camera's picture (its "data" bitmap) is kept as a JPEG in the picker's folder. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null
                || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
        File file = new File(StorageUtil.getStorageDir(getActivity()), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            callback.onCameraShot(file);
        } catch (IOException e) {
            Logger.logError("MultiImageSelectorFragment", "cannot keep the picture", e);
        }
    }
}
