package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The gesture pattern: nine points in a 3×3 grid, numbered 0 to 8 row by row. A stroke joins the
 * points it passes; when the finger lifts, the callback gets their numbers, e.g. "0,1,2,5".
 */
public class LocusPassWordView extends View {

    private static final int COLOR_NORMAL = 0xFFB0B8C4;
    private static final int COLOR_RIGHT = 0xFF2F80ED;
    private static final int COLOR_WRONG = 0xFFE53935;

    private final LocusPoint[] points = new LocusPoint[9];
    private final List<Integer> selected = new CopyOnWriteArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float moveX, moveY;
    private boolean drawing;
    private PasswordCallback callback;

    public LocusPassWordView(Context context) {
        this(context, null);
    }

    public LocusPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < points.length; i++) {
            points[i] = new LocusPoint();
            points[i].mode = i;
        }
    }

    public void setPasswordCallback(PasswordCallback callback) {
        this.callback = callback;
    }

    /**
     * The grid fills the largest square centred in the view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2, top = (h - cell * 3) / 2;
        for (int i = 0; i < points.length; i++) {
            points[i].pointX = left + cell * (i % 3 + 0.5f);
            points[i].pointY = top + cell * (i / 3 + 0.5f);
        }
        radius = cell / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(radius / 4);
        Integer[] drawn = selected.toArray(new Integer[0]);
        for (int i = 1; i < drawn.length; i++) {
            LocusPoint from = points[drawn[i - 1]], to = points[drawn[i]];
            paint.setColor(to.status == LocusPoint.STATUS_WRONG ? COLOR_WRONG : COLOR_RIGHT);
            canvas.drawLine(from.pointX, from.pointY, to.pointX, to.pointY, paint);
        }
        if (drawing && drawn.length > 0) {
            LocusPoint last = points[drawn[drawn.length - 1]];
            paint.setColor(COLOR_RIGHT);
            canvas.drawLine(last.pointX, last.pointY, moveX, moveY, paint);
        }
        for (LocusPoint point : points) {
            paint.setColor(point.status == LocusPoint.STATUS_WRONG ? COLOR_WRONG
                    : point.status == LocusPoint.STATUS_RIGHT ? COLOR_RIGHT : COLOR_NORMAL);
            canvas.drawCircle(point.pointX, point.pointY, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            reset();
            drawing = true;
            select(moveX, moveY);
            break;
        case MotionEvent.ACTION_MOVE:
            select(moveX, moveY);
            break;
        case MotionEvent.ACTION_UP:
            drawing = false;
            if (!selected.isEmpty() && callback != null) {
                StringBuilder password = new StringBuilder();
                for (Integer index : selected) {
                    password.append(password.length() == 0 ? "" : ",").append(index);
                }
                callback.onPasswordInput(password.toString());
            }
            break;
        default:
            break;
        }
        invalidate();
        return true;
    }

    private void select(float x, float y) {
        for (LocusPoint point : points) {
            float dx = point.pointX - x, dy = point.pointY - y;
            if (point.status == LocusPoint.STATUS_NORMAL && dx * dx + dy * dy <= radius * radius) {
                point.status = LocusPoint.STATUS_RIGHT;
                selected.add(point.mode);
            }
        }
    }

    /**
     * Shows the points drawn as wrong.
     */
    public void markError() {
        for (Integer index : selected) {
            points[index].status = LocusPoint.STATUS_WRONG;
        }
        invalidate();
    }

    /**
     * Clears the pattern; it may run off the UI thread, so the caller redraws.
     */
    public void reset() {
        for (LocusPoint point : points) {
            point.status = LocusPoint.STATUS_NORMAL;
        }
        selected.clear();
    }
}
