/*
 * Shows a payment-success screen for a rental car order. The amount and order id arrive as extras
 * and are stored in the view model, and the amount is printed in the result text. Opening the
 * screen asks ActivityManager to finish RentCarSureOrderActivity, and either button leaves for
 * MainActivity while closing this screen.
 */
package com.obtavex.user.rentcar.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.rentcar.viewmodel.RentCarPayOkVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class RentCarPayOkActivity extends BaseActivity<RentCarPayOkActivity, RentCarPayOkVM> implements View.OnClickListener, IView {

    public static final String MONEY = "money";
    public static final String ORDER_ID = "order_id";
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_check_order)
    TextView tvCheckOrder;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    @Override
    public Class<RentCarPayOkVM> getViewModelClass() {
        return RentCarPayOkVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_rentcarpayok;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ActivityManager.getAppManager().finishActivity(RentCarSureOrderActivity.class);
        // If the money extra was absent, getFloat gave 0, so the text shows 支付成功¥0.0.
        tvResult.setText("支付成功" + "¥" + getViewModel().getMeony());
        setTitleRes("订单状态",0 ,0);
        setTitleBtnVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            getViewModel().setMeony(extras.getFloat(MONEY));
            // getLong returns 0 when order_id is absent.
            getViewModel().setOrderId(extras.getLong(ORDER_ID));
        }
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


    @OnClick({R.id.tv_check_order, R.id.tv_ok})
    @Override
    public void onClick(View v) {
        // Both buttons open MainActivity and close this screen, and they differ only in the flags
        // they pass. Check-order sets to_rent_car_list with index 1, while OK sets to_index.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_check_order:
                bundle.putBoolean("to_rent_car_list", true);
                bundle.putInt("to_rent_car_list_index", 1);
                readyGoThenKill(MainActivity.class, bundle);
                break;
            case R.id.tv_ok:
                bundle.putBoolean("to_index", true);
                readyGoThenKill(MainActivity.class, bundle);
                break;

        }

    }
}
