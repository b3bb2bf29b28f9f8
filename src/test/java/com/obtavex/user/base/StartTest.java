/*
 * Robolectric tests that drive the app from launch: the loading screen, the guide shown on a first
 * launch, the main screen's tabs and back key, and the city label after location. Each test uses
 * AppRunner helpers to launch or start an activity, idle for a set number of milliseconds so
 * delayed work runs, and then follow or inspect the activity that was started next. freshInstall
 * grants every permission first, and a test denies a particular one afterwards through the
 * application's shadow. The first test relies on step order: its first launch records the guide
 * flow, so its second launch lands on MainActivity.
 */
package com.obtavex.user.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.GHuoDongActivity;
import com.obtavex.user.base.activity.GLoadingActivity;
import com.obtavex.user.base.activity.GuideActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.fragment.FragmentFactory;
import com.obtavex.user.base.service.LocationService;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.jazzyviewpager.JazzyViewPager;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.pcenter.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Splash, guide on a first launch, the main screen's tabs and its back-press exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before each test, so every permission check passes unless that test denies one itself.
     */
    @Before
    public void freshInstall() throws Exception {
        AppRunner.grantAll();
    }

    @Test
    public void firstLaunchShowsGuideAndLaterLaunchReachesMain() throws Exception {
        Activity splash = AppRunner.launch();
        assertTrue(splash instanceof GLoadingActivity);
        // Lets 2000 ms of scheduled work run so the splash has started its next screen before
        // follow reads it.
        AppRunner.idle(2000);
        Activity guide = AppRunner.follow(splash);
        assertTrue(guide instanceof GuideActivity);
        // the last guide page leads on when tapped (the seed's dodge activity comes first)
        JazzyViewPager pager = guide.findViewById(R.id.jazzy_pager);
        // idle(0) lets the pager build the page at index 3 before findViewFromObject looks it up.
        pager.setCurrentItem(3);
        AppRunner.idle(0);
        pager.findViewFromObject(3).performClick();
        assertEquals(GHuoDongActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // This second launch in the same test sees the state the first launch left, which is why
        // it reaches MainActivity rather than the guide.
        Activity again = AppRunner.launch();
        AppRunner.idle(2000);
        Activity next = AppRunner.follow(again);
        // the dodge page was shown once (exhFrequency 1), so this launch goes straight on
        assertTrue(next instanceof MainActivity);
        String texts = AppRunner.texts(next);
        assertTrue(texts, texts.contains("首页") && texts.contains("订单") && texts.contains("我的"));
    }

    @Test
    public void splashLeadsOnWhenAPermissionIsDeniedForGood() throws Exception {
        // Denied after grantAll, so the splash requests CAMERA and the test answers that request
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity splash = AppRunner.launch();
        AppRunner.idle(2000);
        // the user once chose "don't ask again": the system refuses at once, with no dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppRunner.idle(0);
        // The splash still moves on, to the guide, because this is a first launch; a refused
        // permission does not hold up start-up.
        assertEquals(new ComponentName(splash, GuideActivity.class), shadowOf(splash).getNextStartedActivity().getComponent());
    }

    @Test
    public void tabsNeedLoginForOrdersAndBackPressAsksTwice() throws Exception {
        MainActivity main = AppRunner.start(MainActivity.class, null);
        AppRunner.idle(500);
        // The tab views sit inside the first child of tab_layout; index 2 is the tab that shows
        // MineFragment, as the next assertions confirm.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        AppRunner.idle(0);
        assertTrue(FragmentFactory.getFragment(2) instanceof MineFragment);
        assertTrue(FragmentFactory.getFragment(2).isVisible());
        // The cached page index follows the shown tab: 2 after switching, and still 2 after the
        // refused tap on the orders tab.
        assertEquals(2, DataCache.getInstance().getFragmentPag());

        // logged out, the orders tab opens the login screen instead of switching
        tabs.getChildAt(1).performClick();
        assertEquals(GLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, DataCache.getInstance().getFragmentPag());

        // Both the down and the up event are dispatched, as a real key press would send them.
        // After one press the toast shows and the activity keeps running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void fixAfterAFailedOneShowsTheLocatedCity() throws Exception {
        // The try/finally clears the property even when an assertion fails, so later tests do not
        // start with it set.
        System.setProperty("stub.location", "0,0");   // no fix at first
        try {
            Robolectric.buildService(LocationService.class).create(); // as MainActivity starts it
            MainActivity main = AppRunner.start(MainActivity.class, null);
            // Each 6000 ms idle gives the location cycle time to report. The label is read once
            // with the property set and once after it is cleared.
            AppRunner.idle(6000);
            assertEquals("定位失败", AppRunner.text(main, R.id.btn_back));
            System.clearProperty("stub.location");   // the next fix, in Xiamen
            AppRunner.idle(6000);
            assertEquals("厦门", AppRunner.text(main, R.id.btn_back));
        } finally {
            System.clearProperty("stub.location");
        }
    }
}
