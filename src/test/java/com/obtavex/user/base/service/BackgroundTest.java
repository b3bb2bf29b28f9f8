/*
 * Exercises the app's background parts under Robolectric: the socket service's heartbeat, price
 * estimate and close notice; the location service's fixes; the push receiver's broadcasts; the
 * auto-update check with its prompt and ignore choice; and the back-door screen that stores server
 * addresses. A Heard subscriber is registered on the app event bus before each test and removed
 * after it, and it collects every YDEvent and socket message posted in between. The tests poll
 * those lists while idling the main looper, because the services answer asynchronously. runCheck
 * calls the update service's onHandleIntent directly and returns the next activity the check
 * started.
 */
package com.obtavex.user.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.obtavex.user.AppRunner;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.GLoadingActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.UpdateActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.gradleconfig.UrlConfig;
import com.obtavex.user.zhuanche.bean.EstimateBeanSoket;
import com.obtavex.user.zhuanche.bean.UpdateLL;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.yundilibrary.baselib.R;
import com.obtavex.yundilibrary.utils.SPUtils;
import com.obtavex.yundilibrary.utils.backdoor.BackDoorActivity;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.ydsocket.SocketClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Socket, location, push, auto-update and the back door. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /** What the app's event bus carries while a test runs. */
    public static class Heard {
        /**
         * Copy-on-write lists, so a test can iterate them even if a delivery appends to them at
         * the same time.
         */
        final List<YDEvent> events = new CopyOnWriteArrayList<>();
        final List<YDSocketEventMsg> socket = new CopyOnWriteArrayList<>();

        /**
         * With ThreadMode.MAIN, events posted off the main thread are queued to it and are handled
         * while the test idles the looper.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(YDEvent e) { events.add(e); }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(YDSocketEventMsg m) { socket.add(m); }

        /**
         * Returns the first collected event whose what matches, or null if none has arrived; later
         * events with the same code are ignored.
         */
        YDEvent event(int what) {
            for (YDEvent e : events) if (e.what == what) return e;
            return null;
        }
    }

    private final Heard heard = new Heard();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppRunner.grantAll();
        // Registered before every test so nothing posted during the test is missed; tearDown
        // unregisters it so this instance stops collecting once the test ends.
        YDEventBusManager.instance.registEvent(heard);
    }

    @After
    public void tearDown() { YDEventBusManager.instance.unRegistEvent(heard); }

    @Test
    public void socketServiceConnectsBeatsAndAnswers() {
        // (any stand-in holding 127.0.0.1:60000 answers heartbeats and estimates alike)
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        // heartBeatSendLastTime starts at 0, so the loop idles up to 100 times until the service's
        // client has set it.
        for (int i = 0; i < 100 && SocketClient.getInstance().heartBeatSendLastTime == 0; i++) AppRunner.idle(0);
        assertTrue("heartbeat answered", SocketClient.getInstance().heartBeatSendLastTime > 0);

        // Requests a price between two coordinate pairs over the socket; the reply comes back on
        // the bus as a YDSocketEventMsg with opType OPERATION_GET_PRICE.
        Net.getSocket().getPrice(new UpdateLL(24.49, 118.11), new UpdateLL(24.53, 118.16), 1, "350200", 1);
        YDSocketEventMsg answer = null;
        for (int i = 0; i < 100 && answer == null; i++) {
            AppRunner.idle(0);
            // Every message is scanned on each pass because other socket messages may be in the
            // list too; the last matching one is kept.
            for (YDSocketEventMsg m : heard.socket) if (m.opType == SocketApi.OPERATION_GET_PRICE) answer = m;
        }
        assertTrue(answer.requestOK());
        assertTrue(((EstimateBeanSoket) answer.getNetResult()).expectPrice > 0);

        // Cleared first so that the first message after destroy is the close notice, which get(0)
        // then reads.
        heard.socket.clear();
        service.destroy();   // a close the app asks for is told to the screens
        for (int i = 0; i < 50 && heard.socket.isEmpty(); i++) AppRunner.idle(0);
        assertEquals(SocketClient.SOCKET_CLOSED, heard.socket.get(0).what);
    }

    @Test
    public void locationServiceReportsFixesUntilStopped() {
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        AppRunner.idle(100);
        YDLocationData fix = (YDLocationData) heard.event(C.EVEN_BUS_CODE.LOCATIONINFO).obj;
        // Both coordinates must be nonzero for the fix to count as delivered.
        assertTrue(fix.getLatitude() != 0 && fix.getLongitude() != 0);

        service.destroy();
        // The list is cleared after destroy and 12 seconds of looper time pass; any LOCATIONINFO
        // event in that window would mean fixes continue after the service stops.
        heard.events.clear();
        AppRunner.idle(12000);
        assertNull(heard.event(C.EVEN_BUS_CODE.LOCATIONINFO));
    }

    @Test
    public void pushReceiverPassesNotificationsOn() {
        // A received-notification broadcast: the code 2003 in the JSON extra becomes the what of
        // the event the receiver posts, and the alert text becomes its obj.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.ALERT", "您的车辆已审核")
                .putExtra("cn.jpush.android.EXTRA", "{\"code\":\"2003\",\"data\":\"1\"}"));
        AppRunner.idle(0);
        assertEquals("您的车辆已审核", heard.event(2003).obj);
        assertTrue(heard.event(13) != null);   // and the message count is refreshed

        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{}"));
        AppRunner.idle(0);
        // Opening a notification starts MainActivity from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK because there is no calling activity's task to join.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void updatePromptAndIgnoredVersion() throws Exception {
        AppRunner.start(GLoadingActivity.class, new Intent(app, GLoadingActivity.class));
        // Launching the loading screen starts AutoUpdateService; the test takes that intent and
        // runs the check itself through runCheck.
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(AutoUpdateService.class.getName(), check.getComponent().getClassName());
        Intent prompt = runCheck(check);
        assertEquals(UpdateActivity.class.getName(), prompt.getComponent().getClassName());

        UpdateActivity screen = AppRunner.start(UpdateActivity.class, prompt);
        // The prompt names version 1.0.0, the version name the backend's version info returns.
        assertTrue(AppRunner.texts(screen).contains("发现新版本 V1.0.0"));
        // 立即更新 opens the download link, which the stand-in answers
        screen.findViewById(android.R.id.button1).performClick();
        // The update button fires an ACTION_VIEW intent whose URL is then fetched with
        // AppRunner.page.
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        AppRunner.page(download.getDataString());
        // Started again from the same prompt intent, so the ignore choice is tested on a fresh
        // screen.
        screen = AppRunner.start(UpdateActivity.class, prompt);
        screen.findViewById(android.R.id.button3).performClick();   // 忽略此版本
        assertTrue(screen.isFinishing());
        // Ignoring stores version code "1" in DataCache. A second check then starts no screen, so
        // an ignored version is not offered again.
        assertEquals("1", DataCache.getInstance().obtainIgnoreVersion());
        assertNull(runCheck(check));
    }

    /** Runs the update check as the service's worker does; returns the screen it opened, if any. */
    private Intent runCheck(Intent check) {
        // Drains every activity already recorded, so the value returned below can only be one the
        // check itself started.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // onHandleIntent runs on the test thread. The two idles that follow let posted work and
        // work delayed up to 5 seconds run before the next started activity is read.
        Robolectric.buildIntentService(AutoUpdateService.class, check).create().get().onHandleIntent(check);
        AppRunner.idle(0);
        AppRunner.idle(5000);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void backDoorSetsTheServerAddresses() {
        // With only the socket field filled in, confirming leaves the screen open.
        BackDoorActivity screen = AppRunner.start(BackDoorActivity.class, new Intent(app, BackDoorActivity.class));
        ((EditText) screen.findViewById(R.id.et_socket)).setText("127.0.0.1");
        screen.findViewById(R.id.btn_sure).performClick();
        assertFalse(screen.isFinishing());   // no http address: refused

        ((EditText) screen.findViewById(R.id.et_http)).setText("127.0.0.1:18080");
        screen.findViewById(R.id.btn_sure).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("http://127.0.0.1:18080", SPUtils.get(UrlConfig.HTTP_URL_CONFIG, ""));
        UrlConfig config = new UrlConfig();
        assertEquals("http://127.0.0.1:18080", config.httpHost);
        assertEquals("127.0.0.1", config.socketIp);
    }
}
