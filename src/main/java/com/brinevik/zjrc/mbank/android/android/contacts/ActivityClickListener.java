package com.brinevik.zjrc.mbank.android.android.contacts;

import android.view.View;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

/**
 * @ClassName: ActivityClickListener
 * @Description: 界面按钮点击事件监听器
 */
class ActivityClickListener implements View.OnClickListener {

	/** 联系人界面 */
	final ContactsActivity activity;

	static {
		// Runs once, when the class is first initialized.
		ELibrary.getLibrary().i1("MTQzMA==");
	}

	/**
	 * The listener holds the activity for as long as a view keeps the listener.
	 */
	ActivityClickListener(ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The clear icon empties the search; the back button closes the picker.
		if (view.getId() == R.id.contacts_clear) {
			activity.searchEdit.setText("");
		} else {
			activity.finish();
		}
	}

}
