package com.talridex.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
        return null;
    }

    public static SimpleBitmap createFromDrawable(Drawable drawable) {
        return null;
    }
    /**
     * 得到图片类对象的高度
     * @return 高度
     */
    public int getHeight() {
        return 0;
    }

    /**
     * 得到图片类对象的宽度
     * @return 宽度
     */
    public int getWidth() {
        return 0;
    }

    /**
     * 回收
     */
    public void recycle() {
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
    }

}
