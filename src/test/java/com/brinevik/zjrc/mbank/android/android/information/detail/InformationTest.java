package com.brinevik.zjrc.mbank.android.android.information.detail;

import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.rows;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.tap;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.text;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.branch.list.PageHost;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;

/** The bank's notices and promotions, as a customer of a Hangzhou branch sees them. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

	private static void customerOf(String branchNo) {
		RuntimeEnvironment.getApplication().getSharedPreferences("ZJRC_USER_SETTING", 0).edit()
				.putString("LOGIN_BRANCH_NO", branchNo).commit();
	}

	@Test
	public void aNoticeOpensItsDetailText() throws Exception {
		customerOf("330102");
		PageHost host = PageHost.open(new BankInformationList());
		MyListView list = (MyListView) host.findViewById(R.id.info_list);
		waitFor(() -> rows(list) > 0);
		// the bank's notices and those of Hangzhou, in force; the one on top first, then the newest
		assertEquals(3, rows(list));
		assertEquals("系统升级公告", text(list, 0, R.id.info_item_title));
		assertEquals("杭州地区网点营业时间调整", text(list, 1, R.id.info_item_title));

		tap(list, 0);
		assertTrue(host.getCurrentFragment() instanceof BankInformationDetailActivity);
		assertEquals("系统升级公告", ((TextView) host.findViewById(R.id.notice_title)).getText().toString());
		assertEquals("尊敬的客户：\n本行将于本周六凌晨0:00至6:00进行系统升级，期间手机银行暂停服务。\n给您带来的不便，敬请谅解。",
				((TextView) host.findViewById(R.id.notice_content)).getText().toString());
	}

	@Test
	public void aPromotionShowsItsPictureFromTheServer() throws Exception {
		customerOf("");
		PageHost host = PageHost.open(new PreferentialInformationList());
		MyListView list = (MyListView) host.findViewById(R.id.info_list);
		waitFor(() -> rows(list) > 0);
		// the Hangzhou promotion is not shown to a customer of no branch
		assertEquals(3, rows(list));
		assertEquals("2015-06-01 - 2015-12-31", text(list, 0, R.id.news_item_period));

		tap(list, 0);
		assertEquals("信用卡周末加油返现", ((TextView) host.findViewById(R.id.news_title)).getText().toString());
		ImageView picture = (ImageView) host.findViewById(R.id.news_image);
		// the placeholder (64 wide) until news1.png (160 wide) has come
		waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() != 64);
		assertEquals(160, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
	}
}
