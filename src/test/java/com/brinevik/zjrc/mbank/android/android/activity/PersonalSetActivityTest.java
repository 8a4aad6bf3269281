package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brinevik.zjrc.mbank.android.R;

/** The personal settings (PersonalSetActivity, reached from no screen) and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSetActivityTest {

	@Test
	public void theRowsOpenTheirPagesAndContactUsDialsTheHotline() {
		PersonalSetActivity personal = Robolectric.buildActivity(PersonalSetActivity.class).setup().get();
		assertEquals("个人设置", ((TextView) personal.findViewById(R.id.text_action_title)).getText().toString());
		personal.findViewById(R.id.text_action_banner).performClick();
		assertEquals(CustomBannerActivity.class.getName(),
				shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
		personal.findViewById(R.id.text_action_contact).performClick();
		Intent toContact = shadowOf(personal).getNextStartedActivity();

		ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, toContact).setup().get();
		contact.findViewById(R.id.contact_phone).performClick();
		Intent dial = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}
}
