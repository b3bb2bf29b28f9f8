/*
 * Drives the charter booking flow under Robolectric, with permissions granted and PHONE signed in
 * before each test. The main test fills the home-page form through the area picker and follows the
 * form into the hybrid web page by way of DataCache and the page's JavaScript bridge. It then
 * books the order with the parameters the bridge returns and checks the charter order list and the
 * detail screen. The second test covers the form's own refusals. The helpers pickArea and find
 * walk the UI: one runs the picker and returns its result, the other searches nested fragment
 * managers for an added fragment.
 */
package com.obtavex.user.baoche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.obtavex.user.AppRunner.click;
import static com.obtavex.user.AppRunner.post;
import static com.obtavex.user.AppRunner.text;
import static com.obtavex.user.AppRunner.toast;
import static com.obtavex.user.AppRunner.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.baoche.activity.BaocheOrderDetailActivity;
import com.obtavex.user.baoche.activity.BaocheSelectAreaActivity;
import com.obtavex.user.baoche.bean.BaocheInputBean;
import com.obtavex.user.baoche.fragment.BaocheMainFragment;
import com.obtavex.user.baoche.fragment.BaocheOrderDetailListFragment;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.hybrid.HybridScript;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The charter form on the home page, its area picker, the booking, the order list and detail. */
@RunWith(RobolectricTestRunner.class)
public class CharterTest {

    /**
     * Used for login in setUp, and expected back in the web page's phoneno query parameter, so the
     * two must stay the same number.
     */
    private static final String PHONE = "13900000006";

    @Before
    public void setUp() throws Exception {
        // Every test begins signed in; the second test signs out on purpose before its last check.
        AppRunner.grantAll();
        AppRunner.login(PHONE);
    }

