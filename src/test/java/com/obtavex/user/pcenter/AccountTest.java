package com.obtavex.user.pcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800001111";

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        AppRunner.grantAll();
    }

    @Test
    public void register() throws Exception {
        Activity a = AppRunner.start(GRegisterActivity.class, new Intent());
        type(a.findViewById(R.id.rl_register_edit_tel).findViewById(R.id.common_edit_tel), PHONE);
        click(a, R.id.btn_register_get_verification_code);
        type(a.findViewById(R.id.edit_register_code), BackendServer.lastCode(PHONE));
        click(a, R.id.tv_register_submit);
        System.out.println(AppRunner.texts(a));
        type(a.findViewById(R.id.edit_register_password), "abc123");
        type(a.findViewById(R.id.edit_register_again_password), "abc123");
        click(a, R.id.tv_register_submit);
        System.out.println(AppRunner.texts(a));
        assertEquals(PHONE, DataCache.getInstance().getUser().getTelephone());
    }

    private static void type(View v, String text) {
        ((TextView) v).setText(text);
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("enabled " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
        AppRunner.idle(500);
    }
}
