package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.plugin.NativePlugin;

/**
 * 插件的视图
 *
 */
public class PluginToolbar extends View {

    private View contentView;
    private Context context = null;
    // 控制器
    private NativePlugin plugin;
    LinearLayout container = null;
    private WebView webView;

    static {
        // Runs once when the class loads, before any constructor.
        ELibrary.getLibrary().i1("MTU1MQ==");
    }

    /**
     * @param context
     * @param plugin
     * @param webView
     */
    public PluginToolbar(Context context, NativePlugin plugin, WebView webView) {
        // Only stores references; contentView and container are left null here.
        super(context);
        this.context = context;
        this.plugin = plugin;
        // The toolbar keeps the WebView and plugin reachable for as long as the view lives.
        this.webView = webView;
    }

    private Button createCloseButton() {
        return null;
    }

    private Button createBackButton() {
        return null;
    }

    private View createDivider() {
        return null;
    }

    public View getContentView() {
        return null;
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
