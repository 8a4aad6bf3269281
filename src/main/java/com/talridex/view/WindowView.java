/*
 * A SurfaceView that, in its constructor, installs a key listener, makes itself focusable and
 * registers as the callback of its own holder, set to normal RGBA_8888 buffers. Its surface
 * callbacks are empty and it declines touches. A BrowserGraphics given through setBrowserGraphics
 * is used only to forward recyle.
 */
package com.talridex.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.edog.ELibrary;
import com.talridex.graphics.BrowserGraphics;

public final class WindowView extends SurfaceView implements SurfaceHolder.Callback {

    private BrowserGraphics browserGraphics;

    /**
     * Built during field initialization, before the constructor body runs, so it exists when the
     * constructor installs it.
     */
    private OnKeyListener keyListener = new WindowKeyListener(this);
    /**
     * WindowView的SurfaceHolder
     */
    private SurfaceHolder holder;

    static {
        ELibrary.getLibrary().i1("NzYw");
    }

    /**
     * Implemented in native code.
     */
    public static native void launcher(String packageName, String startUrl, boolean isLock,
            boolean isAnimator, boolean isReuseApp);

    public WindowView(Context context) {
        super(context);
        setOnKeyListener(keyListener);
        // Android sends key events to the focused view, so without focus the key listener above
        // would receive none.
        setFocusable(true);
        holder = this.getHolder();
        // Registering here routes the surface create, change and destroy notifications to the
        // three empty methods below.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    public SurfaceHolder getSurfaceHolder() {
        return holder;
    }

    public void setBrowserGraphics(BrowserGraphics browserGraphics) {
        this.browserGraphics = browserGraphics;
    }

    public void recyle() {
        // Does nothing when no BrowserGraphics has been set.
        if (browserGraphics != null) {
            browserGraphics.recyle();
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so Android sends no further events of that
        // gesture to this view.
        return false;
    }
}
