/*
 * Walks the personal-centre screens reached from the main screen's third tab: editing the profile,
 * showing a bank account posted straight to the backend, adding an emergency contact with a code,
 * sending feedback, the activity list, the contacts web page, and the more screen with its version
 * check. mine() starts MainActivity and taps the tab, and open() taps a row and follows to the
 * screen it starts. setUp only grants permissions, so the tests that need an account log in with
 * AccountTest's PHONE themselves.
 */
package com.obtavex.user.pcenter;

import static com.obtavex.user.pcenter.AccountTest.PHONE;
import static com.obtavex.user.pcenter.AccountTest.click;
import static com.obtavex.user.pcenter.AccountTest.login;
import static com.obtavex.user.AppRunner.post;
import static com.obtavex.user.AppRunner.toast;
import static com.obtavex.user.pcenter.AccountTest.tel;
import static com.obtavex.user.AppRunner.type;
import static com.obtavex.user.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.UpdateActivity;
import com.obtavex.user.base.hybrid.HybridScript;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GAccountBindingActivity;
import com.obtavex.user.pcenter.activity.GAddContactActivity;
import com.obtavex.user.pcenter.activity.GFeedBackActivity;
import com.obtavex.user.pcenter.activity.GHuodongCenterActivity;
import com.obtavex.user.pcenter.activity.GMoreActivity;
import com.obtavex.user.pcenter.activity.GPersonalCenterActivity;
import com.obtavex.user.pcenter.activity.PersonalInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

