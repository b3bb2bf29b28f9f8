package com.obtavex.user.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obtavex.user.AppRunner.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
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
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GHuodongCenterActivity;
import com.obtavex.yundiuser.view.activity.GCouponManageActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 10 and 11: the dodge page, activity list, detail and sharing; system messages; complaints. */
@RunWith(RobolectricTestRunner.class)
public class HuodongMessageTest {

    @Before
    public void signedIn() throws Exception {
        AppRunner.grantAll();
        AppRunner.login("13912345678");
        assertTrue(DataCache.getInstance().getLoginState());
    }

    @Test
    public void dodgePageCountsDownThenActivityDetailSharesAndListOpensIt() throws Exception {
        DataCache.getInstance().setIsFirstOpenApp(true);
        DataCache.getInstance().setMarketDodgeNum("1", -1);
        Activity splash = AppRunner.launch();
        AppRunner.idle(2000);
        Activity dodge = AppRunner.follow(splash);
        assertTrue(dodge instanceof GHuoDongActivity);
        assertTrue(AppRunner.texts(dodge).contains("tv_time: 3s"));
        AppRunner.idle(3500);
        assertEquals(MainActivity.class.getName(), shadowOf(dodge).getNextStartedActivity().getComponent().getClassName());

        // a tap on the picture opens the activity's page
        Activity again = AppRunner.start(GHuoDongActivity.class, null);
        again.findViewById(R.id.favorableIv).performClick();
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(GHuoDongDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("/standin/page/activity1", detail.getStringExtra("yundi1"));

        // share from the page: refused while WeChat is not installed, then shared
        Activity page = AppRunner.start(GHuoDongDetailActivity.class, detail);
        shareToWechat(page);
        assertEquals("请安装相应的客户端", toast());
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
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(GHuoDongDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void systemMessagesShowTheServersMessages() {
        Activity screen = AppRunner.start(GSystemMessageActivity.class, null);
        AppRunner.idle(0);
        String texts = AppRunner.texts(screen);
        assertTrue(texts, texts.contains("tv_sys_message_content: 欢迎使用云帝出行")
                && texts.contains("tv_sys_message_time: 2026-12-01 09:00:00"));
    }

    @Test
    public void complaintRefusesEmojiThenSubmitsAndShowsProgress() throws Exception {
        Intent order = new Intent();
        order.putExtra(ComplaintActivityActivity.ORDERID, 7);
        order.putExtra(ComplaintActivityActivity.ORDERNUM, "SC7");
        order.putExtra(ComplaintActivityActivity.SERVICETYPE, 1);
        ComplaintActivityActivity form = AppRunner.start(ComplaintActivityActivity.class, order);
        AppRunner.idle(0);
        assertTrue(AppRunner.texts(form).contains("tv_name: 司机态度差"));
        ((ViewGroup) form.findViewById(R.id.ww_label)).getChildAt(2).performClick();
        TextView comment = form.findViewById(R.id.et_evaluate);
        comment.setText("司机绕路了\uD83D\uDE21");
        form.findViewById(R.id.tv_submit).performClick();
        AppRunner.idle(0);
        assertEquals("不能输入表情", toast());
        assertNull(shadowOf(form).getNextStartedActivity());

        comment.setText("司机绕路了");
        form.findViewById(R.id.tv_submit).performClick();
        AppRunner.idle(0);
        Activity progress = AppRunner.follow(form);
        assertTrue(progress instanceof ComplainProgressActivity);
        AppRunner.idle(0);
        String texts = AppRunner.texts(progress);
        assertTrue(texts, texts.contains("tv_content: 司机绕路了") && texts.contains("1.绕路"));
    }

    @Test
    public void couponManagementListsTheUsersCoupons() throws Exception {
        AppRunner.post("/coupon/grant", DataCache.getInstance().getUser().getToken(), "couponId", "1,2");
        Activity screen = AppRunner.start(GCouponManageActivity.class, null);
        assertEquals(2, ((ListView) screen.findViewById(R.id.lv_listview)).getAdapter().getCount());
    }

    private static void shareToWechat(Activity page) {
        page.findViewById(R.id.ll_menu).performClick();
        AppRunner.idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_wechat_friend).performClick();
        AppRunner.idle(0);
    }

}
