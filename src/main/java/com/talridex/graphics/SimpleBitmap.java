package com.talridex.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.edog.ELibrary;

/**
 * Wraps one Bitmap; the private constructor leaves the static create methods as the only way to
 * build one.
 */
public class SimpleBitmap {
    private Bitmap bitmap;

    static {
        ELibrary.getLibrary().i1("NzEz");
    }

    /**
     * Private, so outside code cannot wrap an arbitrary Bitmap directly.
     */
    private SimpleBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static SimpleBitmap createFromBinaryData(byte[] imageData) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, BitmapDecodeOption4_.getOptions());
        return bitmap == null ? null : new SimpleBitmap(bitmap);
    }

    public static SimpleBitmap createFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return new SimpleBitmap(((BitmapDrawable) drawable).getBitmap());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new SimpleBitmap(bitmap);
    }
    /**
     * 得到图片类对象的高度
     * @return 高度
     */
    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * 得到图片类对象的宽度
     * @return 宽度
     */
    public int getWidth() {
        return bitmap.getWidth();
    }

    /**
     * 回收
     */
    public void recycle() {
        bitmap.recycle();
    }

    /**
     * 图片类对象绘制到画布
     * @param canvas 画布
     * @param sx 矩阵起始x 
     * @param sy 矩阵起始y 
     * @param dx 矩阵宽度
     * @param dy 矩阵高度
     * @param paint 画图工具
     */
    public void drawToCanvas(Canvas canvas, int sx, int sy, int dx, int dy, Paint paint) {
        canvas.drawBitmap(bitmap, null, new Rect(sx, sy, sx + dx, sy + dy), paint);
    }

}
