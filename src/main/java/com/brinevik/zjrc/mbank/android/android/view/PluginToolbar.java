/*
 * Builds the plugin's bottom pad for a WebView page: a black pane holding a white bar with back,
 * one button per page item, and close. getContentView must run before setText, since container
 * exists only after it. Back, close and taps on the pane go through ToolbarClickListener, which
 * hides the pad through the plugin; back also calls goBack first. Item buttons run page JavaScript
 * through JsonClickListener. The view adds no children to itself; callers show the pane that
 * getContentView returns.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.plugin.NativePlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件的视图
 *
 */
public class PluginToolbar extends View {

    private View contentView;
    private Context context = null;
    // 控制器
    NativePlugin plugin;
    LinearLayout container = null;
    WebView webView;

    static {
        ELibrary.getLibrary().i1("MTU1MQ==");
    }

    /**
     * @param context
     * @param plugin
     * @param webView
     */
    public PluginToolbar(Context context, NativePlugin plugin, WebView webView) {
        super(context);
        this.context = context;
        this.plugin = plugin;
        this.webView = webView;
    }

    /**
     * No tag, so ToolbarClickListener only hides the pad.
     */
    private Button createCloseButton() {
        Button button = new Button(context);
        button.setText("关闭");
        button.setOnClickListener(new ToolbarClickListener(this));
        return button;
    }

    private Button createBackButton() {
        Button button = new Button(context);
        button.setText("返回");
        // ToolbarClickListener checks this exact tag to call goBack before hiding.
        button.setTag("back");
        button.setOnClickListener(new ToolbarClickListener(this));
        return button;
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // One pixel wide and as tall as the bar.
        divider.setLayoutParams(new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
        return divider;
    }

    /**
     * The pad: a dimmed pane (context_pane) that closes when tapped, with the bar at its bottom.
     */
    public View getContentView() {
        // Built on the first call only; later calls return the same pane with the same container.
        if (contentView == null) {
            LinearLayout pane = new LinearLayout(context);
            pane.setId(R.id.context_pane);
            pane.setOrientation(LinearLayout.VERTICAL);
            pane.setGravity(Gravity.BOTTOM);
            pane.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            pane.setOnClickListener(new ToolbarClickListener(this));
            container = new LinearLayout(context);
            container.setBackgroundColor(Color.WHITE);
            pane.addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            contentView = pane;
        }
        return contentView;
    }

    /**
     * Fills the bar from the page's JSON array of {name, func}: back, one button an item, close.
     */
    public void setText(String json) {
        // Clears earlier buttons, so each call replaces the bar rather than adding to it.
        container.removeAllViews();
        container.addView(createBackButton());
        try {
            // Malformed JSON, or an entry that is not an object, stops the loop. Buttons made so
            // far stay, and close is still appended after the catch.
            JSONArray items = new JSONArray(json);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Button button = new Button(context);
                button.setText(item.optString("name"));
                button.setOnClickListener(new JsonClickListener(this, item));
                container.addView(createDivider());
                // Zero width with weight 1 shares the width that back and close leave over equally
                // among the item buttons.
                container.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        container.addView(createDivider());
        container.addView(createCloseButton());
    }

    /**
     * 设置中间的文字
     *
     * @param text
     */
    public void setTitle(String text) {

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
