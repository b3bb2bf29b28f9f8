/*
 * Runs the intercity coach screens end to end under Robolectric against BackendServer, signing in
 * afresh before every test. The helpers follow the path a user takes: pickCity fills a city field,
 * searchXiamenToFuzhouForTomorrow follows the search to the line list, openSubmitForSeat2 expands
 * the first line, opens its car's seat map and picks a seat, and addNewPassenger saves and selects
 * a contact before returning to the order form. Where the app hands off to a web page, the tests
 * drive the page's JavaScript bridge and the server calls themselves. api posts straight to the
 * server with the cached token, so a test can make bookings beside the app.
 */
package com.obtavex.user.ddt;

import static com.obtavex.user.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.obtavex.user.AppRunner.click;
import static com.obtavex.user.AppRunner.findText;
import static com.obtavex.user.AppRunner.post;
import static com.obtavex.user.AppRunner.toast;
import static com.obtavex.user.AppRunner.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.fragment.FragmentFactory;
import com.obtavex.user.base.hybrid.HybridScript;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.ChangeContactActivity;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.user.ddt.activity.DdtSelectLineActivity;
import com.obtavex.user.ddt.activity.DdtSelectSeatActivity;
import com.obtavex.user.ddt.activity.DdtSreachLineActivity;
import com.obtavex.user.ddt.activity.DdtSubmitOrderActivity;
import com.obtavex.user.ddt.activity.OrderDetailActivity;
import com.obtavex.user.ddt.activity.OrderListActivity;
import com.obtavex.user.ddt.activity.SelectContactActivity;
import com.obtavex.user.ddt.adapter.DdtSreachLineAdapter;
import com.obtavex.user.ddt.fragment.DdtMainFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.server.BackendServer;

/** Intercity coach tickets, from the line search to the order lists. */
@RunWith(RobolectricTestRunner.class)
public class CoachTest {

    /**
     * Account that setUp signs in before each test; api later reads this user's token from
     * DataCache.
     */
    private static final String PHONE = "13900000007";

    @Before
    public void setUp() throws Exception {
        // Permissions are granted before login, so the screens opened later do not stop on a
        // permission request.
        AppRunner.grantAll();
        AppRunner.login(PHONE);
    }

