/*
 * Fills the owner's other-orders rows with the renter's name, the owner's actual income, an order
 * state label and the planned use period. getOrderStateText picks the label and also sets the rent
 * line color and the tagTv review badge, so it has to run on each bind to reset those views.
 * Category codes are read one way for order type 2 and another way for every other type.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderInfo;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;

/**
 * 车主端-其它-订单列表适配器
 */

public class BOrderOtherAdapter extends AdapterViewAdapter<BOrderInfo> {

    public BOrderOtherAdapter(Context context) {
        super(context, R.layout.item_b_order_other);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BOrderInfo info) {
        // The renter and rent lines are string resources whose placeholders take the user name and
        // the money formatted by Tools.keepFloatCountTwo.
        helper.setText(R.id.b_order_lv_item_renter, mContext.getString(R.string.renter, info.getUserName()));
        helper.setText(R.id.b_order_lv_item_rent, mContext.getString(R.string.rent, Tools.keepFloatCountTwo(info.getOwnerActualMoney())));
        helper.setText(R.id.b_order_lv_item_order_state, getOrderStateText(helper, info));
        // Both times default to empty, so a missing pickup or return time shows as blank in
        // owner_use_car_time. A present time is reformatted from the seconds pattern to the
        // minutes pattern, which drops the seconds field.
        String estimateTakeCarTime = "";
        String estimateStillCarTime = "";
        if (!Tools.isNullString(info.getEstimateTakeCarTime())) {
            estimateTakeCarTime = TimeUtil.StringToDate(info.getEstimateTakeCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        }
        if (!Tools.isNullString(info.getEstimateStillCarTime())) {
            estimateStillCarTime = TimeUtil.StringToDate(info.getEstimateStillCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        }
        helper.setText(R.id.b_order_lv_item_user_time, mContext.getString(R.string.owner_use_car_time,
                estimateTakeCarTime, estimateStillCarTime));
    }

    /**
     * Returns the state label and, on the way, colors the rent line and sets up tagTv. Any
     * category not listed for the order's type returns null.
     */
    private String getOrderStateText(ViewHolderHelper helper, BOrderInfo orderInfo) {
        String stateText = null;
        // Color c6 and a hidden tagTv are reset before the checks, so only the branches below
        // change them.
        helper.setTextColor(R.id.b_order_lv_item_rent, R.color.c6);//设置默认颜色  红色为其他颜色 灰色为默认颜色
        helper.setTextColor(R.id.tagTv, R.color.c6);//设置默认颜色  蓝色为其他颜色 灰色为默认颜色
        helper.setVisibility(R.id.tagTv, View.GONE);//设置tagTv默认隐藏
        // Type 2 uses codes 11 to 19, and the else branch uses codes from 1 to 9. For example,
        // type 2 with category 16 and ownersWhetherReply 0 shows "未评价" in c13 beside "结算完成", and
        // type 1 with category 4 gives "等待结算".
        if (orderInfo.getOrderType() == 2) {
            int category = orderInfo.getCategory();
            int ownersWhetherReply = orderInfo.getOwnersWhetherReply();
            if (category == 11) {//（11待付款）
                helper.setTextColor(R.id.b_order_lv_item_rent, R.color.c13);
                stateText = "等待租客付款";
            } else if (category == 14) {//（14行程中）
                helper.setTextColor(R.id.b_order_lv_item_rent, R.color.c13);
                stateText = "行程中";
            } else if (category == 15) {//行程待开始（15待取车）
                helper.setTextColor(R.id.b_order_lv_item_rent, R.color.c13);
                stateText = "行程未开始";
            } else if (category == 16) {//行程完成（16已完成）
                // Both reply states show tagTv with a review label, but only the unreviewed one is
                // recolored to c13; the reviewed one stays c6.
                if (ownersWhetherReply == 0) {//未评论
                    helper.setTextColor(R.id.tagTv, R.color.c13);
                    helper.setText(R.id.tagTv, "未评价");
                    helper.setVisibility(R.id.tagTv, View.VISIBLE);
                    stateText = "结算完成";
                } else {//已评论
                    helper.setText(R.id.tagTv, "已评价");
                    helper.setVisibility(R.id.tagTv, View.VISIBLE);
                    stateText = "结算完成";
                }
            } else if (category == 17 || category == 18 || category == 19 || category == 13) {//（17系统取消，18租客取消，19车主超时取消）
                stateText = "已取消";
            } else if (category == 12) {//（12车主拒绝）
                stateText = "已拒绝";
            }
        } else {
            int category = orderInfo.getCategory();
            int ownersWhetherReply = orderInfo.getOwnersWhetherReply();
            if (category == 7) {//（7待付款）
                helper.setTextColor(R.id.b_order_lv_item_rent, R.color.c13);
                stateText = "等待租客付款";
            } else if (category == 3) {//行程中（3行程中）
                helper.setTextColor(R.id.b_order_lv_item_rent, R.color.c13);
                stateText = "行程中";
            } else if (category == 4) {//行程中（4已还车）
                helper.setTextColor(R.id.b_order_lv_item_rent, R.color.c13);
                stateText = "等待结算";
            } else if (category == 2) {//行程待开始（2已付款）
                helper.setTextColor(R.id.b_order_lv_item_rent, R.color.c13);
                stateText = "行程未开始";
            } else if (category == 9) {//行程完成（9行程结束）
                if (ownersWhetherReply == 0) {//未评论
                    helper.setTextColor(R.id.tagTv, R.color.c13);
                    helper.setText(R.id.tagTv, "未评价");
                    helper.setVisibility(R.id.tagTv, View.VISIBLE);
                    stateText = "结算完成";
                } else {//已评论
                    helper.setText(R.id.tagTv, "已评价");
                    helper.setVisibility(R.id.tagTv, View.VISIBLE);
                    stateText = "结算完成";
                }
            } else if (category == 1 || category == 5) {//（1系统取消，5租客取消）
                stateText = "已取消";
            } else if (category == 8) {//（8车主拒绝）
                stateText = "已拒绝";
            }
        }
        return stateText;
    }
}
