package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.QrCodeAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.ad.QRcodeResponse.QRinfo;
import com.brinevik.zjrc.mbank.android.android.view.GalleryFlow;
import com.brinevik.zjrc.mbank.android.android.view.QrPreviewView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 二维码画廊
 */
public class QrGalleryActivity extends BaseFragment {

    static {
        // Runs once, when the class is first loaded and before any instance exists.
        ELibrary.getLibrary().i1("MTI3Ng==");
    }
    private LinearLayout topLayout,bottomLayout;
    private TextView infoText;
    private Button actionButton;
    /**
     * Hyphen-separated fields, so 09:05:03 ends in -09-05-03. SimpleDateFormat is not thread-safe,
     * so use it from one thread only.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private ArrayList<QRinfo> qrInfos;
    private GalleryFlow gallery;
    private Bitmap[] bitmaps;
    private PopupWindow popupWindow;
    private QrPreviewView previewView;
    private ImageView imageView,closeImage;
    private void initViews4() {}
    private void loadImages() {}
    private void refreshGallery() {}
    private void onPreviewClick(View view) {}
    private void saveImage(String path, String name) {}
    private int selectedIndex;
    private QrCodeAdapter adapter;

    public void showTip(String msg) {}

    /**
     * Built during field initialisation, so the listener holds this before any view field is set.
     */
    private View.OnClickListener clickListener = new QrGalleryClickListener(this);

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {}

    @Override
    protected void initListeners() {}

    @Override
    protected void initData() {}

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onEvent(Object event) {}

}
