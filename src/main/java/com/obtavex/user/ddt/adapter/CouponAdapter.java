/*
 * Fills each coupon row from a CouponBean.RealCouponsBean: name, validity dates, label tags, daily
 * valid hours, count, discount amount or rebate, spending-limit text, and the colors and select
 * mark that follow the coupon's state. Every step runs inside one try block, so an exception on
 * any field logs an error and leaves the remaining fields of that row unset.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

/**
 * 描述：优惠券适配器
 */
public class CouponAdapter extends AdapterViewAdapter<CouponBean.RealCouponsBean> {


    public CouponAdapter(Context context) {
        super(context, R.layout.item_coupon);

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CouponBean.RealCouponsBean model) {

        try {
            helper.setText(R.id.tx_title, model.getCouponName());
            if (null != model.getStartTime() && null != model.getEndTime()) {
                // Keeps only the text before the first space of each timestamp. If either
                // timestamp is null, the validity text is not updated.
                String start = model.getStartTime().split(" ")[0];
                String end = model.getEndTime().split(" ")[0];
                String validTime = String.format(mContext.getResources().getString(R.string.valid_date2), start, end);
                helper.setText(R.id.tv_time_day, validTime);
            }
            LinearLayout ll_top = helper.getView(R.id.ll_top_bg);
            // Each label is written as a bullet, the label and a space, e.g. ["a","b"] gives "•a
            // •b ". Rows with labels also get the other top background; without labels the tag
            // view is cleared and hidden.
            if (null != model.getLabel() && !model.getLabel().isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (String cl : model.getLabel()) {
                    builder.append("•" + cl + " ");
                }
                helper.setText(R.id.tv_tag, builder.toString());
                helper.setVisibility(R.id.tv_tag, View.VISIBLE);
                ll_top.setBackgroundResource(R.mipmap.coupon_cell_top_bg);
            } else {
                ll_top.setBackgroundResource(R.mipmap.coupon_cell_top_bg2);
                helper.setText(R.id.tv_tag, "");
                helper.setVisibility(R.id.tv_tag, View.GONE);
            }

            //有效时段
            if (null != model.getValidPeriodList() && model.getValidPeriodList().size() > 0) {
                helper.setVisibility(R.id.tv_time_hour, View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append("有效时间:");
                for (CouponBean.ValidPeriod data : model.getValidPeriodList()) {
                    // Each period prints hours and minutes only, e.g. "08:30:00" and "17:00:00"
                    // give "08:30-17:00 ". A period whose times have no colon is skipped, and a
                    // null time throws into the catch.
                    String[] pointSplit1 = data.getStartTime().split(":");
                    String[] pointSplit2 = data.getEndTime().split(":");
                    if (pointSplit1.length >= 2 && pointSplit2.length >= 2) {
                        builder.append(pointSplit1[0] + ":" + pointSplit1[1] + "-" + pointSplit2[0] + ":" + pointSplit2[1] + " ");
                    }
                }
                helper.setText(R.id.tv_time_hour, builder.toString());
            } else {
                helper.setVisibility(R.id.tv_time_hour, View.GONE);
            }


            // A count above 1 shows, e.g., "3张"; a count of 1 or less hides the number.
            if (model.getCount() > 1) {
                helper.setText(R.id.tv_number, model.getCount() + "张");
                helper.setVisibility(R.id.tv_number, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_number, View.GONE);
            }
            // Type "1" treats discountMoney as cents, e.g. "1500" gives 15.0 before Tools formats
            // it. Type "2" divides the rebate by 10, e.g. "85" gives 8.5 with the tv_zhe unit.
            // Other types leave the amount and units as they were. A null discountType or a
            // non-numeric amount throws into the catch.
            if (model.getDiscountType().equals("1")) {
                //满减
                helper.setVisibility(R.id.tv_uint, View.VISIBLE);
                helper.setText(R.id.tx_money, Tools.RemoveDcimalPoint(Float.parseFloat(model.getDiscountMoney()) / 100));
                helper.setVisibility(R.id.tv_zhe, View.GONE);
            } else if (model.getDiscountType().equals("2")) {
                helper.setText(R.id.tx_money, Tools.RemoveDcimalPoint(Float.parseFloat(model.getDiscountRebate()) / 10));
                helper.setVisibility(R.id.tv_uint, View.GONE);
                helper.setVisibility(R.id.tv_zhe, View.VISIBLE);
            }


            // Only type "2" shows limit text, with both limits in cents. Both above 0 gives the
            // range string; only lowest above 0, e.g. 2000 with most 0, gives the "enough" string
            // with 20.0; lowest at or below 0 uses mostLimit alone. Null, "1" and "3" hide the
            // text, and any other value leaves its visibility unchanged.
            if (null != model.getLimitType()) {
                switch (model.getLimitType()) {
                    case "1":
                        helper.setVisibility(R.id.tv_limit_menoy, View.GONE);
                        break;
                    case "2":
                        helper.setVisibility(R.id.tv_limit_menoy, View.VISIBLE);
                        final float lowestLimit = model.getLowestLimit() / 100.0F;
                        final float mostLimit = model.getMostLimit() / 100.0F;
                        if (lowestLimit > 0) {
                            if (mostLimit > 0) {
                                helper.setText(R.id.tv_limit_menoy, String.format(
                                        mContext.getResources().getString(R.string.lowest_to_most_can_use),
                                        Tools.RemoveDcimalPoint(lowestLimit), Tools.RemoveDcimalPoint(mostLimit)
                                ));
                            } else {
                                helper.setText(R.id.tv_limit_menoy, String.format(
                                        mContext.getResources().getString(R.string.enough_money_can_use),
                                        Tools.RemoveDcimalPoint(lowestLimit)
                                ));
                            }
                        } else {
                            helper.setText(R.id.tv_limit_menoy, String.format(
                                            mContext.getResources().getString(R.string.lowest_money_can_use),
                                            Tools.RemoveDcimalPoint(mostLimit)
                                    )
                            );
                        }
                        break;
                    case "3":
                        helper.setVisibility(R.id.tv_limit_menoy, View.GONE);
                        break;
                }
            } else {
                helper.setVisibility(R.id.tv_limit_menoy, View.GONE);
            }
            // Usable and unusable coupons differ in the tag background and in the colors of the
            // amount, unit and limit texts.
            TextView tag = helper.getTextView(R.id.tv_tag);

            if (model.isCanUse()) {
                tag.setBackgroundResource(R.mipmap.coupon_cell_bottom_bg);
                helper.setTextColor(R.id.tv_limit_menoy, R.color.c15_2);
                helper.setTextColor(R.id.tv_zhe, R.color.c15_2);
                helper.setTextColor(R.id.tv_uint, R.color.c15_2);
                helper.setTextColor(R.id.tx_money, R.color.c15_2);
            } else {
                tag.setBackgroundResource(R.mipmap.bg_card_gray);
                helper.setTextColor(R.id.tv_limit_menoy, R.color.c6_8);
                helper.setTextColor(R.id.tv_zhe, R.color.c6_8);
                helper.setTextColor(R.id.tv_uint, R.color.c6_8);
                helper.setTextColor(R.id.tx_money, R.color.c6_8);
            }
            // Shows the select mark only for coupons whose isSelect() is true.
            if (model.isSelect()) {
                helper.setVisibility(R.id.im_select, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.im_select, View.GONE);
            }


        } catch (Exception e) {
            Log.e("CouponAdapter", "优惠券赋值错误");
        }


    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }


}
