package com.obtavex.user.zhuanche;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.service.SocketService;
import com.obtavex.user.base.utils.gradleconfig.UrlUtils;
import com.obtavex.user.pcenter.activity.GVerificationCodeLoginActivity;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.ReservationStatusActivity;
import com.obtavex.yundilibrary.ydsocket.SocketClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;
import standin.server.SocketServer;

@RunWith(RobolectricTestRunner.class)
public class RideHailingTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        AppRunner.grantAll();
    }

    @Test
    public void callCarThroughTrip() throws Exception {
        login("13800000001");
        CallSpecialCarActivity call = AppRunner.start(CallSpecialCarActivity.class, new Intent());
        pick(call, R.id.ll_origin, "厦门火车站", "24.468", "118.116");
        pick(call, R.id.ll_end, "厦门北站", "24.637", "118.074");
        AppRunner.idle(1500);
        System.out.println(AppRunner.texts(call));
        call.findViewById(R.id.tv_callCar).performClick();
        AppRunner.idle(1500);
        Activity status = AppRunner.follow(call);
        System.out.println(status + "\n" + AppRunner.texts(status));
    }

    /** Answers the address picker as SearchAddressSpecialCarActivity does. */
    private static void pick(Activity call, int row, String title, String lat, String lon) {
        call.findViewById(row).performClick();
        Intent request = shadowOf(call).getNextStartedActivity();
        CLocationModel m = new CLocationModel();
        m.title = title;
        m.latitude = lat;
        m.longitude = lon;
        m.areaCode = "0592";
        Intent data = new Intent().putExtra("LOCATIONMODEL", m);
        shadowOf(call).receiveResult(request, 100, data);
        AppRunner.idle(300);
    }

    private static void login(String phone) {
        GVerificationCodeLoginActivity a = AppRunner.start(GVerificationCodeLoginActivity.class, new Intent());
        a.getViewModel().getVeCode(phone);
        AppRunner.idle(300);
        a.getViewModel().vcodeLogin(phone, BackendServer.lastCode(phone));
        AppRunner.idle(300);
        Robolectric.buildService(SocketService.class).create();
        if (UrlUtils.getSocketPort() != SocketServer.port()) {
            SocketClient.getInstance().init("127.0.0.1", SocketServer.port()).open();
        }
        AppRunner.idle(500);
    }
}
