package com.unionpay.mpay_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unionpay.engine.PaymentServer;
import com.unionpay.mpay_2.uputils.UpUtils;
import com.unionpay.mpay_2.upview.ItemListListener;
import com.unionpay.mpay_2.upview.ItemListView;
import com.unionpay.mpay_2.upview.WebBridge;
import com.unionpay.mpay_2.upview.WebPageView;
import com.unionpay.mpay_2.upview.listview.ItemListData;
import com.unionpay.mpay_2.upview.listview.ItemListPanel;
import com.unionpay.mpay_2.upview.listview.ToggleData;
import com.unionpay.mpay_2.upview.listview.ToggleListPanel;
import com.unionpay.mpay_v2.model.ItemModel;
import com.unionpay.uppay.PayActivityEx;
import com.unionpay.uppay.UpPayState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MPayListsTest {

    /** Records what a list or a page tells its host. */
    static final class Host implements ItemListData, ToggleData, ItemListListener, WebBridge {
        final List<String> events = new ArrayList<String>();

        public void onSelect(int index) { events.add("select " + index); }
        public void onDeselect(int index) { events.add("deselect " + index); }
        public void onProgress(int progress) { events.add("progress " + progress); }
        public void onReady(String url) { events.add("ready " + url); }
        public void onError(String message) { events.add("error " + message); }
    }

    final Host host = new Host();

    static PayActivityEx start() {
        Intent intent = new Intent().putExtra("tn", PaymentServer.placeOrder("M1001", "Book shop", "1999", "Two books"))
                .putExtra("mode", "01");
        return Robolectric.buildActivity(PayActivityEx.class, intent).setup().get();
    }

    static JSONObject answer(int code, String... titles) throws Exception {
        return new JSONObject().put("code", code).put("items", new JSONArray(java.util.Arrays.asList(titles)));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && view.getVisibility() == View.VISIBLE
                && i < ((ViewGroup) view).getChildCount(); i++)
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static ViewGroup rows(ViewGroup panel) {
        return (ViewGroup) panel.getChildAt(1);
    }

    /** The README example: the host opens the item list panel and a web page, and prints them. */
    @Test
    public void itemListPanelAndWebPageOpenInThePayHost() throws Exception {
        PayActivityEx pay = start();
        UpPayState state = pay.state;
        assertEquals(0, UpUtils.parseFirst(state, answer(0, "Debit card", "Credit card", "Prepaid card")));
        ItemListPanel panel = new ItemListPanel(pay, state, host);
        pay.setContentView(panel);
        System.out.println("item list panel: " + texts(panel));
        assertEquals("[Debit card]", texts(panel).toString());

        panel.getChildAt(0).performClick();
        System.out.println("opened: " + texts(panel));
        assertEquals("[Debit card, Debit card, Credit card, Prepaid card]", texts(panel).toString());
        rows(panel).getChildAt(1).performClick();
        System.out.println("chose row 1: " + texts(panel) + ", selectedIndex " + state.selectedIndex);
        assertEquals(1, state.selectedIndex);
        assertEquals("[Credit card]", texts(panel).toString());
        assertEquals("[select 1]", host.events.toString());

        WebPageView page = new WebPageView(pay, host);
        pay.setContentView(page);
        page.openUrl("about:blank");
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
        // What the WebView calls while it loads the page.
        shadowOf(page).getWebViewClient().onPageStarted(page, page.getUrl(), null);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        System.out.println("web page: " + host.events);
        assertEquals("[select 1, progress 100, ready about:blank]", host.events.toString());
    }

    @Test
    public void webPageReportsALoadErrorToItsBridge() {
        WebPageView page = new WebPageView(start(), host);
        page.openUrl("file:///android_asset/missing.html");
        shadowOf(page).getWebViewClient().onPageStarted(page, page.getUrl(), null);
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FILE_NOT_FOUND", page.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error net::ERR_FILE_NOT_FOUND]", host.events.toString());
    }

    @Test
    public void itemListViewShowsTheItemsOfItsJsonAndTracksTheChoice() throws Exception {
        JSONArray json = new JSONArray("[\"Savings\", {\"label\": \"Current\", \"value\": \"02\"}]");
        ItemListView list = new ItemListView(start(), json, host);
        list.setTitle("Account");
        list.setHeader("Choose an account");
        assertEquals("[Account, Savings, Current]", texts(list).toString());
        assertFalse(list.isFilled());
        assertSame(list.getHeader(), list.getItem(true));

        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("[select 1]", host.events.toString());
        assertTrue(list.isFilled());
        assertEquals("Current", list.getSelected().label);
        assertTrue(list.getSelected().isSelected());
        assertEquals("02", list.lookup("Current"));
        assertEquals("Savings", list.lookup("Savings"));
        assertNull(list.lookup("Loan"));

        list.reset();
        assertNull(list.getSelected());
        assertTrue(list.getHeader().isSelected());
    }

    @Test
    public void toggleListPanelKeepsItsIdAndClosesWhenTheChosenRowIsTappedAgain() throws Exception {
        PayActivityEx pay = start();
        UpPayState state = pay.state;
        assertEquals(0, UpUtils.parseSecond(state, answer(0, "Today", "This week")));
        ToggleListPanel panel = new ToggleListPanel(pay, state, host);
        panel.setId(4711);
        pay.setContentView(panel);
        assertEquals(4711, panel.getId());
        assertSame(panel, pay.findViewById(4711));
        assertEquals("[Today]", texts(panel).toString());

        panel.getChildAt(0).performClick();
        rows(panel).getChildAt(0).performClick();
        assertEquals("[Today]", texts(panel).toString());
        panel.getChildAt(0).performClick();
        rows(panel).getChildAt(1).performClick();
        assertEquals("[This week]", texts(panel).toString());
        assertEquals("[deselect 0, select 1]", host.events.toString());
    }

    @Test
    public void parseHelpersReturnTheResultCodeTheirJsonCarries() throws Exception {
        UpPayState state = new UpPayState();
        assertEquals(0, UpUtils.parseFirst(state, answer(0, "Debit card", "Credit card")));
        assertEquals(2, state.itemModels.size());
        assertEquals("Credit card", ((ItemModel) state.itemModels.get(1)).getTitle());
        assertEquals(0, UpUtils.parseSecond(state, new JSONObject("{\"code\": 0, \"items\": [{\"title\": \"Today\"}]}")));
        assertEquals("Today", ((ItemModel) state.toggleItems.get(0)).getTitle());

        // A refused answer carries its code and leaves the items as they were.
        JSONObject refused = new JSONObject().put("code", 1).put("message", PaymentServer.UNPAID);
        assertEquals(1, UpUtils.parseFirst(state, refused));
        assertEquals(1, UpUtils.parseSecond(state, refused));
        assertEquals(2, state.itemModels.size());
        assertEquals(1, state.toggleItems.size());
    }
}
