package com.obtavex.yundiuser;

import static com.obtavex.user.AppRunner.click;
import static com.obtavex.user.AppRunner.dialogText;
import static com.obtavex.user.AppRunner.toast;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.widget.WheelViews;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.yundiuser.view.activity.CAccurateFindCarActivity;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.yundiuser.view.activity.CRentTimeActivity;
import com.obtavex.yundiuser.view.activity.CSubmitOrderActivity;
import com.obtavex.yundiuser.view.activity.CTakeCarLocationActivity;
import com.obtavex.yundiuser.view.activity.CTakeCarLocationActivity2;
import com.obtavex.yundiuser.view.activity.CancelOrderActivity;
import com.obtavex.yundiuser.view.activity.CarDetailsActivity;
import com.obtavex.yundiuser.view.activity.PayActivity;
import com.obtavex.yundiuser.view.fragment.FindCarFragment;
import com.obtavex.yundiuser.view.adapter.RentCarAdapter;
import com.obtavex.yundiuser.view.adapter.RentCarRecyclerAdapter;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import standin.server.BackendServer;

/** The renter side of peer-to-peer rental (C* screens), started as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class RenterTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.grantAll();
    }

    /** Opens the app (its splash), then logs in. */
    static void login(String phone) throws Exception {
        AppRunner.launch();
        AppRunner.login(phone);
    }

    /** The user leaves the screen (onPause): order screens stop polling the backend. */
    static void leave(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
    }

    private static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd 10:00").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** Days from now to a Tuesday or Wednesday two days on or later: a two-day rent then has working-day prices only. */
    private static int workingStart() {
        int s = 2;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, s);
        for (; c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.TUESDAY
                && c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.WEDNESDAY; s++)
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        return s;
    }

    /** A verified renter opens the car for two days, rents it and confirms; returns the screen opened next. */
    static Activity book(String phone, String carId) throws Exception {
        login(phone);
        UserBean u = DataCache.getInstance().getUser();
        u.setPersonalTenant(3); // the renter certification passed review
        DataCache.getInstance().saveUser(u);
        Intent in = new Intent().putExtra(CarDetailsActivity.CARID, carId)
                .putExtra(CarDetailsActivity.TAKECAR, day(workingStart())).putExtra(CarDetailsActivity.RETURNCAR, day(workingStart() + 2));
        Activity details = AppRunner.start(CarDetailsActivity.class, in);
        assertTrue(AppRunner.texts(details), AppRunner.texts(details).contains("tv_rentCar: 立即租用"));
        click(details.findViewById(R.id.tv_rentCar));
        Activity submit = AppRunner.follow(details);
        assertTrue(submit instanceof CSubmitOrderActivity);
        ArrayList<View> button = new ArrayList<>();
        submit.getWindow().getDecorView().findViewsWithText(button, "提交订单", View.FIND_VIEWS_WITH_TEXT);
        click(button.get(0));
        assertTrue(dialogText().startsWith("请在30分钟内完成支付"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn));
        return AppRunner.follow(submit);
    }

    @Test
    public void rentPayAndCancel() throws Exception {
        Activity order = book("13911110001", "1");
        assertTrue(order instanceof COrderDetailsActivity);
        assertEquals("300.0", DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarRentMoney());
        assertTrue(AppRunner.texts(order).contains("等待对方确认"));

        long id = Long.parseLong(DataCache.getInstance().cRentCarInfo.getCarOrderId());
        BackendServer.setOrderState(id, 7); // the owner accepts
        ((COrderDetailsActivity) order).refuseData();
        AppRunner.idle(0);
        assertTrue(AppRunner.texts(order).contains("租金待付"));

        // pay the rent with Alipay: the stand-in answers unpaid
        click(order.findViewById(R.id.ll_pay_deposit));
        Activity pay = AppRunner.follow(order);
        assertTrue(pay instanceof PayActivity);
        click(pay.findViewById(R.id.alipay));
        click(pay.findViewById(R.id.tv_pay_now));
        AppRunner.idle(500);
        assertEquals("支付失败", toast());
        // UnionPay: the transaction number comes from the stand-in's address, the plugin answers unpaid
        click(pay.findViewById(R.id.uppay));
        click(pay.findViewById(R.id.tv_pay_now));
        AppRunner.idle(500);
        assertEquals("用户取消了支付", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((COrderDetailsActivity) order).refuseData();
        AppRunner.idle(0);
        assertTrue(AppRunner.texts(order).contains("租金待付"));

        // cancel with a reason
        click(order.findViewById(R.id.tv_cancelOrder));
        Activity cancel = AppRunner.follow(order);
        assertTrue(cancel instanceof CancelOrderActivity);
        click(cancel.findViewById(R.id.reason_one));
        click(cancel.findViewById(R.id.tv_confirm));
        assertTrue(cancel.isFinishing());
        ((COrderDetailsActivity) order).refuseData();
        AppRunner.idle(0);
        assertTrue(AppRunner.texts(order), AppRunner.texts(order).contains("行程已取消"));
        leave(order);
    }

    @Test
    public void renterEvaluatesTheOwnerAfterTheTrip() throws Exception {
        Activity order = book("13911110005", "1");
        BackendServer.setOrderState(Long.parseLong(DataCache.getInstance().cRentCarInfo.getCarOrderId()), 4); // trip over
        ((COrderDetailsActivity) order).refuseData();
        AppRunner.idle(0);
        click(order.findViewById(R.id.ll_evaluate));
        Activity evaluate = AppRunner.follow(order);
        click(((ViewGroup) evaluate.findViewById(R.id.rb_ratingbar)).getChildAt(3));
        AppRunner.type(evaluate.findViewById(R.id.et_content), "车很干净，车主准时");
        click(evaluate.findViewById(R.id.tv_confirm));
        assertEquals("评价成功", toast());
        // opened again, the screen shows the review the backend kept
        click(order.findViewById(R.id.ll_evaluate));
        assertEquals("车很干净，车主准时", AppRunner.text(AppRunner.follow(order), R.id.tx_evaluate));
        leave(order);
    }

    @Test
    public void billOfAFinishedTripShowsNoActualPickupWhenNoneWasRecorded() throws Exception {
        Activity order = book("13911110010", "1");
        BackendServer.setOrderState(Long.parseLong(DataCache.getInstance().cRentCarInfo.getCarOrderId()), 4); // trip over, no pickup time kept
        ((COrderDetailsActivity) order).refuseData();
        AppRunner.idle(0);
        leave(order);
        ((COrderDetailsActivity) order).rightClick();
        Activity bill = AppRunner.follow(order);
        assertTrue(AppRunner.text(bill, R.id.tx_take_time).length() > 0);
        assertEquals("", AppRunner.text(bill, R.id.tx_real_take_time));
    }

    @Test
    public void rulesOfRenting() throws Exception {
        // an unverified renter is sent to the certification instead of the order form
        login("13911110002");
        Intent in = new Intent().putExtra(CarDetailsActivity.CARID, "1")
                .putExtra(CarDetailsActivity.TAKECAR, day(workingStart())).putExtra(CarDetailsActivity.RETURNCAR, day(workingStart() + 2));
        Activity details = AppRunner.start(CarDetailsActivity.class, in);
        click(details.findViewById(R.id.tv_rentCar));
        assertEquals("您还没有做租客认证，暂时无法下单，是否立即前往？", dialogText());
        assertNull(AppRunner.follow(details));

        // a second renter asks for a car already booked in that period: the backend refuses
        Activity first = book("13911110003", "1");
        assertTrue(first instanceof COrderDetailsActivity);
        leave(first);
        assertNull(book("13911110004", "1"));
        assertEquals("该时段车辆已被预订", toast());
    }

    @Test
    public void rentCalendarShowsTheRentPeriod() throws Exception {
        login("13911110005");
        Activity details = AppRunner.start(CarDetailsActivity.class, new Intent().putExtra(CarDetailsActivity.CARID, "3"));
        click(details.findViewById(R.id.ll_date_root));
        Activity calendar = AppRunner.follow(details);
        assertTrue(calendar instanceof CRentTimeActivity);
        assertTrue(AppRunner.texts(calendar), AppRunner.texts(calendar).contains("4小时~30天"));
    }

    @Test
    public void returnTheCar() throws Exception {
        Activity order = carInUse("13911110006");
        assertEquals(View.VISIBLE, order.findViewById(R.id.tx_sure_return_car).getVisibility());
        click(order.findViewById(R.id.ll_sure_return_car));
        assertEquals("确认已收到车辆吗？", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn));
        assertEquals("1", DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getUserReturnCar());
        assertEquals(View.GONE, order.findViewById(R.id.tx_sure_return_car).getVisibility()); // returned: nothing left to confirm
    }

    @Test
    public void stepOfACarInUseBuiltAgain() throws Exception {
        Activity order = carInUse("13911110011");
        // the step's view is destroyed and made again on the same fragment, as on a back stack
        FragmentManager fm = ((FragmentActivity) order).getSupportFragmentManager();
        Fragment step = fm.findFragmentById(R.id.fl_container);
        fm.beginTransaction().detach(step).commitNow();
        fm.beginTransaction().attach(step).commitNow();
        AppRunner.idle(3000); // the countdown to the return ticks
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_to_return_time).getVisibility());
    }

    /** Books car 2 and shows its order as paid and taken, with the order screen's polling stopped. */
    private static Activity carInUse(String phone) throws Exception {
        Activity order = book(phone, "2");
        BackendServer.setOrderState(Long.parseLong(DataCache.getInstance().cRentCarInfo.getCarOrderId()), 3); // paid and taken
        ((COrderDetailsActivity) order).refuseData();
        AppRunner.idle(0);
        leave(order); // its polling would replace the step's screen under a tap
        return order;
    }

    /** Opens the pay screen of the order just booked, once the owner has accepted it. */
    private static Activity payScreen(Activity order) throws Exception {
        BackendServer.setOrderState(Long.parseLong(DataCache.getInstance().cRentCarInfo.getCarOrderId()), 7);
        ((COrderDetailsActivity) order).refuseData();
        AppRunner.idle(0);
        click(order.findViewById(R.id.ll_pay_deposit));
        return AppRunner.follow(order);
    }

    @Test
    public void payWithWeChatOrTheBalance() throws Exception {
        Activity order = book("13911110007", "1");
        String id = DataCache.getInstance().cRentCarInfo.getCarOrderId();
        Activity pay = payScreen(order);
        Object earlier = WXAPIFactory.getLastPayReq();
        click(pay.findViewById(R.id.tv_pay_now)); // WeChat, chosen first, gets the order's prepay
        assertTrue(WXAPIFactory.getLastPayReq() != earlier);
        assertEquals("prepay" + id, WXAPIFactory.getLastPayReq().prepayId);

        // the balance pays the rent, then falls short of a dearer car's
        click(pay.findViewById(R.id.prenpay));
        click(pay.findViewById(R.id.tv_pay_now));
        assertTrue(pay.isFinishing());
        ((COrderDetailsActivity) order).refuseData();
        AppRunner.idle(0);
        assertEquals(2, DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCategory());
        leave(order);
        order = book("13911110007", "2");
        pay = payScreen(order);
        click(pay.findViewById(R.id.prenpay));
        click(pay.findViewById(R.id.tv_pay_now));
        assertEquals("余额不足", toast());
        assertTrue(!pay.isFinishing());
        leave(order);
    }

    @Test
    public void findCarTabBuiltAgain() throws Exception {
        AppRunner.launch(); // the splash keeps the car images' size
        MainActivity main = AppRunner.start(MainActivity.class, null);
        AppRunner.idle(500);
        FragmentManager fm = main.getSupportFragmentManager();
        FindCarFragment tab = new FindCarFragment();
        fm.beginTransaction().add(android.R.id.content, tab).commitNow();
        AppRunner.idle(0);
        // its view is destroyed and made again on the same fragment, as on a back stack, then left
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        AppRunner.idle(0);
        fm.beginTransaction().detach(tab).commitNow();
        assertTrue(tab.isDetached());
    }

    /** Opens 精确找车 with 厦门 as the city picked on the home page. */
    private static Activity findCar(String phone) throws Exception {
        login(phone);
        CselectedAreaModel city = new CselectedAreaModel();
        city.areaCode = "350200";
        city.fullName = "厦门市";
        city.latitude = "24.48";
        city.longitude = "118.09";
        DataCache.getInstance().saveSelectedAreaModel(city);
        return AppRunner.start(CAccurateFindCarActivity.class, new Intent());
    }

    @Test
    public void findCarsOfTwoChosenTypes() throws Exception {
        Activity find = findCar("13911110008");
        ViewGroup types = find.findViewById(R.id.car_type);
        assertEquals("经济型", AppRunner.text(types.getChildAt(0), R.id.label_name));
        assertEquals("SUV", AppRunner.text(types.getChildAt(2), R.id.label_name));
        RecyclerView cars = find.findViewById(R.id.recyclerview);
        click(types.getChildAt(0));
        click(types.getChildAt(2));
        click(find.findViewById(R.id.tv_startFindCar));
        // the 经济型 and the SUV car in 厦门, not the 舒适型 one
        assertEquals(2, cars.getAdapter().getItemCount());
        assertTrue(AppRunner.texts(find), AppRunner.texts(find).contains("tv_carName: 大众 朗逸\n")
                && AppRunner.texts(find).contains("tv_carName: 丰田 RAV4\n"));
    }

    @Test
    public void rentTimePopupAppliesTheChosenReturnDay() throws Exception {
        Activity find = findCar("13911110009");
        click(find.findViewById(R.id.ll_return_car));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelViews.WheelView days = ((WheelViews) pop.findViewById(R.id.wheelviews)).getWheelViewList().get(0);
        days.scrollTo(0, days.getHeight() / 5 * 4); // the day wheel moved four rows on: four days from today
        days.startScrollerTask(); // the finger lifts
        AppRunner.idle(200);
        click(AppRunner.findText(pop, "确定"));
        String day = new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() + 4 * 86400000L));
        assertTrue(AppRunner.text(find, R.id.tv_return_time).startsWith(day));
    }

    @Test
    public void journeyRowOfAnEvaluatedOrderReusedForAnotherOrder() throws Exception {
        AppRunner.launch(); // the splash keeps the rows' image size
        RentCarInfo evaluated = new RentCarInfo(), waiting = new RentCarInfo();
        evaluated.setCategory(9);
        evaluated.setTenantWhetherReply("1");
        waiting.setCategory(2);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RentCarAdapter list = new RentCarAdapter(RuntimeEnvironment.getApplication());
        list.setDatas(Arrays.asList(evaluated, waiting));
        View row = list.getView(0, null, parent);
        assertEquals(0xFF8C8C8C, ((TextView) row.findViewById(R.id.tx_evaluate)).getCurrentTextColor()); // c4_2
        assertEquals(View.VISIBLE, list.getView(1, row, parent).findViewById(R.id.im_next).getVisibility());
        // the journey list's recycler rows: the evaluated order's row is bound again to the other order
        RecyclerView journeys = new RecyclerView(RuntimeEnvironment.getApplication());
        journeys.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RentCarRecyclerAdapter recycler = new RentCarRecyclerAdapter(RuntimeEnvironment.getApplication());
        journeys.setAdapter(recycler);
        for (RentCarInfo order : Arrays.asList(evaluated, waiting)) {
            recycler.setData(Arrays.asList(order));
            journeys.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            journeys.layout(0, 0, 720, 1280);
        }
        assertEquals(View.VISIBLE, journeys.getChildAt(0).findViewById(R.id.im_next).getVisibility());
    }

    @Test
    public void leavingTheAddressMapBeforeItsAddressComesIn() throws Exception {
        AppRunner.start(MainActivity.class, null); // the home screen takes in the served cities
        AppRunner.idle(500);
        Intent in = new Intent().putExtra("CAR_TYPE", 2).putExtra("LATITUDE", "24.48").putExtra("LONGITUDE", "118.09");
        ActivityController<CTakeCarLocationActivity> one = Robolectric.buildActivity(CTakeCarLocationActivity.class, in).setup();
        ActivityController<CTakeCarLocationActivity2> two = Robolectric.buildActivity(CTakeCarLocationActivity2.class, in).setup();
        AppRunner.idle(0);
        // the map is moved on each screen, and the user leaves before its address is looked up
        one.get().getViewModel().reverseGeoCode(new YDLatLng(24.49, 118.1), false);
        two.get().getViewModel().reverseGeoCode(new YDLatLng(24.49, 118.1), false, false);
        one.pause().stop().destroy();
        two.pause().stop().destroy();
        AppRunner.idle(0);
    }
}
