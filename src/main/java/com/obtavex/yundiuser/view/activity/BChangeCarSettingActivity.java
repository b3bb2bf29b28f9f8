/*
 * Lets the user change where a car is returned: either a service outlet picked in
 * BCompanyListActivity or a location picked in CTakeCarLocationActivity2. onActivityResult keeps
 * at most one of netAddrBean and locationModel set by clearing the other. It also updates both row
 * labels and enables submit, and onClick then sends the store id, address, coordinates and area
 * code to BChangeCarSettingVM.submitData. Returning from the home-delivery settings screen
 * refreshes the rows from DataCache.tagetCarBean through initData. A wheel-based time popup writes
 * an hour and minute into the early or late row, chosen by isEarly, which is set just before the
 * popup opens.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarDetailBean;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.yundiuser.bean.NetAddrBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.user.base.widget.WheelViews;
import com.obtavex.yundiuser.viewmodel.BChangeCarSettingVM;

import java.util.Map;

public class BChangeCarSettingActivity extends BaseActivity<BChangeCarSettingActivity, BChangeCarSettingVM> implements View.OnClickListener, IView {
    @Bind
    (R.id.selectNetIv)
    ItemView selectNetIv;
    @Bind
    (R.id.addrOrNetSelectDesTv)
    TextView addrOrNetSelectDesTv;
    @Bind
            (R.id.addressTv)
    ItemView addressTv;
    @Bind
            (R.id.earlyIv)
    ItemView earlyIv;
    @Bind
            (R.id.lateIv)
    ItemView lateIv;
    @Bind
    (R.id.submitBtn)
    Button submitBtn;
    private PopupWindow timePopup;
    private TextView popTimeTv;
    /**
     * Request code for the outlet list; LOCATIONMODEL and CODE_SEND_SERVICE below do the same for
     * the location picker and the home-delivery screen, and onActivityResult tells the replies
     * apart by them.
     */
    private static final int REQUEST_CODE_COMPANY_LIST = 1003;
    @Bind
    (R.id.sendIv)
    ItemView sendIv;


    /**
     * Set from the outlet list's reply. onActivityResult nulls it when a location is chosen, and
     * submit prefers it when it is set.
     */
    public NetAddrBean netAddrBean;
    @Bind
    (R.id.id_toolbar)
    RelativeLayout idToolbar;
    CLocationModel locationModel;
    public static final int LOCATIONMODEL = 3;
    public static final int CODE_SEND_SERVICE = 4;

    /**
     * Tells the popup's confirm button which row gets the picked time; it is written just before
     * each popup opens.
     */
    private boolean isEarly = true;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_changecarsetting;
    }

    @Override
    public Class<BChangeCarSettingVM> getViewModelClass() {
        return BChangeCarSettingVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // An empty right label leaves the toolbar without a right-hand action.
        setRightRes("", 0, 0);
        setTitleRes(getResources().getString(R.string.return_car_setting), 0,
                0);
        sendIv.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        earlyIv.setOnClickListener(this);
        lateIv.setOnClickListener(this);
        earlyIv.setVisibility(View.GONE);
        lateIv.setVisibility(View.GONE);
        // Submit stays disabled until onActivityResult receives an outlet or a location.
        setSubmitEnabled(false);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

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

    @OnClick({R.id.submitBtn,
            R.id.selectNetIv})
    @Override
    public void onClick(View v) {
        // A bundle is created on every click, but only the outlet and address branches fill it and
        // pass it on.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.submitBtn:// 提交
                if (locationModel != null || netAddrBean != null) {
                    String areacode = null, address;
                    String longitude;
                    String latitude;
                    int storeId = 0;// 网点ID  可选
                    // The outlet is used if set; otherwise the location supplies the values and
                    // storeId stays 0.
                    if (netAddrBean != null) {
                        areacode = netAddrBean.getAreaCode();
                        address = netAddrBean.getAddress();
                        longitude = netAddrBean.getLongitude();
                        latitude = netAddrBean.getLatitude();
                        storeId = netAddrBean.getCarStoreId();
                    } else {
                        areacode = locationModel.areaCode;
                        address = locationModel.address;
                        // Appending "" turns the coordinates into text, so both branches share the
                        // Float.parseFloat call below. parseFloat throws NumberFormatException on
                        // non-numeric text and NullPointerException on null. A value such as
                        // 116.397128 becomes the float 116.39713, which keeps about seven
                        // significant digits.
                        longitude = locationModel.longitude + "";
                        latitude = locationModel.latitude + "";
                    }

                    getViewModel().submitData(storeId, address,
                            Float.parseFloat(longitude), Float.parseFloat(latitude), areacode);
                } else {
                    ToastUtils.showCustomMessage("未选择地点");
                }

                break;
            // The reply from this screen is handled for any result code by reloading the rows from
            // the cached car.
            case R.id.sendIv:// 上门送服务
                readyGoForResult(BSendServiceSettingActivity.class, CODE_SEND_SERVICE);
                break;
            case R.id.selectNetIv:// 选择网点
                // yundi carries the list type, here TYPE_NET.
                bundle.putInt("yundi",
                        BCompanyListActivity.TYPE_NET);
                // yundi1为车厂id，用于查找该厂商下的所有网点
                bundle.putInt("yundi1", DataCache.tagetCarBean.getReturnCompanyId());
                readyGoForResult(BCompanyListActivity.class,
                        REQUEST_CODE_COMPANY_LIST, bundle);
                break;
            case R.id.addressTv:// 选择地址
                // The picker gets the return-car mode, this car's id and the cached car's current
                // coordinates as strings, and replies under LOCATIONMODEL.
                bundle.putInt("CAR_TYPE", CTakeCarLocationActivity2.RETURN_CAR);
                bundle.putString("carId", getViewModel().getCarId());
                bundle.putString("LATITUDE", "" + DataCache.tagetCarBean.getLatitude());
                bundle.putString("LONGITUDE", "" + DataCache.tagetCarBean.getLongitude());
                readyGoForResult(CTakeCarLocationActivity2.class, LOCATIONMODEL, bundle);
                break;
            case R.id.earlyIv:// 选择时间
                // isEarly is set before the popup opens so time_confirm knows whether to fill the
                // early or the late row.
                isEarly = true;
                showTimePopup();
                break;
            case R.id.lateIv:
                isEarly = false;
                showTimePopup();
                break;
            // time_cancel and time_confirm come from the popup view inflated in showTimePopup,
            // which registers this activity as their listener.
            case R.id.time_cancel:
                timePopup.dismiss();
                break;
            case R.id.time_confirm:
                // Copies whatever the popup's time text shows at this moment, which the wheel
                // listener keeps up to date.
                if (isEarly) {
                    earlyIv.setRightText(popTimeTv.getText().toString());
                } else {
                    lateIv.setRightText(popTimeTv.getText().toString());
                }
                timePopup.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult
            (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location is accepted only when the picker's result code equals its own LOCATIONMODEL
        // constant, not RESULT_OK.
        if (requestCode == LOCATIONMODEL && resultCode == CTakeCarLocationActivity2.LOCATIONMODEL) {
            if (data != null) {
                locationModel = (CLocationModel) data
                        .getSerializableExtra("CLocationModel");
                if (locationModel != null) {
                    setSubmitEnabled(true);
                    // Clearing the outlet makes submit use this location and keeps the two choices
                    // exclusive; the outlet row is reset to the not-selected label.
                    netAddrBean = null;
                    addressTv.setRightText(locationModel.address);
                    selectNetIv.setRightText(ResUtil.getString(R.string.noSelect));
                }
            }
        } else if (requestCode == CODE_SEND_SERVICE) {
            // Runs for any result code, including a cancel, and re-reads the cached car rather
            // than the returned intent.
            initData(DataCache.tagetCarBean);
        } else if (REQUEST_CODE_COMPANY_LIST == requestCode && data != null) {
            // The outlet list replies with a NetAddrBean under yundi. A reply with no data is
            // ignored, and a missing bean leaves the earlier choice's labels and submit state as
            // they were.
            netAddrBean = (NetAddrBean) data.getSerializableExtra("yundi");
            if (netAddrBean != null) {
                setSubmitEnabled(true);
                // Mirrors the location branch: the location is cleared so that submit uses this
                // outlet.
                locationModel = null;
                selectNetIv.setRightText(netAddrBean.getStoreName());
                addressTv.setRightText(ResUtil.getString(R.string.noSelect));
            }
        }
    }


    /**
     * Only toggles the submit button's enabled state.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(false);
        }
    }


    private void showTimePopup() {
        // A new view and popup are built on every call, so timePopup and popTimeTv always refer to
        // the latest popup. Inflating with no parent leaves the layout's root parameters unused,
        // so the popup size is set explicitly below.
        View view = getLayoutInflater().inflate(R.layout.pop_time, null);
        popTimeTv = (TextView) view.findViewById(R.id.tv_pop_time);
        RadioButton time_cancel = (RadioButton) view
                .findViewById(R.id.time_cancel);
        RadioButton time_confirm = (RadioButton) view
                .findViewById(R.id.time_confirm);
        // Routing both buttons to this activity's onClick is what makes the time_cancel and
        // time_confirm cases fire.
        time_cancel.setOnClickListener(this);
        time_confirm.setOnClickListener(this);
        timePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background, together with being focusable and outside-touchable, lets Back
        // or a touch outside close the popup.
        timePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePopup.setFocusable(true);
        timePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePopup.setOutsideTouchable(true);
        // Anchored just below the home-delivery row.
        timePopup.showAsDropDown(sendIv, 0, 0);
        WheelViews data = (WheelViews) view
                .findViewById(R.id.pop_wheelviews);
        data.setOffset(2);
        data.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
            @Override
            public void onDataChange(Map<String, Map<String, Object>> selectedItem, String key, int position) {
                // Reads the selected hour and minute strings under TIME_h and TIME_m; items "9"
                // and "30" show "9:30".
                String h = (String) selectedItem.get(BChangeCarSettingVM.TIME_h).get(
                        WheelViews.ITEM);
                String m = (String) selectedItem.get(BChangeCarSettingVM.TIME_m).get(
                        WheelViews.ITEM);
                popTimeTv.setText(h + ":" + m);
            }
        });
        // The listener is attached before the data is loaded, so it is already in place for any
        // change reported during loading.
        data.setData(getViewModel().getWheelViewsData());
    }

    /**
     * Only updates labels and row visibility; netAddrBean, locationModel and the submit state are
     * left as they are.
     */
    public void initData(BCarDetailBean bean) {
        if (bean.getDeliverCarService() == 1) {// 是否上门送
            sendIv.setRightText(ResUtil.getString(R.string.provide));
        } else {
            sendIv.setRightText(ResUtil.getString(R.string.no_provide));
        }
        // carType 2 shows the outlet row. There, carStoreId 0 means the stored return spot is an
        // address; any other id shows the outlet name, and the other row is marked not selected.
        if (bean.getCarType() == 2) {// 是否网点
            addrOrNetSelectDesTv.setVisibility(View.VISIBLE);
            selectNetIv.setVisibility(View.VISIBLE);
            if (bean.getCarStoreId() == 0) {// 是否还网点ID
                addressTv.setRightText(bean.getAddress());
                selectNetIv.setRightText(ResUtil.getString(R.string.noSelect));
            } else {
                selectNetIv.setRightText(bean.getCarStoreName());
                addressTv.setRightText(ResUtil.getString(R.string.noSelect));
            }
        } else {// 不是网点，隐藏网点选项
            addrOrNetSelectDesTv.setVisibility(View.GONE);
            selectNetIv.setVisibility(View.GONE);
            addressTv.setRightText(bean.getAddress());
        }
    }
}
