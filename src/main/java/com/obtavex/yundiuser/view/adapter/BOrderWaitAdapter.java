/*
 * Fills each row of a list of orders waiting for the owner's answer from one BOrderInfo: renter
 * photo, name, rental count, optional rating, payout, pickup and return times, lease and total
 * rental time, and a company tag. Clicks on the view, refuse and agree controls are registered for
 * the row. Each bind also starts a countdown from the order's creation time to its acceptance
 * deadline. When that countdown ends, an empty message 0 goes to the Handler given through
 * setHandler, if one is set.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BOrderWaitAdapter extends AdapterViewAdapter<BOrderInfo> {

    /**
     * Receives the expiry message from every row countdown; it may stay null, in which case expiry
     * is silent.
     */
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public BOrderWaitAdapter(Context context) {
        super(context, R.layout.item_b_orderwait);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.ll_order_wait_look);
        helper.setItemChildClickListener(R.id.b_order_rb_refuse);
        helper.setItemChildClickListener(R.id.b_order_rb_agree);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BOrderInfo model) {
        Net.imageLoaderSmall(mContext, model.getHeadimgUrl(),
                helper.getIamgeView(R.id.headIv), R.mipmap.icon_photo, R.mipmap.icon_photo);
        helper.setText(R.id.b_order_renter, String.format(ResUtil.getString(R.string.renter), model.getUserName()));
        helper.setText(R.id.b_order_rent_count, String.format(ResUtil.getString(R.string.rent_count), model.getCarCount()));

        // A level of 0 hides both the stars and the numeric rating; any other value shows both.
        if (model.getCommentLevel() == 0) {
            helper.setVisibility(R.id.b_order_rb_grade, View.GONE);
            helper.setVisibility(R.id.b_order_renter_grade, View.GONE);
        } else {
            helper.setVisibility(R.id.b_order_rb_grade, View.VISIBLE);
            helper.setVisibility(R.id.b_order_renter_grade, View.VISIBLE);
            ((RatingBar) helper.getView(R.id.b_order_rb_grade)).setRating(model.getCommentLevel());
            // The same level is shown as text, formatted by Tools.keepFloatCount with the argument
            // 1.
            helper.setText(R.id.b_order_renter_grade, "" + Tools.keepFloatCount(model.getCommentLevel(), 1));
        }

        helper.setText(R.id.b_order_rent_dollar, String.format(ResUtil.getString(R.string.dollar), Tools.keepFloatCountTwo(model.getOwnerActualMoney())));


        // A null or empty time shows as an empty string; otherwise the server value is reformatted
        // without its seconds.
        String takeCar = !Tools.isNullString(model.getEstimateTakeCarTime())
                ? TimeUtil.StringToDate(model.getEstimateTakeCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") : "";

        String returnCar = !Tools.isNullString(model.getEstimateStillCarTime())
                ? TimeUtil.StringToDate(model.getEstimateStillCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") : "";
        helper.setText(R.id.b_order_take_car_time, takeCar);
        helper.setText(R.id.b_order_return_car_time, returnCar);
        // The countdown is started on every bind, and its onTick does nothing, so the
        // remaining-time text below is not changed by the timer.
        new OrderCountdown(helper.getTextView(R.id.remainTimeTv), model).start();
        helper.setText(R.id.remainTimeTv, model.getLeaseTime());
        // carTotalLength is in minutes and is turned into milliseconds, e.g. 90 becomes 5,400,000,
        // before formatting.
        helper.setText(R.id.b_order_rent_time, String.format(ResUtil.getString(R.string.rent_time), TimeUtil.getFormatTimeHour(model.getCarTotalLength() * 60 * 1000)));
        // Order type 2 shows the company tag; every other type hides it.
        if (model.getOrderType() == 2) {
            helper.setVisibility(R.id.companyTv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.companyTv, View.GONE);
        }
    }

    /**
     * Computes how long an order has left before its deadline and signals the adapter's handler
     * when that time runs out.
     */
    private class OrderCountdown {
        CountDownTimer timer;
        BOrderInfo orderInfo;
        TextView textView;

        public OrderCountdown(TextView textView, BOrderInfo orderInfo) {
            this.textView = textView;
            this.orderInfo = orderInfo;
        }

        public void start() {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ResUtil.getString(R.string.serviceTimFormat));
                Date createDate = simpleDateFormat.parse(orderInfo.getCreateTime());
                Date serviceDate = new Date(ApplicationUser.serviceTime);
                // Remaining time is the allowed window minus the time already used. With
                // orderOverTime 30 the window is 1,800,000 ms. If the order was created 10 minutes
                // before the server time, 600,000 ms is used, which leaves 1,200,000 ms.
                final long time = orderInfo.getOrderOverTime() * 60 * 1000 - Math.abs(createDate.getTime() - serviceDate.getTime());
                // A deadline that has already passed starts no timer and sends no message. A parse
                // failure in the try block also skips the countdown.
                if (time > 0) {
                    timer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            if (handler != null) {
                                handler.sendEmptyMessage(0);
                            }
                        }
                    }.start();
                }
            } catch (Exception e) {
            }
        }

    }
}