    @Test
    public void searchLinePickSeatBookAndPay() throws Exception {
        // Leaves the order form with one seat chosen, so the seat label and the 120.00 total can
        // be checked before any passenger is added.
        DdtSubmitOrderActivity submit = openSubmitForSeat2();
        assertEquals("2号座", text(submit, R.id.tv_seats));
        assertEquals("¥120.00", text(submit, R.id.tv_total_price));
        addNewPassenger(submit);
        click(submit.findViewById(R.id.tv_submit));
        AppRunner.idle(500);
        // If nothing was started, follow's null passes the cast, so assertNotNull is what catches
        // a submit that led nowhere.
        DdtPayActivityActivity pay = (DdtPayActivityActivity) AppRunner.follow(submit);
        assertNotNull("the created order goes to payment", pay);

        click(pay.findViewById(R.id.alipay));
        click(pay.findViewById(R.id.tv_pay_now));
        AppRunner.idle(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast()); // the Alipay stand-in answers unpaid
        // After the failed payment the pay screen must stay open, because the WeChat attempt below
        // taps buttons on this same activity.
        assertFalse(pay.isFinishing());
        // Keeps the last WeChat request from before the tap, so assertNotSame proves this tap
        // built a new request and the check is not reading an older one.
        PayReq before = WXAPIFactory.getLastPayReq();
        click(pay.findViewById(R.id.weixinpay));
        click(pay.findViewById(R.id.tv_pay_now));
        assertNotSame("WeChat is handed the order's prepay", before, WXAPIFactory.getLastPayReq());
        assertEquals("Sign=WXPay", WXAPIFactory.getLastPayReq().packageValue);

        // the unpaid order waits in the coach order list
        Activity orders = AppRunner.start(OrderListActivity.class, new Intent());
        // The idle lets the order list load before its texts are read.
        AppRunner.idle(500);
        String shown = AppRunner.texts(orders);
        // The whole screen text is the failure message, so a missing station shows what the list
        // held instead.
        assertTrue(shown, shown.contains("厦门火车站") && shown.contains("福州火车站"));

        // its row opens the order's page from the stand-in; as its script does, the page reads the user,
        // asks the stand-in for the Alipay order and pays through the bridge: unpaid, the page is not called back
        View row = findText(orders.getWindow().getDecorView(), "厦门火车站");
        // Climbs from the matched text to its enclosing ListView; if the text sat outside any
        // list, the climb would reach the window root and the cast to View would throw.
        // getPositionForView accepts any descendant of a row, so the text view itself yields the
        // row's position.
        View rows = row;
        while (!(rows instanceof ListView)) rows = (View) rows.getParent();
        int at = ((ListView) rows).getPositionForView(row);
        ((ListView) rows).performItemClick(row, at, at);
        // The row click only records the intent; starting it here builds the HybridActivity that
        // the order page runs in.
        HybridActivity page = AppRunner.start(HybridActivity.class, shadowOf(orders).getNextStartedActivity());
        WebView view = (WebView) page.findViewById(R.id.webView);
        // This URL carries the orderId query parameter that the server calls below use.
        String url = shadowOf(view).getLastLoadedUrl();
        // Confirms the page's own script calls the native pay method, which is the call made by
        // hand further down.
        assertTrue(AppRunner.page(url).contains("myObj.YDHybrid_common_pay("));
        HybridScript bridge = (HybridScript) shadowOf(view).getJavascriptInterface("myObj");
        // Asks for the login info with callback onUser; the answer arrives as a
        // javascript:onUser(...) URL loaded into the WebView once the looper runs.
        bridge.YDHybrid_common_getLoginInfo("onUser", "1");
        AppRunner.idle(0);
        String user = shadowOf(view).getLastLoadedUrl();
        // Cuts the prefix javascript:onUser( and the closing parenthesis, so
        // javascript:onUser({...}) leaves {...}, which is parsed as JSON for its token.
        String token = JSON.parseObject(user.substring("javascript:onUser(".length(), user.length() - 1)).getString("token");
        String orderId = Uri.parse(url).getQueryParameter("orderId");
        JSONObject order = AppRunner.post("/order/detail", token, "orderId", orderId).getJSONObject("data");
        // The order is still at payStatus 2 because neither payment above succeeded.
        assertEquals(2, order.getIntValue("payStatus"));
        JSONObject ali = AppRunner.post("/order/payCreate", token, "orderId", orderId, "payType", "22").getJSONObject("data");
        // Hands the bridge the order number, the same payType 22 used to create the payment, the
        // orderInfo from the server and load as the callback name.
        bridge.YDHybrid_common_pay(order.getString("orderNo"), "22", ali.getString("orderInfo"), "load");
        AppRunner.idle(1000);
        // A success callback would load a javascript:load URL, so any other last URL shows the
        // page was not called back.
        assertFalse(shadowOf(view).getLastLoadedUrl().startsWith("javascript:load"));
    }

