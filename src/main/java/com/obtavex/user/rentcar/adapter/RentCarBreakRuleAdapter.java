/*
 * Fills one row per traffic violation entry, with each field prefixed by its string-resource
 * label. Rows are numbered from their list position. Money values go through Tools.getMoneyFomat,
 * and the paid or unpaid text is chosen from the item's category. Both timestamps are converted
 * from the server format into display formats inside a single try block, which catches and prints
 * any exception from those conversions.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.bean.RentCarBreakRuleInfo;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class RentCarBreakRuleAdapter extends AdapterViewAdapter<RentCarBreakRuleInfo.IllegalListBean> {

    public RentCarBreakRuleAdapter(Context context) {
        super(context, R.layout.item_rentcar_break_rule);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, RentCarBreakRuleInfo.IllegalListBean item) {
        // position is zero-based, so the first row reads 违章1 and the tenth reads 违章10.
        helper.setText(R.id.tv_num, "违章" + (position + 1));
        helper.setText(R.id.tv_break_rule_addr, ResUtil.getString(R.string.break_rule_addr) + item.getAddress());
        helper.setText(R.id.tv_break_rule_reason, ResUtil.getString(R.string.break_rule_reason) + item.getReason());
        helper.setText(R.id.tv_break_rule_score, ResUtil.getString(R.string.break_rule_score) + item.getPoints() + "分");
        helper.setText(R.id.tv_break_rule_fine, ResUtil.getString(R.string.break_rule_fine) + Tools.getMoneyFomat(item.getFine()) + "元");
        helper.setText(R.id.tv_break_rule_over_fine, ResUtil.getString(R.string.break_rule_over_fine) + Tools.getMoneyFomat(item.getLateFee()) + "元");
        helper.setText(R.id.tv_break_rule_over_time, ResUtil.getString(R.string.break_rule_over_time) + item.getLateTime()+ "个工作日");

        // Only category 1 shows the paid text. Every other value, including 0, shows the unpaid
        // text.
        if(item.getCategory()==1){
            helper.setText(R.id.tv_break_rule_pay_state, ResUtil.getString(R.string.break_rule_pay_state)+"已缴纳");
        }else {
            helper.setText(R.id.tv_break_rule_pay_state, ResUtil.getString(R.string.break_rule_pay_state)+"未缴纳");
        }

        // Both times are parsed as "yyyy-MM-dd HH:mm:ss". The violation time keeps hour and
        // minute, while the payment time keeps only the date. An empty value still sets the bare
        // label, so a recycled row does not show the previous item's time. If a conversion throws,
        // the lines after it in this block are left as they were.
        try {
            if(!Tools.isNullString(item.getTime())){
                helper.setText(R.id.tv_break_rule_time, ResUtil.getString(R.string.break_rule_time) +
                        TimeUtil.StringToDate(item.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
            }else {
                helper.setText(R.id.tv_break_rule_time, ResUtil.getString(R.string.break_rule_time));
            }

            if(!Tools.isNullString(item.getContributeTime())){
                helper.setText(R.id.tv_break_rule_pay_time, ResUtil.getString(R.string.break_rule_pay_time) +
                        TimeUtil.StringToDate(item.getContributeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
            }else {
                helper.setText(R.id.tv_break_rule_pay_time, ResUtil.getString(R.string.break_rule_pay_time));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
