/*
 * Supplies QR code images to a Gallery. draw renders one square bitmap per QRinfo into the
 * caller's bitmaps array, and getView shows each slot at its own pixel size. draw must run before
 * the gallery shows items, or getView gets null slots and sizes them 0 by 0. getItem returns the
 * QRinfo at the same index.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brinevik.common.zxing.ShowBarcodeActivity;
import com.brinevik.zjrc.mbank.android.R;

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
    private Bitmap[] bitmaps;
    private Bitmap qrBitmap = null;
    private Bitmap logoBitmap = null;
    private Bitmap canvasBitmap = null;
    private ImageView imageView = null;
    private Canvas canvas = null;
    private Paint paint = null;
    private Paint borderPaint = null;
    ItemHolder holder = null;
    private ArrayList<QRcodeResponse.QRinfo> qrInfos;

    public QrCodeAdapter(Context context, Bitmap[] bitmaps, ArrayList<QRcodeResponse.QRinfo> qrInfos) {
        super();
        this.context = context;
        this.bitmaps = bitmaps;
        this.qrInfos = qrInfos;
    }

    /** Draws each saved code: its QR code with the bank's logo in the middle and a border. */
    public void draw() {
        // Side of each image: 200 density-independent pixels converted to real pixels, for example
        // 400 at density 2.
        int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.qr_gallery_logo);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.GRAY);
        // Stops at the shorter of bitmaps and qrInfos, so slots past qrInfos.size() keep whatever
        // the array already held.
        for (int i = 0; i < bitmaps.length && i < qrInfos.size(); i++) {
            qrBitmap = ShowBarcodeActivity.createQrCode(qrInfos.get(i).getQRCODE_ID(), size);
            canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(canvasBitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, paint);
            // The logo is a centred square a sixth of the side: at size 400, logo is 66 and the
            // rect runs from 167 to 233 on both axes.
            int logo = size / 6;
            canvas.drawBitmap(logoBitmap, null, new Rect((size - logo) / 2, (size - logo) / 2, (size + logo) / 2,
                    (size + logo) / 2), paint);
            // The 4-pixel stroke is centred on the bitmap edge, so about half of it falls outside
            // and is clipped.
            canvas.drawRect(0, 0, size, size, borderPaint);
            bitmaps[i] = canvasBitmap;
        }
    }

    @Override
    public Object getItem(int position) {
        return qrInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getCount() {
        return bitmaps.length;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when it is an ImageView, otherwise makes a new one.
        imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setImageBitmap(bitmaps[position]);
        // A null slot gets 0 by 0 layout params instead of a NullPointerException.
        int size = bitmaps[position] == null ? 0 : bitmaps[position].getWidth();
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        return imageView;
    }
}
