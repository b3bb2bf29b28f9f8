/*
 * Starts account screens directly with the extras they expect and drives their forms, lists and
 * countdown against the backend test server. Each test that logs in uses its own phone number
 * through RenterTest.login, so one test's bank card, saved cars or coupons do not appear in
 * another's. Results are read from toasts, from on-screen texts, from the cached user in
 * DataCache, or from a screen's result intent.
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
import android.widget.ListView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.CarDetailsActivity;
import com.obtavex.yundiuser.view.activity.GAboutYDActivity;
import com.obtavex.yundiuser.view.activity.GAccountSettingActivity;
import com.obtavex.yundiuser.view.activity.GBankAddressActivity;
import com.obtavex.yundiuser.view.activity.GCarCollectActivity;
import com.obtavex.yundiuser.view.activity.GCouponsActivity;
import com.obtavex.yundiuser.view.activity.GMessageCenterActivity;
import com.obtavex.yundiuser.view.activity.PrePayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The earlier version's account screens, started as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.grantAll();
    }

    @Test
    public void bankAccountSavedCarsAndMessages() throws Exception {
        RenterTest.login("13933330001");
        String userId = DataCache.getInstance().getUser().getUserId();

        // bank account: the form checks its fields, then the backend keeps the card
        Activity account = AppRunner.start(GAccountSettingActivity.class,
                new Intent().putExtra("yundi", Long.parseLong(userId)));
        // The form checks fields in order: card number, then bank, then sub-branch, each with its
        // own toast, and submits only once all are set.
        click(account.findViewById(R.id.g_tv_account_submit));
        assertEquals("银行卡号不能为空", toast());
        type(account.findViewById(R.id.g_edit_account_bank_card), "6222020200112233445");
        click(account.findViewById(R.id.g_tv_account_bank));
        Activity banks = AppRunner.follow(account);
        ListView lv = banks.findViewById(R.id.lv_listview);
        // Picking the first bank row fills the bank field before the sub-branch check.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        AppRunner.returnTo(account, banks);
        click(account.findViewById(R.id.g_tv_account_submit));
        assertEquals("支行/营业部不能为空", toast());
        type(account.findViewById(R.id.g_edit_account_subbranch_bank), "厦门分行");
        click(account.findViewById(R.id.g_tv_account_submit));
        assertEquals("提交成功，返回会员中心", toast());
        // The saved card number must reach the cached user, not only the backend.
        assertEquals("6222020200112233445", DataCache.getInstance().getUser().getBankNumber());

        // a car saved from its page shows among the saved cars
        Activity car = AppRunner.start(CarDetailsActivity.class, new Intent().putExtra(CarDetailsActivity.CARID, "2"));
        // The menu on car 2's page saves the car, which then lists as RAV4 among the saved cars.
        click(car.findViewById(R.id.ll_menu));
        Activity saved = AppRunner.start(GCarCollectActivity.class, null);
        assertTrue(AppRunner.texts(saved), AppRunner.texts(saved).contains("RAV4"));

        Activity about = AppRunner.start(GAboutYDActivity.class, null);
        assertTrue(AppRunner.texts(about).contains("tv_banben: 1.0.0"));
        Activity messages = AppRunner.start(GMessageCenterActivity.class, null);
        assertTrue(AppRunner.texts(messages).contains("new_msg_number: 2"));   // the seed's two messages, unread
    }

    @Test
    public void bankAddressFromProvinceToArea() throws Exception {
        RenterTest.login("13933330002");
        Activity address = AppRunner.start(GBankAddressActivity.class, null);
        ListView lv = address.findViewById(R.id.lv_listview);
        // Each level's row is clicked in turn, province, city and district, and the district click
        // sets the result.
        for (String name : new String[] {"福建省", "厦门市", "思明区"}) {
            assertTrue(AppRunner.texts(address), AppRunner.texts(address).contains(name));
            lv.performItemClick(AppRunner.findText(lv, name), 0, 0);
            AppRunner.idle(0);
        }
        // Each picked name is followed by a space, trailing one included.
        assertEquals("福建省 厦门市 思明区 ", shadowOf(address).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void bankAddressAfterGoingBackHoldsOnlyTheLastPicks() throws Exception {
        RenterTest.login("13933330004");
        Activity address = AppRunner.start(GBankAddressActivity.class, null);
        ListView lv = address.findViewById(R.id.lv_listview);
        for (String name : new String[] {"福建省", "福州市", "", "厦门市", "思明区"}) {
            // An empty entry stands for a back press from 福州市's areas to the city list.
            if (name.isEmpty()) { // back from the areas of 福州市 to the cities
                click(address.findViewById(R.id.btn_back));
                continue;
            }
            assertTrue(AppRunner.texts(address), AppRunner.texts(address).contains(name));
            View row = AppRunner.findText(lv, name);
            // The row's real position is passed here, unlike the previous test's 0.
            lv.performItemClick(row, lv.getPositionForView(row), 0);
            AppRunner.idle(0);
        }
        // The back press drops the 福州市 pick, so only the last path remains.
        assertEquals("福建省 厦门市 思明区 ", shadowOf(address).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void smsCodeButtonAfterLeavingDuringItsCountdown() throws Exception {
        ActivityController<PrePayActivity> prePay = Robolectric.buildActivity(PrePayActivity.class).setup();
        prePay.get().goFragment(2, null); // the step that checks the SMS code
        AppRunner.idle(0);
        View code = prePay.get().findViewById(R.id.btn_get_verification_code);
        click(code);
        // Three seconds into the countdown the code button must still be disabled.
        AppRunner.idle(3000);
        assertTrue(!code.isEnabled());
        // Leaving and returning during the countdown must enable the button again.
        prePay.pause().stop(); // the user leaves during the countdown and comes back
        prePay.restart().resume();
        AppRunner.idle(0);
        assertTrue(code.isEnabled());
    }

    @Test
    public void vouchersShowEachCouponsOwnTerms() throws Exception {
        RenterTest.login("13933330003");
        // Grants coupons 2 and 3 to the logged-in user before the coupon list opens.
        AppRunner.post("/coupon/grant", DataCache.getInstance().getUser().getToken(), "couponId", "2,3");
        String rows = AppRunner.texts(AppRunner.start(GCouponsActivity.class, new Intent().putExtra("type", GCouponsActivity.TYPE_LOOK_COUPON)));
        assertTrue(rows, rows.contains("coupon_money: 20.0元") // the rebate's most off
                && rows.contains("tv_orderPrice: 订单金额300元") && rows.contains("tv_tenancy: 租期2天"));
    }
}
