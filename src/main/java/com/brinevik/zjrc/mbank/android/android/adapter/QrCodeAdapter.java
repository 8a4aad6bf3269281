package com.brinevik.zjrc.mbank.android.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.ad.QRcodeResponse;

import java.util.ArrayList;

/**
 * 二维码图片适配器
 *
 * 
 */

public class QrCodeAdapter extends BaseAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4MQ==");
    }

    private Context context;
    /**
     * Bitmaps supplied by the caller at construction.
     */
    private Bitmap[] bitmaps;
    private Bitmap qrBitmap = null;
    private Bitmap logoBitmap = null;
    private Bitmap canvasBitmap = null;
    private ImageView imageView = null;
    private Canvas canvas = null;
    private Paint paint = null;
    private Paint borderPaint = null;
    /**
     * Package-private holder shared across rows.
     */
    ItemHolder holder = null;
    private ArrayList<QRcodeResponse.QRinfo> qrInfos;

    /**
     * The arrays and list are stored as references, not copied, so later changes by the caller
     * show through.
     */
    public QrCodeAdapter(Context context, Bitmap[] bitmaps, ArrayList<QRcodeResponse.QRinfo> qrInfos) {
        super();
        this.context = context;
        this.bitmaps = bitmaps;
        this.qrInfos = qrInfos;
    }

    public void draw() {
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever the list order changes.
        return position;
    }


    @Override
    public int getCount() {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
