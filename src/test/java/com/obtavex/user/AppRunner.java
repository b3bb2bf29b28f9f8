package com.obtavex.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavex.user.pcenter.activity.GVerificationCodeLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.server.BackendServer;

/** Test helper: runs screens as Android does, following each screen the current one starts. */
public final class AppRunner {

    private AppRunner() {
    }

    /** Grants the runtime permissions the manifest asks for, as a user who agrees does. */
    public static void grantAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] perms = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions is null when the manifest asks for none.
        if (perms != null) shadowOf(app).grantPermissions(perms);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume; idle(0) then runs what those
        // posted.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(0);
        return controller.get();
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage returns null when the manifest declares no launcher, and this
        // line then throws.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Lets the main looper run for the given milliseconds, then waits for the network threads. */
    public static void idle(long millis) {
        // Advances the clock, so delayed tasks due within that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // 50 rounds of 20 ms, about one second of real time, let OkHttp threads finish and post
        // results; each round runs what they posted. Slower answers are missed.
        for (int i = 0; i < 50; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, without the remaining rounds.
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen that the given one started last, or returns null when it started none. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Screens started through the application context are recorded on the application, not on
        // the activity.
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Hands a screen's result back to the screen that started it for a result, as Android does. */
    public static void returnTo(Activity from, Activity screen) {
        // The result is matched to the request that the starting screen recorded.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(0);
    }

    /** Signs in (a new number is registered) through the app's own code login: asks a code, then logs in with it. */
    public static Activity login(String phone) {
        GVerificationCodeLoginActivity a = start(GVerificationCodeLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GVerificationCodeLoginActivity.class));
        a.getViewModel().getVeCode(phone);
        idle(0);
        a.getViewModel().vcodeLogin(phone, BackendServer.lastCode(phone));
        idle(0);
        return a;
    }

    /** Taps a view, then lets the screens and the network answer. */
    public static void click(View v) {
        v.performClick();
        idle(0);
    }

    /**
     * No idle afterwards; text watchers run during setText itself.
     */
    public static void type(View v, String text) {
        ((TextView) v).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view under root showing exactly this text, or null. */
    public static View findText(View root, String text) {
        // Exact match only, searched depth first, so the first match in view order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The text of the latest toast: of the app's own toast view (ToastUtil's layout) where it has one. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // R.id.content is this app's id, not android.R; without that view, Robolectric's recorded
        // toast text is used.
        TextView content = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.content);
        return content != null ? content.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The message of the latest of the app's dialogs, or "" when none shows one. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only dialogs with tv_dialogContent count; any other dialog gives "".
        TextView t = d == null ? null : (TextView) d.findViewById(R.id.tv_dialogContent);
        return t == null ? "" : t.getText().toString();
    }

    /** A call to the backend stand-in beside the app (another user, another device), as the given token or none. */
    public static JSONObject post(String path, String token, String... keysAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        Request.Builder req = new Request.Builder().url("http://127.0.0.1:" + TestApp.server.httpPort() + path).post(form.build());
        if (token != null) req.header("token", token);
        // The answer body must be a JSON object.
        return JSON.parseObject(new OkHttpClient().newCall(req.build()).execute().body().string());
    }

    /** The page at this address, as the stand-in answers it (a test's check that the app's address serves a page). */
    public static String page(String url) throws IOException {
        okhttp3.Response res = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        // Only 200 passes; OkHttp follows redirects before this code is checked.
        if (res.code() != 200) throw new AssertionError(url + " answers " + res.code());
        return res.body().string();
    }

    /** The visible texts of a screen, one a line: the view's id name, then its text. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void dump(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is hidden, so the whole branch is
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id print "-".
            String id = view.getId() == View.NO_ID ? "-"
                    : view.getResources().getResourceEntryName(view.getId());
            out.append("  ").append(id).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out);
        }
    }
}
