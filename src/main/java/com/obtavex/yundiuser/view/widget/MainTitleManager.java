/*
 * Controls the shared title bar of MainActivity, whose views initTitle looks up and caches.
 * initTitle must run before setTitle or any click. setTitle first resets every title view and then
 * builds the bar for one mode: 0 is the home bar with a city button and a message icon, 3 is the
 * rental page, and 1 and 2 hide the bar. It also lays out the content area, and on API 19+ makes
 * the status bar translucent and fixes the toolbar height. Clicks open city choice for a result, a
 * help page, the message list or the login screen, depending on the mode and login state.
 */
package com.obtavex.yundiuser.view.widget;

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

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.utils.DensityUtil;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundiuser.view.activity.GSystemMessageActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.yundiuser.view.activity.MainActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.CityChoiceActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

/**
 * 头部控制类
 */

public class MainTitleManager implements View.OnClickListener {
    private Context context;
    private View bottomLine;
    private TextView btnBack, tvTitle, tvMenu;
    /**
     * Set by setTitle and read by onClick to decide what the menu button does.
     */
    private int titleMode;
    private RelativeLayout toolbar;
    private FrameLayout contentLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout.LayoutParams contentParams;
    private MainActivity mainActivity;

    /**
     * Only affects the message icon the next time setTitle(0) runs.
     */
    private boolean haveMessage;


    /**
     * The activity must be a MainActivity, or the cast throws. This object becomes the click
     * listener for the back and menu buttons.
     */
    public void initTitle(Activity activity, Context context) {
        this.mainActivity = (MainActivity) activity;
        this.context = context;
        bottomLine = activity.findViewById(R.id.line_bottom);


        toolbar = (RelativeLayout) activity.findViewById(R.id.id_toolbar);
        contentLayout = (FrameLayout) activity.findViewById(R.id.fl_main_content);
        bottomLayout = (RelativeLayout) activity.findViewById(R.id.bottom_layout);
        btnBack = (TextView) activity.findViewById(R.id.btn_back);
        tvTitle = (TextView) activity.findViewById(R.id.tv_title);
        tvMenu = (TextView) activity.findViewById(R.id.tv_menu);


        btnBack.setOnClickListener(this);
        tvMenu.setOnClickListener(this);
    }


    /**
     * The last alpha accepted while page 0 was showing. setTitle(0) applies it again, so the
     * scroll fade survives a mode switch.
     */
    private int titleBgAlpha;
    private int titleBgColor;

    private int titleBgAlpha2;
    private int titleBgColor2;

    /**
     * 设置 标题
     *
     * @param mode
     */
    public void setTitle(int mode) {
        // Everything is hidden and cleared first, so nothing left over from the previous mode
        // stays on screen.
        this.titleMode = mode;
        Log.d("MainTitle", "设置标题");
        toolbar.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvMenu.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);

        btnBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnBack.setText("");
        tvTitle.setText("");
        tvMenu.setText("");
        // Fresh params on each call, so a BELOW rule from mode 3 does not carry over into other
        // modes.
        contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        toolbar.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        switch (mode) {
            case 0://首页标题
                // Mode 0 adds no BELOW rule, so unlike mode 3 the content is not pushed down under
                // the toolbar.
                contentParams.addRule(RelativeLayout.ALIGN_TOP);
                toolbar.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvMenu.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(context.getResources().getColor(R.color.transparent));

                // An empty city shows a placeholder, and that placeholder is also stored in city.
                // Later mode-0 calls therefore pass it through setCity.
                if (TextUtils.isEmpty(city)) {
                    city = "定位中...";
                    btnBack.setText(city);
                } else {
                    setCity(city);
                }

                btnBack.setTextColor(context.getResources().getColor(R.color.c1));
                btnBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jt_down, 0);
                if (!haveMessage) {
                    tvMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.message, 0);
                } else {
                    tvMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.have_message, 0);
                }
                tvTitle.setTextColor(context.getResources().getColor(R.color.c1));
                // setTitleBg only takes effect while DataCache reports page 0.
                setTitleBg(titleBgAlpha, context.getResources().getColor(R.color.alpha_title));
                break;
            case 1:
                toolbar.setVisibility(View.GONE);
                break;

            case 2:
                toolbar.setVisibility(View.GONE);
                break;

            case 3:// 租车页
                contentParams.addRule(RelativeLayout.BELOW, R.id.id_toolbar);
                toolbar.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                toolbar.setBackgroundResource(R.drawable.toptitlebg);
                tvTitle.setText("车辆出租");
                tvTitle.setTextColor(context.getResources().getColor(R.color.c1));
                // The static OwnerFragment.haveData decides whether the help menu entry appears.
                if (OwnerFragment.haveData) {
                    tvMenu.setVisibility(View.VISIBLE);
                    tvMenu.setText("如何出租");
                } else {
                    tvMenu.setVisibility(View.GONE);
                }
                break;


        }

        contentLayout.setLayoutParams(contentParams);
        // Same threshold as the KITKAT check inside applyStatusBarStyle (API 19).
        if (Build.VERSION.SDK_INT >= 19) {

            applyStatusBarStyle(mode);
        }
    }


    /**
     * Ignored unless the current fragment page is 0. The alpha is applied to the background
     * drawable after the colour is set, so the colour is drawn partly transparent.
     */
    public void setTitleBg(int titleBgAlpha, int titleBgColor) {
        if (DataCache.getInstance().getFragmentPag() == 0) {
            this.titleBgAlpha = titleBgAlpha;
            this.titleBgColor = titleBgColor;
            toolbar.setBackgroundColor(this.titleBgColor);
            toolbar.getBackground().setAlpha(this.titleBgAlpha);
        }
    }

    /**
     * Same as setTitleBg, but it applies only on page 2 and stores its values in separate fields.
     */
    public void setTitleBg2(int titleBgAlpha2, int titleBgColor2) {
        if (DataCache.getInstance().getFragmentPag() == 2) {
            this.titleBgAlpha2 = titleBgAlpha2;
            this.titleBgColor2 = titleBgColor2;
            toolbar.setBackgroundColor(this.titleBgColor2);
            toolbar.getBackground().setAlpha(this.titleBgAlpha2);
        }

    }

    private String city;

    /**
     * The text shown is the part before the first "市", so "上海市" displays as "上海". An empty or null
     * city is stored but leaves the button text unchanged.
     */
    public void setCity(String city) {
        this.city = city;
        if (!TextUtils.isEmpty(city)) {
            btnBack.setText(city.split("市")[0]);
        }

    }

    public String getCity() {
        return city;
    }


    public void setRightTitle(String city) {

    }

    /**
     * 透明状态栏，并调整标题栏高度
     *
     * @param mode
     */
    private void applyStatusBarStyle(int mode) {
        RelativeLayout.LayoutParams lp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWindowTranslucent(true);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.height = DensityUtil.dip2px(context, 75);
            toolbar.setLayoutParams(lp);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(mainActivity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
    }


    @TargetApi(19)
    private void setWindowTranslucent(boolean on) {
        Window win = mainActivity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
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
                new Bundle();
                Intent intent = new Intent(context, CityChoiceActivity.class);
                // Request code 1: the chosen city comes back through MainActivity's
                // onActivityResult.
                mainActivity.startActivityForResult(intent, 1);
                break;
            case R.id.tv_menu:
                // In the rental mode the menu opens an HTML page, passing its title under "yundi"
                // and its address under "yundi1".
                if (titleMode == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("yundi", "如何出租");
                    bundle.putString("yundi1", C.NET.H5_AICHECHUZUSHUOMING);
                    Intent intentHtml = new Intent(context, HtmlActivity.class);
                    intentHtml.putExtras(bundle);
                    context.startActivity(intentHtml);

                } else {
                    // A logged-in user has the message flag cleared, but the icon only changes on
                    // the next setTitle(0). A logged-out user is sent to login instead.
                    if (DataCache.getInstance().getLoginState()) {
                        setHaveMessage(false);
                        startActivityByClass(GSystemMessageActivity.class);
                    } else {
                        startActivityByClass(GLoginActivity.class);
                    }


                }

                break;
        }
    }


    private void startActivityByClass(Class cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