    @Test
    public void homeTabRecommendedLineOpensItsLineList() throws Exception {
        MainActivity main = AppRunner.start(MainActivity.class, new Intent());
        AppRunner.idle(500);
        // Searches the child fragments of the first tab; if several match, the last
        // DdtMainFragment wins, and if none matches, home stays null and the next line throws
        // NullPointerException.
        DdtMainFragment home = null;
        for (Fragment f : FragmentFactory.getFragment(0).getChildFragmentManager().getFragments())
            if (f instanceof DdtMainFragment) home = (DdtMainFragment) f;
        ListView recommended = (ListView) home.getView().findViewById(R.id.listView);
        // all lines, or the located city's (Xiamen's) once the location has come in
        assertTrue(recommended.getAdapter().getCount() > 0);
        // Taps the first recommended line; its line list is then expected to open with Xiamen as
        // the start and two lines.
        recommended.performItemClick(recommended.getChildAt(0), 0, 0);
        DdtSelectLineActivity lines = (DdtSelectLineActivity) AppRunner.follow(main);
        AppRunner.idle(500);
        assertEquals("厦门", text(lines, R.id.tv_sreach_start));
        assertEquals(2, ((ListView) lines.findViewById(R.id.lv_listview)).getAdapter().getCount());

        // 查询 with both cities and a day opens the line page from the stand-in; as its script does, it lists that day's lines
        home.getViewModel().setStartParentCityId("350200");
        home.getViewModel().setStartCity("350200");
        home.getViewModel().setEndParentCityId("350100");
        home.getViewModel().setEndCity("350100");
        // 86400000 ms is 24 hours, so this gives the next day in the default time zone as
        // yyyy-MM-dd.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        home.getViewModel().setTime(tomorrow);
        click(home.getView().findViewById(R.id.tv_check_trick));
        HybridActivity page = AppRunner.start(HybridActivity.class, shadowOf(main).getNextStartedActivity());
        Uri url = Uri.parse(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(AppRunner.page(url.toString()).contains("/line/frequencyListByStationDate"));
        // Replays the page's query with the date and the city ids read from the page URL, so the
        // two frequencies it returns must match the two lines listed before.
        JSONObject found = AppRunner.post("/line/frequencyListByStationDate", null, "date", url.getQueryParameter("iDate"),
                "startCityId", url.getQueryParameter("startCityId"), "endCityId", url.getQueryParameter("endCityId"));
        assertEquals(2, found.getJSONObject("data").getJSONArray("frequencys").size());
    }

    @Test
    public void submitRefusedWithoutPassengerOrWhenSeatSold() throws Exception {
        DdtSubmitOrderActivity submit = openSubmitForSeat2();
        // With a seat but no passenger, submit is refused by a toast saying to choose as many
        // passengers as seats.
        click(submit.findViewById(R.id.tv_submit));
        assertEquals("请选择与座位数相同的乘车人", toast());
        addNewPassenger(submit);
        // meanwhile the same seat is sold through another booking
        JSONObject other = api("/ticketUser/saveUserContacts", "realName", "李四", "certNo", "350203199202024563");
        // Books the same car and seat 2 that the app's form holds, using the car the seat flow
        // left in DataCache, so the app's own submit then meets a seat that is already sold.
        JSONObject sold = api("/order/create", "frequencyCarId", DataCache.getInstance().cDdtFrequencyCarListBean.getFrequencyCarId(),
                "seats", "[2]", "userContacts", "[{\"userContactsId\":" + other.getString("data") + "}]");
        assertEquals(BackendServer.OK, sold.getIntValue("code"));
        AppRunner.idle(1500);
        click(submit.findViewById(R.id.tv_submit));
        AppRunner.idle(500);
        assertEquals("座位已售出", toast());
        // No pay screen may start after the sold-seat refusal.
        assertNull(shadowOf(submit).getNextStartedActivity());
    }

    @Test
    public void paidTicketIsRefundedFromOrderDetail() throws Exception {
        JSONObject c = api("/ticketUser/saveUserContacts", "realName", "李四", "certNo", "350203199202024563");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        // Takes the first car of frequency 11 on the next day, in the same date format the search
        // uses.
        JSONObject car = api("/line/frequencyCarListV20170802", "frequencyId", "11", "departDate", tomorrow).getJSONArray("data").getJSONObject(0);
        // The new order's id is read from data.orderDetail.orderId of the create answer.
        String orderId = api("/order/create", "frequencyCarId", car.getString("frequencyCarId"), "seats", "[3]",
                "userContacts", "[{\"userContactsId\":" + c.getString("data") + "}]").getJSONObject("data")
                .getJSONObject("orderDetail").getString("orderId");
        // Marks the order paid on the server so that the detail screen offers a refund.
        BackendServer.setPaid(Long.parseLong(orderId));

        OrderDetailActivity detail = AppRunner.start(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.ORDER_ID, orderId));
        AppRunner.idle(500);
        assertEquals("150.00", text(detail, R.id.tv_old_money)); // the seat's original price, above the 120 paid
        // findText gives null when no view shows 退票; the screen's texts then become the failure
        // message.
        View refund = findText(detail.getWindow().getDecorView(), "退票");
        assertNotNull(AppRunner.texts(detail), refund);
        click(refund);
        AppRunner.idle(500);
        // Confirms the refund in the dialog that the 退票 tap opened.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我要退票"));
        AppRunner.idle(500);
        // Reads the order back from the server: the refund must have set the first ticket to
        // status 4 and the order to payStatus 3.
        JSONObject after = api("/order/detail", "orderId", orderId).getJSONObject("data");
        assertEquals(4, after.getJSONArray("tickets").getJSONObject(0).getIntValue("status"));
        assertEquals(3, after.getIntValue("payStatus"));
    }

