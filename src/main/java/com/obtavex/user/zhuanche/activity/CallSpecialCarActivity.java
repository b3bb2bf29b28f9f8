/*
 * Lets the user request a special car: they pick a starting point, a destination, a car type, a
 * passenger count and an optional note to the driver, then submit. Each pick is written into the
 * CallSpecialCarVM view model. After each change, refreshCallState asks the view model whether the
 * data is complete, which enables the call button and requests a price estimate. Addresses are
 * chosen on a search screen and come back through onActivityResult. Estimates and order-creation
 * replies arrive as socket events and are handled on the UI thread, where they show the price or
 * open the order status screen.
 */
package com.obtavex.user.zhuanche.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.ViewUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.base.widget.WheelViews;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.zhuanche.bean.CreateOrderModelSocket;
import com.obtavex.user.zhuanche.bean.EstimateBeanSoket;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.user.zhuanche.viewmodel.CallSpecialCarVM;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

import java.util.Map;

/**
 * All six clickable views reach onClick, both through the interface and through the binder's
 * listeners.
 */
public class CallSpecialCarActivity extends BaseActivity<CallSpecialCarActivity,CallSpecialCarVM> implements View.OnClickListener, IView{

    @Bind(R.id.rl_parent)
    LinearLayout rlParent;

    @Bind(R.id.tv_callCar)
    TextView tv_callCar;// 呼叫专车

    @Bind(R.id.tv_origin)
    TextView tvOrigin;//上车地址

    @Bind(R.id.tv_end)
    TextView tvEnd;//下车地址

    /**
     * 车型
     */
    @Bind(R.id.tv_carType)
    TextView tv_carType;
    /**
     * 预估价格布局
     */
    @Bind(R.id.ll_estimate)
    LinearLayout ll_estimate;
    /**
     * 预估价格
     */
    @Bind(R.id.tv_estimate)
    TextView tv_estimate;
    /**
     * 人数
     */
    @Bind(R.id.ll_pCount)
    LinearLayout llPCount;

    @Bind(R.id.toDriver)
    LinearLayout toDriver; //给司机

    @Bind(R.id.tv_pCount)
    TextView tvPCount; //人数

    @Bind(R.id.tv_toDriver)
    TextView tvToDriver; //给司机的话

    /************当前类返回值**********/
    public static final int ORIGIN_REQUEST_CODE = 100;
    /**
     * Request codes 100 and 200 let onActivityResult tell a starting-point reply from a
     * destination reply.
     */
    public static final int END_REQUEST_CODE = 200;

    /**
     * These coordinates are filled only from search results in onActivityResult and are used there
     * to reject a start equal to the destination, or the reverse; the default start set in
     * initView goes to the view model but not into these fields.
     */
    private String originLatitude;//上车纬度
    private String originLongitude;//上车经度
    private String endLatitude;//下车纬度
    private String endLongitude;//下车经度

    /**选择的人数**/
    private String selectedPeoCount;

    /**车型类型**/
    private String selectedCarType;

    /*******PopupView*******/
    private View carTypePopupView;//车型popup视图
    private View peoCountPopupView;//人数popup视图
    private View toDriverPopupView;//给司机的话popup视图
    /**弹框*/
    private YDPopupWindow carTypePopup = null; //选择车型popup
    /**
     * Each popup stays null until it is first opened, when the window and its view are built;
     * later openings only show the existing window, so wheel positions and editor text carry over
     * between openings.
     */
    private YDPopupWindow peoCountPopup = null; //选择人数popup
    private YDPopupWindow toDriverPopup = null; //给司机的话popup