/** Personal centre: info, account binding, emergency contact, feedback, activities, more. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Before
    public void setUp() throws Exception {
        // Only permissions are granted here; activityCentre and moreAndAbout never log in and run
        // signed out.
        AppRunner.grantAll();
    }

    /** The main screen with its "mine" tab tapped. */
    private static Activity mine() {
        Activity main = AppRunner.start(MainActivity.class, new Intent());
        // The tab layout's first child holds the tab views, and index 2, the third tab, is the one
        // this file calls the mine tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // Half a second of looper time lets the tab's content load before the caller uses the
        // screen.
        AppRunner.idle(500);
        return main;
    }

    /**
     * Taps the view with the given id and returns the activity that tap started, through
     * AppRunner.follow.
     */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return AppRunner.follow(from);
    }

    @Test
    public void personalInfo() throws Exception {
        login(PHONE);
        Activity info = open(mine(), R.id.ll_info);
        assertTrue(info instanceof PersonalInformationActivity);
        assertEquals("用户1111", text(info, R.id.et_nickName));
        // An empty nickname is refused with a toast before anything is saved.
        type(info.findViewById(R.id.et_nickName), "");
        info.findViewById(R.id.ll_menu).performClick();
        assertEquals("昵称不能为空", toast());
        type(info.findViewById(R.id.et_nickName), "小云");
        info.findViewById(R.id.rb_girl).performClick();
        click(info, R.id.ll_menu);
        assertTrue(info.isFinishing());
        // After saving, the cached user holds the new nickname and sex 2, set by the rb_girl
        // button.
        assertEquals("小云", DataCache.getInstance().getUser().getNickName());
        assertEquals(2, DataCache.getInstance().getUser().getSex());

        Activity centre = AppRunner.start(GPersonalCenterActivity.class, new Intent());
        // The centre masks the middle four digits of the phone, keeping the first three and last
        // four.
        assertEquals("138****1111", text(centre, R.id.g_tv_personal_tel));
    }

    @Test
    public void accountBinding() throws Exception {
        login(PHONE);
        // The bank card is posted to the backend directly with the user's token, not through any
        // screen. The binding screen then shows only its last four digits, 5678, after three
        // masked groups.
        post("/user/uploadBankInfo", DataCache.getInstance().getUser().getToken(),
                "bankCardId", "6222020012345678", "openBank", "工商银行", "subBank", "城南支行");
        mine(); // the mine tab reads the account's state, bank card included
        Activity a = AppRunner.start(GAccountBindingActivity.class, new Intent());
        assertEquals("**** **** **** 5678", text(a, R.id.tv_bind_number));
        assertEquals("工商银行", text(a, R.id.tv_bind_bank));
        assertEquals("城南支行", text(a, R.id.tv_bind_postion));
    }

    @Test
    public void emergencyContact() throws Exception {
        login(PHONE);
        Activity a = open(mine(), R.id.mine_ll_contact);
        assertTrue(a instanceof GAddContactActivity);
        // the account's own number is refused before any code is sent
        type(tel(a, R.id.rl_contact_edit_tel), PHONE);
        click(a, R.id.btn_add_contact_get_verification_code);
        assertEquals("手机号不能是注册帐号", toast());
        assertNull(BackendServer.lastCode(PHONE));

        String contact = "13900002222";
        type(tel(a, R.id.rl_contact_edit_tel), contact);
        click(a, R.id.btn_add_contact_get_verification_code);
        // The code the backend issued for the contact's number is read back and typed in, as a
        // user reading the message would.
        type(a.findViewById(R.id.edit_register_code), BackendServer.lastCode(contact));
        click(a, R.id.tv_add);
        // The contact is kept in DataCache and shown masked the same way as the account phone.
        assertEquals(contact, DataCache.getInstance().getUserContact());
        assertEquals("139****2222", text(a, R.id.tv_add_contact_tel));
    }

    @Test
    public void feedback() throws Exception {
        login(PHONE);
        Activity a = open(mine(), R.id.mine_ll_feedback);
        assertTrue(a instanceof GFeedBackActivity);
        type(a.findViewById(R.id.et_content), "司机很准时");
        // With content typed but no type chosen, the submit view stays disabled; tapping
        // radioButton2 chooses a type.
        assertFalse("no type chosen yet", a.findViewById(R.id.tv_sure).isEnabled());
        a.findViewById(R.id.radioButton2).performClick();
        type(a.findViewById(R.id.et_emil), "not-a-mail");
        click(a, R.id.tv_sure);
        // A malformed email is refused with a toast and the screen stays open.
        assertEquals("邮箱格式错误", toast());
        assertFalse(a.isFinishing());
        AppRunner.idle(1000); // the shared toast goes away before the next one
        type(a.findViewById(R.id.et_emil), "me@example.com");
        click(a, R.id.tv_sure);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void activityCentre() throws Exception {
        Activity a = open(mine(), R.id.mine_info_ll_huodong_center);
        assertTrue(a instanceof GHuodongCenterActivity);
        ListView list = a.findViewById(R.id.lv_listview);
        // Exactly one activity is listed. Clicking its row starts a detail screen whose "yundi2"
        // extra is "1".
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(AppRunner.texts(a), AppRunner.texts(a).contains("新用户注册礼"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("1", detail.getStringExtra("yundi2"));
    }

    @Test
    public void userContactsPage() throws Exception {
        login(PHONE);
        Activity page = open(mine(), R.id.mine_ll_user_contact);
        assertTrue(page instanceof HybridActivity);
        // the page answers from the stand-in; its script asks the bridge for the user, then lists the contacts
        WebView view = page.findViewById(R.id.webView);
        // AppRunner.page fetches the URL the WebView loaded, and the text it returns must mention
        // the contacts endpoint.
        assertTrue(AppRunner.page(shadowOf(view).getLastLoadedUrl()).contains("/ticketUser/findUserContacts"));
        ((HybridScript) shadowOf(view).getJavascriptInterface("myObj")).YDHybrid_common_getLoginInfo("onUser", "1");
        AppRunner.idle(0);
        // The bridge call names onUser as its callback, so its result is loaded into the WebView
        // as a javascript: URL calling onUser with an object.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:onUser({"));
    }

    @Test
    public void moreAndAbout() throws Exception {
        Activity more = open(mine(), R.id.mine_ll_more);
        assertTrue(more instanceof GMoreActivity);
        assertEquals("logged out: no logout entry", View.GONE, more.findViewById(R.id.tv_exit_login).getVisibility());
        click(more, R.id.ll_about_yundi);
        Intent about = shadowOf(more).getNextStartedActivity();
        assertEquals(C.NET.H5_ABOUT, about.getStringExtra("yundi1"));
        click(more, R.id.ll_ver_check);
        // the stand-in's version 1.0.0 (code 1) is newer than this build (no versionCode: 0)
        Intent update = shadowOf(more).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.0.0", update.getStringExtra(UpdateActivity.VERSION_NAME));
    }
}
