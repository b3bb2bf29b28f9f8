/*
 * Covers the promotion screens, system messages, complaints and coupon listing, with a user signed
 * in by signedIn before each test. The first test goes from launch through the promotion page's
 * countdown to the main screen, then opens a promotion's web page, shares it and claims its coupon
 * through the page's JavaScript bridge. Another test checks that a claim grants the coupon once
 * and refuses a repeat. Coupons are granted with AppRunner.post and the user's token. The
 * complaint test writes a real JPEG to the cache directory and follows it from the form to the
 * photo viewer's URL.
 */
package com.obtavex.user.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obtavex.user.AppRunner.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.ComplainProgressActivity;
import com.obtavex.user.base.activity.ComplaintActivityActivity;
import com.obtavex.user.base.activity.GHuoDongActivity;
import com.obtavex.user.base.activity.GHuoDongDetailActivity;
import com.obtavex.user.base.activity.GSystemMessageActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.adapter.GSystemMessageRecyclerAdapter;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GHuodongCenterActivity;
import com.obtavex.yundiuser.view.activity.GCouponManageActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The dodge page, activity list, detail and sharing; system messages; complaints. */
@RunWith(RobolectricTestRunner.class)
public class HuodongMessageTest {

    @Before
    public void signedIn() throws Exception {
        AppRunner.grantAll();
        AppRunner.login("13912345678");
        // Fails here, not in a later step, if login did not take.
        assertTrue(DataCache.getInstance().getLoginState());
    }

