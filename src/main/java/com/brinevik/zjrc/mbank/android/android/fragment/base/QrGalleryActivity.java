package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.ad.QRcodeResponse;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.android.adapter.QrCodeAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.ad.QRcodeResponse.QRinfo;
import com.brinevik.zjrc.mbank.android.android.view.GalleryFlow;
import com.brinevik.zjrc.mbank.android.android.view.QrPreviewView;

import java.text.DateFormat;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
    TextView infoText;
    private Button actionButton;
    /**
     * Hyphen-separated fields, so 09:05:03 ends in -09-05-03. SimpleDateFormat is not thread-safe,
     * so use it from one thread only.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    ArrayList<QRinfo> qrInfos;
    private GalleryFlow gallery;
    private Bitmap[] bitmaps;
    private PopupWindow popupWindow;
    QrPreviewView previewView;
    private ImageView imageView,closeImage;
    /** The popup a code opens: save it or close. */
    private void initViews4() {
        previewView = new QrPreviewView(activity, clickListener);
    }
    private void loadImages() {
        RequestParams params = new RequestParams(1);
        params.put("custNo", UserLoginInfo.getInstances().getCustNo());
        params.put("deviceId", deviceId);
        HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_QRCODE"), params, new QrCodeCallback(this, QRcodeResponse.class));
    }
    void refreshGallery() {
        if (qrInfos == null || qrInfos.isEmpty()) {
            qrInfos = new ArrayList<QRinfo>();
            showTip(getString(R.string.qr_gallery_empty));
        }
        bitmaps = new Bitmap[qrInfos.size()];
        adapter = new QrCodeAdapter(activity, bitmaps, qrInfos);
        adapter.draw();
        gallery.setAdapter(adapter);
        if (!qrInfos.isEmpty()) {
            selectedIndex = 0;
            showTip(describe(0));
        }
    }

    /** The line under the gallery for the code at position. */
    String describe(int position) {
        QRinfo info = qrInfos.get(position);
        return info.getACCT_ALIAS() + "  " + info.getACCT_NO() + "  " + info.getACCT_NAME();
    }
    void onPreviewClick(View view) {
        previewView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    /** Saves the selected code as path/name.png. */
    void saveImage(String path, String name) {
        if (selectedIndex >= bitmaps.length) {
            showTip(getString(R.string.qr_gallery_empty));
            return;
        }
        File file = new File(path, name + ".png");
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmaps[selectedIndex].compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            showTip(getString(R.string.qr_gallery_saved, file.getPath()));
        } catch (IOException e) {
            showTip(e.getMessage());
        }
    }
    int selectedIndex;
    private QrCodeAdapter adapter;

    public void showTip(String msg) {
        infoText.setText(msg);
    }

    /**
     * Built during field initialisation, so the listener holds this before any view field is set.
     */
    private View.OnClickListener clickListener = new QrGalleryClickListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.qr_gallery;
    }

    @Override
    protected void initViews() {
        topLayout = (LinearLayout) findView(R.id.qr_gallery_top);
        bottomLayout = (LinearLayout) findView(R.id.qr_gallery_bottom);
        infoText = (TextView) findView(R.id.qr_gallery_info);
        actionButton = (Button) findView(R.id.qr_gallery_action);
        gallery = (GalleryFlow) findView(R.id.qr_gallery_flow);
        initViews4();
    }

    @Override
    protected void initListeners() {
        gallery.setOnItemClickListener(new QrGalleryItemClickListener(this));
        gallery.setOnSelectedChange(new QrGalleryIndexListener(this));
        actionButton.setOnClickListener(new QrGalleryButtonListener(this));
    }

    @Override
    protected void initData() {
        loadImages();
    }

    @Override
    public void onPause() {
        previewView.dismiss();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        previewView.dismiss();
        super.onDestroy();
    }

    @Override
    /** A page made a new code (lishuiQrcodeSuccess): the saved codes again. */
    public void onEvent(Object event) {
        if (event instanceof QRcodeResponse) {
            loadImages();
        }
    }

}
