/*
 * Drives the title bar of MainActivity and must be set up with initTitle first, since every other
 * method uses the views and context stored there. setTitleBg and setTitleBg2 change the toolbar
 * background only when DataCache reports fragment page 0 or 2. setCity stores the city and shows a
 * shortened form on the back button. onClick sends the back button to city choice and the menu to
 * either messages or login. Both navigation paths also log an analytics event.
 */
package com.obtavex.user.base.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.CityChoiceActivity;
import com.obtavex.user.base.activity.GSystemMessageActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.utils.UmengStatisticsManager;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GLoginActivity;

public class MainTitleManager implements View.OnClickListener {

    private TextView backButton, menuView, titleView;
    private View bottomLine;
    private RelativeLayout toolbar, bottomLayout;
    private Context context;

    private RelativeLayout.LayoutParams toolbarLayoutParams;
    private FrameLayout contentLayout;

    public void initTitle(Activity mainActivity, Context context) {
        // Any Activity other than MainActivity throws ClassCastException here; the cast is needed
        // for startActivityForResult and CITY_REQUEST in onClick.
        this.activity = (MainActivity) mainActivity;
        this.context = context;

        this.bottomLine = mainActivity.findViewById(R.id.line_bottom);
        toolbar = (RelativeLayout) mainActivity.findViewById(R.id.id_toolbar);
        contentLayout = (FrameLayout) mainActivity.findViewById(com.obtavex.user.R.id.fl_main_content);
        bottomLayout = (RelativeLayout) mainActivity.findViewById(com.obtavex.user.R.id.bottom_layout);

        backButton = (TextView) mainActivity.findViewById(R.id.btn_back);
        titleView = (TextView) mainActivity.findViewById(R.id.tv_title);
        menuView = (TextView) mainActivity.findViewById(R.id.tv_menu);

        //hide all toolbar content
        toolbar.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);

        this.bottomLine.setVisibility(View.GONE);
    }

    private MainActivity activity;

    public void setTitle(int resId) {
    }

    /**
     * 首页的透明度
     *
     */
    private int bgAlpha, bgColor;

    public void setTitleBg(int colorValues, int resId) {
        // The second argument goes to setBackgroundColor, so it must be a packed ARGB color, not a
        // resource ID. The first argument is applied as the drawable alpha, from 0 (clear) to 255
        // (opaque). Calls made while another page is current are dropped without storing anything.
        if (DataCache.getInstance().getFragmentPag() == 0) {
            bgAlpha = colorValues;
            bgColor = resId;
            toolbar.setBackgroundColor(bgColor);
            toolbar.getBackground().setAlpha(bgAlpha);
        }
    }

    /**
     * 类目列表的透明度
     *
     */
    private int bgAlpha2, bgColor2;

    public void setTitleBg2(int colorValues, int resId) {
        // Same as setTitleBg, but it only acts while page 2 is current. The values are kept in
        // separate fields, so the two pages do not overwrite each other's stored color.
        if (DataCache.getInstance().getFragmentPag() == 2) {
            bgAlpha2 = colorValues;
            bgColor2 = resId;
            toolbar.setBackgroundColor(bgColor2);
            toolbar.getBackground().setAlpha(bgAlpha2);
        }
    }

    private String city;

    public void setRightTitle(String title) {

    }

    public void setCity(String city) {
        this.city = city;
        // The field is stored even when empty; only the label is skipped. For example, "广州市天河区"
        // splits on "市" to ["广州", "天河区"] and shows "广州". A name without "市" is shown unchanged.
        if (!TextUtils.isEmpty(city))
            backButton.setText(city.split("市")[0]);
    }

    public String getCity() {
        return city;
    }

    private boolean haveMessage;

    /**
     * 设置沉浸式状态栏
     */
    private void setupStatusBar(int colorResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上直接沉浸在状态栏上
            setTranslucentStatus(true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // 75dp is converted to pixels for the screen density so that, with a translucent
            // status bar, the toolbar is tall enough to reach under it.
            layoutParams.height = DensityUtil.dip2px(context, 75);
            toolbar.setLayoutParams(layoutParams);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);    //通知栏所需颜色
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Only the translucent-status bit is set or cleared; the other window flags are kept.
            // setAttributes then applies the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void setHaveMessage(boolean haveMessage) {
        this.haveMessage = haveMessage;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, CityChoiceActivity.class);
                // The chosen city comes back through MainActivity's onActivityResult under
                // CITY_REQUEST; the analytics event is logged after the launch is requested.
                activity.startActivityForResult(intent, MainActivity.CITY_REQUEST);
                UmengStatisticsManager.onEvent(context, "Event_GPS_chooseAddress");
                break;
            case R.id.tv_menu: // 消息
                UmengStatisticsManager.onEvent(context, "Event_home_messageCenter");
                // The analytics event is logged before the login check, so it is counted whether
                // or not the user is logged in. Opening messages also clears haveMessage.
                if (DataCache.getInstance().getLoginState()) {
                    setHaveMessage(false);
                    launchActivity(GSystemMessageActivity.class);
                } else {
                    launchActivity(GLoginActivity.class);
                }

                break;
            default:
                break;
        }

    }

    private void launchActivity(Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        // Launches with the context given to initTitle, not through startActivityForResult, so no
        // result returns to MainActivity.
        context.startActivity(intent);
    }
}
