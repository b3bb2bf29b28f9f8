/*
 * About screen that shows the installed version, an update entry and a customer-service call
 * option. initView sets the title, makes the activity the click listener for the update row, the
 * phone row and the logo image, and shows the installed version name. setValues receives version
 * information and compares the installed version code with it to show either an update marker or a
 * "latest version" message. The phone row opens a popup whose cancel and call buttons report back
 * into the same onClick. The update row opens the version introduction screen with the stored
 * version info.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.ydzuchecommon.citychooser.utils.YDZucheCall;
import com.obtavex.yundilibrary.utils.SystemTool;
import com.obtavex.yundilibrary.utils.backdoor.OpenBackDoor;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.VersionInfo;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.GAboutYDVM;

public class GAboutYDActivity extends BaseActivity<GAboutYDActivity, GAboutYDVM> implements View.OnClickListener, IView {

    @Bind(R.id.g_ll_about_update)
    LinearLayout gLlAboutUpdate;
    @Bind(R.id.g_ll_about_tel)
    LinearLayout gLlAboutTel;
    @Bind(R.id.tv_yd_banben)
    TextView tvYdBanben;
    @Bind(R.id.iv_update)
    ImageView ivUpdate;
    @Bind(R.id.tv_banben)
    TextView tvBanben;
    @Bind(R.id.about_iv)
    ImageView about_iv;


    /**
     * Stays null until the phone row is first tapped. Only the popup's own buttons dismiss it, and
     * they exist only after initPopupWindow has assigned it.
     */
    PopupWindow popupWindow;

    /**
     * Set only by setValues, so tapping the update row earlier passes null as "data".
     */
    private VersionInfo versionInfo;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_aboutyd;
    }


    @Override
    public Class<GAboutYDVM> getViewModelClass() {
        return GAboutYDVM.class;
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle(getResources().getString(R.string.about_we));

        gLlAboutUpdate.setOnClickListener(this);
        gLlAboutTel.setOnClickListener(this);

        String appVersion = SystemTool.getAppVersion(this);

        tvYdBanben.setText(appVersion);

        about_iv.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_iv:
                if ("debug" != null && "debug".equals("release")) {
                    OpenBackDoor.instance.openBackDoor(this, null);
                }
                break;
            // btn_cancel and btn_takePhoto belong to the popup layout and reach onClick only
            // because initPopupWindow registers this activity as their listener.
            case R.id.btn_cancel:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.btn_takePhoto:
                YDZucheCall.dial(this, this.getResources().getString(R.string.kefu_tel_number));
                break;
            // The bundle carries the version info under the key "data" to
            // GVersionIntroducedActivity.
            case R.id.g_ll_about_update:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", versionInfo);
                readyGo(GVersionIntroducedActivity.class, bundle);


                break;
            case R.id.g_ll_about_tel:
                initPopupWindow();
                break;
        }
    }


    /**
     * Each call inflates a fresh popup and replaces the field, so popupWindow always refers to the
     * most recently opened one.
     */
    public void initPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.yd_im_popup_getpic, null);

        // yd_main only anchors showAtLocation, which centers the popup over the screen.
        LinearLayout parent = (LinearLayout) findViewById(R.id.yd_main);
        // Hiding btn_photo leaves only the call and cancel buttons in the shared popup layout.
        view.findViewById(R.id.btn_photo).setVisibility(View.GONE);


        Button bt1 = (Button) view.findViewById(R.id.btn_cancel);
        Button bt2 = (Button) view.findViewById(R.id.btn_takePhoto);

        bt2.setText("拨打" + this.getResources().getString(R.string.kefu_tel_number));

        bt1.setTextColor(this.getResources().getColor(R.color.c15_2));
        bt2.setTextColor(this.getResources().getColor(R.color.c15_2));

        // 取消按钮
        bt1.setOnClickListener(this);
        // 拨打电话按钮
        bt2.setOnClickListener(this);

        bt2.setBackgroundResource(R.drawable.yd_im_btn_white_bg);

        // 创建PopupWindow实例

        popupWindow = new YDPopupWindow(activity, view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Making the popup focusable lets it take key input, and the outside-touchable setting
        // lets a tap outside it close it.
        popupWindow.setFocusable(true);
        // 设置PopupWindow可触摸区域外是否消失
        popupWindow.setOutsideTouchable(true);

        // 显示PopupWindow
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

    }


    /**
     * The installed code is compared with the server code parsed as an integer. For example,
     * installed 12 against "13" shows the marker and the new version name, while installed 12
     * against "12" hides the marker. data must be non-null, and a code that is not digits makes
     * parseInt throw NumberFormatException.
     */
    public void setValues(VersionInfo data) {

        this.versionInfo = data;
        if (SystemTool.getAppVersionCode(this) >= Integer.parseInt(versionInfo.getVersionCode())) {
            ivUpdate.setVisibility(View.GONE);
            tvBanben.setText("当前已是最新版本");
        } else {
            ivUpdate.setVisibility(View.VISIBLE);
            tvBanben.setText(data.getVersionName());
        }
    }

}
