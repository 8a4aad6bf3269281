package com.brinevik.res;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.brinevik.common.zxing.ViewIdConstants;
import com.brinevik.zjrc.mbank.android.R;

/** The ids the code holds as numbers are the ones the resource table gives (public.xml pins them). */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {

	@Test
	public void tableValuesEqualGeneratedIds() {
		assertEquals(IdRes.checkmark, R.id.checkmark);
		assertEquals(ViewIdConstants.tvTopTitle, R.id.tvTopTitle);
		assertEquals(StyleableRes.SafeEditText[StyleableRes.SafeEditText_keyboardType], R.attr.keyboardType);
		assertEquals(StyleableRes.ViewFlow[StyleableRes.ViewFlow_sidebuffer], R.attr.sidebuffer);
		assertEquals("checkmark", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(IdRes.checkmark));
	}
}