    /******上车下车位置数据********/
    private CLocationModel selectedLocation; // 地址model
    /**
     * Mirrors the editor text on every keystroke; it reaches the view model's content only when
     * sure is tapped.
     */
    private String toDriverContent; //对司机的话

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_callspecialcar;
    }

    @Override
    public Class<CallSpecialCarVM> getViewModelClass() {
        return CallSpecialCarVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 默认选择的车型
        tv_carType.setText("舒适型轿车");
        initTitle();
        // This first check runs before the starting point below is filled in, so it sees the view
        // model without a start.
        refreshCallState();
        initListeners();
        // 优先使用已选城市，其次使用定位城市作为上车地址
        if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().areaCode) &&
                !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
            // Both branches require area code, latitude and longitude to be non-empty; when
            // neither cached area qualifies, the start label and the view model's start stay unset
            // until the user picks one through ll_origin.
            tvOrigin.setText(DataCache.getInstance().getSelectedAreaModel().title);
            getViewModel().setOnAddressData(DataCache.getInstance().getSelectedAreaModel().title,DataCache.getInstance().getSelectedAreaModel().latitude,DataCache.getInstance().getSelectedAreaModel().longitude);
            getViewModel().setAreaCode(DataCache.getInstance().getSelectedAreaModel().areaCode);
        } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().areaCode) &&
                !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().longitude)) {
            tvOrigin.setText(DataCache.getInstance().getLocationAreaModel().title);
            getViewModel().setOnAddressData(DataCache.getInstance().getLocationAreaModel().title,DataCache.getInstance().getLocationAreaModel().latitude,DataCache.getInstance().getLocationAreaModel().longitude);
            getViewModel().setAreaCode(DataCache.getInstance().getLocationAreaModel().areaCode);
        }
    }

    private void initListeners() {

    }

    /**
     * Only sets the screen title from the string resource.
     */
    private void initTitle() {
        setTitleRes(ResUtil.getString(R.string.special_car),0,0);
    }
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    @OnClick({R.id.ll_origin, R.id.ll_end, R.id.ll_selectCarType, R.id.ll_pCount, R.id.toDriver, R.id.tv_callCar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_origin:// 选择上车地址
                // The origin and destination launches differ only in the GETYPE extra (300 versus
                // 400) and the request code (100 versus 200).
                Bundle originBundle = new Bundle();
                originBundle.putString("call_car", "不为空即可");
                originBundle.putInt("GETYPE", 300);
                readyGoForResult(SearchAddressSpecialCarActivity.class, ORIGIN_REQUEST_CODE, originBundle);
                break;
            case R.id.ll_end:// 选择下车地址
                Bundle endBundle = new Bundle();
                endBundle.putString("call_car", "不为空即可");
                endBundle.putInt("GETYPE", 400);
                readyGoForResult(SearchAddressSpecialCarActivity.class, END_REQUEST_CODE, endBundle);
                break;
            case R.id.ll_selectCarType:// 选择车型
                showCarTypePopup();
                break;
            case R.id.ll_pCount:// 选择人数
                showPeoCountPopup();
                break;
            case R.id.toDriver:// 给司机的话
                showToDriverPopup();
                break;
            case R.id.tv_callCar:// 立即用车
                // Login is checked at tap time, and a logged-out user is sent to the login screen
                // without sending anything. Otherwise callCarNow sends the request, and its reply
                // arrives later as an OPERATION_CALL_CAR socket event.
                if (!DataCache.getInstance().getLoginState()) {// 未登录跳转
                    readyGo(GLoginActivity.class);
                } else {
                    getViewModel().callCarNow();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 显示给司机的话的状态
     */
    private void setToDriverText(String content) {
        // Null or empty content restores the default prompt; any other text, such as the added
        // label set after confirming, is shown as given.
        if (!TextUtils.isEmpty(content)){
            tvToDriver.setText(content);
        }else{
            tvToDriver.setText("给司机捎话");
        }

    }


    /**
     * 获取给司机的话
     */
    private void showToDriverPopup() {
        // The first call inflates and configures the window and shows it at once; later calls only
        // show it again, keeping whatever text the editor holds.
        if (toDriverPopup == null) {
            toDriverPopupView = this.getLayoutInflater().inflate(R.layout.popup_todriver, null);
            final TextView cancelView = (TextView) toDriverPopupView.findViewById(R.id.tv_cancel);
            final TextView sureView = (TextView) toDriverPopupView.findViewById(R.id.tv_sure);
            final EditTextUtils editText = (EditTextUtils) toDriverPopupView.findViewById(R.id.et_content);
            final LinearLayout rootLayout = (LinearLayout) toDriverPopupView.findViewById(R.id.ll_pwRoot);

            toDriverPopup = new YDPopupWindow(activity,toDriverPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            toDriverPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // 设置弹出窗体可点击
            toDriverPopup.setFocusable(true);
            // 设置背景 目的为点击空白处pop窗可以关闭
            toDriverPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            toDriverPopup.setOutsideTouchable(true);
            // 设置窗口弹出动画
            toDriverPopup.setAnimationStyle(R.style.popwin_anim_style);

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The editor is read in full on each change, so the field always holds the
                    // complete current text rather than only the changed span.
                    toDriverContent = editText.getText().toString();
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before the dismiss so it does not stay open over the
                    // screen.
                    ViewUtils.hideKeyboardSafeView(activity,sureView);
                    // A non-empty note is stored in the view model and the row shows the added
                    // label; an empty note clears the view model's content and restores the
                    // prompt.
                    if (!TextUtils.isEmpty(toDriverContent)){
                        getViewModel().content = toDriverContent;
                        setToDriverText("已添加");
                        toDriverPopup.dismiss();
                    }else{
                        getViewModel().content = "";
                        setToDriverText("");
                        toDriverPopup.dismiss();
                    }

                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.hideKeyboardSafeView(activity,cancelView);
                    // Cancel throws away unconfirmed typing by resetting the editor to the last
                    // confirmed content, or to empty when none was confirmed.
                    if (!TextUtils.isEmpty(getViewModel().content)){
                        editText.setText(getViewModel().content);
                    }else{
                        editText.setText("");
                    }
                    toDriverPopup.dismiss();
                }
            });
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the popup's root area closes it without changing the editor or the
                    // view model.
                    ViewUtils.hideKeyboardSafeView(activity,rootLayout);
                    toDriverPopup.dismiss();
                }
            });
            toDriverPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0,false);
        }else {
            toDriverPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0,false);
        }
    }

    /**
     * 显示选择人数的Popup
     */
    private void showPeoCountPopup() {
        // Unlike the note popup, the first opening does not show the window directly: it is shown
        // from initDataSuc, so it appears only after the wheel reports that its data has loaded.
        if (peoCountPopup == null) {
            peoCountPopupView = this.getLayoutInflater().inflate(R.layout.popup_numpeo, null);
            final TextView cancelView = (TextView) peoCountPopupView.findViewById(R.id.tv_cancel);
            final TextView sureView = (TextView) peoCountPopupView.findViewById(R.id.tv_sure);
            final LinearLayout rootLayout = (LinearLayout) peoCountPopupView.findViewById(R.id.ll_pwRoot);
            final WheelViews wheelViews = (WheelViews) peoCountPopupView.findViewById(R.id.wheelviews);
            // 高度可以设置自己的尺寸
            peoCountPopup = new YDPopupWindow(activity,peoCountPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            peoCountPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // 设置弹出窗体可点击
            peoCountPopup.setFocusable(true);
            // 设置背景 目的为点击空白处pop窗可以关闭
            peoCountPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            peoCountPopup.setOutsideTouchable(true);
            // 设置窗口弹出动画
            peoCountPopup.setAnimationStyle(R.style.popwin_anim_style);

            // The wheel starts on the first entry of the view model's passenger-count list.
            wheelViews.setData(getViewModel().getNumPeoData());
            wheelViews.setSelectBgColor(R.color.c1);
            wheelViews.setSelectTextColor(R.color.c7);
            wheelViews.setSelectLineColor(R.color.c3);
            wheelViews.setTextSize(20);
            wheelViews.setOffset(2);
            wheelViews.setSelection(0);
            wheelViews.setOnInitDataSuccessListener(new WheelViews.OnInitDataSuccessListener() {
                @Override
                public void initDataSuc() {
                    peoCountPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0,false);
                }
            });
            /* 人数滚轮选择  */
            wheelViews.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
                @Override
                public void onDataChange(Map<String, Map<String, Object>> data, String okSelected, int selectedIndex) {
                    // This runs as the wheel moves, not only on sure. The item text is kept for
                    // the label, and the view model gets selectedIndex minus one, so selectedIndex
                    // 1 sends 0 and selectedIndex 3 sends 2.
                    selectedPeoCount = (String) data.get(CallSpecialCarVM.NUMPEOTYPE).get(WheelViews.ITEM);
                    getViewModel().setPeoNum(selectedIndex-1);
                    Log.d("dev", "人数：" + selectedPeoCount  + "  setPeoNum="+ (selectedIndex-1));
                }
            });
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedPeoCount stays null until the wheel reports a change, so tapping
                    // sure without scrolling keeps the current label; the count itself was already
                    // passed to the view model while scrolling.
                    if (!TextUtils.isEmpty(selectedPeoCount)) tvPCount.setText(selectedPeoCount);
                    peoCountPopup.dismiss();
                    refreshCallState();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    peoCountPopup.dismiss();
                }
            });
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    peoCountPopup.dismiss();
                }
            });
        }else {
            peoCountPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0,false);
        }
    }


    /**
     * 显示选择车型的Popup
     */
    private void showCarTypePopup() {

        // Built the same way as the passenger popup: the first opening waits for initDataSuc
        // before showing, and later openings show the same window again.
        if (carTypePopup == null) {
            carTypePopupView = this.getLayoutInflater().inflate(R.layout.popup_cartype, null);
            final TextView cancelView = (TextView) carTypePopupView.findViewById(R.id.tv_cancel);
            final TextView sureView = (TextView) carTypePopupView.findViewById(R.id.tv_sure);
            final LinearLayout rootLayout = (LinearLayout) carTypePopupView.findViewById(R.id.ll_pwRoot);
            final WheelViews wheelViews = (WheelViews) carTypePopupView.findViewById(R.id.wheelviews);
                // 高度可以设置自己的尺寸
                carTypePopup = new YDPopupWindow(activity,carTypePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                carTypePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
                // 设置弹出窗体可点击
                carTypePopup.setFocusable(true);
                // 设置背景 目的为点击空白处pop窗可以关闭
                carTypePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
                carTypePopup.setOutsideTouchable(true);
                // 设置窗口弹出动画
                carTypePopup.setAnimationStyle(R.style.popwin_anim_style);
                wheelViews.setData(getViewModel().getWheelViewsData());
                wheelViews.setSelectBgColor(R.color.c1);
                wheelViews.setSelectTextColor(R.color.c7);
                wheelViews.setSelectLineColor(R.color.c3);
                wheelViews.setTextSize(20);
                wheelViews.setOffset(2);
                wheelViews.setSelection(0);
                wheelViews.setOnInitDataSuccessListener(new WheelViews.OnInitDataSuccessListener() {
                    @Override
                    public void initDataSuc() {
                        carTypePopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0,false);
                    }
                });
                /* 车型滚轮选择  */
                wheelViews.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
                    @Override
                    public void onDataChange(Map<String, Map<String, Object>> data, String okSelected, int selectedIndex) {
                        // Maps the wheel text to a car level. The three known names give 1, 2 and
                        // 3, and any other text keeps the default of 1. For example, scrolling to
                        // 商务型轿车 calls setCarLevel(2) at once.
                        selectedCarType = (String) data.get(CallSpecialCarVM.CARTYPE).get(WheelViews.ITEM);
                        Log.d("dev", "selectedIndex：" + selectedIndex);
                        /** 车型名称对应的车型等级*/
                        int carLevel = 1;
                        if (selectedCarType.equals("舒适型轿车"))  carLevel = 1;
                        else if (selectedCarType.equals("商务型轿车"))  carLevel = 2;
                        else if (selectedCarType.equals("豪华型轿车"))  carLevel = 3;

                        getViewModel().setCarLevel(carLevel);
                        Log.d("dev", "okSelected："+ carLevel);
                        Log.d("dev", "车型：" + selectedCarType );
                    }
                });
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The level is already in the view model from scrolling. Sure only copies
                        // the picked name to the label, when there is one, and re-runs the
                        // completeness check so the estimate is requested again for the new car
                        // type.
                        if (!TextUtils.isEmpty(selectedCarType)) tv_carType.setText(selectedCarType);
                        carTypePopup.dismiss();
                        refreshCallState();
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carTypePopup.dismiss();
                    }
                });
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carTypePopup.dismiss();
                    }
                });
        }else {
            carTypePopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0,false);
        }
    }

    /**
     * 刷新呼叫按钮状态及预估价格
     */
    private void refreshCallState() {
        // When checkData passes, the button is enabled and an estimate is requested; the price is
        // shown later by setEstimate when the OPERATION_GET_PRICE event arrives. When it fails,
        // the button is disabled and any earlier estimate row is hidden.
        if (getViewModel().checkData()){
            tv_callCar.setEnabled(true);
            getViewModel().getOrderEstimate();
        }else{
            tv_callCar.setEnabled(false);
            ll_estimate.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search that returns no data goes straight to refreshCallState.
        if (data != null) {
            // Both branches read the picked place from the LOCATIONMODEL extra; the request code
            // decides whether it becomes the start or the destination.
            selectedLocation = (CLocationModel) data.getSerializableExtra("LOCATIONMODEL");
            //上车地址详细信息
            if (requestCode == ORIGIN_REQUEST_CODE && resultCode == ORIGIN_REQUEST_CODE) {
                // A start is rejected only when a destination is stored and both coordinate
                // strings match it exactly, for example start 30.25/120.16 against destination
                // 30.25/120.16. The dialog is then shown and the method returns before
                // refreshCallState, so the previous start is kept.
                if (!TextUtils.isEmpty(selectedLocation.latitude) && !TextUtils.isEmpty(selectedLocation.longitude) && !TextUtils.isEmpty(endLatitude) && !TextUtils.isEmpty(endLongitude) &&
                        selectedLocation.latitude.equals(endLatitude) && selectedLocation.longitude.equals(endLongitude)){
                    DialogUtils.showSingleButtonDialog(context, "提示", "上下车地址不能相同，请重新选择！", "知道了", R.color.c8, true, new CommonDialog.OnDialogSingleButtonCallback() {
                        @Override
                        public void onClick() {
                        }
                    });
                    return;
                }else{
                    originLatitude = selectedLocation.latitude;
                    originLongitude = selectedLocation.longitude;
                    tvOrigin.setText(selectedLocation.title);
                    getViewModel().setOnAddressData(selectedLocation.title,selectedLocation.latitude,selectedLocation.longitude);
                    // A place without its own area code takes the area code from the CITYBEAN
                    // extra instead.
                    if (!TextUtils.isEmpty(selectedLocation.areaCode)){
                        getViewModel().setAreaCode(selectedLocation.areaCode);
                        Log.d("dev","上车地址："+selectedLocation.title + " longitude=" + selectedLocation.longitude +
                                " latitude" +selectedLocation.latitude +" locationModel.Code="+selectedLocation.areaCode);
                    }else{
                        getViewModel().setAreaCode(((CityBean)data.getSerializableExtra("CITYBEAN")).areaCode);
                        Log.d("dev","上车地址："+selectedLocation.title + " longitude=" + selectedLocation.longitude +
                                " latitude" +selectedLocation.latitude +" CityBean.Code="+((CityBean)data.getSerializableExtra("CITYBEAN")).areaCode);
                    }
                }

            }
            // 目的地地址详细信息
            if (requestCode == END_REQUEST_CODE && resultCode == ORIGIN_REQUEST_CODE) {
                // Mirrors the start-point check, comparing against the stored start coordinates;
                // those stay empty until a start is picked through search, so the check is skipped
                // before then.
                if (!TextUtils.isEmpty(selectedLocation.latitude) && !TextUtils.isEmpty(selectedLocation.longitude) && !TextUtils.isEmpty(originLatitude) && !TextUtils.isEmpty(originLongitude) &&
                        selectedLocation.latitude.equals(originLatitude) && selectedLocation.longitude.equals(originLongitude)){
                    DialogUtils.showSingleButtonDialog(context, "提示", "上下车地址不能相同，请重新选择！", "知道了", R.color.c8, true, new CommonDialog.OnDialogSingleButtonCallback() {
                        @Override
                        public void onClick() {
                        }
                    });
                    return;
                }else{
                    endLatitude = selectedLocation.latitude;
                    endLongitude = selectedLocation.longitude;
                    tvEnd.setText(selectedLocation.title);
                    getViewModel().setOffAddressData(selectedLocation.title,selectedLocation.longitude,selectedLocation.latitude);
                    Log.d("dev","下车地址："+selectedLocation.title + " longitude=" + selectedLocation.longitude +
                            " latitude" +selectedLocation.latitude);
                }
            }
        }
        // Runs after every reply that has no same-address clash, whether or not an address
        // changed.
        refreshCallState();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /***
     * 设置预估价格.
     * @param tv
     */
    public void setEstimate(String tv) {
        // An empty price leaves the estimate row as it is; a price of "35.5" is shown as 35.5元 and
        // makes the row visible.
        if (!TextUtils.isEmpty(tv)){
            ll_estimate.setVisibility(View.VISIBLE);
            tv_estimate.setText(tv + "元");
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
        // The check is repeated on every return to this screen, so a fresh estimate is requested
        // whenever the data is complete.
        refreshCallState();
    }

    @Override
    public void onYDSocketMsgReceivedAsync(final YDSocketEventMsg event) {
        super.onYDSocketMsgReceivedAsync(event);
        // Handling is posted to the UI thread because both branches update views or start
        // activities.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only price and call-car events are handled here; other operation types get no
                // further handling beyond the base handler.
                if (event.opType == SocketApi.OPERATION_GET_PRICE){// 预估价格
                    if (event.requestOK()) {// 请求成功
                        EstimateBeanSoket estimateBeanSoket = (EstimateBeanSoket) event.getNetResult();
                        if (estimateBeanSoket != null) {
                            // expectPrice is turned into text by concatenating it with an empty
                            // string; setEstimate then appends the currency.
                            setEstimate("" + estimateBeanSoket.expectPrice);
                        }else {
                            ToastUtil.showShortToast(mContext,event.repMsg);
                        }
                    }else{
                        ToastUtil.showShortToast(mContext,event.repMsg);
                    }
                }else if (event.opType == SocketApi.OPERATION_CALL_CAR){// 立即用车
                    if (event.requestOK()) {// 请求成功
                        // The static flag is raised on any successful reply, before the result is
                        // checked, so it is set even when the order details turn out to be null.
                        SpecialCarOrderFragment.needRefreshOwnCar = true;
                        CreateOrderModelSocket createOrderModelSocket = (CreateOrderModelSocket) event.getNetResult();
                        if (createOrderModelSocket != null) {
                            Bundle bundle = new Bundle();
                            // The order id and order number are passed to the status screen under
                            // the SCOID and ORDERNO keys.
                            bundle.putString("SCOID",createOrderModelSocket.getOrderId());
                            bundle.putString("ORDERNO",createOrderModelSocket.getOrderNo());
                            readyGo(ReservationStatusActivity.class, bundle);
                        }else {
                            ToastUtil.showShortToast(mContext,event.repMsg);
                        }
                    }else{
                        ToastUtil.showShortToast(mContext,event.repMsg);
                    }
                }
            }
        });
    }

}
