/*
 * Opens any URI string, such as a web address, in whichever app handles ACTION_VIEW for it.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.Intent;
import android.net.Uri;

class ViewUriTask implements Runnable {

    final NativePlugin plugin;
    final String uri;

    ViewUriTask(NativePlugin plugin, String uri) {
        this.plugin = plugin;
        this.uri = uri;
    }

    @Override
    public void run() {
        Uri parsedUri = Uri.parse(uri);
        Intent it = new Intent(Intent.ACTION_VIEW, parsedUri);
        // startActivity throws ActivityNotFoundException when no installed app can handle the URI.
        plugin.activity.startActivity(it);
    }
}
