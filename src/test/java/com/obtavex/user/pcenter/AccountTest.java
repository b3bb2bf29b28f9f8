/*
 * Robolectric tests for the account screens: registration, password login, login by verification
 * code, password reset, logout and expired tokens. Results are checked through DataCache's user
 * and login state and through the activities started. BackendServer supplies the last code sent to
 * a number, accepts direct requests through post, and can expire every token. The helpers at the
 * end let each flow press only enabled views, wait 500 ms for answers, and sign in a user who was
 * registered straight on the server. setUp grants every permission before each test.
 */
package com.obtavex.user.pcenter;

import static com.obtavex.user.AppRunner.dialogText;
import static com.obtavex.user.AppRunner.post;
import static com.obtavex.user.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.pcenter.activity.GForgetPasswordActivity;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.pcenter.activity.GMoreActivity;
import com.obtavex.user.pcenter.activity.GRegisterActivity;
import com.obtavex.user.pcenter.activity.GFeedBackActivity;
import com.obtavex.user.pcenter.activity.GVerificationCodeLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendServer;

/** Account: register, password and code login, forget password, logout, token expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The single number every test and helper signs up or in with.
     */
    static final String PHONE = "13800001111";

    @Before
    public void setUp() throws Exception {
        AppRunner.grantAll();
    }

    @Test
    public void register() {
        // The first submit checks the code; after it, the same button takes the two password
        // fields.
        Activity a = AppRunner.start(GRegisterActivity.class, new Intent());
        type(tel(a, R.id.rl_register_edit_tel), PHONE);
        click(a, R.id.btn_register_get_verification_code);
        type(a.findViewById(R.id.edit_register_code), BackendServer.lastCode(PHONE));
        click(a, R.id.tv_register_submit);
        type(a.findViewById(R.id.edit_register_password), "abc123");
        type(a.findViewById(R.id.edit_register_again_password), "abc124");
        // Mismatched passwords (abc123 and abc124) are refused with the password_no_right dialog
        // before any token is stored.
        click(a, R.id.tv_register_submit);
        assertTrue(dialogText(), dialogText().contains(a.getString(R.string.password_no_right)));
        assertNull(DataCache.getInstance().getUser().getToken());
        type(a.findViewById(R.id.edit_register_again_password), "abc123");
        click(a, R.id.tv_register_submit);
        assertEquals(PHONE, DataCache.getInstance().getUser().getTelephone());
        assertTrue(DataCache.getInstance().getUser().isState());
        // The short class name may be relative or fully qualified, so everything up to the last
        // dot is stripped before comparing.
        assertEquals("MainActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
    }

    @Test
    public void registerThenLeaveBeforeTheAnswerStillSignsIn() {
        ActivityController<GRegisterActivity> c = Robolectric.buildActivity(GRegisterActivity.class, new Intent()).setup();
        Activity a = c.get();
        type(tel(a, R.id.rl_register_edit_tel), PHONE);
        click(a, R.id.btn_register_get_verification_code);
        type(a.findViewById(R.id.edit_register_code), BackendServer.lastCode(PHONE));
        click(a, R.id.tv_register_submit);
        type(a.findViewById(R.id.edit_register_password), "abc123");
        type(a.findViewById(R.id.edit_register_again_password), "abc123");
        // performClick with no idle leaves the request unanswered while the screen is destroyed.
        // The 500 ms idle after that checks that the answer still signs the user in.
        a.findViewById(R.id.tv_register_submit).performClick();
        c.pause().stop().destroy();
        AppRunner.idle(500);
        assertTrue(DataCache.getInstance().getLoginState());
    }

    @Test
    public void passwordLogin() throws Exception {
        Activity a = login(PHONE);
        assertTrue(a.isFinishing());
        assertTrue(DataCache.getInstance().getLoginState());
        assertEquals(PHONE, DataCache.getInstance().getUser().getTelephone());
        assertNotNull(DataCache.getInstance().getUser().getToken());
        // The first argument is only the assertion's failure message.
        assertEquals("signed in to IM too", C.IM_STATE.IM_STATE_LOGIN_SUCCESS, DataCache.getInstance().getUser().getImState());
    }

    @Test
    public void passwordLoginRefused() {
        Activity a = AppRunner.start(GLoginActivity.class, new Intent());
        type(tel(a, R.id.rl_login_edit_tel), PHONE);
        type(a.findViewById(R.id.edit_login_pass), "abc123");
        click(a, R.id.tv_login);
        assertTrue(dialogText(), dialogText().contains("账号未注册"));
        assertFalse(a.isFinishing());
        assertFalse(DataCache.getInstance().getLoginState());
        // the form refuses a short password before asking the server
        type(a.findViewById(R.id.edit_login_pass), "abc12");
        a.findViewById(R.id.tv_login).performClick();
        assertTrue(dialogText().contains(a.getString(R.string.please_input_at_least_six_place_password)));
    }

    @Test
    public void rsaEncodedPasswordIsTheBase64OfTheCipherBlock() {
        // the app's 1024-bit key gives one 128-byte block
        assertEquals(128, Base64.decode(Tools.RSAEncode("abc123"), Base64.NO_WRAP).length);
    }

    @Test
    public void singleButtonDialogWithoutCallbackJustCloses() {
        Activity a = AppRunner.start(GLoginActivity.class, new Intent());
        // A single-button dialog with no callback set should still close when its button is
        // tapped.
        CommonDialog d = new CommonDialog(a, CommonDialog.SINGLEBUTTON_TYPE);
        d.show();
        d.getDialog().findViewById(R.id.singleButton).performClick();
        assertFalse(d.getDialog().isShowing());
    }

    @Test
    public void codeLogin() {
        Activity a = AppRunner.start(GVerificationCodeLoginActivity.class, new Intent());
        type(tel(a, R.id.rl_code_edit_tel), PHONE);
        click(a, R.id.btn_code_get_verification_code);
        String code = BackendServer.lastCode(PHONE);
        // The wrong code always differs from the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        type(a.findViewById(R.id.edit_code), code.equals("000000") ? "000001" : "000000");
        click(a, R.id.tv_code_login);
        assertTrue(dialogText(), dialogText().contains("验证码错误"));
        assertFalse(DataCache.getInstance().getLoginState());
        type(a.findViewById(R.id.edit_code), code);
        click(a, R.id.tv_code_login);
        assertTrue(a.isFinishing());
        assertTrue(DataCache.getInstance().getLoginState());
        assertEquals(PHONE, DataCache.getInstance().getUser().getTelephone());
    }

    @Test
    public void forgetPassword() throws Exception {
        // Creates the account directly on the server, so this test does not depend on the register
        // screen.
        registerOnServer(PHONE);
        Activity a = AppRunner.start(GForgetPasswordActivity.class, new Intent());
        type(tel(a, R.id.rl_forget_edit_tel), PHONE);
        click(a, R.id.btn_forget_get_verification_code);
        type(a.findViewById(R.id.edit_forget_code), BackendServer.lastCode(PHONE));
        click(a, R.id.tv_forget_submit);
        type(a.findViewById(R.id.edit_forget_password), "new123");
        type(a.findViewById(R.id.edit_forget_again_password), "new123");
        click(a, R.id.tv_forget_submit);
        assertTrue(a.isFinishing());
        assertTrue(DataCache.getInstance().getLoginState());
        // After a reset the new password is kept in the cached user, and the user is signed in.
        assertEquals("new123", DataCache.getInstance().getUser().getUserPassWord());
    }

    @Test
    public void logout() throws Exception {
        login(PHONE);
        Activity more = AppRunner.start(GMoreActivity.class, new Intent());
        click(more, R.id.tv_exit_login);
        // Confirms in the dialog, then waits 500 ms for the logout to be handled.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        AppRunner.idle(500);
        assertFalse(DataCache.getInstance().getLoginState());
        assertNull(DataCache.getInstance().getUser().getToken());
        assertTrue(more.isFinishing());
    }

    @Test
    public void tokenExpiryOpensLogin() throws Exception {
        login(PHONE);
        // After this, any request with the old token is refused. The feedback submit below is one
        // such request, and it should sign the user out and open the login screen.
        BackendServer.expireTokens();
        Activity a = AppRunner.start(GFeedBackActivity.class, new Intent());
        a.findViewById(R.id.radioButton).performClick();
        type(a.findViewById(R.id.et_content), "车里太热了");
        click(a, R.id.tv_sure);
        assertFalse(DataCache.getInstance().getLoginState());
        assertEquals(GLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------ steps shared by the pcenter tests

    /** Registers phone with password abc123 through the stand-in's own routes. */
    static void registerOnServer(String phone) throws Exception {
        // Form fields are passed as alternating name and value arguments.
        post("/user/getVecode", null, "smsType", "1", "telephone", phone);
        // Uses the code just requested, and the same abc123 password that login types.
        post("/user/register", null, "password", "abc123", "telephone", phone, "vecode", BackendServer.lastCode(phone));
    }

    /** Registers phone, then signs in through the login screen. */
    static Activity login(String phone) throws Exception {
        registerOnServer(phone);
        Activity a = AppRunner.start(GLoginActivity.class, new Intent());
        type(tel(a, R.id.rl_login_edit_tel), phone);
        type(a.findViewById(R.id.edit_login_pass), "abc123");
        click(a, R.id.tv_login);
        return a;
    }

    static View tel(Activity a, int layoutId) {
        // The phone field is a shared layout that several screens include, so the search starts
        // from the given container.
        return a.findViewById(layoutId).findViewById(R.id.common_edit_tel);
    }

    /** Taps a view as a user can: only when it is enabled, then lets the answer arrive. */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // The message names the view's resource entry, so a failing test shows which view was
        // disabled.
        assertTrue("enabled: " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
        // Gives the request 500 ms to be answered and handled before the next step runs.
        AppRunner.idle(500);
    }

}
