package com.brinevik.android.view.photoselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;

import java.io.File;
import java.util.ArrayList;

/**
 * The image picker: the phone's photos (MediaStore) in a grid, by folder, with the camera as the
 * first cell. Extras: show_camera (default true), max_select_count (default 9),
 * select_count_mode (0 one photo, 1 several). The paths chosen come back as the string list
 * select_result with RESULT_OK.
 */
public class MultiImageSelectorActivity extends FragmentActivity implements ImageSelectCallback, View.OnClickListener {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final ArrayList<String> resultList = new ArrayList<String>();
    private Button commitButton;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_default);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        Bundle args = new Bundle();
        args.putInt(EXTRA_SELECT_COUNT, maxCount);
        args.putInt(EXTRA_SELECT_MODE, mode);
        args.putBoolean(EXTRA_SHOW_CAMERA, intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(IdRes.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), args))
                    .commit();
        }
        findViewById(IdRes.btn_back).setOnClickListener(this);
        commitButton = (Button) findViewById(IdRes.commit);
        commitButton.setOnClickListener(this);
        commitButton.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        updateCommit();
    }

    /** "完成(n/max)", usable once a photo is chosen. */
    private void updateCommit() {
        commitButton.setText("\u5b8c\u6210(" + resultList.size() + "/" + maxCount + ")");
        commitButton.setEnabled(!resultList.isEmpty());
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.commit) {
            finishWithResult();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onImageSelected(String path) {
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        updateCommit();
    }

    @Override
    public void onImageUnselected(String path) {
        resultList.remove(path);
        updateCommit();
    }

    @Override
    public void onSingleImageSelected(String path) {
        resultList.add(path);
        finishWithResult();
    }

    @Override
    public void onCameraShot(File imageFile) {
        resultList.add(imageFile.getAbsolutePath());
        finishWithResult();
    }
}
