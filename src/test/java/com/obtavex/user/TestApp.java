package com.obtavex.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.fragment.FragmentFactory;
import com.obtavex.user.base.fragment.OrderFragmentFactory;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.gradleconfig.UrlConfig;
import com.obtavex.user.pcenter.activity.GHuodongCenterActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.SPUtils;
import com.obtavex.yundiuser.view.activity.PayActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import standin.server.BackendServer;
import standin.server.SocketServer;

/**
 * The app's own Application for tests and the start command: starts the backend stand-in on this
 * machine, points the app's own address settings at it, then runs the real onCreate.
 * Robolectric makes a new Application for each test in one JVM, but static state lives on: each
 * test starts here as a freshly started process and a backend back at its seed data.
 */
public class TestApp extends ApplicationUser {

    /**
     * Started once per JVM and kept across every later Application, since static fields outlive
     * each test's Application.
     */
    public static BackendServer server;

    /** Every screen created and not yet destroyed, across the tests of this JVM. */
    private static final List<Activity> OPEN = new ArrayList<>();

    @Override
    public void onCreate() {
        // Only the first Application starts the server; each later one reuses it and resets its
        // data below.
        if (server == null) {
            try {
                // The address written to preferences below comes from server.httpPort(), not from
                // this argument.
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Every test begins against the seed data, whatever the test before it booked or changed.
        BackendServer.reset();
        // This must run before the callback below is registered and before super.onCreate, so the
        // app's own start reads freshly reset statics.
        freshProcess();
        // Each Application adds its own callback; the earlier Applications' callbacks stay
        // registered on them.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { OPEN.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { OPEN.remove(a); }
        });
        // The stand-in's order socket: 60000 unless another run on this machine holds that port.
        UrlConfig.PORT = SocketServer.port();
        // An installed app is signed; Robolectric's package has no signature until the host gives one.
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("3082")};
        // commit writes before returning. The addresses must be stored before super.onCreate,
        // which is where the app reads its address settings.
        getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(UrlConfig.HTTP_URL_CONFIG, "http://127.0.0.1:" + server.httpPort())
                .putString(UrlConfig.SOCKET_URL_CONFIG, "127.0.0.1")
                .putString(UrlConfig.HYBRID_URL_CONFIG, "http://127.0.0.1:" + server.httpPort())
                .putString(PayActivity.TN_URL_CONFIG, "http://127.0.0.1:" + server.httpPort() + "/sim/getacptn")
                .commit();
        super.onCreate();
    }

    /** Ends what an earlier test left running and sets the static state back as a new process has it. */
    private static void freshProcess() {
        // screens an earlier test left open (Robolectric never destroys a finished one): they end
        // as Android ends them, so their polling timers and event listeners stop
        Instrumentation instrumentation = new Instrumentation();
        // This loops over a copy: destroying a screen runs an earlier Application's
        // onActivityDestroyed, which removes from OPEN while the loop walks it.
        for (Activity a : new ArrayList<>(OPEN)) {
            // each step on its own: a listener an earlier Application registered can't be unregistered here
            try {
                // Only a resumed screen is paused. The flag is Activity's own private field, read
                // by reflection.
                if (ReflectionHelpers.<Boolean>getField(a, "mResumed")) instrumentation.callActivityOnPause(a);
            } catch (Throwable ignored) {
            }
            try {
                // A screen that has already stopped is not stopped a second time.
                if (!ReflectionHelpers.<Boolean>getField(a, "mStopped")) instrumentation.callActivityOnStop(a);
            } catch (Throwable ignored) {
            }
            try {
                instrumentation.callActivityOnDestroy(a);
            } catch (Throwable ignored) {
            }
            // and its window goes, so a late image or answer lays out no destroyed screen
            try {
                // Only an attached decor view is removed, so a screen whose window never attached
                // is left alone.
                if (a.getWindow().getDecorView().isAttachedToWindow())
                    a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
            } catch (Throwable ignored) {
            }
        }
        OPEN.clear();
        // The app's own screen stack is emptied until it reports no current activity.
        for (Activity a; (a = ActivityManager.getAppManager().currentActivity()) != null; )
            ActivityManager.getAppManager().removeActivity(a);
        // The fragment caches and the selected tab would otherwise hand this test the last test's
        // fragments and tab.
        FragmentFactory.clearFragmentMap();
        FragmentFactory.currentPosition = 0;
        OrderFragmentFactory.clearFragmentMap();
        OrderFragmentFactory.currentPosition = 0;
        MainActivity.mCommonTabLayout = null;
        DialogUtils.clear();
        // the database singleton opens its file anew in this Application's data directory
        for (String f : new String[] {"openHelper", "daoSession", "testRealDao", "searchHistoryBeanRealDao", "historyCityRealDao"})
            ReflectionHelpers.setField(DbUtil.instance, f, null);
        UploadFileManager.tokenQiniu = null;
        GHuodongCenterActivity.needRefreshOwnCar = true;
        // payment stand-ins answer unpaid unless the test itself says otherwise
        PayTask.setTestResultStatus(null);
        WXAPIFactory.setPaidForTest(false);
        UPPayAssistEx.setPayResultForTest(null);
        // no call makes these new: butterknife's tap guard waits for a runnable the last test's
        // looper dropped; the shared toast and DataCache's fields belong to the last Application
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ToastUtil.class, "toast", null);
        for (Field f : DataCache.class.getDeclaredFields()) {
            // Final fields are constants and instance fields belong to no Application, so both are
            // left as they are.
            if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
            Object initial = null;
            if (f.getType() == List.class) initial = new ArrayList<>();
            else if (f.getType() == int.class) initial = DataCache.UnStart; // AppStatus
            else if (f.getName().equals("cDdtSelectCode")) initial = "";
            // Lists become empty, ints become UnStart and cDdtSelectCode becomes an empty string.
            // Every other field becomes null.
            ReflectionHelpers.setStaticField(f, initial);
        }
    }
}
