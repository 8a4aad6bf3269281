package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.android.view.calendar2.CalendarView;
import com.brinevik.android.view.keyboard.SafeKeyboardDialog;
import com.brinevik.res.IdRes;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.plugin.CalendarPlugin;
import com.brinevik.zjrc.mbank.android.android.plugin.MsgClientJsImpl;
import com.brinevik.zjrc.mbank.android.android.plugin.NativePlugin;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A web page of the main window (a web menu opened from the home page) using the app's inputs
 * through its bridge objects, as its script would: the secure keyboards, the date pickers and the
 * context pad.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageInputsTest {

	private AppHost host;
	private MainActivity main;
	private WebView webView;

	@Before
	public void openPage() throws Exception {
		host = new AppHost();
		host.bindableService();
		main = (MainActivity) host.start(new Intent(host.app, MainActivity.class));
		DynamicMenuVo menu = new DynamicMenuVo();
		menu.setMenuName("转账");
		menu.setIsNative("1");
		menu.setMenuUrl("mbank/form.html");
		new DynamicMenuPresenter(main, (BaseFragment) main.getCurrentFragment()).openMenu(menu);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getCurrentFragment() instanceof WebViewFragment);
		webView = ((PullToRefreshWebView) main.findViewById(R.id.web_refresh)).getRefreshableView();
	}

	@After
	public void closeHost() throws Exception {
		host.close();
	}

	private Object bridge(String name) {
		return shadowOf(webView).getJavascriptInterface(name);
	}

	private NativePlugin nativePlugin() {
		return (NativePlugin) bridge("NativePlugin");
	}

	private String loaded() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(webView).getLastLoadedUrl();
	}

	private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view) && view.getVisibility() == View.VISIBLE)
			found.add(type.cast(view));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			all(((ViewGroup) view).getChildAt(i), type, found);
		return found;
	}

	private static <T extends View> T find(Dialog dialog, Class<T> type, int index) {
		return all(dialog.getWindow().getDecorView(), type, new ArrayList<T>()).get(index);
	}

	/** Taps the key or button that shows text (the digits may be shuffled). */
	private static void tap(View root, String... labels) {
		for (String label : labels) {
			for (TextView view : all(root, TextView.class, new ArrayList<TextView>())) {
				if (view.getText().toString().equals(label)) {
					view.performClick();
					break;
				}
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static SafeKeyboardDialog keyboard() {
		SafeKeyboardDialog keyboard = (SafeKeyboardDialog) ShadowDialog.getLatestDialog();
		assertTrue(keyboard.isShowing());
		return keyboard;
	}

	@Test
	public void numberKeyboardSendsTheMaskedEchoAndLengthAndKeepsTheRealText() {
		// showNumBoardFunot's keyboard is the one that masks (the short form, hidden echo);
		// the other boards send their text as typed
		nativePlugin().showNumBoardFunot("{\"text\":\"\",\"leng\":0,\"id\":\"2\",\"callback\":\"keyboardClosed\","
				+ "\"update\":\"typed\"}");
		SafeKeyboardDialog keyboard = keyboard();
		View keys = keyboard.getWindow().getDecorView();
		tap(keys, "7", "3");
		assertEquals("javascript:typed({\"password\":\"**\",\"input_id\":\"2\",\"length\":2,\"isEncrp\":false})", loaded());
		tap(keys, "1");
		assertEquals("javascript:typed({\"password\":\"***\",\"input_id\":\"2\",\"length\":3,\"isEncrp\":false})", loaded());
		assertEquals("731", keyboard.getInputText());

		keyboard.findViewById(IdRes.btnBoardComfirm).performClick();
		assertEquals("javascript:keyboardClosed(2);", loaded());
		assertFalse(keyboard.isShowing());
	}

	@Test
	public void moneyKeyboardTakesThePagesAmountAndKeepsItsDecimals() {
		nativePlugin().showMoneyBoardFun("{\"text\":\"12.50\",\"leng\":5,\"right\":2,\"id\":\"3\",\"callback\":\"closed\","
				+ "\"update\":\"typed\"}");
		View keys = keyboard().getWindow().getDecorView();
		tap(keys, "3");
		assertEquals("javascript:typed({\"password\":\"12.53\",\"input_id\":\"3\",\"length\":5,\"isEncrp\":false})", loaded());
		// a third decimal is refused
		tap(keys, "4");
		assertEquals("12.53", keyboard().getInputText());

		// a second board takes the first one's place
		SafeKeyboardDialog money = keyboard();
		nativePlugin().showPwdBoardFun("{\"text\":\"ab\",\"leng\":2,\"max\":3,\"id\":\"4\",\"callback\":\"closed\","
				+ "\"update\":\"typed\"}");
		assertFalse(money.isShowing());
		tap(keyboard().getWindow().getDecorView(), "5", "6");
		assertEquals("ab5", keyboard().getInputText());
	}

	@Test
	public void thePasswordPickerSendsEachKeyWithItsTitle() {
		nativePlugin().showPwdPicker("{\"title\":\"1\",\"url\":\"pwdKey\"}");
		SafeKeyboardDialog keyboard = keyboard();
		tap(keyboard.getWindow().getDecorView(), "8");
		assertEquals("javascript:pwdKey(\"8|1|1|false\")", loaded());
		keyboard.findViewById(IdRes.btnBoardCancel).performClick();
		assertEquals("javascript:_hideKeyboard(1);", loaded());
	}

	private void pickDate(String json, int year, int month, int day) {
		nativePlugin().showdatepick(json);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		find(dialog, DatePicker.class, 0).updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aDateOutsideMinMaxShowsTheErrorAndDoesNotCallThePage() {
		String page = loaded();
		String json = "{\"formate\":\"yyyy-MM-dd\",\"text\":\"2024-05-10\",\"min\":\"2024-05-01\",\"max\":\"2024-05-31\","
				+ "\"minErrMsg\":\"不能早于5月1日\",\"maxErrMsg\":\"不能晚于5月31日\",\"callback\":\"dateChosen\"}";
		pickDate(json, 2024, 5, 1);
		assertEquals("不能晚于5月31日", ShadowToast.getTextOfLatestToast());
		assertEquals(page, loaded());
		pickDate(json, 2024, 3, 30);
		assertEquals("不能早于5月1日", ShadowToast.getTextOfLatestToast());
		assertEquals(page, loaded());

		pickDate(json, 2024, 4, 31);
		assertEquals("javascript:dateChosen('2024-05-31')", loaded());
	}

	private void chooseYearMonth(int year, int month) {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		find(dialog, NumberPicker.class, 0).setValue(year);
		find(dialog, NumberPicker.class, 1).setValue(month);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void aChosenYearMonthReachesTheCallbackAsYyyyMm() {
		nativePlugin().showSelectYearMonthPick("{\"text\":\"2019-3\",\"callback\":\"monthChosen\"}");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2019, find(dialog, NumberPicker.class, 0).getValue());
		chooseYearMonth(2019, 11);
		assertEquals("javascript:monthChosen('2019-11')", loaded());

		// showdatepick with the year-month format opens the same picker
		nativePlugin().showdatepick("{\"formate\":\"yyyy-MM\",\"text\":\"2020-01\",\"callback\":\"monthChosen\"}");
		chooseYearMonth(2020, 2);
		assertEquals("javascript:monthChosen('2020-02')", loaded());

		((MsgClientJsImpl) bridge("MsgClientJsImpl")).showSelectYearMonthPick("{\"text\":\"2021-12\",\"callback\":\"picked\"}");
		chooseYearMonth(2021, 4);
		assertEquals("javascript:picked('2021-04')", loaded());
	}

	@Test
	public void theCalendarSendsTheTappedDayWithTheFieldId() {
		((CalendarPlugin) bridge("CalendarPlugin")).showCalendarView("{\"id\":\"d1\",\"toDay\":\"2024-02-10\",\"callback\":\"dayChosen\"}");
		assertEquals("javascript:_preShowKeyBoard();", loaded());
		Dialog calendar = ShadowDialog.getLatestDialog();
		TextView month = (TextView) calendar.findViewById(IdRes.Top_Date);
		assertEquals("2024-02", month.getText().toString());
		calendar.findViewById(IdRes.btn_next_month).performClick();
		calendar.findViewById(IdRes.btn_next_year).performClick();
		assertEquals("2025-03", month.getText().toString());

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		for (CalendarView day : all(calendar.getWindow().getDecorView(), CalendarView.class, new ArrayList<CalendarView>())) {
			if (format.format(day.getDate().getTime()).equals("2025-03-15"))
				day.performClick();
		}
		// the day goes to the page, then the picker closes
		while (shadowOf(webView).getLastLoadedUrl().contains("_preShowKeyBoard"))
			shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("javascript:dayChosen('2025-03-15','d1')", shadowOf(webView).getLastLoadedUrl());
		assertEquals("javascript:_hideKeyboard();", loaded());
		assertFalse(calendar.isShowing());

		// shown again for another field, without a date: on today
		((CalendarPlugin) bridge("CalendarPlugin")).showCalendarView("{\"id\":\"d2\",\"callback\":\"dayChosen\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(calendar.isShowing());
		assertEquals(new SimpleDateFormat("yyyy-MM").format(new java.util.Date()), month.getText().toString());
	}

	/** The context pad, a window of its own over the page. */
	private static View pad() {
		for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
			if (view.getId() == R.id.context_pane)
				return view;
		}
		throw new AssertionError("no context pad");
	}

	@Test
	public void theContextPadShowsThePagesButtonsAndATapCallsItsFunction() {
		assertFalse(nativePlugin().hasKeybordShow());
		nativePlugin().showContextPadFun("[{\"name\":\"转账\",\"func\":\"toTransfer\"},{\"name\":\"明细\",\"func\":\"toDetail\"}]");
		shadowOf(Looper.getMainLooper()).idle();
		View pad = pad();
		assertTrue(nativePlugin().hasKeybordShow());
		List<String> buttons = new ArrayList<String>();
		for (TextView button : all(pad, TextView.class, new ArrayList<TextView>()))
			buttons.add(button.getText().toString());
		assertEquals("[返回, 转账, 明细, 关闭]", buttons.toString());
		tap(pad, "明细");
		assertEquals("javascript:toDetail()", loaded());
		assertFalse(nativePlugin().hasKeybordShow());

		// shown again with other buttons; the page may hide it
		nativePlugin().showContextPadFun("[{\"name\":\"收藏\",\"func\":\"keep\"}]");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(nativePlugin().hasKeybordShow());
		tap(pad, "收藏");
		assertEquals("javascript:keep()", loaded());
		nativePlugin().showContextPadFun("[]");
		nativePlugin().hideAllKeybord();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(nativePlugin().hasKeybordShow());
	}
}
