/*
 * Sets up the title bar's left button and the given image view: shown with an icon, shown with
 * text, or hidden.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * Runnable that updates the title bar.
 */
class UpdateTitleBarTask implements Runnable {
    final NativePlugin plugin;
    final boolean visible;
    final String title;
    final ImageView imageView;
    final String target;

    UpdateTitleBarTask(NativePlugin plugin, boolean visible, String title, ImageView imageView, String target) {
        this.plugin = plugin;
        this.visible = visible;
        this.title = title;
        this.imageView = imageView;
        this.target = target;
    }

    @Override
    public void run() {
        if (visible) {
            // An empty title or "返回" ("back") shows the icon with empty button text; any other
            // title hides the icon and shows the text.
            if (TextUtils.isEmpty(title) || title.equals("返回")) {
                imageView.setVisibility(View.VISIBLE);
                plugin.topBarListener.setLeftButton("", true, target);
            } else {
                imageView.setVisibility(View.GONE);
                plugin.topBarListener.setLeftButton(title, true, target);
            }
        } else {
            // Hiding clears the text and target and hides the icon.
            plugin.topBarListener.setLeftButton("", false, null);
            imageView.setVisibility(View.GONE);
        }
    }
}
