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
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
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
        AppRunner.launch();
    }

    /** Job 5: estimate, order, the driver's accept, boarding and trip end from socket pushes, then pay. */
    @Test
    public void callCarThroughTrip() throws Exception {
        login("13800000001");
        CallSpecialCarActivity call = AppRunner.start(CallSpecialCarActivity.class, new Intent());
        pick(call, R.id.ll_origin, "厦门火车站", "24.468", "118.116");
        pick(call, R.id.ll_end, "厦门北站", "24.637", "118.074");
        AppRunner.idle(1000);
        String estimate = text(call, R.id.tv_estimate);
        assertTrue(estimate, estimate.matches("\\d+(\\.\\d+)?元"));

        call.findViewById(R.id.tv_callCar).performClick();
        AppRunner.idle(1000);
        ReservationStatusActivity status = (ReservationStatusActivity) AppRunner.follow(call);
        assertEquals("等待接单", text(status, R.id.tv_title));
        assertEquals("厦门北站", text(status, R.id.tv_down_place));

        long id = Long.parseLong(status.getViewModel().scoId);
        BackendServer.driverAccept(id);
        AppRunner.idle(1000);
        assertEquals("等待接驾", text(status, R.id.tv_title));
        assertEquals("张师傅", text(status, R.id.tv_name));
        BackendServer.passengerInCar(id);
        AppRunner.idle(5000); // the in-car push marks boarding; the 5 s poll then shows the trip
        assertEquals("行程中", text(status, R.id.tv_title));
        BackendServer.orderOver(id);
        AppRunner.idle(1000);
        assertEquals("行程结束", text(status, R.id.tv_title));

        status.findViewById(R.id.tv_confirmGetOn).performClick();
        Activity pay = AppRunner.follow(status);
        assertTrue(pay instanceof PayForSpecialCarActivity);
        assertEquals(estimate, text(pay, R.id.tv_price));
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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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
