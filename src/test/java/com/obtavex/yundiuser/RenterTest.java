package com.obtavex.yundiuser;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GVerificationCodeLoginActivity;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.yundiuser.view.activity.CarDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.BackendServer;

/** Job 17: the renter side of peer-to-peer rental, started as the host starts its screens. */
@RunWith(RobolectricTestRunner.class)
public class RenterTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        AppRunner.grantAll();
    }

    /** Logs in through the app's own verification-code login. */
    private static void login(String phone) {
        GVerificationCodeLoginActivity a = AppRunner.start(GVerificationCodeLoginActivity.class, null);
        a.getViewModel().getVeCode(phone);
        AppRunner.idle(0);
        a.getViewModel().vcodeLogin(phone, BackendServer.lastCode(phone));
        AppRunner.idle(0);
    }

    private static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd 10:00").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        AppRunner.idle(0);
    }

    @Test
    public void rentACar() throws Exception {
        login("13911110001");
        Intent in = new Intent().putExtra(CarDetailsActivity.CARID, "1")
                .putExtra(CarDetailsActivity.TAKECAR, day(2)).putExtra(CarDetailsActivity.RETURNCAR, day(4));
        Activity details = AppRunner.start(CarDetailsActivity.class, in);
        System.out.println(AppRunner.texts(details));
        details.findViewById(R.id.tv_rentCar).performClick();
        AppRunner.idle(0);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + ((TextView) d.findViewById(R.id.tv_dialogContent)).getText());
        UserBean u = DataCache.getInstance().getUser();
        u.setPersonalTenant(3);
        DataCache.getInstance().saveUser(u);
        details.findViewById(R.id.tv_rentCar).performClick();
        Activity submit = AppRunner.follow(details);
        System.out.println(submit + "\n" + AppRunner.texts(submit));
    }
}
