/*
 * Walks the car owner's rental screens under Robolectric, switching between owner and renter
 * accounts with RenterTest's login, book and leave. Cars come either from the full entry form
 * (addACarAndAcceptItsOrder) or straight from the server through addCar, and are then checked on
 * order management, order detail, car detail, evaluations, price, return and delivery settings.
 * withText forces a 720 by 1280 layout so that lists create their rows before views are searched,
 * and several tests call it only for that layout. pick taps a list row found by its text and hands
 * the list screen's result back to the screen that opened it.
 */
package com.obtavex.yundiuser;

import static com.obtavex.user.AppRunner.click;
import static com.obtavex.user.AppRunner.toast;
import static com.obtavex.user.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.base.C;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.activity.BOrdersManagementActivity;
import com.obtavex.yundiuser.view.activity.BOwnerAuthInfoInputActivity;
import com.obtavex.yundiuser.view.activity.BOwnerAuthUploadResActivity;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.yundiuser.view.activity.CarDetailsActivity;
import com.obtavex.yundiuser.view.activity.GEvaluateListActivity;
import com.obtavex.yundiuser.view.activity.GMessageCenterActivity;
import com.obtavex.yundiuser.view.activity.chatting.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.server.BackendServer;

/** The owner side of peer-to-peer rental (B* screens), started as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class OwnerTest {

    @Before
    public void setUp() throws Exception {
        // Login is left to each test, since every test signs in with its own phone numbers.
        AppRunner.grantAll();
    }

    /** Lays the screen out (lists fill their rows) and returns the last view showing the text. */
    private static View withText(Activity a, String text) {
        View decor = a.getWindow().getDecorView();
        // Exact 720 by 1280 pixel specs force a full measure and layout, and ListView creates its
        // child rows only during layout.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        ArrayList<View> out = new ArrayList<>();
        decor.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the last match in tree order, so when a heading and a row show the same text the
        // later view wins; null when nothing shows the text.
        return out.isEmpty() ? null : out.get(out.size() - 1);
    }

    /** Taps a row of a list screen opened for a result, and hands its answer back as Android does. */
    private static void pick(Activity from, Activity list, String row) {
        ListView lv = list.findViewById(R.id.lv_listview);
        View v = withText(list, row);
        while (v.getParent() != lv) v = (View) v.getParent();
        lv.performItemClick(v, lv.indexOfChild(v), 0);
        AppRunner.idle(0);
        AppRunner.returnTo(from, list);
    }

    @Test
    public void addACarAndAcceptItsOrder() throws Exception {
        // Signs in as the owner who will add the car.
        RenterTest.login("13922220001");
        Activity input = AppRunner.start(BOwnerAuthInfoInputActivity.class, null);
        // Saving the empty form is refused first for the missing plate number.
        click(input.findViewById(R.id.saveBtn));
        assertEquals("请输入车牌号", toast());

        // brand, series and model
        click(input.findViewById(R.id.carTypeIv));
        Activity brands = AppRunner.follow(input);
        // Filters brands by 大众 and taps the first search result to reach its series.
        type(brands.findViewById(R.id.et_search), "大众");
        AppRunner.idle(0);
        ListView result = brands.findViewById(R.id.listview_search_result);
        result.performItemClick(result.getChildAt(0), 0, 0);
        Activity series = AppRunner.follow(brands);
        // The text's parent is the tappable row, both for the series and for the model below.
        click((View) withText(series, "朗逸").getParent());
        Activity models = AppRunner.follow(series);
        click((View) withText(models, "1.6L 自动舒适版").getParent());
        // Choosing a model must close both the model and brand screens, returning straight to the
        // form.
        assertTrue(models.isFinishing() && brands.isFinishing());

        type(input.findViewById(R.id.cardEt), "A88888");
        type(input.findViewById(R.id.licenseOwnerEt), "张三");
        click(input.findViewById(R.id.companyRb));
        click(input.findViewById(R.id.companySelectIv));
        pick(input, AppRunner.follow(input), "云帝租车");
        click(input.findViewById(R.id.saveBtn));
        // With plate, owner and company filled, the save is still refused until a handover outlet
        // is chosen.
        assertEquals("请选择交接车地点/网点", toast());
        click(input.findViewById(R.id.selectNetIv));
        pick(input, AppRunner.follow(input), "厦门北站店");
        click(input.findViewById(R.id.saveBtn));
        Activity upload = AppRunner.follow(input);
        assertTrue(upload instanceof BOwnerAuthUploadResActivity);
        // The upload screen gets the new car's id in the yundi extra; 0 is the default when the
        // extra is missing.
        long carId = upload.getIntent().getLongExtra("yundi", 0);
        assertTrue(carId > 0);

        // a renter books the new car; the owner sees it waiting and accepts
        Activity booked = RenterTest.book("13922220002", String.valueOf(carId));
        assertTrue(booked instanceof COrderDetailsActivity);
        RenterTest.leave(booked);
        RenterTest.login("13922220001");
        Activity orders = AppRunner.start(BOrdersManagementActivity.class, null);
        // texts lists each view as its id name, a colon and its text; the renter appears as 用户 and
        // the last four digits of the phone, e.g. 13922220002 as 用户0002.
        assertTrue(AppRunner.texts(orders).contains("b_order_renter: 租客：用户0002"));
        // Called only for its layout, so the order rows exist before their agree button is looked
        // up.
        withText(orders, "");
        View agree = orders.findViewById(R.id.b_order_rb_agree);
        click(agree);
        // Agreeing asks for confirmation; its right button confirms and opens the order detail.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn));
        Activity detail = AppRunner.follow(orders);
        assertTrue(detail instanceof BOrderDetailActivity);
        assertTrue(AppRunner.texts(detail).contains("stateTv: 等待租客支付"));
        RenterTest.leave(detail);

        // the owner writes to the renter; the conversation shows in the message centre
        click(detail.findViewById(R.id.letterRenterBtn));
        Activity chat = AppRunner.follow(detail);
        assertTrue(chat instanceof ChatActivity);
        // The chat's input bar is the second child of the content root's first child, holding the
        // text field at 0 and the send button at 1.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("明天十点取车");
        click(bar.getChildAt(1));
        Activity messages = AppRunner.start(GMessageCenterActivity.class, null);
        withText(messages, "");
        // The message centre is laid out first so that its list rows, and the message just sent,
        // exist when texts reads them.
        assertTrue(AppRunner.texts(messages).contains("tv_message_content: 明天十点取车"));
    }

    /** The owner of that phone adds a company car at outlet 1 and gives it one price for every day, from another device; returns its id. */
    private static String addCar(String phone) throws Exception {
        RenterTest.login(phone);
        String token = DataCache.getInstance().getUser().getToken();
        // Posts the owner authentication with the car's plate, model, seats and gearbox; the
        // answer's data.carCheckId is used as the car id.
        String carId = AppRunner.post("/user/carOwnerAuthenticate", token, "name", "李四", "carLicense", "闽D·E7777",
                "brandId", "1", "brandName", "大众", "genreName", "朗逸", "modelName", "1.6L 自动舒适版", "ownerType", "2", "companyId", "1", "carOwnerId", "1",
                "market", "2016款", "seats", "5", "displacement", "1.6L", "transmission", "自动").getJSONObject("data").getString("carCheckId");
        // Weekday, weekend and holiday prices are all 120, so every rental day costs the same.
        AppRunner.post("/car/updateCarPrice", token, "carId", carId, "workingPrice", "120", "weekendPrice", "120", "holidaysPrice", "120");
        return carId;
    }

    @Test
    public void ownersRowsAndCarEvaluations() throws Exception {
        String carId = addCar("13922220003");
        RenterTest.leave(RenterTest.book("13922220004", carId));
        RenterTest.login("13922220003");
        Activity orders = AppRunner.start(BOrdersManagementActivity.class, null);
        withText(orders, "");
        String rows = AppRunner.texts(orders);
        // With one price of 120 a day, the two-day booking shows 240.00元 for one car.
        assertTrue(rows, rows.contains("b_order_rent_dollar: 240.00元") && rows.contains("b_order_rent_count: 共1辆")
                && rows.contains("b_order_rent_time: 租期2天"));

        Activity evaluations = AppRunner.start(GEvaluateListActivity.class, new Intent().putExtra("type", GEvaluateListActivity.TYPE_RENTER));
        // The renter evaluation list must name the car as brand, series and plate.
        assertTrue(AppRunner.texts(evaluations), AppRunner.texts(evaluations).contains("tv_renter_car: 大众朗逸(闽D·E7777)"));

        click(orders.findViewById(R.id.b_order_rb_agree)); // the pay time is in minutes
        // The agree dialog gives the renter 30 minutes to pay.
        assertEquals("已同意租车，租客需在30分钟内支付", AppRunner.dialogText());
    }

    @Test
    public void refuseKeepsTheOrderChosenWhenANewOneArrives() throws Exception {
        // Two cars of one owner, so a second booking can arrive on the other car while the first
        // is being refused.
        String first = addCar("13922220009"), second = addCar("13922220009");
        RenterTest.leave(RenterTest.book("13922220010", first));
        RenterTest.login("13922220009");
        Activity orders = AppRunner.start(BOrdersManagementActivity.class, null);
        withText(orders, "");
        // The refuse dialog is kept open and confirmed only after the list has reloaded.
        click(orders.findViewById(R.id.b_order_rb_refuse));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // another renter books while the dialog is open; the owner's push reloads the list
        RenterTest.leave(RenterTest.book("13922220011", second));
        RenterTest.login("13922220009");
        // Posts the owner-order push event by hand; the list reloads with the second booking.
        YDEventBusManager.instance.post(new YDEvent(C.PUSH_TYPE.OWNER_ORDER, 0, 0, null));
        AppRunner.idle(0);
        click(confirm.findViewById(R.id.rightBtn));
        withText(orders, "");
        String rows = AppRunner.texts(orders);
        // The refused row for 用户0010 must be gone and the new one for 用户0011 kept, so the refusal
        // hit the order chosen before the reload.
        assertTrue(rows, rows.contains("用户0011") && !rows.contains("用户0010"));
    }

    @Test
    public void finishedOrderInfoShowsNoActualPickupWhenNoneWasRecorded() throws Exception {
        String carId = addCar("13922220012");
        RenterTest.leave(RenterTest.book("13922220013", carId));
        // book leaves the order id in DataCache's rental info, read here before the owner signs
        // in.
        long id = Long.parseLong(DataCache.getInstance().cRentCarInfo.getCarOrderId());
        BackendServer.setOrderState(id, 4); // the trip is over; the stand-in keeps no actual pickup time
        RenterTest.login("13922220012");
        BOrderDetailActivity detail = AppRunner.start(BOrderDetailActivity.class, new Intent().putExtra("yundi", id));
        RenterTest.leave(detail);
        // The right header action opens the order's info screen.
        detail.rightClick();
        Activity info = AppRunner.follow(detail);
        // The planned pickup time is shown, while the actual pickup row shows 无 because no actual
        // time was recorded.
        assertTrue(!"无".equals(((ItemView) info.findViewById(R.id.takeTimeIv)).getRightText()));
        assertEquals("无", ((ItemView) info.findViewById(R.id.takeTimeRealIv)).getRightText());
    }

    @Test
    public void callServiceOnAnOrderCancelledByTheOwner() throws Exception {
        String carId = addCar("13922220014");
        RenterTest.leave(RenterTest.book("13922220015", carId));
        String id = DataCache.getInstance().cRentCarInfo.getCarOrderId();
        RenterTest.login("13922220014");
        // The owner cancels the order on the server with a reason before its detail is opened.
        AppRunner.post("/carOrder/ownerCancelCarOrder", DataCache.getInstance().getUser().getToken(), "carOrderId", id, "des", "车辆故障");
        Activity detail = AppRunner.start(BOrderDetailActivity.class, new Intent().putExtra("yundi", Long.parseLong(id)));
        RenterTest.leave(detail);
        click(detail.findViewById(R.id.bt_callService));
        // Confirms the call dialog; the started intent is checked next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn));
        // the call permission is held: the call starts with no toast asking for that permission
        assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
        assertTrue(!"没有权限或总是提示，请在设置中设置运行拨打拨打电话权限".equals(toast()));
    }

    @Test
    public void carInfoAndAutomaticPrices() throws Exception {
        String carId = addCar("13922220005");
        Activity car = AppRunner.start(BCarDetailActivity.class, new Intent().putExtra("yundi", Long.parseLong(carId)));
        click(car.findViewById(R.id.carInfoLin));
        Activity info = AppRunner.follow(car);
        // The car was added with market 2016款, which the info screen shows as 2016年.
        assertEquals("2016年", AppRunner.text(info, R.id.registTimeIv));
        assertEquals("1.6L", AppRunner.text(info, R.id.displacementIv));

        // automatic prices of a car with no base price yet: its model's, within 80% to 120%
        click(car.findViewById(R.id.priceSettingIv));
        Activity prices = AppRunner.follow(car);
        // The bounds 120 and 180 fit a model price of 150, since 150 × 0.8 = 120 and 150 × 1.2 =
        // 180.
        assertEquals("￥120", AppRunner.text(prices, R.id.workDayMinPriceTv));
        assertEquals("￥180", AppRunner.text(prices, R.id.workDayMaxPriceTv));
    }

    @Test
    public void plateRegionPickerOpensOnTheSavedRegion() throws Exception {
        RenterTest.login("13922220006");
        Activity input = AppRunner.start(BOwnerAuthInfoInputActivity.class, null);
        click(input.findViewById(R.id.addrTv));
        Activity plates = AppRunner.follow(input);
        // Taps the row holding the letter C; the text's parent is the row.
        click((View) withText(plates, "C").getParent());
        AppRunner.returnTo(input, plates);
        // The chosen letter joins the region character, giving 云C on the form.
        assertEquals("云C", AppRunner.text(input, R.id.addrTv));
    }

    /** Opens the car's return settings (还车设置) from its owner's car screen. */
    private static Activity returnSettings(String carId) throws Exception {
        Activity car = AppRunner.start(BCarDetailActivity.class, new Intent().putExtra("yundi", Long.parseLong(carId)));
        // The return settings open from this button on the owner's car screen.
        click(car.findViewById(R.id.changeCarSetIv));
        return AppRunner.follow(car);
    }

    @Test
    public void deliveryServiceReachesRenters() throws Exception {
        String carId = addCar("13922220007");
        Activity settings = returnSettings(carId);
        click(settings.findViewById(R.id.sendIv));
        Activity send = AppRunner.follow(settings);
        // Turns delivery on and saves its description, which the renter's car details must show.
        click(send.findViewById(R.id.rb_provide));
        type(send.findViewById(R.id.edit_send_car), "市区免费送车");
        click(send.findViewById(R.id.saveBtn));
        Activity details = AppRunner.start(CarDetailsActivity.class, new Intent().putExtra(CarDetailsActivity.CARID, carId));
        assertTrue(AppRunner.texts(details), AppRunner.texts(details).contains("送车上门说明：市区免费送车"));
    }

    @Test
    public void returnOutletOfACompanyCar() throws Exception {
        String carId = addCar("13922220008");
        Activity settings = returnSettings(carId);
        // The return outlet starts at the outlet the car was added with.
        assertEquals("厦门火车站店", ((ItemView) settings.findViewById(R.id.selectNetIv)).getRightText());
        click(settings.findViewById(R.id.selectNetIv));
        pick(settings, AppRunner.follow(settings), "福州南站店");
        click(settings.findViewById(R.id.submitBtn));
        // Reopening the settings from a fresh car screen must show the outlet saved by submit.
        assertEquals("福州南站店", ((ItemView) returnSettings(carId).findViewById(R.id.selectNetIv)).getRightText());
    }
}
