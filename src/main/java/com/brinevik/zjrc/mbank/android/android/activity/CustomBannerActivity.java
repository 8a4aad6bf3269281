/*
 * Lets the user manage a grid of banner images kept in the shared BannerCache. The grid's cells
 * are the cached banners followed by one more cell, which opens a multi-image picker; images
 * picked there are saved into the cache and the grid is refreshed. A long press on a banner enters
 * a select mode in which taps delete banners, and the back key or opening the picker leaves it.
 * The selectMode flag and the adapter's position value change together, and only through
 * enterSelectMode and exitSelectMode.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.android.view.photoselect.MultiImageSelectorActivity;
import com.brinevik.util.FileUtil;
import com.brinevik.zjrc.mbank.android.android.widget.banner.BannerAdapter;
import com.brinevik.zjrc.mbank.android.android.widget.banner.BannerCache;

import java.text.SimpleDateFormat;
import java.util.List;

public class CustomBannerActivity extends YTBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public static final String TAG = PersonalSetActivity.class.getSimpleName();
    private ImageView backButton;
    private BannerAdapter bannerAdapter;
    private BannerCache bannerCache;
    private GridView gridView;
    private SimpleDateFormat dateFormat;
    private boolean selectMode;
    private TextView titleView;

    public CustomBannerActivity() {
        this.bannerCache = BannerCache.getInstance();
        this.dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        this.selectMode = false;
    }

    /**
     * Guarded by selectMode, so a second long press while already selecting neither vibrates again
     * (40 ms) nor touches the adapter.
     */
    private void enterSelectMode() {
        if (!this.selectMode) {
            ((Vibrator) hostActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
            this.bannerAdapter.setPosition(1);
            this.selectMode = true;
        }
    }

    /**
     * Does nothing when not selecting, so onItemClick can call it before opening the picker
     * without checking first.
     */
    private void exitSelectMode() {
        if (this.selectMode) {
            this.bannerAdapter.setPosition(0);
            this.selectMode = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2130903072;
    }

    @Override
    protected void initViews() {
        this.backButton = (ImageView) findViewById(2131428016);
        this.titleView = (TextView) findViewById(2131428017);
        this.gridView = (GridView) findViewById(2131427461);
        this.bannerAdapter = new BannerAdapter(hostActivity);
    }

    @Override
    protected void initData() {
        this.backButton.setOnClickListener(this);
        this.gridView.setOnItemClickListener(this);
        this.gridView.setOnItemLongClickListener(this);
    }

    @Override
    protected void initListeners() {
        this.titleView.setText(2131165406);
        this.bannerAdapter.setBannerPaths(this.bannerCache.getBannerPaths());
        this.gridView.setAdapter(this.bannerAdapter);
        this.gridView.setOnTouchListener(new CustomBannerTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 65283 matches the request code used in onItemClick. A
        // missing intent or an empty list is ignored.
        if (requestCode == 65283 && resultCode == RESULT_OK && data != null) {
            // The picker returns its choice as a string list under select_result. Each path is
            // decoded to a bitmap and stored under its file name.
            List<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && list.size() > 0) {
                for (String path : list) {
                    Bitmap bitmap = FileUtil.loadBitmap(path);
                    this.bannerCache.saveBanner(FileUtil.getFileName(path), bitmap);
                }
                // Reload and notify run once, after every pick has been saved, so the grid redraws
                // from the cache's new list in a single pass.
                this.bannerCache.reload();
                this.bannerAdapter.notifyDataSetChanged();
            }
        }
        // super runs for every result, including the ones this screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131428016:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Cells 0 to count-1 are banners and cell count is the add cell. With 3 banners, a tap on
        // position 3 opens the picker with the camera shown and at most 9 images.
        if (position == this.bannerCache.getBannerCount()) {
            // Leaving select mode first also makes the selectMode check below false, so the add
            // cell is never treated as a banner to delete.
            exitSelectMode();
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            // whether show camera
            intent.putExtra("show_camera", true);
            // max select image amount
            intent.putExtra("max_select_count", 9);
            // select mode
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, 65283);
        }
        // In select mode a tap removes the banner at that position from the adapter by its path,
        // and its file from the cache by its name.
        if (this.selectMode) {
            // The path is read before deleteBanner changes the cache, while position still names
            // the tapped banner.
            String uri = this.bannerCache.getBannerPath(position);
            this.bannerAdapter.removeBanner(uri);
            this.bannerCache.deleteBanner(FileUtil.getFileName(uri));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only banner cells start select mode. Returning true consumes the long press, so the same
        // touch is not also delivered as an item click. On the add cell the method returns false
        // and the press is not consumed.
        if (position < this.bannerCache.getBannerCount()) {
            enterSelectMode();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside select mode the back key behaves as usual. Inside it, a back press only leaves
        // select mode and is consumed, so the screen stays open.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.selectMode) {
            return super.onKeyDown(keyCode, event);
        }
        exitSelectMode();
        return true;
    }
}
