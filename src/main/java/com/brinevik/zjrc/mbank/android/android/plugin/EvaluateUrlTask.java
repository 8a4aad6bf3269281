/*
 * Loads a ready-made script into the WebView that belongs to an IUKeyEvalCallback's plugin.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable that evaluates a URL in the WebView.
 */
class EvaluateUrlTask implements Runnable {
    final IUKeyEvalCallback parent;
    final String script;

    EvaluateUrlTask(IUKeyEvalCallback parent, String script) {
        this.parent = parent;
        this.script = script;
    }

    @Override
    public void run() {
        // The script already carries its "javascript:" prefix, as built by IUKeyEvalCallback.
        parent.plugin.webView.loadUrl(script);
    }
}
