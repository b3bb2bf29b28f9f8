/*
 * Shows the first step of an order's details for the COrderDetailsActivity that hosts it. The user
 * type comes from the fragment arguments in initView, and setOrderInfo reads the serialized order
 * model from the same arguments. setOrderInfo runs on every resume and each time the fragment is
 * shown again, and sets which layouts are visible and the owner info text. Clicks on the bound
 * views go to onClick, which starts the cancel, help, agreement, breach-rule or find-car screens.
 * View fields exist only between ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.CAccurateFindCarActivity;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.yundiuser.view.activity.CSubmitOrderActivity;
import com.obtavex.yundiuser.view.activity.CancelOrderActivity;
import com.obtavex.yundiuser.view.activity.CarDetailsActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.CStepOneVM;

/**
 * 类描述：  订单详情第一步
 */
public class CStepOneFragment extends BaseFragment<CStepOneFragment, CStepOneVM> implements View.OnClickListener {
    private COrderDetailsActivity orderDetailsActivity;//所属activity对象
    @Bind(R.id.tv_cancelOrder)
    TextView tvCancelOrder;//取消订单
    @Bind(R.id.tv_serviceCenter)
    TextView tvServiceCenter;//客服按钮
    @Bind(R.id.tb_switch)
    ToggleButton tbSwitch;//开关
    @Bind(R.id.ll_tenant)
    LinearLayout llTenant;//租客版
    @Bind(R.id.stepone_tenant)
    View stepone_tenant;//租客信息
    @Bind(R.id.tx_context)
    TextView txContext;//描述
    @Bind(R.id.bt_findCar)
    Button btFindCar;//我已找到车辆
    @Bind(R.id.ll_cancle)
    LinearLayout llCancle;//取消布局
    @Bind(R.id.tx_ower_info)
    TextView txOwerInfo;//业主告知
    @Bind(R.id.tx_servce_centre)
    TextView txServceCentre;
    @Bind(R.id.tx_protocol_specification)
    TextView txProtocolSpecification;
    /**
     * Read once from the USER_TYPE argument. Only 1 changes the layout in setOrderInfo; 2 and any
     * other value leave it as inflated.
     */
    private int userType;//租客业主标识
    /**
     * Replaced only when the argument holds a model, so a missing argument keeps whatever value
     * was loaded before.
     */
    private COrderInfoModel orderInfo;//订单详情中的数据
    private String carOrderId;//订单id

    @Override
    public void reLoadData() {

    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_c_stepone;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.d("zheng","fragment-initView");
        // The cast means the fragment must be hosted by COrderDetailsActivity, or it throws here.
        orderDetailsActivity = (COrderDetailsActivity) getActivity();
        // Bundle.getInt returns 0 when the key is absent, which matches no case in setOrderInfo.
        userType = getArguments().getInt("USER_TYPE");
        bindSwitchListener();//绑定订单偏好开关
    }

