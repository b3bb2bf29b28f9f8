/*
 * Shows one special-car order: initData fills the order number and a state label, and the state
 * decides whether the map, the complaint label and the share button appear. The order data lives
 * in the view model, and freshData asks it to reload. A payment event from the event bus triggers
 * that reload, and so do driver-info and order-over socket pushes. Driver location pushes for this
 * order move a single driver marker on the map. The complaint label opens either the complaint
 * form or the complaint progress, depending on the order's complained flag.
 */
package com.obtavex.user.zhuanche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.ComplainProgressActivity;
import com.obtavex.user.base.activity.ComplaintActivityActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.activity.base.BaseMapActivity;
import com.obtavex.user.base.bean.DriverLocation;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ShareManage;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.SpeicialCarOrderDetailVM;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专车订单详情
 */
public class SpeicialCarOrderDetailActivity extends BaseMapActivity<SpeicialCarOrderDetailActivity, SpeicialCarOrderDetailVM>
        implements IView {

    @Override
    public Class<SpeicialCarOrderDetailVM> getViewModelClass() {
        return SpeicialCarOrderDetailVM.class;
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_speicialcarorderdetail;
    }

    @Bind(R.id.tv_orderId)
    TextView tvOrderId;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    @Bind(R.id.tv_complain_new)
    TextView tvComplainNew;
    @Bind(R.id.outLin)
    LinearLayout outLin;

    @Bind(R.id.ly_map_control)
    LinearLayout lyMapControl;


    private View emptyView;
    private FragmentManager fragmentManager;
    /**
     * A single instance that showDriver overwrites for every position update instead of allocating
     * a new one.
     */
    private YDLatLng driverLatLng = new YDLatLng();
    private YDMarker driverMarker;
    /**
     * Every fragment passed to loadFragment, in order; nothing in this class clears the list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public interface NoticeStateIntface {
        void notice();
    }

    public NoticeStateIntface mNoticeLinster;

    /**
     * Static, so the flag is shared by all instances of this screen; rotationMethod reads it
     * together with the login state.
     */
    public static boolean needRotation = true;
    private boolean firstCreated = true;

    public boolean isFirstCreated() {
        return firstCreated;
    }

    public void setFirstCreated(boolean firstCreated) {
        this.firstCreated = firstCreated;
    }

    /**
     * @param extras 包含传递的数据
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return outLin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        // Stored for loadFragment, which must not run before initView has set it.
        fragmentManager = getSupportFragmentManager();
        tvComplainNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order's complained flag decides the action. 0 opens the complaint form with
                // the order number, the id and service type 1. -1 means the complaint period has
                // passed, so only a toast is shown. Any other value opens the complaint progress
                // screen for this id.
                if (getViewModel().getDetailInfo().getOrder().getIsComplained() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDERNUM", getViewModel().getDetailInfo().getOrder().getOrderNo());
                    // getScoId is cast to int, so an id beyond int range would be truncated in the
                    // bundle.
                    bundle.putInt("ORDERID", (int) getViewModel().getDetailInfo().getOrder().getScoId());
                    bundle.putInt("SERVICETYPE", 1);
                    readyGo(ComplaintActivityActivity.class, bundle);
                } else if (getViewModel().getDetailInfo().getOrder().getIsComplained() == -1) {
                    ToastUtil.showShortToast(SpeicialCarOrderDetailActivity.this, "已超过有效的投诉时间");
                } else {
                    //1订单投诉 已经投诉了，查看投诉进度
                    Bundle bundle = new Bundle();
                    bundle.putInt("ORDERID", (int) getViewModel().getDetailInfo().getOrder().getScoId());
                    readyGo(ComplainProgressActivity.class, bundle);
                }
            }
        });

    }

    public void initTitle() {
        setTitleBtnVisibility(0, 0, 0, View.GONE);
        setTitleRes(getResources().getString(R.string.order_details), 0, 0);
        setRightRes("", R.mipmap.icon_share, 0);
    }

    /**
     * Removes every fragment loaded before, records the new one and adds it to the container in
     * one transaction, so only the latest one is shown.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fr : fragments) {
            transaction.remove(fr);
        }
        fragments.add(fragment);
        transaction.add(R.id.fl_container, fragment);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // change can then be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each call starts from a default layout: map and map controls hidden, state label shown,
     * complaint label and share menu hidden. The state switch then overrides it, so a refresh that
     * changes state needs no cleanup. For example, state 7 hides the state label and shows the
     * complaint label and share button. State 3 shows the map and starts location. A value outside
     * 0 to 9 leaves the state text empty.
     */
    public void initData(int orderState, SpecialCarInfoDetail detail) {
        ydMapView.setVisibility(View.GONE);
        lyMapControl.setVisibility(View.GONE);
        tvState.setVisibility(View.VISIBLE);
        tvComplainNew.setVisibility(View.GONE);
        setRightMenuVisiable(false);
        tvOrderId.setText("" + detail.getOrder().getOrderNo());
        String stateStr = "";
        /***0预约单待抢单，1超时作废，2已交易，3待接驾，4待接驾取消总单，5取车取车作废，6支付作废，7已支付，8行程中，9行程结束**/
        switch (orderState) {
            case 0:
                stateStr = ResUtil.getString(R.string.state_wait_getorder);
                break;
            case 1:
            case 5:
            case 6:
                stateStr = ResUtil.getString(R.string.state_canceled);
                break;
            case 2:
            case 4:
            case 7:
                stateStr = ResUtil.getString(R.string.state_payed);
                tvState.setVisibility(View.GONE);
                tvComplainNew.setVisibility(View.VISIBLE);
                setRightMenuVisiable(true);
                // Flags 0 and -1 both show the not-complained text; only other values show the
                // complained text.
                if (detail.getOrder().getIsComplained() == 0) {
                    tvComplainNew.setText(ResUtil.getString(R.string.complain_no));
                } else if (detail.getOrder().getIsComplained() == -1) {
                    tvComplainNew.setText(ResUtil.getString(R.string.complain_no));
                } else {
                    tvComplainNew.setText(ResUtil.getString(R.string.complain_yes));
                }
                break;
            case 3:
                stateStr = ResUtil.getString(R.string.state_wait_get);
                ydMapView.setVisibility(View.VISIBLE);
                lyMapControl.setVisibility(View.VISIBLE);
                // Only the awaiting-pickup state shows the map and starts location.
                startLocation();
                break;
            case 8:
                stateStr = ResUtil.getString(R.string.state_journeying);
                break;
            case 9:
                stateStr = ResUtil.getString(R.string.state_journey_over);
                break;
        }
        tvState.setText(stateStr);
    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(SpeicialCarOrderDetailActivity.this);
    }

    /**
     * showProgress goes straight to the view model; the event and socket handlers pass false for a
     * silent reload.
     */
    public void freshData(boolean showProgress) {
        getViewModel().getData(showProgress);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void rotationMethod() {
        super.rotationMethod();
        if (DataCache.getInstance().getLoginState() && needRotation) {
        }
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Shares the order by its scoId turned into a string; results of the share flow come back
        // through onActivityResult below.
        ShareManage.share(this, 1, getViewModel().getDetailInfo().getOrder().getScoId() + "", null);
    }

    public void setRightMenuVisiable(boolean Visiable) {
        if (Visiable) {
            // 0 equals View.VISIBLE, so all four title buttons show; the else branch hides the
            // last two with View.GONE.
            setTitleBtnVisibility(0, 0, 0, 0);
        } else {
            setTitleBtnVisibility(0, 0, View.GONE, View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        // Only the payment event triggers a reload, without a progress indicator; other events are
        // ignored.
        if (event.whatEquals(C.EVEN_BUS_CODE.WY_PAYED)) {
            freshData(false);
        }
    }

    //socket监听 //刷新通知
    @Override
    public void onYDSocketMsgReceivedAsync(YDSocketEventMsg msgInfo) {
        super.onYDSocketMsgReceivedAsync(msgInfo);
        // Driver-info and order-over pushes reload the order silently. A driver location push
        // moves the marker only when its order id equals the view model's carOrderId, so positions
        // for other orders are dropped.
        switch (msgInfo.opType) {
            case SocketApi.PUSH_DRIVER_INFO:
            case SocketApi.PUSH_ORDER_OVER:
                freshData(false);
                break;
            case SocketApi.DRIVER_LOCATION:
                DriverLocation location = (DriverLocation) msgInfo.getNetResult();
                if (location.getOrderId() == getViewModel().carOrderId) {
                    showDriver(location);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示司机标记
     */
    public void showDriver(DriverLocation location) {
        driverLatLng.latitude = location.getLat();
        driverLatLng.longitude = location.getLon();
        // The first location inflates a marker view labelled as the driver and adds it at the raw
        // coordinates; later locations only move that marker to the updated driverLatLng.
        if (driverMarker == null) {
            View markerView = getLayoutInflater().inflate(R.layout.item_map_marker, null);
            ((TextView) markerView.findViewById(R.id.tv_title)).setText("司机");
            ((ImageView) markerView.findViewById(R.id.im_ico)).setImageResource(R.mipmap.driver_point);
            driverMarker = addDrawableMark(location.getLat(), location.getLon(), markerView);
        } else {
            driverMarker.setPosition(driverLatLng);
        }
    }

    private volatile boolean isRunning = false;
    private YDPopupWindow popupWindow = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share SDK so it can complete the share started in
        // rightClick.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
