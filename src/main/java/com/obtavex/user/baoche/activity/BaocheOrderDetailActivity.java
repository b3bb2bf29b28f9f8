/*
 * Shows the details of one baoche order. The order id arrives in the launch bundle and is passed
 * to BaocheOrderDetailVM. setDetail fills the bound views from a BaocheOrderDetailBean in three
 * parts. Two string arrays supply the type and state labels. The order type picks a single-time
 * row or a start-and-end row. The category decides which bottom-bar views are visible and what
 * they say.
 */
package com.obtavex.user.baoche.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.baoche.bean.BaocheOrderDetailBean;
import com.obtavex.user.baoche.viewmodel.BaocheOrderDetailVM;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.yundilibrary.utils.mvvm.IView;

/**
 * The type parameters pair this screen with BaocheOrderDetailVM. That is the class
 * getViewModelClass reports and the type that getViewModel() returns here.
 */
public class BaocheOrderDetailActivity extends BaseActivity<BaocheOrderDetailActivity, BaocheOrderDetailVM> implements IView {

    /**
     * Bundle key under which getBundleExtras reads the order id.
     */
    public static final String ORDERID = "ORDERID";
    /**
     * The view fields have no access modifier, so the binder in this package can assign them. They
     * are null before bind and again after unbind.
     */
    @Bind(R.id.tx_order_type)
    TextView txOrderType;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.dottedline)
    View dottedline;
    @Bind(R.id.rl_state)
    RelativeLayout rlState;
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_start_city)
    TextView tvStartCity;
    @Bind(R.id.tv_start_area)
    TextView tvStartArea;
    @Bind(R.id.tv_end_city)
    TextView tvEndCity;
    @Bind(R.id.tv_end_area)
    TextView tvEndArea;
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;
    @Bind(R.id.tv_time_day)
    TextView tvTimeDay;
    @Bind(R.id.tv_time_info)
    TextView tvTimeInfo;
    @Bind(R.id.tv_time_hour)
    TextView tvTimeHour;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.tv_start_time_day)
    TextView tvStartTimeDay;
    @Bind(R.id.tv_start_time_info)
    TextView tvStartTimeInfo;
    @Bind(R.id.tv_start_time_hour)
    TextView tvStartTimeHour;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.im_line)
    ImageView imLine;
    @Bind(R.id.tv_end_time_day)
    TextView tvEndTimeDay;
    @Bind(R.id.tv_end_time_info)
    TextView tvEndTimeInfo;
    @Bind(R.id.tv_end_time_hour)
    TextView tvEndTimeHour;
    @Bind(R.id.rl_double_time)
    RelativeLayout rlDoubleTime;
    @Bind(R.id.iv_static)
    ImageView ivStatic;
    @Bind(R.id.tv_people_num)
    TextView tvPeopleNum;
    @Bind(R.id.rl_people_num)
    RelativeLayout rlPeopleNum;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_name_phone)
    LinearLayout llNamePhone;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.rl_name_phone)
    RelativeLayout rlNamePhone;
    @Bind(R.id.tv_refund)
    TextView tvRefund;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.tv_real_pay)
    TextView tvRealPay;
    @Bind(R.id.tv_shouxu)
    TextView tvShouxu;
    @Bind(R.id.rl_last)
    RelativeLayout rlLast;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;

    @Override
    protected int tellMeLayout() {
        // This layout must contain every id bound in this class, because the binder looks up each
        // one as a required view.
        return R.layout.baoche_activity_baocheorderdetail;
    }

    @Override
    public Class<BaocheOrderDetailVM> getViewModelClass() {
        return BaocheOrderDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title is fixed text and does not depend on the order being shown.
        setTitle("订单详情");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // If ORDERID is missing, the id is an empty string rather than null, so setOrderid always
        // receives a non-null value.
        String id = extras.getString(ORDERID, "");
        getViewModel().setOrderid(id);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * getOrderType and getCategory are used as indexes into the baochetype and baochestate arrays,
     * so both values must fall inside those arrays' lengths.
     */
    public void setDetail(BaocheOrderDetailBean baocheOrderDetailBean) {
        try {
            // types is indexed by order type and types2 by category. For example, category 2 shows
            // the third entry of baochestate.
            String[] types = context.getResources().getStringArray(R.array.baochetype);
            String[] types2 = context.getResources().getStringArray(R.array.baochestate);
            txOrderType.setText(types[baocheOrderDetailBean.getOrderType()]);
            tvOrderState.setText(types2[baocheOrderDetailBean.getCategory()]);
            tvStartCity.setText(baocheOrderDetailBean.getStartCityName());
            tvStartArea.setText(baocheOrderDetailBean.getStartAddress());
            tvEndCity.setText(baocheOrderDetailBean.getEndCityName());
            tvEndArea.setText(baocheOrderDetailBean.getEndAddress());
            // Order type 1 shows only the single time row, built from the start time. Every other
            // type shows start and end rows, so getEndTime is parsed only in the else branch.
            if (baocheOrderDetailBean.getOrderType() == 1) {
                rlTime.setVisibility(View.VISIBLE);
                rlDoubleTime.setVisibility(View.GONE);
                // The start time is parsed from text in yyyy-MM-dd HH:mm:ss form into epoch
                // milliseconds. That number then feeds a MM-dd day label, a weekday label from
                // getDayofWeek and an hour label.
                long time = TimeUtil.getDate(baocheOrderDetailBean.getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                tvTimeDay.setText(TimeUtil.getDateToString(time, "MM-dd"));
                tvTimeInfo.setText(TimeUtil.getDayofWeek(time));
                tvTimeHour.setText(TimeUtil.getDateToString(time, "HH-mm"));
            } else {
                rlTime.setVisibility(View.GONE);
                rlDoubleTime.setVisibility(View.VISIBLE);
                long time = TimeUtil.getDate(baocheOrderDetailBean.getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                // The end time needs the same yyyy-MM-dd HH:mm:ss form as the start time, because
                // both go through the same parse.
                long time1 = TimeUtil.getDate(baocheOrderDetailBean.getEndTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                tvStartTimeDay.setText(TimeUtil.getDateToString(time, "MM-dd"));
                tvStartTimeInfo.setText(TimeUtil.getDayofWeek(time));
                tvStartTimeHour.setText(TimeUtil.getDateToString(time, "HH-mm"));
                tvEndTimeDay.setText(TimeUtil.getDateToString(time1, "MM-dd"));
                tvEndTimeInfo.setText(TimeUtil.getDayofWeek(time1));
                tvEndTimeHour.setText(TimeUtil.getDateToString(time1, "HH-mm"));
            }

            // Appending an empty string makes the passenger count a String, so setText uses its
            // text overload. If the count is an int, passing it bare would select the overload
            // that treats an int as a string resource id.
            tvPeopleNum.setText(baocheOrderDetailBean.getPassengerNum() + "");
            tvName.setText(baocheOrderDetailBean.getUserName());
            tvPhone.setText(baocheOrderDetailBean.getUserPhone());
            // The tip line is visible only for category 2.
            if(baocheOrderDetailBean.getCategory()==2){
                tvTip.setVisibility(View.VISIBLE);
            }else{
                tvTip.setVisibility(View.GONE);
            }
            // Every case sets the visibility of all five bottom-bar views, so a view shown for one
            // category is hidden again by a later call with a different category. A category
            // outside 1 to 5 matches no case and leaves the bar unchanged.
            switch (baocheOrderDetailBean.getCategory()){
                // Category 1 shows only the button, labelled for cancelling the booking.
                case 1:
                    tvRefund.setVisibility(View.GONE);
                    tvCost.setVisibility(View.GONE);
                    tvButton.setVisibility(View.VISIBLE);
                    tvRealPay.setVisibility(View.GONE);
                    tvShouxu.setVisibility(View.GONE);
                    tvButton.setText("取消预约");
                    break;
                // Category 2 shows only the total: a yuan sign followed by the value of
                // getTotalMoneyY.
                case 2:
                    tvRefund.setVisibility(View.GONE);
                    tvCost.setVisibility(View.VISIBLE);
                    tvButton.setVisibility(View.GONE);
                    tvRealPay.setVisibility(View.GONE);
                    tvShouxu.setVisibility(View.GONE);
                    tvCost.setText("合计:¥"+baocheOrderDetailBean.getTotalMoneyY());
                    break;
                // Category 3 shows the refund-rules text, the total and a refund button.
                case 3:
                    tvRefund.setVisibility(View.VISIBLE);
                    tvCost.setVisibility(View.VISIBLE);
                    tvButton.setVisibility(View.VISIBLE);
                    tvRealPay.setVisibility(View.GONE);
                    tvShouxu.setVisibility(View.GONE);
                    tvRefund.setText("退票规则");
                    tvCost.setText("合计:¥"+baocheOrderDetailBean.getTotalMoneyY());
                    tvButton.setText("退款");
                    break;
                // Category 4 shows a complaint label and the total, with no button.
                case 4:
                    tvRefund.setVisibility(View.VISIBLE);
                    tvCost.setVisibility(View.VISIBLE);
                    tvButton.setVisibility(View.GONE);
                    tvRealPay.setVisibility(View.GONE);
                    tvShouxu.setVisibility(View.GONE);
                    tvRefund.setText("投诉");
                    tvCost.setText("合计:¥"+baocheOrderDetailBean.getTotalMoneyY());
                    break;
                // Category 5 shows only tvRealPay and tvShouxu, and this method does not change
                // their text.
                case 5:
                    tvRefund.setVisibility(View.GONE);
                    tvCost.setVisibility(View.GONE);
                    tvButton.setVisibility(View.GONE);
                    tvRealPay.setVisibility(View.VISIBLE);
                    tvShouxu.setVisibility(View.VISIBLE);

                    break;


            }

        } catch (Exception e) {

        }
    }
}
