/*
 * Attaches the plugin's shared overlay, contentPad, to the window as a full-screen, non-focusable
 * window anchored at bottom centre, after putting the message into its text view; any failure is
 * swallowed and leaves the overlay unattached.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.view.Gravity;
import android.view.WindowManager;

import com.brinevik.zjrc.mbank.android.R;

/**
 * Runnable that adds the overlay view via WindowManager.
 */
class AddOverlayViewTask implements Runnable {
    final NativePlugin plugin;
    final String message;

    AddOverlayViewTask(NativePlugin plugin, String message) {
        this.plugin = plugin;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // The text is set before the view is attached, so the overlay shows the new message as
            // soon as it appears.
            plugin.contextView.setText(message);
            WindowManager windowManager = (WindowManager) plugin.activity.getSystemService(android.content.Context.WINDOW_SERVICE);
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 1000, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, 1);
            wmParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // setAlpha takes 0 to 255, so 140 makes the pane's background roughly 55% opaque.
            plugin.contentPad.findViewById(R.id.context_pane).getBackground().setAlpha(140);
            windowManager.addView(plugin.contentPad, wmParams);
            // Set only after addView returns; if any earlier step throws, the flag stays as it
            // was.
            plugin.contextLoaded = true;
        } catch (Exception e) {
        }
    }
}
