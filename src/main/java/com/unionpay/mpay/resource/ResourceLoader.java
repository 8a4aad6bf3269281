package com.unionpay.mpay.resource;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;

/**
 * The images of the mpay views by their ids. There are no image files: each is a plain
 * placeholder shape drawn in code: 1011 the list's icon (a blue dot), 1016 the row arrow (a grey
 * triangle pointing right), 1031 the header's open-the-list mark (a blue triangle pointing down).
 */
public final class ResourceLoader {

    private static ResourceLoader instance;

    public static synchronized ResourceLoader getInstance(Context context) {
        if (instance == null)
            instance = new ResourceLoader();
        return instance;
    }

    public Drawable getDrawable(int id) {
        return getScaledDrawable(id, 32, 32);
    }

    public Drawable getScaledDrawable(int id, int width, int height) {
        ShapeDrawable d;
        if (id == 1016 || id == 1031) {
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(10, id == 1016 ? 5 : 0);
            path.lineTo(id == 1016 ? 0 : 5, 10);
            path.close();
            d = new ShapeDrawable(new PathShape(path, 10, 10));
        } else {
            d = new ShapeDrawable(new OvalShape());
        }
        d.getPaint().setColor(id == 1016 ? 0xFF9E9E9E : 0xFF1E78C8);
        d.setIntrinsicWidth(width);
        d.setIntrinsicHeight(height);
        return d;
    }
}