    @Test
    public void bookCharterThenSeeItListedAndInDetail() throws Exception {
        // setup() runs the activity to resumed. The controller is kept so that the order-list
        // intent can later be delivered to this same MainActivity through newIntent instead of
        // starting another one.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        // Waits for the home page to settle before the form fragment is looked up; find returns
        // null for a fragment that is not yet added.
        AppRunner.idle(500);
        BaocheMainFragment form = find(main.getSupportFragmentManager(), BaocheMainFragment.class);
        // Start is city row 1 with its area row 0, end is city row 0 with its area row 1. The
        // three assertions below pin what those rows must hold, so a change to the picker's list
        // order changes them.
        pickArea(main, form.getView().findViewById(R.id.rl_start_point), 1, 0);
        pickArea(main, form.getView().findViewById(R.id.rl_end_point), 0, 1);
        assertEquals("福州市", text(form.getView(), R.id.tv_start_city_name));
        assertEquals("鼓楼区", text(form.getView(), R.id.tv_start_city_area));
        assertEquals("湖里区", text(form.getView(), R.id.tv_end_city_area));
        // A passenger count is what enables the go button, as the second test shows by clearing
        // it.
        type(form.getView().findViewById(R.id.et_people_num), "3");
        // Switches orderType to round trip, which the list row and the detail screen are both
        // checked for later.
        click(form.getView().findViewById(R.id.rl_wangfan)); // a round trip
        click(form.getView().findViewById(R.id.tv_check_trick));

        // the booking goes on in the web page, given the form through DataCache
        Intent web = shadowOf(main).getNextStartedActivity();
        // The app does not post the form itself: it is left in DataCache.baocheInputBean, and the
        // web page is opened with a URL extra carrying the user id and phone.
        assertEquals(HybridActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("yundi1").contains("/wap/baocheForm?userId=" + DataCache.getInstance().getUser().getUserId() + "&phoneno=" + PHONE));
        BaocheInputBean in = DataCache.getInstance().baocheInputBean;
        assertEquals("350100", in.getStartCityCode());
        assertEquals("350200", in.getEndCityCode());
        // The start address is city and area joined, which is why the page must not print the city
        // again before it.
        assertEquals("福州市鼓楼区", in.getStartAddress());
        // the page answers from the stand-in; as its script does, it reads that form through the bridge,
        // books it through the stand-in and sends the user to the charter order list
        HybridActivity page = AppRunner.start(HybridActivity.class, web);
        WebView view = (WebView) page.findViewById(R.id.webView);
        String url = shadowOf(view).getLastLoadedUrl();
        // Fetches the page body for the loaded URL so its script can be checked for the bridge
        // call and the address line.
        String script = AppRunner.page(url);
        assertTrue(script.contains("myObj.YDHybrid_baoche_getBaocheForm('onForm')"));
        // it shows the form's addresses, which begin with their cities, and no city before them
        assertTrue(script.contains("textContent = f.startAddress + ' → ' + f.endAddress"));
        HybridScript bridge = (HybridScript) shadowOf(view).getJavascriptInterface("myObj");
        // Called directly in place of the page's script. The bridge answers by loading a
        // javascript: URL that calls the named callback with the form as JSON, so the looper must
        // run before the last loaded URL is read.
        bridge.YDHybrid_baoche_getBaocheForm("onForm");
        AppRunner.idle(0);
        String call = shadowOf(view).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:onForm({"));
        // Cuts off the "javascript:onForm(" prefix and the closing parenthesis; for example
        // javascript:onForm({"a":1}) leaves {"a":1} for the JSON parser.
        JSONObject f = JSON.parseObject(call.substring("javascript:onForm(".length(), call.length() - 1));
        // The form's times are hour and minute, and ":00" adds the seconds the endpoint takes. The
        // response's data field is the new order id.
        String orderId = post("/standin/charter", null, "telephone", Uri.parse(url).getQueryParameter("phoneno"),
                "startCityCode", f.getString("startCityCode"), "endCityCode", f.getString("endCityCode"),
                "passengerNum", f.getString("passengerNum"), "startAddress", f.getString("startAddress"),
                "endAddress", f.getString("endAddress"), "startTime", f.getString("startTime") + ":00",
                "orderType", f.getString("orderType"), "endTime", f.getString("endTime") + ":00").getString("data");
        // Reads the booked order's total with the user's token, so the listed cost can be compared
        // with the same amount after Tools formatting.
        String total = post("/chartered/orderDetail", DataCache.getInstance().getUser().getToken(), "orderId", orderId)
                .getJSONObject("data").getString("totalMoneyY");
        // "4" selects the charter order list. The intent the page starts is handed to the existing
        // main activity, and the wait lets the list load its rows.
        bridge.YDHybrid_common_toOrderList("4");
        AppRunner.idle(0);
        controller.newIntent(shadowOf(page).getNextStartedActivity());
        AppRunner.idle(1000);
        BaocheOrderDetailListFragment waiting = find(main.getSupportFragmentManager(), BaocheOrderDetailListFragment.class);
        assertNotNull(waiting);
        String listed = AppRunner.texts(main);
        assertTrue(listed, listed.contains("福州市鼓楼区") && listed.contains("待确认"));
        // AppRunner.texts lists each view as "id: text", so the cost and order type are matched
        // with their view ids.
        assertTrue(listed, listed.contains("tv_cost: ¥" + Tools.getMoneyFomat(Float.parseFloat(total))) && listed.contains("tx_order_type: 往返"));
        // its row opens the order's page, which the stand-in answers
        ListView rows = (ListView) waiting.getView().findViewById(R.id.lv_listview);
        // Tapping the first row starts a page whose yundi1 URL carries the order id; that page
        // must call the order-detail endpoint.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        String pkg = shadowOf(main).getNextStartedActivity().getStringExtra("yundi1");
        assertEquals(orderId, Uri.parse(pkg).getQueryParameter("orderId"));
        assertTrue(AppRunner.page(pkg).contains("/chartered/orderDetail"));

        // The native detail screen is opened directly with the order id, apart from the list's
        // tap.
        BaocheOrderDetailActivity detail = AppRunner.start(BaocheOrderDetailActivity.class,
                new Intent().putExtra(BaocheOrderDetailActivity.ORDERID, orderId));
        AppRunner.idle(500);
        assertEquals("待确认", text(detail, R.id.tv_order_state));
        assertEquals("3", text(detail, R.id.tv_people_num));
        assertEquals("往返", text(detail, R.id.tx_order_type));
        // A pending order offers cancelling as its action button.
        assertEquals("取消预约", text(detail, R.id.tv_button));
    }

    @Test
    public void formChecksPassengersReturnBeforeDepartureAndLogin() throws Exception {
        MainActivity main = AppRunner.start(MainActivity.class, new Intent());
        BaocheMainFragment form = find(main.getSupportFragmentManager(), BaocheMainFragment.class);
        View go = form.getView().findViewById(R.id.tv_check_trick);
        type(form.getView().findViewById(R.id.et_people_num), "2");
        // The go button follows the passenger field: enabled with a count, disabled when it is
        // emptied.
        assertTrue(go.isEnabled());
        type(form.getView().findViewById(R.id.et_people_num), "");
        assertFalse(go.isEnabled());

        // round trip: a return picked before the departure is refused and the shown time stays
        click(form.getView().findViewById(R.id.rl_wangfan));
        String shown = text(form.getView(), R.id.tv_end_time_day);
        // Sets the return to the current instant, before the departure the form holds. The form
        // refuses it with a toast and leaves the shown return day unchanged.
        form.setTime(BaocheMainFragment.DOUBLEENDTIME, System.currentTimeMillis());
        assertEquals("开始时间晚于结束时间", toast());
        assertEquals(shown, text(form.getView(), R.id.tv_end_time_day));

        // signed out, going on leads to the login screen instead of the booking page
        DataCache.getInstance().saveLoginState(false);
        type(form.getView().findViewById(R.id.et_people_num), "2");
        click(go);
        assertEquals(GLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps an end of the route, picks a city and an area in the picker and hands its result back. */
    private static void pickArea(MainActivity main, View field, int city, int area) throws Exception {
        click(field);
        BaocheSelectAreaActivity picker = (BaocheSelectAreaActivity) AppRunner.follow(main);
        AppRunner.idle(300);
        ListView cities = (ListView) picker.findViewById(R.id.ls_city);
        // Positions are passed as both position and id; the child index matches the position only
        // while the list starts at its first row.
        cities.performItemClick(cities.getChildAt(city), city, city);
        AppRunner.idle(100);
        ListView areas = (ListView) picker.findViewById(R.id.ls_area);
        areas.performItemClick(areas.getChildAt(area), area, area);
        // Delivers the picker's result back to main, so the form shows the chosen city and area.
        AppRunner.returnTo(main, picker);
    }

    /**
     * Depth-first search through the manager and each added fragment's child manager. A fragment
     * that is listed but not added is neither matched nor searched, and null means no added match
     * anywhere.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

}
