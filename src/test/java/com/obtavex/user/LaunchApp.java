package com.obtavex.user;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the start command (README). Starts the app as Android does (ApplicationUser, then the
 * launcher), follows the screens it opens, and prints what each shows. A first launch reaches the
 * guide; the second launch, with the first one's settings kept, reaches the main screen.
 * Its name matches none of surefire's default includes, so it only runs with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        AppRunner.grantAll();
        for (int launch = 1; launch <= 2; launch++) {
            Activity screen = AppRunner.launch();
            System.out.println("Launch " + launch + ": " + screen.getClass().getName() + "\n" + AppRunner.texts(screen));
            AppRunner.idle(2000);
            Activity next;
            while ((next = AppRunner.follow(screen)) != null) {
                screen = next;
                System.out.println("-> " + screen.getClass().getName() + "\n" + AppRunner.texts(screen));
                AppRunner.idle(4000);
            }
        }
    }
}
