package com.talridex.graphics;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.edog.ELibrary;
import com.talridex.device.DeviceInfo;

/**
 * 画图类
 */
public abstract class Graphics {
    /**
     * Font styles are bit flags and combine with bitwise OR, e.g. BOLD | UNDERLINED gives 0x0005.
     */
    public static final int XF_FONT_STYLE_PLAIN      = 0x0000;  // 普通字体
    public static final int XF_FONT_STYLE_BOLD       = 0x0001;  // 粗体

    public static final int XF_FONT_STYLE_ITALIC     = 0x0002;  // 斜体
    
    public static final int XF_FONT_STYLE_UNDERLINED = 0x0004;  // 下划线
    
    /**
     * Line styles are plain values, not bits: only one of solid or dotted applies at a time.
     */
    public static final int XF_LINE_STYLE_SOLID    = 0x0000;  // 实线
    public static final int XF_LINE_STYLE_DOTTED   = 0x0001;  // 虚线
    
    private DashPathEffect dashPathEffect;
    /**
     * Each paint has anti-aliasing on and gets its own style in the constructor, so strokes, fills
     * and text never share style settings.
     */
    protected Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int w;
    protected int h;
    protected Bitmap dataBitmap;
    protected Canvas dataCanvas;

    static {
        ELibrary.getLibrary().i1("NzEy");
    }

    /**
     * 构造函数
     * @param w 宽度
     * @param h 高度
     */
    public Graphics(int w, int h) {
        linePaint.setStyle(Style.STROKE);
        fillPaint.setStyle(Style.FILL);
        textPaint.setStyle(Style.FILL_AND_STROKE);
        // Dash pattern of 10 pixels drawn then 5 skipped, starting 1 pixel into the pattern.
        dashPathEffect = new DashPathEffect(new float[] {10, 5}, 1);
        this.w = w;
        this.h = h;
        // The bitmap is shorter than h by the status bar height, e.g. h 800 with a 50 pixel bar
        // gives 750 rows, while w and h keep the values passed in. The result must be above zero
        // or createBitmap throws. getBitmapConfig is called from this constructor, before subclass
        // fields are set, so an override must not read them.
        dataBitmap = Bitmap.createBitmap(w, h - DeviceInfo.getStatusBarHeight(), getBitmapConfig());
        // All drawing goes through this canvas into dataBitmap.
        dataCanvas = new Canvas(dataBitmap);
    }

    /**
     * 画线
     * @param x0 x轴起点坐标
     * @param y0 y轴起点坐标
     * @param x1 x轴终点坐标
     * @param y1 y轴终点坐标
     */
    public void drawLine(int x0, int y0, int x1, int y1) {
        dataCanvas.drawLine(x0, y0, x1, y1, linePaint);
    }

    /**
     * 画填充矩形
     * @param x 矩形区域x轴起点坐标
     * @param y 矩形区域y轴起点坐标
     * @param w 矩形宽度
     * @param h 矩形高度
     */
    public void fillRect(int x, int y, int w, int h) {
        dataCanvas.drawRect(x, y, x + w, y + h, fillPaint);
    }

    /**
     * 画矩形
     * @param x 矩形区域x轴起点坐标
     * @param y 矩形区域y轴起点坐标
     * @param w 矩形宽度
     * @param h 矩形高度
     */
    public void drawRect(int x, int y, int w, int h) {
        dataCanvas.drawRect(x, y, x + w, y + h, linePaint);
    }

    /**
     * 画填充多边形
     * @param p 多边形数据点坐标 
     */
    public void fillPolygon(int[] p) {
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        for (int i = 2; i + 1 < p.length; i += 2) {
            path.lineTo(p[i], p[i + 1]);
        }
        path.close();
        dataCanvas.drawPath(path, fillPaint);
    }