    //绑定订单偏好开关
    private void bindSwitchListener(){
        tbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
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

    @Override
    @Nullable
    public Class<CStepOneVM> getViewModelClass() {
        return CStepOneVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view returned by the superclass fills the @Bind fields. They stay null until
        // this line runs.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again after being hidden, so the order model is read again and the layout is
        // rebuilt from it.
        if (!hidden) {// 重新显示时刷新订单信息
            Log.d("zheng","fragment-onHiddenChanged");
            setOrderInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("zheng","fragment-onResume");
        // Runs on every resume, so the views always reflect the current arguments when the
        // fragment becomes active.
        setOrderInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the host reference is dropped with them.
        ButterKnife.unbind(this);
        if (orderDetailsActivity!=null){
            orderDetailsActivity = null;
        }
    }

    @Override
    @OnClick({R.id.tv_cancelOrder, R.id.tx_servce_centre, R.id.tx_protocol_specification, R.id.bt_findCar, R.id.tx_default_payment_instructions, R.id.tv_serviceCenter})
    public void onClick(View v) {
        // Each case matches one id listed in @OnClick; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.tv_cancelOrder:
                //取消订单
                readyGo(CancelOrderActivity.class);
                break;
            case R.id.tx_servce_centre:
                //客服中心
                Bundle bundle = new Bundle();
                // HtmlActivity receives the title under "yundi" and the page address constant
                // under "yundi1". The other two help pages use the same two keys.
                bundle.putString("yundi", ResUtil.getString(R.string.service_center));
                bundle.putString("yundi1", C.NET.H5_HELP);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.tx_protocol_specification:
                //协议说明
                Bundle bundle1 = new Bundle();
                bundle1.putString("yundi", ResUtil.getString(R.string.agreement));
                bundle1.putString("yundi1", C.NET.H5_XIEYISHUOMING);
                readyGo(HtmlActivity.class, bundle1);
                break;
            case R.id.bt_findCar:
                //精准寻车
                readyGo(CAccurateFindCarActivity.class);
                // The find-car screen is started first, then the car details, submit order and
                // order details screens are closed, including this fragment's own host.
                ActivityManager.getAppManager().finishActivity(CarDetailsActivity.class);
                ActivityManager.getAppManager().finishActivity(CSubmitOrderActivity.class);
                ActivityManager.getAppManager().finishActivity(COrderDetailsActivity.class);
                break;
            case R.id.tx_default_payment_instructions:
                //违约规则
                Bundle bundle2 = new Bundle();
                bundle2.putString("yundi", ResUtil.getString(R.string.breach_rule2));
                bundle2.putString("yundi1", C.NET.H5_WEIYUEGUIZE);
                readyGo(HtmlActivity.class, bundle2);
                break;

        }

    }

    public void setOrderInfo() {
        // Arguments are read again on each call, so the model reflects the latest arguments
        // bundle.
        if (getArguments().getSerializable("CORDERINFOMODEL") != null) {
            orderInfo = (COrderInfoModel) getArguments().getSerializable("CORDERINFOMODEL");
        }

        // Type 1 reads orderInfo directly, so that path expects the model to be set. Category 0
        // checks the switch, shows the tenant info and hides the cancel layout. Category 8 hides
        // the tenant info, shows the cancel layout with its description, and leaves the switch as
        // it was. Any other category changes nothing.
        switch (userType) {
            case 1:
                //租客
                if (orderInfo.getCarOrderVo().getCategory() == 0) {
                    //未关闭
                    tbSwitch.setChecked(true);
                    stepone_tenant.setVisibility(View.VISIBLE);
                    llCancle.setVisibility(View.GONE);
                } else if (orderInfo.getCarOrderVo().getCategory() == 8) {
                    //已关闭
                    stepone_tenant.setVisibility(View.GONE);
                    llCancle.setVisibility(View.VISIBLE);
                    txContext.setText(R.string.cancle_order_des1);
                }
                break;
            case 2:
                break;

        }
        // The order id is taken only when it is non-empty, so an empty id keeps the earlier value.
        if (orderInfo != null && orderInfo.getCarOrderVo() != null && !TextUtils.isEmpty(orderInfo.getCarOrderVo().getCarOrderId())) {
            carOrderId = orderInfo.getCarOrderVo().getCarOrderId();
        }
        if (orderInfo != null && orderInfo.getCarOrderVo() != null){
            int acceptOrderPecent=orderInfo.getStatisticsTotal().getAcceptOrderPecent();
            int orderOverTime=orderInfo.getOrderOverTime();
            String respondTime = orderInfo.getStatisticsTotal().getRespondTime();
            // The arguments fill the stepone_info format in this order: overtime, acceptance
            // percent, response time. For example, 30, 95 and a response-time string give one line
            // built from all three.
            String content = String.format(getString(R.string.stepone_info), orderOverTime, acceptOrderPecent, respondTime);
            txOwerInfo.setText(content);
        }
    }

}
