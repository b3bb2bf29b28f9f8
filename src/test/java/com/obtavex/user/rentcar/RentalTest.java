/*
 * Drives the car-rental screens under Robolectric against a backend test server, with each test
 * starting logged in as PHONE. The helpers chain in a fixed order: rentalForm opens the form,
 * carList picks a store and searches, confirmScreen opens the first car, and submit presses its
 * button. Each step uses AppRunner.follow to take the activity the previous one started.
 * BackendServer sets account and order state directly (renter approval, paid, order state) to
 * reach screens the app alone would not reach quickly. Tests rely on seeded data such as Xiamen's
 * two stores, store 1 as the first pick-up store and a recorded violation on car 1.
 */
package com.obtavex.user.rentcar;

import static com.obtavex.user.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obtavex.user.AppRunner.toast;
import static com.obtavex.user.AppRunner.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.fragment.MineFragment;
import com.obtavex.user.base.widget.datepicker.bean.SaveBean;
import com.obtavex.user.base.widget.datepicker.views.DatePicker;
import com.obtavex.user.rentcar.activity.RentCarDaySelectActivity;
import com.obtavex.user.rentcar.activity.CRenantAuthenticationActivity;
import com.obtavex.user.rentcar.activity.RentCarOrderDetailActivity;
import com.obtavex.user.rentcar.activity.RentCarPayOkActivity;
import com.obtavex.user.rentcar.activity.RentcarMainActivity;
import com.obtavex.user.rentcar.activity.RentcarStoreInfoActivity;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.bean.BrandFilterBean;
import com.obtavex.user.rentcar.bean.ChooseCarBean;
import com.obtavex.user.rentcar.fragment.RentcarBrandFilterFragment;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.BackendServer;

/** Car rental: from the rental screen to a paid order, its detail and cancel. */
@RunWith(RobolectricTestRunner.class)
public class RentalTest {
    /**
     * The one account every test uses; approveRenter and login take this same number, so they stay
     * in step.
     */
    private static final String PHONE = "13900000008";

    @Before
    public void setUp() throws Exception {
        // Permissions are granted before launch and login runs last, so each test begins inside a
        // launched app with a logged-in user.
        AppRunner.grantAll();
        AppRunner.launch();
        AppRunner.login(PHONE);
    }