    @Test
    public void expandingALineOfAFreshSearchKeepsItInView() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // the user taps, as on a phone
        DdtSelectLineActivity lines = searchXiamenToFuzhouForTomorrow();
        ListView list = (ListView) lines.findViewById(R.id.lv_listview);
        list.performItemClick(list.getChildAt(0), 0, 0); // the first line, both of whose rows are on screen
        AppRunner.idle(500);
        // A top of 0 means the list did not scroll when the row expanded.
        assertEquals("the expanded line stays where it was", 0, list.getChildAt(0).getTop());
        // The expanded line must contain a car row, found by its FrequencyCarTag.
        assertNotNull(findTagged(list.getChildAt(0)));
    }

    /** Searches Xiamen to Fuzhou for tomorrow and lands on the lines found. */
    private static DdtSelectLineActivity searchXiamenToFuzhouForTomorrow() throws Exception {
        DdtSreachLineActivity search = AppRunner.start(DdtSreachLineActivity.class, new Intent());
        pickCity(search, R.id.et_select_start_point, "厦门");
        pickCity(search, R.id.et_select_end_point, "福州");
        // Sets the date directly, as the next day in yyyy-MM-dd, instead of going through a date
        // picker.
        search.setSelectTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L)));
        click(search.findViewById(R.id.tv_check_trick));
        // The idle after follow lets the line list load before callers count its rows.
        DdtSelectLineActivity lines = (DdtSelectLineActivity) AppRunner.follow(search);
        AppRunner.idle(500);
        return lines;
    }

    /** Searches Xiamen to Fuzhou for tomorrow, opens the 08:00 line's first car, picks seat 2 and goes on. */
    private static DdtSubmitOrderActivity openSubmitForSeat2() throws Exception {
        DdtSelectLineActivity lines = searchXiamenToFuzhouForTomorrow();
        ListView list = (ListView) lines.findViewById(R.id.lv_listview);
        // Both Xiamen to Fuzhou lines for the next day must be listed before one is opened.
        assertEquals(2, list.getAdapter().getCount());
        click(lines.findViewById(R.id.tv_sreach_start)); // the district picker of the searched cities
        // The district picker is the latest popup window of the application.
        PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("厦门", ((TextView) areas.getContentView().findViewById(R.id.tv_startCity)).getText().toString());
        // Closed before the list is tapped, since the popup is only checked and not used.
        areas.dismiss();
        // Expands the first line; the idle lets its cars appear as rows inside it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRunner.idle(500);
        // The first view tagged with a FrequencyCarTag is the car row inside the expanded line;
        // tapping it opens that car's seat map.
        click(findTagged(list));
        AppRunner.idle(500);
        DdtSelectSeatActivity seats = (DdtSelectSeatActivity) AppRunner.follow(lines);
        // The seat view is looked up by name with getIdentifier, which returns 0 when no id of
        // that name exists; the view im_seat_1 is the seat the order form later shows as 2号座.
        click(seats.findViewById(seats.getResources().getIdentifier("im_seat_1", "id", seats.getPackageName())));
        // On the seat screen this id continues to the order form with the chosen seat.
        click(seats.findViewById(R.id.tv_check_trick));
        DdtSubmitOrderActivity submit = (DdtSubmitOrderActivity) AppRunner.follow(seats);
        AppRunner.idle(300);
        return submit;
    }

    /** Adds a new passenger on the contact screens and hands the selection back to the order form. */
    private static void addNewPassenger(DdtSubmitOrderActivity submit) throws Exception {
        click(submit.findViewById(R.id.rl_add_passenger));
        SelectContactActivity select = (SelectContactActivity) AppRunner.follow(submit);
        // Opens the contact editor from the contact list to add a new contact.
        click(select.findViewById(R.id.add_passenger));
        ChangeContactActivity change = (ChangeContactActivity) AppRunner.follow(select);
        type(change.findViewById(R.id.et_name), "张三");
        type(change.findViewById(R.id.et_phone), "13900000008");
        type(change.findViewById(R.id.et_cert), "35020319900101123X");
        click(change.findViewById(R.id.tv_save));
        // The idle lets the save request finish; a finishing editor means the contact was saved.
        AppRunner.idle(1500);
        assertTrue(change.isFinishing());
        select = AppRunner.start(SelectContactActivity.class, select.getIntent()); // back on the list, which reloads on resume
        ListView people = (ListView) select.findViewById(R.id.lv_listview);
        // Selects the first row of the reloaded list and confirms it, so the order form gets one
        // passenger for its one seat.
        people.performItemClick(people.getChildAt(0), 0, 0);
        click(select.findViewById(R.id.tv_sure));
        // Delivers the contact screen's result to the order form, as it would reach it on
        // returning.
        AppRunner.returnTo(submit, select);
    }

    /** A call to the stand-in as the signed-in user (another booking made beside the app). */
    private static JSONObject api(String path, String... kv) throws Exception {
        // The token is read at call time, so the call is made as whoever is signed in at that
        // moment.
        return post(path, DataCache.getInstance().getUser().getToken(), kv);
    }

    /**
     * Depth-first search of v and its descendants for the first view tagged with a
     * DdtSreachLineAdapter.FrequencyCarTag; returns null when no view in the tree carries one.
     */
    private static View findTagged(View v) {
        if (v.getTag() instanceof DdtSreachLineAdapter.FrequencyCarTag) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findTagged(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    /** Taps a city field, picks the city in the city picker and hands its result back. */
    private static void pickCity(Activity a, int field, String name) throws Exception {
        click(a.findViewById(field));
        Activity picker = AppRunner.follow(a);
        // The idle lets the picker fill its city list before rows are scanned.
        AppRunner.idle(500);
        ListView list = (ListView) picker.findViewById(R.id.lv_city);
        // Only rows already laid out are scanned, so the city must be on screen; adding
        // getFirstVisiblePosition turns a child index into an adapter position, e.g. child 3 with
        // 10 rows scrolled off gives position 13.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView city = (TextView) list.getChildAt(i).findViewById(R.id.tv_cityName);
            // contentEquals compares the name with the row's CharSequence without turning it into
            // a String; the loop does not stop at a match, so every row showing the name is
            // clicked.
            if (city != null && name.contentEquals(city.getText()))
                list.performItemClick(list.getChildAt(i), i + list.getFirstVisiblePosition(), 0);
        }
        // Hands the picker's result back to the form that opened it.
        AppRunner.returnTo(a, picker);
    }

}
