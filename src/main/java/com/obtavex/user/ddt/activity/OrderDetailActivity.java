/*
 * Shows one order's details: order number, state, departure time, stations, driver, tickets,
 * passengers, price breakdown and a pay-time countdown. It also offers actions to complain,
 * cancel, pay, refund a ticket, evaluate and share. The order id arrives in the start extras and
 * is handed to OrderDetailVM, and every onResume asks the view model for the details again.
 * setInfo then redraws the whole screen from a DdtOrderDetails, rebuilding the ticket and
 * passenger rows and the price totals each time. Taps become view model calls such as cancelOrder,
 * goPay and refundBefore. The countdown reloads the order when it ends and is cancelled on each
 * redraw and on destroy.
 */
package com.obtavex.user.ddt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.ComplainProgressActivity;
import com.obtavex.user.base.activity.ComplaintActivityActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ShareManage;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.YDEvaluatePop;
import com.obtavex.user.ddt.bean.DdtOrderDetails;
import com.obtavex.user.ddt.viewmodel.OrderDetailVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;

/**
 * Implements View.OnClickListener so the generated binder's debounced listeners can forward taps
 * to onClick.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailActivity, OrderDetailVM> implements View.OnClickListener,IView{
    /**
     * Keys of the start extras read in getBundleExtras; a caller opening this screen puts the
     * order id under ORDER_ID.
     */
    public static final String ORDER_ID = "order_id";
    public static final String OPERATION_BACK = "operation_back";
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @Bind(R.id.tv_static_1)
    TextView tvStatic1;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_end_station)
    TextView tvEndStation;
    @Bind(R.id.tv_driver_name)
    TextView tvDriverName;
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.tv_static_2)
    TextView tvStatic2;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_ticket)
    LinearLayout llTicket;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.ll_passenger)
    LinearLayout llPassenger;
    @Bind(R.id.scrollView6)
    ScrollView scrollView6;
    @Bind(R.id.tv_line_number)
    TextView tvLineNumber;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_go_pay)
    TextView tvGoPay;
    @Bind(R.id.rl_cancle)
    RelativeLayout rlCancle;
    @Bind(R.id.rl_go_pay)
    RelativeLayout rlGoPay;
    @Bind(R.id.id_dotted_line)
    View idDottedLine;
    @Bind(R.id.id_dotted_line2)
    View idDottedLine2;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.tv_evaluate)
    Button tvEvaluate;
    @Bind(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @Bind(R.id.id_pay)
    LinearLayout idPay;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;
    @Bind(R.id.id_dotted_line1)
    View idDottedLine1;
    @Bind(R.id.ll_total)
    LinearLayout llTotal;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;

    private boolean operationBack = false;
    /**
     * Set to true by setInfo when the order is in the last state of the ddt_order_state array, and
     * never cleared here. It gates the complaint branch of onClick.
     */
    private boolean canComplain = false;

    /**
     * Sums rebuilt by each setInfo call; they are zeroed at its start so a reload does not add
     * onto the previous order's totals.
     */
    float totalSeatPrice = 0;
    float totalOriginalDiff = 0;
    float totalDiscount = 0;
    public static final int REQUEST_CODE = 4000;
    public static final int RESULT_CODE = 4001;
    private PopupWindow qrPopupWindow;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_orderdetail;
    }

    @Override
    public Class<OrderDetailVM> getViewModelClass() {
        return OrderDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing key gives null to setOrderId, and OPERATION_BACK falls back to false.
        String order_id = extras.getString(ORDER_ID);
        operationBack = extras.getBoolean(OPERATION_BACK, false);
        getViewModel().setOrderId(order_id);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * true shows all four title buttons; false keeps the first two and hides the last two, which
     * removes the share entry that setInfo places on the right.
     */
    public void setRightMenuVisiable(boolean b){
        if (b){
            setTitleBtnVisibility(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.VISIBLE);
        }else {
            setTitleBtnVisibility(View.VISIBLE,View.VISIBLE,View.GONE,View.GONE);
        }
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Shares the current order id from the view model with type 3; results of the share flow
        // come back through onActivityResult.
        ShareManage.share(this,3,getViewModel().getOrderId(),null);
    }

    /**
     * Can run many times on the same activity instance, so every list is emptied before it is
     * refilled and every total is reset. Seat prices, the pay amount and the discount values are
     * parsed with Float.parseFloat, so a null or non-numeric value among them throws here.
     */
    public void setInfo(final DdtOrderDetails details) {
        totalSeatPrice = 0;
        totalOriginalDiff = 0;
        totalDiscount = 0;
        setTitle("订单详情");
        setRightRes("",R.mipmap.icon_share,0);
        idDottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        idDottedLine1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        idDottedLine2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tvOrderNumber.setText(details.getOrderNo());
        // The pay status is used as an index into this resource array. A status of 0 or one
        // outside the array leaves the state text unchanged.
        String[] orderStates = getResources().getStringArray(R.array.ddt_order_state);
        int indexPayStatus = details.getPayStatus();
        if (indexPayStatus>0 && indexPayStatus < orderStates.length)
            tvOrderState.setText(orderStates[indexPayStatus]);
        // Only the last state of the array turns the label into a complaint link. Its text depends
        // on whether a complaint already exists, and canComplain lets onClick act on the tap.
        if (indexPayStatus==(orderStates.length-1)){
            tvOrderState.setTextColor(getResources().getColor(R.color.c7));
            if (details.getIsComplained()>0){
                tvOrderState.setText("查看投诉");
            }else{
                tvOrderState.setText("投诉");
            }
            canComplain = true;
        }
        tvTime.setText(
                details.getDepartDate() + " " + TimeUtil.getDayofWeek(details.getDepartDate(), "yyyy-MM-dd") + " " + details.getDepartTime() + " 开");
        tvLineNumber.setText(String.format(getResources().getString(R.string.line_number), details.getFrequencyNo()));
        // A non-empty estimate time is parsed as a float and formatted with one kept decimal,
        // replacing the line-number text set just above.
        if (!Tools.isNullString(details.getEstimateTime())){
            tvLineNumber.setText(String.format(mContext.getString(R.string.line_time), Tools.keepFloatCount(Float.parseFloat(details.getEstimateTime()), 1)));
        }
        tvStartStation.setText(details.getStartStation());
        tvEndStation.setText(details.getEndStation());
        if (details.getDriverName() != null)
            tvDriverName.setText(details.getDriverName());
        if (details.getDriverPhone() != null)
            tvContactPhone.setText(details.getDriverPhone());
        // An empty or null pickup address shows a placeholder instead of a blank field.
        if (details.getFromAddress() != null && !details.getFromAddress().isEmpty()) {
            tvAddress.setText(details.getFromAddress());
        } else {
            tvAddress.setText("无");
        }
        tvTotalPrice.setText(getString(R.string.money_symbol) + details.getPayAmount());
        tvGoPay.setText(String.format(getString(R.string.pay_), details.getPayAmount()));
        // Old rows are removed first because setInfo may run again for the same screen after a
        // reload.
        llTicket.removeAllViews();
        for (final DdtOrderDetails.TicketsBean ticket : details.getTickets()) {
            // Each ticket gets its own inflated row, created without a parent and added to
            // llTicket at the end of the loop.
            final View viewSeat = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_ddt_order_detail_seat, null);
            viewSeat.findViewById(R.id.id_dotted_line).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            final TextView tvSeat = (TextView) viewSeat.findViewById(R.id.tv_seat_info);
            final TextView tvPrice = (TextView) viewSeat.findViewById(R.id.tv_price);
            final TextView tvTicketId = (TextView) viewSeat.findViewById(R.id.tv_ticket_id);
            final TextView tvPrice2 = (TextView) viewSeat.findViewById(R.id.tv_price_2);
            final TextView tvRefundTicket = (TextView) viewSeat.findViewById(R.id.tv_refund_ticket);
            final ImageView imQr= (ImageView) viewSeat.findViewById(R.id.im_qr);
            final RelativeLayout rl_old_price = (RelativeLayout) viewSeat.findViewById(R.id.rl_old_price);
            final TextView tv_old_money = (TextView) viewSeat.findViewById(R.id.tv_old_money);
            final RelativeLayout rl_old_price2 = (RelativeLayout) viewSeat.findViewById(R.id.rl_old_price2);
            final TextView tv_old_money2 = (TextView) viewSeat.findViewById(R.id.tv_old_money2);
            tvSeat.setText(ticket.getSeatDesc());
            tvPrice.setText(getString(R.string.money_symbol) + Tools.keepFloatCountTwo(Float.parseFloat(ticket.getSeatPrice())));
            tvTicketId.setText(ticket.getTicketNo() + "");
            tvPrice2.setText(getString(R.string.money_symbol) + Tools.keepFloatCountTwo(Float.parseFloat(ticket.getSeatPrice())));
            boolean isDiff = false;
            // getOriginalPrice is divided by 100, while seat prices are used as given. With an
            // original of 3000 and a seat price of "25", oldPrice is 30.0, isDiff is true and 5.0
            // is added to totalOriginalDiff. When the seat price is not lower, oldPrice becomes 0
            // and neither old-price row is made visible.
            float oldPrice = details.getOriginalPrice()/100f;
            if (Float.parseFloat(ticket.getSeatPrice()) < oldPrice){
                isDiff = true;
                totalOriginalDiff = totalOriginalDiff + oldPrice - Float.parseFloat(ticket.getSeatPrice());
            }else{
                oldPrice = 0;
            }
            totalSeatPrice += Float.parseFloat(ticket.getSeatPrice());
            // Each row's refund button sends that ticket's own orderTicketId to the view model.
            tvRefundTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getViewModel().refundBefore(ticket.getOrderTicketId() + "");
                }
            });
            // States 2, 5 and 6 show the second price view and hide refunding. State 7 shows the
            // first price view and shows the refund button only for a refunded ticket (status 4)
            // when newOrderType is not 2, and then disabled. Every other state shows the refund
            // button unless newOrderType is 2, and styles it by ticket status.
            switch (indexPayStatus) {
                case 2:
                    tvPrice2.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.GONE);
                    if(isDiff)rl_old_price2.setVisibility(View.VISIBLE);
                    tvRefundTicket.setVisibility(View.GONE);
                    tv_old_money2.setText(Tools.keepFloatCountTwo(oldPrice));
                    break;
                case 5:
                case 6:
                    tvPrice2.setVisibility(View.VISIBLE);
                    if(isDiff)rl_old_price2.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.GONE);
                    tvRefundTicket.setVisibility(View.GONE);
                    tv_old_money2.setText(Tools.keepFloatCountTwo(oldPrice));
                    break;
                case 7:
                    tvPrice.setVisibility(View.VISIBLE);
                    if(isDiff)rl_old_price.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.GONE);
                    tvRefundTicket.setVisibility(View.GONE);
                    tv_old_money.setText(Tools.keepFloatCountTwo(oldPrice));
                    switch (ticket.getStatus()) {
                        case 4:
                            if (details.getNewOrderType() == 2) {
                                tvRefundTicket.setVisibility(View.GONE);
                            } else {
                                tvRefundTicket.setVisibility(View.VISIBLE);
                                tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_gray));
                                tvRefundTicket.setTextColor(getResources().getColor(R.color.c4_2));
                                tvRefundTicket.setEnabled(false);
                                tvRefundTicket.setText(getString(R.string.already_refund_ticket));
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    tvPrice.setVisibility(View.VISIBLE);
                    if(isDiff)rl_old_price.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.GONE);
                    if (details.getNewOrderType() == 2) {
                        tvRefundTicket.setVisibility(View.GONE);
                    } else {
                        tvRefundTicket.setVisibility(View.VISIBLE);
                    }
                    tv_old_money.setText(Tools.keepFloatCountTwo(oldPrice));
                    // Status 1 is the only enabled style. Statuses 2, 3, 4 and 5 disable the
                    // button with gray styling and a matching label, and any other status keeps
                    // the layout's own styling.
                    switch (ticket.getStatus()) {
                        case 1:
                            tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_green));
                            tvRefundTicket.setTextColor(getResources().getColor(R.color.assist_color_green));
                            tvRefundTicket.setEnabled(true);
                            tvRefundTicket.setText(getString(R.string.refund_ticket));
                            break;
                        case 2:
                            tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_gray));
                            tvRefundTicket.setTextColor(getResources().getColor(R.color.c4_2));
                            tvRefundTicket.setEnabled(false);
                            tvRefundTicket.setText(getString(R.string.disable));
                            break;
                        case 3:
                        case 5:
                            tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_gray));
                            tvRefundTicket.setTextColor(getResources().getColor(R.color.c4_2));
                            tvRefundTicket.setEnabled(false);
                            tvRefundTicket.setText(getString(R.string.already_check_ticket));
                            break;
                        case 4:
                            tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_gray));
                            tvRefundTicket.setTextColor(getResources().getColor(R.color.c4_2));
                            tvRefundTicket.setEnabled(false);
                            tvRefundTicket.setText(getString(R.string.already_refund_ticket));
                            break;
                    }
                    break;
            }
            llTicket.addView(viewSeat);
        }

        // savings against the original price plus the gap between the seat total and the paid amount
        totalDiscount = totalOriginalDiff + (totalSeatPrice - Float.parseFloat(details.getPayAmount()));

        // Passenger rows are rebuilt the same way, and each certificate number passes through
        // Tools.hideNum before display.
        llPassenger.removeAllViews();
        for (DdtOrderDetails.ContactsBean contactsBean : details.getContacts()) {
            View viewPasenger = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_ddt_order_details_passenger, null);
            TextView tvName = (TextView) viewPasenger.findViewById(R.id.tv_name);
            TextView tvPhone = (TextView) viewPasenger.findViewById(R.id.tv_phone);
            TextView tvCert = (TextView) viewPasenger.findViewById(R.id.tv_cert);
            tvName.setText(contactsBean.getRealName());
            tvPhone.setText(contactsBean.getPhoneno());
            tvCert.setText(Tools.hideNum(contactsBean.getCertNo(), 3, 4));
            llPassenger.addView(viewPasenger);
        }
        // The right menu starts hidden and only state 7 shows it. State 2 keeps the bottom bar,
        // and every state other than 2 and 7 hides it.
        setRightMenuVisiable(false);
        switch (indexPayStatus) {
            case 2:
                break;
            case 7:
                setRightMenuVisiable(true);
                tvEvaluate.setVisibility(View.VISIBLE);
                idPay.setVisibility(View.GONE);
                rlPayTime.setVisibility(View.GONE);
                // isReplied 0 means not yet evaluated. The pop opens automatically only on the
                // first setInfo, because setCanEvaluate(false) at the end clears the flag
                // that showEvaluatePop checks. -1 means evaluation is closed. Other values open
                // the pop in read mode.
                if (details.getIsReplied()==0){
                    showEvaluatePop(details,false);
                    tvEvaluate.setText(ResUtil.getString(R.string.replay_no));
                    // This replaces the binder's listener on tvEvaluate, so a tap calls
                    // showEvaluatePop with click set to true, which opens the pop even after the
                    // automatic flag is cleared.
                    tvEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showEvaluatePop(details,true);
                        }
                    });
                }else if (details.getIsReplied()==-1){
                    // The button is disabled and gets no listener from this branch, so taps on it
                    // do nothing.
                    tvEvaluate.setText(ResUtil.getString(R.string.replay_no));
                    tvEvaluate.setEnabled(false);
                }else{
                    tvEvaluate.setText(ResUtil.getString(R.string.replay_yes));
                    tvEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YDEvaluatePop evaPop = new YDEvaluatePop(OrderDetailActivity.this,Integer.parseInt(details.getOrderId()),true,3);
                            evaPop.shouPopupWindow(rlMain);
                        }
                    });
                }
                break;
            default:
                llBottomLayout.setVisibility(View.GONE);
                break;
        }
        // A timer left from a previous setInfo is cancelled first; otherwise two timers would both
        // update tvPayTime and each would reload the order when it finishes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        tvPayTime.setText(getString(R.string.pay_time_info, "0分0秒"));
        // getSurplusTime is taken as seconds. A value of 0 or less keeps the zero text above and
        // starts no timer.
        long standardTime = details.getSurplusTime() * 1000;
        if (standardTime > 0) {
            countDownTimer = new CountDownTimer(standardTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining milliseconds are formatted as minutes and two-digit seconds.
                    // For example, 125000 ms gives "2:05", which is shown as 2分钟05秒 inside the
                    // pay_time_info text.
                    String time = new SimpleDateFormat("m:ss").format(millisUntilFinished);
                    String[] time_arr = time.split(":");
                    if (time_arr.length == 2 && tvPayTime != null) {
                        time = time_arr[0] + "分钟" + time_arr[1] + "秒";
                        tvPayTime.setText(getString(R.string.pay_time_info, time));
                    } else {
                        // A result without two parts, or a null tvPayTime, runs the finish
                        // handling straight away.
                        countDownTimer.onFinish();
                    }
                }

                @Override
                public void onFinish() {
                    if (tvPayTime != null)
                        tvPayTime.setText("订单已超时取消，请重新支付!");
                    getViewModel().getOrderDetail();
                }
            }.start();
        }
        // Type 1 shows a fixed money amount. Type 2 divides discountRebate by 100 and multiplies
        // by 10, so "85" becomes 0.85 and then 8.5 before Tools.RemoveDcimalPoint formats it. Any
        // other type hides the coupon row and its dotted line.
        if (details.getDiscountType()==1){
            float couponPrice = Float.parseFloat(details.getDiscountMoney());
            tvCoupon.setText(Tools.keepFloatCountTwo(couponPrice)+"元");
        }else if (details.getDiscountType()==2){
            float couponDiscount = Float.parseFloat(details.getDiscountRebate())/100;
            tvCoupon.setText(Tools.RemoveDcimalPoint((float) ArithUtil.mul(couponDiscount+"","10"))+"折");
        }else{
            rlCoupon.setVisibility(View.GONE);
            idDottedLine1.setVisibility(View.GONE);
        }

        // With two tickets at 25 against an original of 30 and a pay amount of 45,
        // totalOriginalDiff is 10 and the seat total is 50, so the saving shown is 10 + (50 - 45)
        // = 15. A sum of zero or less hides the label.
        if (totalDiscount>0) {
            tvDiscount.setText("已优惠¥"+Tools.keepFloatCountTwo(totalDiscount));
        }else{
            tvDiscount.setVisibility(View.GONE);
        }

        setCanEvaluate(false);
    }

    /**
     * Opens the evaluation pop if the automatic flag is still set or if the user tapped. After a
     * successful evaluation the order details are requested again.
     */
    private void showEvaluatePop(DdtOrderDetails details,boolean click) {
        if (canEvaluate()||click) {
            final YDEvaluatePop evaPop = new YDEvaluatePop(this,Integer.parseInt(details.getOrderId()),details.getOrderNo(),"",3,"");
            evaPop.setOnEvaluateListener(new YDEvaluatePop.OnEvaluateListener() {
                @Override
                public boolean onSuccess() {
                    getViewModel().getOrderDetail();
                    return false;
                }
                @Override
                public boolean fail() {
                    return false;
                }
            });
            evaPop.shouPopupWindow(rlMain);
        }
    }

    /**
     * Starts true for each new activity instance and is set false at the end of every setInfo
     * call.
     */
    private boolean canEvaluate = true;
    /**
     * Kept so that the next setInfo or onDestroy can cancel the running countdown.
     */
    private CountDownTimer countDownTimer;

    private boolean canEvaluate() {
        return canEvaluate;
    }

    private void setCanEvaluate(boolean isCheck){
        canEvaluate = isCheck;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder throws for any required view it cannot find, so binding must come after the
        // layout is in place.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and the finish reload from running against an activity that is
        // already destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests the details on every return to the screen, so changes made in a complaint,
        // payment or other screen are shown.
        getViewModel().getOrderDetail();
    }

    @OnClick({R.id.tv_order_state, R.id.rl_cancle, R.id.rl_go_pay,R.id.tv_evaluate})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_state:
                // isComplained 0 opens a new complaint with the order number, id and service type
                // 3. -1 only shows a toast, and any other value opens the complaint progress for
                // the order id.
                if (canComplain){
                    if (getViewModel().getOrderDetails().getIsComplained()==0){
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDERNUM", getViewModel().getOrderDetails().getOrderNo());
                        bundle.putInt("ORDERID", Integer.parseInt(getViewModel().getOrderDetails().getOrderId()));
                        bundle.putInt("SERVICETYPE", 3);
                        readyGo(ComplaintActivityActivity.class, bundle);
                    }else if (getViewModel().getOrderDetails().getIsComplained()==-1){
                        ToastUtil.showShortToast(this,"已超过有效的投诉时间");
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("ORDERID", Integer.parseInt(getViewModel().getOrderDetails().getOrderId()));
                        readyGo(ComplainProgressActivity.class, bundle);
                    }
                }
                break;
            case R.id.rl_cancle:
                // Only the right button confirms and cancels the order through the view model; the
                // left button just closes the dialog.
                showDefaultSelectDialog("亲，你确定取消订单吗？", "取消", "确定", new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        getViewModel().cancelOrder();
                    }
                });
                break;
            case R.id.rl_go_pay:
                getViewModel().goPay();
                break;
        }
    }
    /**
     * Shows the bitmap in a full-screen, focusable popup, and tapping the popup's root view
     * dismisses it.
     */
    private void showQrCode(Bitmap bitmap) {
        View layout = getLayoutInflater().inflate(R.layout.view_show_qr, null);
        RelativeLayout rlMain = (RelativeLayout) layout.findViewById(R.id.main);
        ImageView imQr = (ImageView) layout.findViewById(R.id.im_qr);
        imQr.setImageBitmap(bitmap);
        qrPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        qrPopupWindow.setFocusable(true);
        qrPopupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (qrPopupWindow != null) {
                    qrPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void leftBtnClick() {
        // When the view model's back tag is "back_ddt_close_list", opens MainActivity with
        // to_ddt_wait_close_list set through readyGoThenKill instead of a normal back press.
        if (getViewModel().getBackActivityTag().equals("back_ddt_close_list")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("to_ddt_wait_close_list", true);
            readyGoThenKill(MainActivity.class, bundle);
        } else {
            onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share API so the share started in rightClick can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
