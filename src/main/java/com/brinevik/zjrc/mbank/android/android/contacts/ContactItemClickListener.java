package com.brinevik.zjrc.mbank.android.android.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.plugin.result.PluginResult;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 列表行点击事件
 *
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsActivity activity;

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("MTQzMw==");
    }

    /**
     * Keeps the activity whose list rows this listener handles, for as long as the list keeps the
     * listener.
     */
    ContactItemClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The chosen name and number go back to the page's callback: a script (enabled false) for
        // the WebView whose hash code the page gave. Then the picker closes.
        ContactEntry contact = (ContactEntry) activity.adapter.getItem(position);
        String script = activity.getIntent().getStringExtra("callback") + "(" + JSONObject.quote(contact.name) + ","
                + JSONObject.quote(contact.normalizedPhone) + ")";
        EventBus.getDefault().post(new PluginResult(activity.getIntent().getIntExtra("hashcode", 0), false, script));
        activity.finish();
    }

}
