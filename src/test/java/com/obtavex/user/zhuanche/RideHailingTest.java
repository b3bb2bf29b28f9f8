/*
 * Drives ride-hailing screens through whole trips against the BackendServer and SocketServer.
 * callCar picks a pickup and a drop-off through pick(), taps call and follows to the status
 * screen. Tests then move the order along with BackendServer calls (accept, passenger in car, trip
 * over, paid) and SocketServer pushes, idling the looper so that pushes and the 5 s status poll
 * reach the screen. setUp grants permissions, launches the app and creates SocketService before
 * every test, so socket pushes have a connection to arrive on. Each test logs in with a different
 * phone number.
 */
package com.obtavex.user.zhuanche;

import static org.junit.Assert.*;
import static com.obtavex.user.AppRunner.login;
import static com.obtavex.user.AppRunner.text;
import static com.obtavex.user.AppRunner.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.service.LocationService;
import com.obtavex.user.base.service.SocketService;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.activity.ReservationStatusActivity;
import com.obtavex.user.zhuanche.activity.SearchAddressSpecialCarActivity;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.server.BackendServer;
import standin.server.SocketServer;

@RunWith(RobolectricTestRunner.class)
public class RideHailingTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.grantAll();
        AppRunner.launch();
        Robolectric.buildService(SocketService.class).create(); // as MainActivity starts it
    }

    /** The home page's pick-up field shows the located place once the location comes in. */
    @Test
    public void homePickUpShowsLocatedPlace() throws Exception {
        // stub.location gives the fix as "lat,lon"; it is cleared in finally so later tests do not
        // get it.
        System.setProperty("stub.location", "24.4475,118.0670"); // 鼓浪屿, Xiamen
        MainActivity main = AppRunner.start(MainActivity.class, null);
        ServiceController<LocationService> location = Robolectric.buildService(LocationService.class).create(); // as MainActivity starts it
        try {
            AppRunner.idle(1000);
            // One second of looper time lets the fix arrive and its place name appear in
            // tv_origin.
            assertEquals("鼓浪屿", text(main, R.id.tv_origin));
        } finally {
            location.destroy(); // as MainActivity stops it, so no later test hears this one's fixes
            System.clearProperty("stub.location");
        }
    }

    /** Estimate, order, the driver's accept, boarding and trip end from socket pushes, then pay. */
    @Test
    public void callCarThroughTrip() throws Exception {
        login("13800000001");
        CallSpecialCarActivity call = AppRunner.start(CallSpecialCarActivity.class, new Intent());
        ReservationStatusActivity status = callCar(call);
        // The estimate must be a number, optionally with decimals, followed by 元; the same text is
        // compared with the pay screen's price later.
        String estimate = text(call, R.id.tv_estimate);
        assertTrue(estimate, estimate.matches("\\d+(\\.\\d+)?元"));
        assertEquals("等待接单", text(status, R.id.tv_title));
        assertEquals("厦门北站", text(status, R.id.tv_down_place));

        // The order id is held as a string in the status view model and is parsed to the long that
        // the server hooks take.
        long id = Long.parseLong(status.getViewModel().scoId);
        BackendServer.driverAccept(id);
        AppRunner.idle(1000);
        assertEquals("等待接驾", text(status, R.id.tv_title));
        assertEquals("张师傅", text(status, R.id.tv_name));
        // The map view's first child is the map SDK's MapView, whose AMap gives the markers on
        // screen.
        AMap map = ((MapView) status.getYdMapView().getChildAt(0)).getMap(); // the driver on the map
        SocketServer.pushDriverLocation(id, 24.47, 118.112);
        AppRunner.idle(500);
        // The newest marker, last in the list, must sit at the pushed latitude to within 1e-9.
        assertEquals(24.47, map.getMapScreenMarkers().get(map.getMapScreenMarkers().size() - 1).getPosition().latitude, 1e-9);
        BackendServer.passengerInCar(id);
        AppRunner.idle(5000); // the in-car push marks boarding; the 5 s poll then shows the trip
        assertEquals("行程中", text(status, R.id.tv_title));
        BackendServer.orderOver(id);
        AppRunner.idle(1000);
        assertEquals("行程结束", text(status, R.id.tv_title));

        // Once the trip has ended, tv_confirmGetOn leads to the pay screen.
        status.findViewById(R.id.tv_confirmGetOn).performClick();
        Activity pay = AppRunner.follow(status);
        assertTrue(pay instanceof PayForSpecialCarActivity);
        assertEquals(estimate, text(pay, R.id.tv_price));
        pay.findViewById(R.id.tv_pay).performClick(); // WeChat, the default choice
        AppRunner.idle(500);
        // The prepay id must be "prepay" followed by this order's id, which ties the WeChat
        // request to this order.
        assertEquals("prepay" + id, WXAPIFactory.getLastPayReq().prepayId);
        // The pay screen must be finishing after this resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay); // back from WeChat, unpaid
        assertTrue(pay.isFinishing());

        // setup runs the full lifecycle first, then newIntent delivers the order-list flag to the
        // running MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup() // the order list, as the pay screens reach it
                .newIntent(new Intent().putExtra("TO_ZUZHE_ORDER_LIST", true)).get();
        AppRunner.idle(1000);
        String list = AppRunner.texts(main);
        // AppRunner.texts renders id: text pairs, so the finished order is matched by its tv_state
        // and tv_end entries.
        assertTrue(list, list.contains("tv_state: 行程结束") && list.contains("tv_end: 厦门北站"));
    }

    /** After the trip: a complaint from the status screen's menu; the paid order's detail then takes an evaluation. */
    @Test
    public void complaintAndEvaluationAfterTrip() throws Exception {
        login("13800000002");
        ReservationStatusActivity status = callCar(AppRunner.start(CallSpecialCarActivity.class, new Intent()));
        long id = Long.parseLong(status.getViewModel().scoId);
        BackendServer.driverAccept(id);
        BackendServer.passengerInCar(id);
        BackendServer.orderOver(id);
        AppRunner.idle(1000);
        // rightClick opens the status screen's menu in a popup window; its tv_complain item leads
        // to the complaint screen.
        status.rightClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_complain).performClick();
        Activity complain = AppRunner.follow(status);
        type(complain.findViewById(R.id.et_content), "司机绕路");
        complain.findViewById(R.id.btn_ok).performClick();
        AppRunner.idle(500);
        assertTrue(complain.isFinishing());

        // The order is marked paid before its detail screen opens, and the rating popup is read
        // right after the screen starts.
        BackendServer.setPaid(id);
        Activity detail = AppRunner.start(SpeicialCarOrderDetailActivity.class, new Intent().putExtra("yundi", id));
        assertEquals("已投诉", text(detail, R.id.tv_complain_new));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) pop.findViewById(R.id.rb_ratingbar)).getChildAt(4).performClick(); // five stars
        pop.findViewById(R.id.tv_evaluate).performClick();
        AppRunner.idle(1000);
        assertEquals("已回复", text(detail, R.id.btn_ok));
    }

    /** What the booking refuses: a logged-out call, the same pickup and drop-off; then a cancel while the driver comes. */
    @Test
    public void refusedCallsAndCancel() throws Exception {
        // Login state is cleared in DataCache so the call is made signed out.
        DataCache.getInstance().saveLoginState(false);
        CallSpecialCarActivity call = AppRunner.start(CallSpecialCarActivity.class, new Intent());
        pick(call, R.id.ll_origin, "厦门火车站", "24.468", "118.116");
        // Choosing the pickup place as the drop-off leaves the drop-off empty, shows a dialog and
        // keeps the call button disabled.
        pick(call, R.id.ll_end, "厦门火车站", "24.468", "118.116");
        assertEquals("", text(call, R.id.tv_end));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(call.findViewById(R.id.tv_callCar).isEnabled());
        pick(call, R.id.ll_end, "厦门北站", "24.637", "118.074");
        call.findViewById(R.id.tv_callCar).performClick();
        // With a valid drop-off the call button works, but signed out it opens the login screen
        // rather than placing an order.
        assertEquals(GLoginActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());

        login("13800000003");
        ReservationStatusActivity status = callCar(AppRunner.start(CallSpecialCarActivity.class, new Intent()));
        BackendServer.driverAccept(Long.parseLong(status.getViewModel().scoId));
        AppRunner.idle(1000);
        // While the driver is on the way, the menu opens a dialog, and its left button cancels the
        // order.
        status.rightClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick(); // 不等了
        AppRunner.idle(1000);
        assertTrue(status.isFinishing());
        // The view model still holds the order id after the screen finishes, so the cancelled
        // order's detail can be opened from it.
        Activity detail = AppRunner.start(SpeicialCarOrderDetailActivity.class,
                new Intent().putExtra("yundi", Long.parseLong(status.getViewModel().scoId)));
        assertEquals(detail.getString(R.string.state_canceled), text(detail, R.id.tv_state));
    }

    /** While the driver comes, the status poll keeps the map shown. */
    @Test
    public void mapStaysShownWhileDriverComes() throws Exception {
        login("13800000004");
        ReservationStatusActivity status = callCar(AppRunner.start(CallSpecialCarActivity.class, new Intent()));
        BackendServer.driverAccept(Long.parseLong(status.getViewModel().scoId));
        // After a poll at the accepted stage, the title is unchanged and the map view is still
        // visible.
        AppRunner.idle(6000); // past one 5 s poll
        assertEquals("等待接驾", text(status, R.id.tv_title));
        assertEquals(View.VISIBLE, status.getYdMapView().getVisibility());
    }

    /** Pulling up the order list past its last order ends the load-more footer again. */
    @Test
    public void loadMorePastLastOrderEnds() throws Exception {
        login("13800000005");
        callCar(AppRunner.start(CallSpecialCarActivity.class, new Intent()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup()
                .newIntent(new Intent().putExtra("TO_ZUZHE_ORDER_LIST", true)).get();
        AppRunner.idle(1000);
        // The in-progress tab is found by searching the fragment tree, because it may be nested in
        // another fragment's child manager.
        SpecialCarOrderFragment list = orderList(main.getSupportFragmentManager().getFragments());
        View refresh = list.getView().findViewById(R.id.rl_refresh);
        // A down at y 300 followed by a move to y 100 pulls the list up to ask for more orders.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 100, 0)); // pull up
        AppRunner.idle(1000);
        assertEquals("已没有更多数据", AppRunner.toast());
        // The refresh layout's last child is taken as the load-more footer, and it must be hidden
        // once there are no more orders.
        View footer = ((ViewGroup) refresh).getChildAt(((ViewGroup) refresh).getChildCount() - 1);
        assertEquals(View.GONE, footer.getVisibility());
    }

    /** The in-progress tab of the ride-hailing order list. */
    private static SpecialCarOrderFragment orderList(List<Fragment> fragments) {
        // Depth-first search: a fragment matches when it is a SpecialCarOrderFragment whose list
        // status is 0. Otherwise its children are searched, but only if it is added, and null is
        // returned when nothing matches.
        for (Fragment f : fragments) {
            if (f instanceof SpecialCarOrderFragment && ((SpecialCarOrderFragment) f).getViewModel().getOrderListStatus() == 0)
                return (SpecialCarOrderFragment) f;
            SpecialCarOrderFragment found = f.isAdded() ? orderList(f.getChildFragmentManager().getFragments()) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Picks pickup and drop-off, calls the car and opens the status screen the order leads to. */
    private static ReservationStatusActivity callCar(CallSpecialCarActivity call) throws Exception {
        // The idle after both picks lets the estimate arrive before the call button is tapped.
        pick(call, R.id.ll_origin, "厦门火车站", "24.468", "118.116");
        pick(call, R.id.ll_end, "厦门北站", "24.637", "118.074");
        AppRunner.idle(1000);
        call.findViewById(R.id.tv_callCar).performClick();
        AppRunner.idle(1000);
        return (ReservationStatusActivity) AppRunner.follow(call);
    }

    /** Answers the address picker as SearchAddressSpecialCarActivity does. */
    private static void pick(Activity call, int row, String title, String lat, String lon) {
        call.findViewById(row).performClick();
        // The address screen the row started is answered at once with a result carrying a
        // CLocationModel under LOCATIONMODEL, so that screen itself never runs.
        Intent request = shadowOf(call).getNextStartedActivity();
        CLocationModel m = new CLocationModel();
        m.title = title;
        m.latitude = lat;
        m.longitude = lon;
        // Every pick uses area code 350200, the same code sent with the socket price request in
        // BackgroundTest.
        m.areaCode = "350200";
        Intent data = new Intent().putExtra("LOCATIONMODEL", m);
        shadowOf(call).receiveResult(request, SearchAddressSpecialCarActivity.RESULT_CODE, data);
        // 300 ms of looper time lets the screen handle the result before the next pick.
        AppRunner.idle(300);
    }
}