    /**
     * 设置剪切区域
     * @param x 剪切区域x轴起点坐标
     * @param y 剪切区域y轴起点坐标
     * @param w 剪切区域宽度
     * @param h 剪切区域高度
     */
    public void setClip(int x, int y, int w, int h) {
        // the new clip replaces the old one rather than narrowing it
        dataCanvas.restoreToCount(1);
        dataCanvas.save();
        dataCanvas.clipRect(x, y, x + w, y + h);
    }

    /**
     * 设置字体
     * @param newStyle 风格 (BOLD, ITALIC, UNDERLINED) 或运算
     * XF_STYLE_BOLD
     * XF_STYLE_ITALIC
     * XF_STYLE_UNDERLINED
     * XF_STYLE_PLAIN(default)
     * @param newSize 大小
     */
    public void setFont(int newStyle, int newSize) {
        int style = ((newStyle & XF_FONT_STYLE_BOLD) != 0 ? Typeface.BOLD : 0)
                | ((newStyle & XF_FONT_STYLE_ITALIC) != 0 ? Typeface.ITALIC : 0);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        textPaint.setUnderlineText((newStyle & XF_FONT_STYLE_UNDERLINED) != 0);
        textPaint.setTextSize(newSize);
    }

    /**
     * 写字符串
     * @param str
     * @param x x轴坐标
     * @param y y轴坐标
     */
    public void drawText(String str, int x, int y) {
        dataCanvas.drawText(str, x, ajustTextYPosition(y), textPaint);
    }

    /**
     * 得到字符宽度
     * @param c
     * @return
     */
    public int getCharWidth(char c) {
        return getStrWidth(String.valueOf(c));
    }

    /**
     * 得到字符高度
     * @param c
     * @return
     */public int getCharHeight(char c) {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    /**
     * 获取字符串宽度
     * @param str
     * @return
     */
    public int getStrWidth(String str) {
        return (int) Math.ceil(textPaint.measureText(str));
    }

    /**
     * 设置线条宽度
     * @param w
     */
    public void setLineWidth(int w) {
        linePaint.setStrokeWidth(w);
    }

    /**
     * 设置线条样式
     * @param style 风格 (0——实线, 1——虚线)
     */
    public void setLineStyle(int style) {
        linePaint.setPathEffect(style == XF_LINE_STYLE_DOTTED ? dashPathEffect : null);
    }

    /**
     * 获得bitmap Config
     * @return
     */
    protected abstract Config getBitmapConfig();
    

    /**
     * 确定y轴位置
     * @param y2
     * @return
     */
    private int ajustTextYPosition(int y2) {
        // y is the top of the text; the canvas draws from the baseline
        return y2 - textPaint.getFontMetricsInt().ascent;
    }


    /**
     * 在绘制的上下文画一副位图
     * @param bitmap
     * @param area
     */
    public void drawBitmap(Bitmap bitmap, Rect area) {
        dataCanvas.drawBitmap(bitmap, null, area, null);
    }

    /**
     * 画图片到绘画上下文
     * @param bitmap
     * @param x
     * @param y
     * @param anchor
     * @param transform
     */
    public void drawSimpleBitmap(SimpleBitmap bitmap, int x, int y, int anchor, int transform) {
        bitmap.drawToCanvas(dataCanvas, x, y, bitmap.getWidth(), bitmap.getHeight(), null);
    }
    /**
     * 画图片到绘画上下文
     * @param bitmap
     * @param srcArea
     * @param targetWidth
     * @param targetHeight
     */
    public void drawBitmap(Bitmap bitmap, Rect srcArea, int targetWidth,
            int targetHeight) {
        dataCanvas.drawBitmap(bitmap, srcArea, new Rect(srcArea.left, srcArea.top,
                srcArea.left + targetWidth, srcArea.top + targetHeight), null);
    }

    /**
     * 设置笔的颜色
     * @param color
     */
    public void setPenColor(int color) {
        linePaint.setColor(color);
        textPaint.setColor(color);
    }

    /**
     * 设置刷子的颜色
     * @param color
     */
    public void setBrushColor(int color) {
        fillPaint.setColor(color);
    }

    public void recyle() {
        dataBitmap.recycle();
    }
}