    @Test
    public void dodgePageCountsDownThenActivityDetailSharesAndListOpensIt() throws Exception {
        // Both values are set before launch; with them the splash screen, after the 2000 ms wait,
        // starts GHuoDongActivity, as the next check requires.
        DataCache.getInstance().setIsFirstOpenApp(true);
        DataCache.getInstance().setMarketDodgeNum("1", -1);
        Activity splash = AppRunner.launch();
        AppRunner.idle(2000);
        Activity dodge = AppRunner.follow(splash);
        assertTrue(dodge instanceof GHuoDongActivity);
        // The countdown starts at 3s; after 3500 ms it has run out and the page has started
        // MainActivity.
        assertTrue(AppRunner.texts(dodge).contains("tv_time: 3s"));
        AppRunner.idle(3500);
        assertEquals(MainActivity.class.getName(), shadowOf(dodge).getNextStartedActivity().getComponent().getClassName());

        // a tap on the picture opens the activity's page
        Activity again = AppRunner.start(GHuoDongActivity.class, null);
        // A tap on the picture starts the detail page with its URL in the yundi1 extra.
        again.findViewById(R.id.favorableIv).performClick();
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(GHuoDongDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the page and its picture answer from the stand-in
        assertTrue(AppRunner.page(detail.getStringExtra("yundi1")).contains("myObj.getCoupon('1')"));
        AppRunner.page(((GHuoDongActivity) again).getViewModel().dodgeBean.getExhImgUrl());

        // share from the page: refused while WeChat is not installed, then shared
        Activity page = AppRunner.start(GHuoDongDetailActivity.class, detail);
        // Shares before the WEIXIN target's package is installed, so the share is refused with a
        // toast.
        shareToWechat(page);
        assertEquals("请安装相应的客户端", toast());
        // The package name is set on both PackageInfo and its ApplicationInfo before installing it
        // into the shadow package manager, so the share's install check finds it and the second
        // share succeeds.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = SHARE_MEDIA.WEIXIN.getAppPackage();
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(page.getPackageManager()).installPackage(wechat);
        shareToWechat(page);
        assertEquals("分享成功", toast());

        Activity list = AppRunner.start(GHuodongCenterActivity.class, null);
        AppRunner.idle(0);
        assertTrue(AppRunner.texts(list).contains("tv_name: 新用户注册礼"));
        ListView rows = list.findViewById(R.id.lv_listview);
        // The first row of the promotion list opens the same detail activity.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(GHuoDongDetailActivity.class.getName(), opened.getComponent().getClassName());

        // the page's 立即领取: the bridge claims the activity's coupon
        ((GHuoDongDetailActivity.JavaScriptObject) shadowOf((WebView) page.findViewById(R.id.webView))
                .getJavascriptInterface("myObj")).getCoupon("1");
        // The bridge's claim posts its work, so the looper runs before the toast is read.
        AppRunner.idle(0);
        assertEquals("领取成功", toast());
    }

    @Test
    public void systemMessagesShowTheServersMessages() {
        Activity screen = AppRunner.start(GSystemMessageActivity.class, null);
        AppRunner.idle(0);
        String texts = AppRunner.texts(screen);
        assertTrue(texts, texts.contains("tv_sys_message_content: 欢迎使用云帝出行")
                && texts.contains("tv_sys_message_time: 2026-12-01 09:00:00"));
        GSystemMessageRecyclerAdapter rows = (GSystemMessageRecyclerAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // Index 1 holds the older message, so the list is newest first.
        assertEquals("2026-11-20 10:00:00", rows.getData().get(1).getSendTime()); // newest first
        // Calls the refresh layout's load-more hook by reflection, as a scroll to the list's end
        // would; the count stays 2 because nothing older is served.
        ReflectionHelpers.callInstanceMethod(screen.findViewById(R.id.rl_refresh), "beginLoadingMore"); // the list's end reached
        AppRunner.idle(0);
        assertEquals(2, rows.getItemCount()); // only older ones follow: none
    }

    @Test
    public void activityPageGrantsTheActivitysCouponsOnce() throws Exception {
        // Grants coupon 1 beforehand, so after one claim the coupon screen shows two of it.
        AppRunner.post("/coupon/grant", DataCache.getInstance().getUser().getToken(), "couponId", "1");   // one held already
        Activity list = AppRunner.start(GHuodongCenterActivity.class, null);
        AppRunner.idle(0);
        ListView rows = list.findViewById(R.id.lv_listview);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity page = AppRunner.follow(list);
        WebView web = page.findViewById(R.id.webView);
        ((GHuoDongDetailActivity.JavaScriptObject) shadowOf(web).getJavascriptInterface("myObj")).getCoupon("");   // the page's 领取 button
        // getCoupon is called with an empty id; the checks below show the claim still grants the
        // activity's coupon and opens the coupon screen.
        AppRunner.idle(0);
        assertEquals("领取成功", toast());
        Activity coupons = AppRunner.follow(page);
        AppRunner.idle(0);
        String shown = AppRunner.texts(coupons);
        assertTrue(shown, shown.contains("城际大巴满100减10") && shown.contains("tv_number: 2张"));

        // the joined activity's page refuses a second 领取
        page = AppRunner.start(GHuoDongDetailActivity.class, page.getIntent());
        ((GHuoDongDetailActivity.JavaScriptObject) shadowOf((WebView) page.findViewById(R.id.webView))
                .getJavascriptInterface("myObj")).getCoupon("");
        AppRunner.idle(0);
        assertEquals("您已参与过该活动", toast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void complaintRefusesEmojiThenSubmitsAndShowsProgress() throws Exception {
        Intent order = new Intent();
        // ORDERID is an int extra while ORDERNUM is a string; the form reads both.
        order.putExtra(ComplaintActivityActivity.ORDERID, 7);
        order.putExtra(ComplaintActivityActivity.ORDERNUM, "SC7");
        order.putExtra(ComplaintActivityActivity.SERVICETYPE, 1);
        ComplaintActivityActivity form = AppRunner.start(ComplaintActivityActivity.class, order);
        AppRunner.idle(0);
        assertTrue(AppRunner.texts(form).contains("tv_name: 司机态度差"));
        ((ViewGroup) form.findViewById(R.id.ww_label)).getChildAt(2).performClick();
        TextView comment = form.findViewById(R.id.et_evaluate);
        // The trailing surrogate pair is a character outside the Basic Multilingual Plane, which
        // the submit check refuses before any upload or navigation.
        comment.setText("司机绕路了\uD83D\uDE21");
        form.findViewById(R.id.tv_submit).performClick();
        AppRunner.idle(0);
        assertEquals("不能输入表情", toast());
        assertNull(shadowOf(form).getNextStartedActivity());

        comment.setText("司机绕路了");
        // A real 40 by 30 JPEG at quality 90, so its bytes can be compared after it comes back
        // from the viewer's URL.
        File jpg = new File(form.getCacheDir(), "road.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Slot 1 of the photo map is filled the way the picker's result would fill it.
        form.getViewModel().getPhotoPath().put(1, jpg.getPath());   // as the image picker hands it back
        form.findViewById(R.id.tv_submit).performClick();
        // The wait covers the upload and submit before the progress screen is followed.
        AppRunner.idle(1000);
        Activity progress = AppRunner.follow(form);
        assertTrue(progress instanceof ComplainProgressActivity);
        AppRunner.idle(0);
        String texts = AppRunner.texts(progress);
        assertTrue(texts, texts.contains("tv_content: 司机绕路了") && texts.contains("1.绕路"));
        progress.findViewById(R.id.im_photo1).performClick();
        // Tapping the first photo opens the viewer with the photo URLs under PHOTO_LIST; its first
        // entry must serve the exact bytes written above.
        Intent viewer = shadowOf(progress).getNextStartedActivity();
        String photo = ((java.util.List<?>) viewer.getSerializableExtra("PHOTO_LIST")).get(0).toString();
        try (InputStream in = new URL(photo).openStream()) {   // where the viewer loads it from
            assertArrayEquals(Files.readAllBytes(jpg.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void couponManagementListsTheUsersCoupons() throws Exception {
        // A comma-separated id list grants both coupons in one call, so the list shows two rows.
        AppRunner.post("/coupon/grant", DataCache.getInstance().getUser().getToken(), "couponId", "1,2");
        Activity screen = AppRunner.start(GCouponManageActivity.class, null);
        assertEquals(2, ((ListView) screen.findViewById(R.id.lv_listview)).getAdapter().getCount());
    }

    /**
     * Opens the menu dialog, taps the WEIXIN-friend choice in the latest dialog, and runs the
     * looper each time, so the caller can read the resulting toast.
     */
    private static void shareToWechat(Activity page) {
        page.findViewById(R.id.ll_menu).performClick();
        AppRunner.idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_wechat_friend).performClick();
        AppRunner.idle(0);
    }

}