    /** The rental form for Xiamen, as the home screen's rental button opens it. */
    private static Activity rentalForm() {
        // The extras a city pick hands the form: the city and its parent are both Xiamen under the
        // same id, plus a starting position under the LATITUDE and LONGITUDE keys.
        Bundle b = new Bundle();
        b.putString("start_city_name", "厦门");
        b.putString("start_city_id", "350200");
        b.putString("start_city_parent_name", "厦门");
        b.putString("start_city_parent_id", "350200");
        b.putString("LATITUDE", "24.479834");
        b.putString("LONGITUDE", "118.089425");
        return AppRunner.start(RentcarMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentcarMainActivity.class).putExtras(b));
    }

    /** Picks Xiamen's first store and the default days; returns the car list. */
    private static Activity carList() throws Exception {
        Activity main = rentalForm();
        // Tapping the start address starts the store list; follow then returns that newly started
        // activity.
        main.findViewById(R.id.tv_start_address).performClick();
        Activity stores = AppRunner.follow(main);
        ListView ls = stores.findViewById(R.id.ls_store);
        // Position 0 is Xiamen's first store, which rentAndPay expects to show as 厦门火车站店 with
        // store_id 1.
        ls.performItemClick(ls.getAdapter().getView(0, null, ls), 0, 0);
        // The form is back in front with a store picked before tv_rent is pressed.
        AppRunner.returnTo(main, stores);
        main.findViewById(R.id.tv_rent).performClick();
        // Lets the queued work of the rent button run so the car list has been started before
        // follow looks for it.
        AppRunner.idle(0);
        return AppRunner.follow(main);
    }

    /** The confirmation screen of the first car of the list. */
    private static Activity confirmScreen() throws Exception {
        Activity cars = carList();
        ListView lc = cars.findViewById(R.id.lv_listview);
        lc.performItemClick(lc.getAdapter().getView(0, null, lc), 0, 0);
        return AppRunner.follow(cars);
    }

    /** Submits the confirmation screen; returns the screen it opened (the payment), or null. */
    private static Activity submit(Activity sure) throws Exception {
        // Returns whatever btn_ok started: the payment screen, the certification screen for an
        // uncertified renter, or null when the order is refused.
        sure.findViewById(R.id.btn_ok).performClick();
        AppRunner.idle(0);
        return AppRunner.follow(sure);
    }

    @Test
    public void rentAndPay() throws Exception {
        // Approves the renter on the backend and logs in again so the app sees the approved state;
        // without approval submit leads to certification instead, as
        // uncertifiedRenterIsSentToCertificationWithDocumentPhoto shows.
        BackendServer.approveRenter(PHONE);
        AppRunner.login(PHONE);
        Activity sure = confirmScreen();
        String shown = AppRunner.texts(sure);
        // The default days picked in carList give a two-day rental.
        assertTrue(shown, shown.contains("tv_start_store: 厦门火车站店") && shown.contains("tv_total_day: 2天"));
        sure.findViewById(R.id.tv_check_start).performClick();   // 查看: the pick-up store
        AppRunner.idle(0);
        // Only the started intent is checked, not the screen, so the store id in the extra is what
        // is tested.
        Intent store = shadowOf(sure).getNextStartedActivity();
        assertEquals(RentcarStoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getLongExtra("store_id", 0));
        Activity pay = submit(sure);
        assertTrue(pay instanceof PayForSpecialCarActivity);
        // Turns the confirmation total into the payment form, e.g. "¥600" becomes "600.0"; the pay
        // screen must show "600.0元" and the result "支付成功¥600.0".
        String total = text(sure, R.id.tv_total_price).replace("¥", "") + ".0";
        assertEquals(total + "元", text(pay, R.id.tv_price));
        // Sets the status the stubbed PayTask answers with, so the tap on tv_pay reaches the
        // pay-ok screen.
        PayTask.setTestResultStatus("9000");
        pay.findViewById(R.id.alipay).performClick();
        AppRunner.idle(0);
        pay.findViewById(R.id.tv_pay).performClick();
        AppRunner.idle(500);
        Activity ok = AppRunner.follow(pay);
        assertTrue(String.valueOf(ok), ok instanceof RentCarPayOkActivity);
        assertEquals("支付成功¥" + total, text(ok, R.id.tv_result));
    }

    @Test
    public void leavingTheCertificationWhileItIsSentStillMarksTheMinePageForRefresh() throws Exception {
        // A small 40 by 30 JPEG in the cache directory serves as the licence photo that the
        // submission uploads.
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ActivityController<CRenantAuthenticationActivity> auth = Robolectric.buildActivity(CRenantAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CRenantAuthenticationActivity.class)).setup();
        AppRunner.idle(0);
        // The flag is static and outlives earlier tests, so it is cleared first; the final
        // assertion then proves this submission set it.
        MineFragment.needRefreshState = false;
        // Calls the view model directly with every field, skipping the form; the confirm dialog
        // still appears and must be accepted.
        auth.get().getViewModel().userAuthenticate("张三", "11010519491231002X", "2000-01-01", "C1", "350200123456", jpg.getPath());
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();   // 确认提交
        // The activity is destroyed before the server answers; the toast and the refresh flag must
        // still come after it is gone.
        auth.pause().stop().destroy();   // back, before the answer
        AppRunner.idle(500);
        AppRunner.idle(500);
        assertEquals("您填写的信息已成功提交，请耐心等待审核。", toast());
        assertTrue(MineFragment.needRefreshState);   // the mine page shows the new renter state
    }

    @Test
    public void brandFilterNarrowsTheCarList() throws Exception {
        Activity cars = carList();
        ListView lc = cars.findViewById(R.id.lv_listview);
        // The count before filtering, against which the filtered count must shrink.
        int all = lc.getAdapter().getCount();
        cars.findViewById(R.id.ll_menu).performClick();   // 筛选
        AppRunner.idle(0);
        Activity filter = AppRunner.follow(cars);
        ListView brands = null;
        // The brand list sits inside a RentcarBrandFilterFragment of the filter screen, so the
        // fragments are searched for it.
        for (Fragment f : ((FragmentActivity) filter).getSupportFragmentManager().getFragments())
            if (f instanceof RentcarBrandFilterFragment) brands = f.getView().findViewById(R.id.lv_listview);
        // The first brand is kept so every car left after filtering can be checked against its id.
        BrandFilterBean brand = (BrandFilterBean) brands.getAdapter().getItem(0);
        brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
        filter.findViewById(R.id.tv_sure).performClick();
        AppRunner.returnTo(cars, filter);
        AppRunner.idle(0);
        int left = lc.getAdapter().getCount();
        // The list must both shrink and stay non-empty, so the seed needs the first brand's cars
        // plus cars of other brands.
        assertTrue(all + " -> " + left, left > 0 && left < all);
        for (int i = 0; i < left; i++)
            assertEquals(brand.getBrandId(), String.valueOf(((ChooseCarBean) lc.getAdapter().getItem(i)).getBrandId()));
    }

    @Test
    public void secondOrderForSameCarAndDaysRefusedAndPaidCancelCostsHalfADay() throws Exception {
        BackendServer.approveRenter(PHONE);
        AppRunner.login(PHONE);
        Activity sure = confirmScreen();
        // A second confirmation screen is started from the same intent before the first is
        // submitted, so both hold the same car and days.
        Activity again = AppRunner.start(sure.getClass(), sure.getIntent());   // the same car and days, opened twice
        Activity pay = submit(sure);
        // The first submit books the slot, so the second starts no screen and shows the
        // booked-slot toast instead.
        assertNull(submit(again));
        assertEquals("该时段车辆已被预订", toast());

        // The payment screen carries the new order's id as a string extra under SCOID.
        long orderId = Long.parseLong(pay.getIntent().getStringExtra("SCOID"));
        BackendServer.setPaid(orderId);   // the payment platform's notice
        Bundle b = new Bundle();
        b.putLong("order_id", orderId);   // as the order list opens it
        Activity detail = AppRunner.start(RentCarOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentCarOrderDetailActivity.class).putExtras(b));
        assertTrue(AppRunner.texts(detail).contains("tv_state: 待审核"));
        detail.findViewById(R.id.btn_cancel).performClick();
        AppRunner.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();   // a paid order keeps half the first day's rent
        // The fee must be the only number in the dialog text; matches fails on any other wording.
        Matcher fee = Pattern.compile("此次取消订单需要收取(\\d+)元违约金，如有疑问请查看订单取消规则。")
                .matcher(((TextView) dialog.findViewById(R.id.tv_title_des)).getText());
        assertTrue(fee.matches());
        int rent = Integer.parseInt(text(detail, R.id.tv_cast_value).replace("¥", ""));
        // For two days at 300 a day the rent is 600 and the fee 150: it is above 0 and 300 is less
        // than 600, so the test passes.
        assertTrue(rent + " " + fee.group(1), Integer.parseInt(fee.group(1)) > 0 && Integer.parseInt(fee.group(1)) * 2 < rent);
        // Confirming with no reason chosen only shows a toast; after rb_one is chosen the same
        // button cancels and finishes the detail screen.
        dialog.findViewById(R.id.leftBtn).performClick();
        assertEquals("请选择取消原因", toast());
        dialog.findViewById(R.id.rb_one).performClick();
        dialog.findViewById(R.id.leftBtn).performClick();
        AppRunner.idle(0);
        assertTrue(detail.isFinishing());
        // Reopening with the same intent reloads the order, so the state shown comes from the
        // backend after the cancel.
        detail = AppRunner.start(RentCarOrderDetailActivity.class, detail.getIntent());
        assertTrue(AppRunner.texts(detail).contains("tv_state: 已取消"));
    }

    @Test
    public void storeMapShowsTheCitysStores() throws Exception {
        Activity main = rentalForm();
        main.findViewById(R.id.tv_start_address).performClick();
        Activity stores = AppRunner.follow(main);
        stores.findViewById(R.id.rl_sreach).performClick();   // the map
        AppRunner.idle(0);
        Activity map = AppRunner.follow(stores);
        // Gives the map screen time to load the city's stores.
        AppRunner.idle(500);
        ListView near = map.findViewById(R.id.ls_store);
        assertEquals(2, near.getAdapter().getCount());   // Xiamen's two stores
        for (int i = 0; i < 2; i++)
            assertTrue(((CarStoreBean) near.getAdapter().getItem(i)).getName().startsWith("厦门"));
    }

    @Test
    public void storeInfoShowsTheStoresDistrictOnce() {
        Bundle b = new Bundle();
        b.putLong("store_id", 3);   // as the order screens' 查看 opens it
        Activity store = AppRunner.start(RentcarStoreInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentcarStoreInfoActivity.class).putExtras(b));
        AppRunner.idle(0);
        // The expected address names the district exactly once, so an address with the district
        // repeated fails the comparison.
        assertEquals("福州市仓山区站前路1号", text(store, R.id.tv_store_addr));
    }

    /** A returned order of car 1 over the days of its recorded violation, made beside the app; its detail screen. */
    private static Activity returnedOrderDetail() throws Exception {
        BackendServer.approveRenter(PHONE);
        // Creates the order through the API with the cached user's token, bypassing the screens;
        // it is for car 1 over the days of its recorded violation.
        String id = AppRunner.post("/rentOrder/createV20170802", DataCache.getInstance().getUser().getToken(), "carId", "1",
                "estimateTakeCarTime", "2026-12-04 10:00:00", "estimateStillCarTime", "2026-12-06 10:00:00")
                .getJSONObject("data").getString("rentOrderId");
        BackendServer.setPaid(Long.parseLong(id));
        // The order is marked paid first, then moved to state 6, both directly on the backend.
        BackendServer.setOrderState(Long.parseLong(id), 6);
        Bundle b = new Bundle();
        b.putLong("order_id", Long.parseLong(id));
        return AppRunner.start(RentCarOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentCarOrderDetailActivity.class).putExtras(b));
    }

    @Test
    public void returnedOrderOpensItsViolationsFromTheCostList() throws Exception {
        Activity detail = returnedOrderDetail();
        ListView costs = detail.findViewById(R.id.lv_cast_detail);
        // The violation fee is expected in the last row of the cost list.
        int row = costs.getAdapter().getCount() - 1;
        TextView fee = costs.getAdapter().getView(row, null, costs).findViewById(R.id.tv_cast_value);
        assertEquals("¥200", fee.getText().toString());
        // Clicking that same row starts the violation list, which follow then returns.
        costs.performItemClick(costs.getAdapter().getView(row, null, costs), row, 0);
        Activity violations = AppRunner.follow(detail);
        AppRunner.idle(0);
        String shown = AppRunner.texts(violations);
        assertTrue(shown, shown.contains("违章次数：1次") && shown.contains("违章金额：200元") && shown.contains("违反禁止标线指示"));
    }

    @Test
    public void evaluationOfAReturnedOrderShowsInTheStoresComments() throws Exception {
        Activity detail = returnedOrderDetail();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();   // opens on its own
        ((ViewGroup) pop.findViewById(R.id.rb_ratingbar)).getChildAt(3).performClick();   // four stars
        AppRunner.idle(0);
        type(pop.findViewById(R.id.et_evaluate), "车很干净");
        pop.findViewById(R.id.tv_evaluate).performClick();
        AppRunner.idle(0);
        assertEquals("评价成功", toast());
        detail.findViewById(R.id.ll_end).performClick();   // the return store, where it was evaluated
        Activity store = AppRunner.follow(detail);
        AppRunner.idle(0);
        assertTrue(AppRunner.texts(store), AppRunner.texts(store).contains("tv_evaluate_info: 车很干净"));
    }

    @Test
    public void uncertifiedRenterIsSentToCertificationWithDocumentPhoto() throws Exception {
        // No approveRenter here, so the renter is still uncertified and submit opens
        // certification.
        Activity sure = confirmScreen();
        Activity auth = submit(sure);
        assertTrue(String.valueOf(auth), auth instanceof CRenantAuthenticationActivity);
        assertTrue(!auth.findViewById(R.id.btn_commit).isEnabled());   // the form wants every field

        auth.findViewById(R.id.rl_papersPhoto).performClick();   // the licence photo, from the album
        Activity papers = AppRunner.follow(auth);
        GridView grid = papers.findViewById(R.id.gv_photo);
        // The first grid cell opens a popup whose btn_photo asks for an album pick.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppRunner.idle(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_photo).performClick();
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent album;
        // Skips explicit intents started for a result and stops at the first one without a
        // component, the implicit album request.
        do album = shadowOf(papers).getNextStartedActivityForResult().intent; while (album.getComponent() != null);
        // Answers that album request with the JPEG's file URI as the picked image.
        shadowOf(papers).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        papers.findViewById(R.id.ll_menu).performClick();   // 保存
        AppRunner.idle(0);
        AppRunner.returnTo(auth, papers);

        type(auth.findViewById(R.id.et_name), "张三");
        type(auth.findViewById(R.id.et_idCar), "11010519491231002X");
        ((CRenantAuthenticationActivity) auth).onDateSet(null, 946684800000L);
        type(auth.findViewById(R.id.et_jzda), "35020012345");
        auth.findViewById(R.id.btn_commit).performClick();
        assertEquals("驾照档案编号有误", toast());   // a file number has 12 digits
        type(auth.findViewById(R.id.et_jzda), "350200123456");
        AppRunner.idle(0);
        auth.findViewById(R.id.btn_commit).performClick();
        // Accepting the confirm dialog sends the form; after the wait the certification screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();   // 确认提交
        AppRunner.idle(500);
        assertTrue(auth.isFinishing());

        // The same confirmation screen, submitted again, now shows the pending-review dialog
        // instead of opening certification.
        sure.findViewById(R.id.btn_ok).performClick();   // now waiting for the company's review
        AppRunner.idle(0);
        assertEquals("租客认证审核中", AppRunner.dialogText());
    }

    /** The day in n days, as the date picker hands days on ("yyyy-M-d"). */
    private static Calendar inDays(int n) {
        // Adding to the day of the month rolls the month and year over as needed, and the time is
        // cut to midnight.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String key(Calendar c) {
        // Calendar.MONTH starts at 0, hence the +1; month and day are unpadded, so month index 2
        // and day 5 end in "-3-5".
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void earlierPickUpDayBeforeAnUnrentableDayDropsTheReturnDay() {
        ArrayList<String> noRent = new ArrayList<>();
        // The day two days ahead is unrentable.
        noRent.add(key(inDays(2)));
        Activity screen = AppRunner.start(RentCarDaySelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentCarDaySelectActivity.class)
                        .putStringArrayListExtra(RentCarDaySelectActivity.NORENTTIME, noRent));
        AppRunner.idle(0);
        DatePicker picker = ((RentCarDaySelectActivity) screen).datapicker;
        // onDayClick is private, so reflection calls it: days 3 and then 5 become pick-up and
        // return, a span that stays clear of day 2.
        ReflectionHelpers.callInstanceMethod(picker, "onDayClick", ReflectionHelpers.ClassParameter.from(Calendar.class, inDays(3)));
        ReflectionHelpers.callInstanceMethod(picker, "onDayClick", ReflectionHelpers.ClassParameter.from(Calendar.class, inDays(5)));
        SaveBean days = new SaveBean();
        picker.getData(days);
        assertEquals(key(inDays(5)), days.keep_secondTime);
        screen.findViewById(R.id.rl_take_time).performClick();   // a new, earlier pick-up day: the span would cross the unrentable day
        // Pick-up on day 1 with return on day 5 would cover day 2, so the return day is cleared to
        // an empty string.
        ReflectionHelpers.callInstanceMethod(picker, "onDayClick", ReflectionHelpers.ClassParameter.from(Calendar.class, inDays(1)));
        picker.getData(days);
        assertEquals(key(inDays(1)), days.keep_firstTime);
        assertEquals("", days.keep_secondTime);
    }

    @Test
    public void apartDateOfADateInAnotherFormatIsEmpty() {
        // Slashes do not fit the format, so apartDate gives an empty result.
        assertTrue(DateUtils.apartDate("2024/01/15", DateUtils.DATE_FORMAT_DATE_String).isEmpty());
    }
}
