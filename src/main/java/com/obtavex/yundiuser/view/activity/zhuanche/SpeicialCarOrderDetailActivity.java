/*
 * Shows one special-car order. The view model fetches the data, the activity shows the order
 * number and a state label, and one state-specific fragment is swapped into fl_container. While
 * the screen is resumed it refreshes once and then polls every 3000 ms, and onPause stops the
 * polling. The right title button opens a popup with a complaint item and a dial item. An EventBus
 * event with code 1111000 reloads the fragment from a copy of the detail set to category 2.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.zhuanche.SpeicialCarOrderDetailVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专车订单详情view
 */

public class SpeicialCarOrderDetailActivity
        extends BaseActivity<SpeicialCarOrderDetailActivity, SpeicialCarOrderDetailVM> implements IView {
    /**
     * The field is static, so every instance shares it. When it is false, polling keeps running
     * but rotationMethod skips the refresh.
     */
    public static boolean needRotation = true;
    /*订单编号*/
    @Bind(R.id.tv_orderId)
    TextView tvOrderId;
    /*订单状态*/
    @Bind(R.id.tv_state)
    TextView tvState;
    /*碎片控制*/
    private FragmentManager fragmentManager;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    /*儿子们*/
    private List<Fragment> fragments = new ArrayList<>();
    /*popwindow*/
    private YDPopupWindow popupWindow = null;
    private View popupView;
    public NoticeStateIntface mNoticeLinster;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_speicialcarorderdetail;
    }

    @Override
    public Class<SpeicialCarOrderDetailVM> getViewModelClass() {

        return SpeicialCarOrderDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        // fragmentManager is set here, so loadFragment can only run after initView.
        fragmentManager = getSupportFragmentManager();
    }

    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, 0, View.GONE);
        setTitleRes(getResources().getString(R.string.order_details), 0, 0);
        setRightRes("", R.mipmap.wy_menu, 0);
    }

    /**
     * Swaps the contents of fl_container for the given fragment in one transaction.
     * commitAllowingStateLoss lets the swap happen even after the activity's state has been saved,
     * though the change may then be lost when that state is restored.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment frag : fragments) {
            transaction.remove(frag);
        }
        fragments.add(fragment);
        transaction.add(R.id.fl_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the order number and maps orderState to the same labels the list adapter uses. For
     * example, 5 shows the canceled label and 8 shows state_journeying. Any value outside 0 to 9
     * leaves the state text empty.
     */
    public void initData(int orderState, SpecialCarInfoDetail detailInfo) {
        // Prefixing an empty string gives setText a CharSequence, whatever type getOrderNo
        // returns.
        tvOrderId.setText("" + detailInfo.getOrder().getOrderNo());
        String state = "";
        switch (orderState) {
            case 0:
                state = ResUtil.getString(R.string.state_wait_getorder);
                break;
            case 1:
            case 5:
            case 6:
                state = ResUtil.getString(R.string.state_canceled);
                break;
            case 2:
            case 4:
            case 7:
                state = ResUtil.getString(R.string.state_payed);
                break;
            case 3:
                state = ResUtil.getString(R.string.state_wait_get);
                break;
            case 8:
                state = ResUtil.getString(R.string.state_journeying);
                break;
            case 9:
                state = ResUtil.getString(R.string.state_journey_over);
                break;
        }
        tvState.setText(state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    public void freshData(boolean isShowLoading) {
        getViewModel().getData(isShowLoading);
    }

    @Override
    protected void onResume() {
        // Refreshes at once without a loading indicator, then starts the base class's 3000 ms
        // polling, which calls rotationMethod. onPause stops the polling.
        super.onResume();
        freshData(false);

        //轮询刷新
        startRotation(3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopRotation();
    }

    @Override
    protected void rotationMethod() {
        super.rotationMethod();
        // A polled refresh happens only while DataCache reports the user as logged in and
        // needRotation is true.
        if (DataCache.getInstance().getLoginState()) {
            //刷新数据
            if (needRotation)
                freshData(false);
        }
    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        showMenuPopup();
    }

    private void showMenuPopup() {
        // The first call inflates the popup and builds a full-screen window that is focusable,
        // touchable from outside and has a transparent background. It then attaches listeners to
        // the complain item, the call item and the root, and each listener dismisses the popup
        // first. Later calls show the same window again.
        if (null == popupWindow) {
            popupView = getLayoutInflater().inflate(R.layout.popup_wy_menu, null);
            TextView tvComplain = (TextView) popupView.findViewById(R.id.tv_complain);
            TextView tvCall = (TextView) popupView.findViewById(R.id.tv_call);
            LinearLayout llPwRoot = (LinearLayout) popupView.findViewById(R.id.ll_pwRoot);
            popupWindow = new YDPopupWindow(activity, popupView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.popwin_anim_style);
            tvComplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // If the order is already marked with isComplaint 1, only a toast appears.
                    // Otherwise the current detail goes into the bundle under "yundi" and the
                    // complaint screen opens.
                    if (getViewModel().detailInfo.getOrder().getIsComplaint() == 1) {
                        ToastUtil.showShortToast(SpeicialCarOrderDetailActivity.this.mContext, "投诉已提交，请勿重复提交！");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("yundi",getViewModel().detailInfo);
                        readyGo(SpeicialCarComplainActivity.class,bundle);
                    }
                }
            });
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call, so no call permission is needed.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);                }
            });
            llPwRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * true passes 0, which is View.VISIBLE, for every slot; false hides the last two slots.
     */
    public void setRightMenuVisiable(boolean visable) {
        if (visable) {
            setTitleBtnVisibility(0, 0, 0, 0);
        } else {
            setTitleBtnVisibility(0, 0, View.GONE, View.GONE);
        }
    }

    public interface NoticeStateIntface {
        void notice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        // Runs on the main thread, so the fragment change happens on the UI thread. The view
        // model's detail is cloned and the copy's order set to category 2 before the copy is
        // passed on for fragment loading.
        if (event.whatEquals(1111000)) {
            SpecialCarInfoDetail detail = (SpecialCarInfoDetail) getViewModel().detailInfo.clone();
            detail.getOrder().setCategory(2);
            getViewModel().loadNewStateFragment(detail);
        }
    }
}
