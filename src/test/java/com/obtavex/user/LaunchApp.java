package com.obtavex.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Not a test: the start command (README). Starts the app as Android does (ApplicationUser, then the
 * launcher, and the services its screens start) on a phone's screen, follows the screens it opens,
 * and prints what each shows on that screen once it has settled. A first launch reaches the guide;
 * the second launch, with the first one's settings kept, reaches the main screen.
 * Its name matches none of surefire's default includes, so it only runs with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchApp {
    /**
     * Keyed by class name, so each service is created once and later start commands reach the same
     * instance.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void launch() throws Exception {
        // Granted before the first launch, so the screens' permission checks pass from the start.
        AppRunner.grantAll();
        // Both launches run in one test, so the second sees the settings the first stored.
        for (int launch = 1; launch <= 2; launch++) {
            Activity screen = AppRunner.launch();
            startServices();
            System.out.println("Launch " + launch + ": " + screen.getClass().getName() + "\n" + onScreen(screen));
            // Gives the launcher's delayed work 2 s before its next screen is looked for.
            AppRunner.idle(2000);
            Activity next;
            // Ends once a screen starts no other; screens that keep starting one another would
            // never end.
            while ((next = AppRunner.follow(screen)) != null) {
                screen = next;
                startServices();
                AppRunner.idle(6000); // past the update check's 5 s delay
                System.out.println("-> " + screen.getClass().getName() + "\n" + onScreen(screen));
            }
        }
    }

    /** Creates each service the app asked for (once, as Android does) and hands it the start command. */
    private void startServices() throws Exception {
        Intent i;
        // Drains every queued start, including starts made while earlier ones were handled.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = i.getComponent().getClassName();
            ServiceController<? extends Service> s = services.get(name);
            if (s == null) services.put(name, s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create());
            // Every command gets flags 0 and startId 0.
            s.withIntent(i).startCommand(0, 0);
        }
    }

    /** The texts a person sees: one a line, the view's id name, then its text, for each text inside the screen. */
    private static String onScreen(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void dump(View view, StringBuilder out) {
        // getGlobalVisibleRect is false for views entirely outside the 360×640 dp window, so text
        // scrolled out of view is left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            out.append("  ").append(id).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), out);
    }
}
