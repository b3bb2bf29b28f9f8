/*
 * Drives the special-car booking screen. The user picks a pickup and a drop-off point through the
 * address search activity, a car type and a passenger count in wheel popups, and an optional note
 * for the driver, and each choice is pushed into SpecialCarMainVM. After every change,
 * refreshCallCarState asks the view model whether the booking data is complete. If it is, the call
 * button is enabled and a price estimate is requested. Socket replies come in off the UI thread
 * and are posted back to it: price replies fill the estimate row, and call-car replies open the
 * reservation status screen. The coordinates of both ends are kept locally so that an identical
 * pickup and drop-off can be refused.
 */
package com.obtavex.user.zhuanche.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.ViewUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.base.widget.WheelViews;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.zhuanche.activity.ReservationStatusActivity;
import com.obtavex.user.zhuanche.activity.SearchAddressSpecialCarActivity;
import com.obtavex.user.zhuanche.bean.CreateOrderModelSocket;
import com.obtavex.user.zhuanche.bean.EstimateBeanSoket;
import com.obtavex.user.zhuanche.viewmodel.CallSpecialCarVM;
import com.obtavex.user.zhuanche.viewmodel.SpecialCarMainVM;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

import java.util.Map;

/**
 * Desc: 专车主页面
 */
public class SpecialCarMainFragment extends
        BaseFragment<SpecialCarMainFragment, SpecialCarMainVM> implements View.OnClickListener, IView{

    @Bind(R.id.rl_parent)
    LinearLayout rlParent;
    @Bind(R.id.tv_callCar)
    TextView tv_callCar;
    @Bind(R.id.tv_origin)
    TextView tvOrigin;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_carType)
    TextView tv_carType;
    @Bind(R.id.ll_estimate)
    LinearLayout ll_estimate;
    @Bind(R.id.tv_estimate)
    TextView tv_estimate;
    @Bind(R.id.ll_pCount)
    LinearLayout llPCount;
    @Bind(R.id.toDriver)
    LinearLayout toDriver;
    @Bind(R.id.tv_pCount)
    TextView tvPCount;
    @Bind(R.id.tv_toDriver)
    TextView tvToDriver;

    /**
     * Label of the car type last scrolled to in the wheel. It is written on every wheel change and
     * copied to the screen only when the user confirms.
     */
    private String carType; //车型
    /**
     * Holds the most recent address returned to onActivityResult, and is replaced by each new
     * result.
     */
    private CLocationModel locationModel; //地址数据

    /**
     * 上车地址Activity请求标识数
     */
    public static final int ORIGIN_REQUEST_CODE = 100;
    /**
     * 下车地址Activity请求标识数
     */
    public static final int END_REQUEST_CODE = 200;
    /**
     * These four values are filled only from address search results. Until a pickup has been
     * chosen there, the drop-off branch has no stored pickup to compare against, so its
     * same-address check does not apply.
     */
    private String originLatitude; //上车纬度
    private String originLongitude; //上车经度
    private String endLatitude; //下车纬度
    private String endLongitude; //下车经度
    /**
     * Passenger count label from the wheel, shown on the screen when the user confirms.
     */
    private String peoNum; //人数
    /**
     * Live text of the note box, updated on each keystroke. It reaches the view model's content
     * field only when the sure button is tapped.
     */
    private String toDriverRemark;//给司机留言
    private View toDriverPopupView;
    private View carTypePopupView;
    private View peoNumPopupView;
    /**
     * Each popup is built on its first open and reused after that, so its listeners, wheel
     * position and typed text carry over between openings.
     */
    private YDPopupWindow carTypePopup = null;
    private YDPopupWindow peoNumPopup = null;
    private YDPopupWindow toDriverPopup = null;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_specialcarmain;
    }

    @Override
    public Class<SpecialCarMainVM> getViewModelClass() {
        return SpecialCarMainVM.class;
    }

    /**
     * The call button state is checked here before setAddress seeds a default pickup. onResume
     * checks it again later, so the button reflects the seeded address once the fragment resumes.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_carType.setText("舒适型轿车"); //初始化车型信息
        initViews();
        //根据数据刷新发车按钮状态
        refreshCallCarState();
        initListeners();
        setIsRegistYDEvent(true);
        // The argument is never read. The pickup always comes from DataCache.
        setAddress(null);
    }

    /**
     * 设置地址数据
     * @param cselectedAreaModel
     */
    public void setAddress(CselectedAreaModel cselectedAreaModel){
        // The manually selected area wins if its area code, latitude and longitude are all
        // non-empty. Otherwise the device location area is used if it is complete. If neither is
        // complete, no pickup is set and the label keeps its layout text.
        if(!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().areaCode)
                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude)
                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)){
            tvOrigin.setText(DataCache.getInstance().getSelectedAreaModel().title);
            // Title and coordinates go to the view model as the boarding point, and the area code
            // is set in a separate call.
            getViewModel().setOnAddressData(DataCache.getInstance().getSelectedAreaModel().title,DataCache.getInstance().getSelectedAreaModel().latitude,DataCache.getInstance().getSelectedAreaModel().longitude);
            getViewModel().setAreaCode(DataCache.getInstance().getSelectedAreaModel().areaCode);
        }else if(!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().areaCode)
                && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().latitude)
                && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().longitude)){
            tvOrigin.setText(DataCache.getInstance().getLocationAreaModel().title);
            getViewModel().setOnAddressData(DataCache.getInstance().getLocationAreaModel().title,DataCache.getInstance().getLocationAreaModel().latitude,DataCache.getInstance().getLocationAreaModel().longitude);
            getViewModel().setAreaCode(DataCache.getInstance().getLocationAreaModel().areaCode);
        }
    }

    private void initListeners() {

    }

    private void initViews() {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Desc: 点击事件
     * @param view
     */
    @OnClick({R.id.tv_callCar, R.id.ll_origin, R.id.ll_end, R.id.ll_selectCarType, R.id.ll_pCount, R.id.toDriver})
    @Override
    public void onClick(View view) {
        // A bundle is built only for the two address rows, which both open the same search
        // activity.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ll_origin:
                bundle = new Bundle();
                bundle.putString("call_car","不为空即可");
                // GETYPE is 300 for the pickup search and 400 for the drop-off search. The request
                // code decides which branch of onActivityResult handles the result.
                bundle.putInt("GETYPE",300);
                readyGoForResult(SearchAddressSpecialCarActivity.class,
                        ORIGIN_REQUEST_CODE, bundle);
                break;
            case R.id.ll_end:
                bundle = new Bundle();
                bundle.putString("call_car","不为空即可");
                bundle.putInt("GETYPE",400);
                readyGoForResult(SearchAddressSpecialCarActivity.class,
                        END_REQUEST_CODE, bundle);
                break;
            case R.id.ll_selectCarType:
                showCarTypePopup();
                break;
            case R.id.ll_pCount:
                showPeoNumPopup();
                break;
            case R.id.toDriver:
                showToDriverPopup();
                break;
            case R.id.tv_callCar: //呼叫专车按钮
                // A logged-out user is sent to login, and no order is kept pending, so the user
                // has to tap again after coming back. When logged in, callCarNow sends the
                // request, and its outcome arrives later as an OPERATION_CALL_CAR socket message.
                if(!DataCache.getInstance().getLoginState()) {
                    readyGo(GLoginActivity.class);
                }else{
                    getViewModel().callCarNow();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更改给司机留言的显示文字
     * @param s 显示文字，为空时显示默认文字
     */
    private void setToDriverText(final String s) {
        // A null or empty text falls back to the default prompt label.
        if (!TextUtils.isEmpty(s)){
            tvToDriver.setText(s);
        }else{
            tvToDriver.setText("给司机捎话");
        }
    }

    /**
     * 显示给司机留言
     */
    private void showToDriverPopup() {
        if(toDriverPopup == null){
            toDriverPopupView = getActivity().getLayoutInflater().inflate(
                    R.layout.popup_todriver, null);
            final TextView cancelView = (TextView) toDriverPopupView
                    .findViewById(R.id.tv_cancel);
            final TextView sureView = (TextView) toDriverPopupView
                    .findViewById(R.id.tv_sure);
            final EditTextUtils contentEdit = (EditTextUtils)
                    toDriverPopupView.findViewById(R.id.et_content);
            final LinearLayout rootLayout = (LinearLayout) toDriverPopupView.findViewById(R.id.ll_pwRoot);
            // The popup fills the screen. Its root layout covers the backdrop, so a tap outside
            // the content reaches the rootLayout listener.
            toDriverPopup = new YDPopupWindow(activity, toDriverPopupView,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // A background drawable is set because PopupWindow needs one for outside touches and
            // back-key dismissal to work. Colour 0 keeps it fully transparent.
            toDriverPopup.setBackgroundDrawable(new ColorDrawable(0));
            toDriverPopup.setFocusable(true);
            toDriverPopup.setBackgroundDrawable(new ColorDrawable(0));
            toDriverPopup.setOutsideTouchable(true);
            toDriverPopup.setAnimationStyle(R.style.popwin_anim_style);
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The whole current text is copied, not just the changed part, so the field
                    // always mirrors the box.
                    toDriverRemark = contentEdit.getText().toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.hideKeyboardSafeView(activity, sureView);
                    // A non-empty note is committed and the label shows the "added" text. An empty
                    // note clears the view model content and puts back the default prompt.
                    if (!TextUtils.isEmpty(toDriverRemark)){
                        //保存
                        getViewModel().content = toDriverRemark;
                        setToDriverText("已添加");
                        toDriverPopup.dismiss();
                    }else{
                        //添加为空
                        getViewModel().content = "";
                        setToDriverText("");
                        toDriverPopup.dismiss();
                    }
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.hideKeyboardSafeView(activity, cancelView);
                    // Cancel puts the box back to the last committed note, dropping anything typed
                    // since. Because setText fires onTextChanged, toDriverRemark is reset to the
                    // committed text as well.
                    if (!TextUtils.isEmpty(getViewModel().content)){
                        contentEdit.setText(getViewModel().content);
                    }else{
                        contentEdit.setText("");
                    }
                    toDriverPopup.dismiss();
                }
            });
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A backdrop tap closes the popup without committing or restoring anything, so
                    // the typed text remains in the box and in toDriverRemark.
                    ViewUtils.hideKeyboardSafeView(activity, rootLayout);
                    toDriverPopup.dismiss();
                }
            });
            toDriverPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
        }else{
            toDriverPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
        }
    }

    /**
     * 选择人数
     */
    private void showPeoNumPopup() {
        // On first use the popup is not shown directly. It is shown from initDataSuc once the
        // wheel has loaded its data. Later openings show the existing popup at once.
        if(peoNumPopup == null){
            peoNumPopupView = getActivity().getLayoutInflater().inflate(
                    R.layout.popup_numpeo, null);
            final TextView cancelView = (TextView) peoNumPopupView
                    .findViewById(R.id.tv_cancel);
            final TextView sureView = (TextView) peoNumPopupView
                    .findViewById(R.id.tv_sure);
            LinearLayout rootLayout = (LinearLayout) peoNumPopupView.findViewById(R.id.ll_pwRoot);
            final WheelViews wheelViews = (WheelViews) peoNumPopupView.findViewById(R.id.wheelviews);
            peoNumPopup = new YDPopupWindow(activity, peoNumPopupView,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            peoNumPopup.setBackgroundDrawable(new ColorDrawable(0));
            peoNumPopup.setFocusable(true);
            peoNumPopup.setBackgroundDrawable(new ColorDrawable(0));
            peoNumPopup.setOutsideTouchable(true);
            peoNumPopup.setAnimationStyle(R.style.popwin_anim_style);
            //人数设置
            wheelViews.setData(getViewModel().getNumPeoData());
            wheelViews.setSelectBgColor(R.color.c1);
            wheelViews.setSelectTextColor(R.color.c7);
            wheelViews.setSelectLineColor(R.color.c3);
            wheelViews.setTextSize(20);
            // The wheel starts on its first entry.
            wheelViews.setOffset(2);
            wheelViews.setSelection(0);
            wheelViews.setOnInitDataSuccessListener(new WheelViews.OnInitDataSuccessListener() {
                @Override
                public void initDataSuc() {
                    peoNumPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
                }
            });
            wheelViews.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
                @Override
                public void onDataChange(Map<String, Map<String, Object>> allMap,
                                         String selectData, int selectedIndex) {
                    // The selected label is read from the map stored under the NUMPEOTYPE column
                    // key, at the ITEM entry.
                    peoNum = (String) allMap.get(CallSpecialCarVM.NUMPEOTYPE)
                            .get(WheelViews.ITEM);
                    // The view model receives the wheel index minus one. For example,
                    // selectedIndex 3 gives setPeoNum(2).
                    getViewModel().setPeoNum(selectedIndex - 1); //人数类型
                    Log.d("dbg", "人数：" + peoNum
                            + "  setPeoNum=" + (selectedIndex - 1) );
                }
            });
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without braces, only setText depends on the emptiness check. Dismiss and
                    // refreshCallCarState run on every confirm.
                    if (!TextUtils.isEmpty(peoNum))
                        tvPCount.setText(peoNum);
                        peoNumPopup.dismiss();
                        refreshCallCarState();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only hides the popup. A count already passed to setPeoNum while
                    // scrolling stays in the view model, while the label keeps its earlier text.
                    peoNumPopup.dismiss();

                }
            });
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    peoNumPopup.dismiss();
                }
            });
        }else{
            peoNumPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
        }
    }

    /**
     * 选择车型
     */
    private void showCarTypePopup() {
        // Built the same way as the passenger popup: the first opening is shown from the wheel's
        // data-ready callback.
        if(carTypePopup == null){
            carTypePopupView = getActivity().getLayoutInflater().inflate(
                    R.layout.popup_cartype, null);
            final TextView cancelView = (TextView) carTypePopupView
                    .findViewById(R.id.tv_cancel);
            final TextView sureView = (TextView) carTypePopupView
                    .findViewById(R.id.tv_sure);
            LinearLayout rootLayout = (LinearLayout) carTypePopupView.findViewById(R.id.ll_pwRoot);
            final WheelViews wheelViews = (WheelViews) carTypePopupView.findViewById(R.id.wheelviews);
            carTypePopup = new YDPopupWindow(activity, carTypePopupView,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            carTypePopup.setBackgroundDrawable(new ColorDrawable(0));
            carTypePopup.setFocusable(true);
            carTypePopup.setBackgroundDrawable(new ColorDrawable(0));
            carTypePopup.setOutsideTouchable(true);
            carTypePopup.setAnimationStyle(R.style.popwin_anim_style);

            //车型设置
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
                    carTypePopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
                }
            });
            wheelViews.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
                @Override
                public void onDataChange(Map<String, Map<String, Object>> allMap,
                                         String selectData, int selectedIndex) {
                    // The chosen label is read from the CARTYPE column map at the ITEM entry.
                    carType = (String) allMap.get(CallSpecialCarVM.CARTYPE)
                            .get(WheelViews.ITEM);
                    // The level comes from matching the label against the three car type names,
                    // giving 1, 2 or 3. For example, the third name gives 3, and a label that
                    // matches none keeps the default of 1. selectedIndex is only logged.
                    int okSelected = 1;
                    Log.d("dbg","selectedIndex："+selectedIndex);
                    if(carType.equals("舒适型轿车")){
                        okSelected = 1;
                    }else if(carType.equals("商务型轿车")){
                        okSelected = 2;
                    }else if(carType.equals("豪华型轿车")){
                        okSelected = 3;
                    }
                    getViewModel().setCarLevel(okSelected);
                    Log.d("dbg","okSelected："+okSelected);
                    Log.d("dbg","车型："+carType);
                }
            });
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the passenger popup, only the label update is guarded. Dismiss and
                    // the state refresh always run.
                    if (!TextUtils.isEmpty(carType))
                        tv_carType.setText(carType);
                        carTypePopup.dismiss();
                        refreshCallCarState();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The car level set during scrolling stays in the view model, while the label
                    // is not changed.
                    carTypePopup.dismiss();
                }
            });
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    carTypePopup.dismiss();
                }
            });
        }else{
            carTypePopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
        }
    }

    /**
     * 判断发车按钮是否可以点击
     */
    private void refreshCallCarState() {
        // When checkData passes, the estimate is requested again on every refresh. The row becomes
        // visible only once setEstimate gets a price from the socket reply. A failed check hides
        // the row at once.
        if(getViewModel().checkData()){
            tv_callCar.setEnabled(true);
            getViewModel().getOrderEstimate();
        }else{
            tv_callCar.setEnabled(false);
            ll_estimate.setVisibility(View.GONE);
        }
    }


    /**
     * Desc: 设置地址
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, for example when the search screen is closed with back, only
        // re-checks the call button.
        if (null == data) {
            refreshCallCarState();
            return;
        }else{
            // The address comes back in the intent as a serializable CLocationModel under
            // LOCATIONMODEL.
            locationModel = (CLocationModel) data.getSerializableExtra("LOCATIONMODEL"); //取出intent中对象
        }
//上车地址
        if (requestCode == ORIGIN_REQUEST_CODE && resultCode == ORIGIN_REQUEST_CODE) {
            // Coordinates are compared as strings, so "30.1" and "30.10" count as different. When
            // they match the stored drop-off, a dialog is shown and the method returns before
            // anything is stored or refreshed.
            if (!TextUtils.isEmpty(locationModel.latitude)
                    && !TextUtils.isEmpty(locationModel.longitude)
                    && !TextUtils.isEmpty(endLatitude)
                    && !TextUtils.isEmpty(endLongitude)
                    && locationModel.latitude.equals(endLatitude)
                    && locationModel.longitude.equals(endLongitude)){
                DialogUtils.showSingleButtonDialog(context, "提示",
                        "上下车地址不能相同，请重新选择！", "知道了", R.color.c8,
                        true, new CommonDialog.OnDialogSingleButtonCallback() {
                            @Override
                            public void onClick() {

                            }
                        });
                return;
            }
            // The pickup coordinates are kept so that a later drop-off can be checked against
            // them.
            originLatitude = locationModel.latitude;
            originLongitude = locationModel.longitude;
            tvOrigin.setText(locationModel.title);
            //设置area码
            getViewModel().setOnAddressData(locationModel.title,locationModel.latitude,locationModel.longitude);
            // The area code comes from the address itself when present. Otherwise it comes from
            // the CityBean passed as the CITYBEAN extra.
            if(!TextUtils.isEmpty(locationModel.areaCode)){
                getViewModel().setAreaCode(locationModel.areaCode);
                Log.d("dbg","上车地址："+locationModel.title
                        +" longitude="+locationModel.longitude
                        +" latitude"+locationModel.latitude
                        + " locationModel.Code="+locationModel.areaCode );
            }else{
                CityBean locationAreaCode = (CityBean) data.getSerializableExtra("CITYBEAN");
                getViewModel().setAreaCode(locationAreaCode.areaCode);
                Log.d("dbg","上车地址："+locationModel.title
                        +" longitude="+locationModel.longitude
                        +" latitude"+locationModel.latitude
                        + " CityBean.Code="+locationAreaCode.areaCode );
            }
        }
//下车地址
        if (requestCode == END_REQUEST_CODE && resultCode == ORIGIN_REQUEST_CODE) {
            // This branch requires the drop-off request code with a result code equal to
            // ORIGIN_REQUEST_CODE. Coordinates that match the stored pickup are refused the same
            // way as in the pickup branch.
            if (!TextUtils.isEmpty(locationModel.latitude)
                    && !TextUtils.isEmpty(locationModel.longitude)
                    && !TextUtils.isEmpty(originLatitude)
                    && !TextUtils.isEmpty(originLongitude)
                    && locationModel.latitude.equals(originLatitude)
                    && locationModel.longitude.equals(originLongitude)){
                DialogUtils.showSingleButtonDialog(context, "提示",
                        "上下车地址不能相同，请重新选择！", "知道了", R.color.c8,
                        true, new CommonDialog.OnDialogSingleButtonCallback() {
                            @Override
                            public void onClick() {

                            }
                        });
                return;
            }
            // The drop-off coordinates are kept so that a later pickup can be checked against
            // them.
            endLatitude = locationModel.latitude;
            endLongitude = locationModel.longitude;
            tvEnd.setText(locationModel.title);
            getViewModel().setOffAddressData(locationModel.title,locationModel.longitude,locationModel.latitude);
            Log.d("dbg","下车地址："+locationModel.title
                    +" longitude="+locationModel.longitude
                    +" latitude"+locationModel.latitude);
        }
        // Reached after either branch, or after an unmatched code pair. The early returns on a
        // same-address conflict skip this refresh.
        refreshCallCarState();
    }

    @Override
    public void reLoadData() {
        // A reload only re-runs the completeness check, which also requests a new estimate when
        // the data is complete.
        refreshCallCarState();
    }

    /**
     * 设置预估费用
     */
    public void setEstimate(String s) {
        // An empty price leaves the row as it was. Otherwise the yuan suffix is added, so "35.0"
        // is shown as "35.0元".
        if(!TextUtils.isEmpty(s)){
            ll_estimate.setVisibility(View.VISIBLE);
            tv_estimate.setText(s +"元");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-checks the booking data, including a return from the login screen.
        refreshCallCarState();
    }

    @Override
    public void onYDSocketMsgReceivedAsync(final YDSocketEventMsg msg) {
        super.onYDSocketMsgReceivedAsync(msg);
        // The message arrives off the main thread, so all view updates are posted to the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A price reply with a result shows expectPrice as the estimate. A missing result
                // or a failed request shows the server's repMsg as a toast.
                if (msg.opType == SocketApi.OPERATION_GET_PRICE) {
                    if (msg.requestOK()) {
                        final EstimateBeanSoket estimateBeanSoket = (EstimateBeanSoket) msg.getNetResult();
                        if (estimateBeanSoket != null) {
                            setEstimate(estimateBeanSoket.expectPrice + "");
                        } else {
                            ToastUtil.showShortToast(mContext, msg.repMsg);
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, msg.repMsg);
                    }
                } else if (msg.opType == SocketApi.OPERATION_CALL_CAR) {
                    if (msg.requestOK()) {
                        // The order list flag is set as soon as the call succeeds, before the
                        // result is checked, so it stays set even when the bean is null.
                        SpecialCarOrderFragment.needRefreshOwnCar = true;
                        final CreateOrderModelSocket bean = (CreateOrderModelSocket) msg.getNetResult();
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            // The status screen gets the order id under SCOID and the order number
                            // under ORDERNO.
                            bundle.putString("SCOID", bean.getOrderId());
                            bundle.putString("ORDERNO", bean.getOrderNo());
                            readyGo(ReservationStatusActivity.class, bundle);
                        } else {
                            ToastUtil.showShortToast(mContext, msg.repMsg);
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, msg.repMsg);
                    }
                }
            }
        });
    }
}
