/*
 * Fills voucher cards with name, amount, expiry date, order threshold, tenancy and a first-order
 * tag. The card background is chosen from the voucher state and its selection flag.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CouponUsers;
import com.obtavex.user.base.utils.DateUtils;

public class CouponsAdapter extends AdapterViewAdapter<CouponUsers> {
    public CouponsAdapter(Context context) {
        super(context, R.layout.item_g_coupon);
    }

    private boolean selected;

    /**
     * Stores the flag in selected. fillData takes the highlight from each item's own isSelected
     * field.
     */
    public void isSetSelected(boolean isSetSelected){
        this.selected=isSetSelected;
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, CouponUsers couponUsers) {
       helper.setText(R.id.tv_djq,"代金券 • "+couponUsers.couponName);
       helper.setText(R.id.coupon_money,mContext.getString(R.string.dollar,couponUsers.couponAmount));
        // The invalid time is reformatted to the yyyy-MM-dd pattern before it fills the valid_date
        // string.
        helper.setText(R.id.coupon_date,mContext.getString(R.string.valid_date, DateUtils.formatStringDate(couponUsers.couponInvalidTime,"yyyy-MM-dd")));
        helper.setText(R.id.tv_orderPrice,mContext.getString(R.string.orderprice,couponUsers.rent));
        helper.setText(R.id.tv_tenancy,mContext.getString(R.string.tenancy,couponUsers.tenancy));
        // isFirst equal to 0 marks a voucher usable on the first order. Otherwise the text is
        // cleared so a recycled card drops the old tag.
        if(couponUsers.isFirst==0){
            helper.setText(R.id.tv_firstOrder,"首单可用");
        }else{
            helper.setText(R.id.tv_firstOrder,"");
        }
       if(couponUsers.couponState==0){
           helper.getView(R.id.rl_couponBg).setBackgroundResource(R.drawable.bg_corners_solid_coupon);
       }else{
           helper.getView(R.id.rl_couponBg).setBackgroundResource(R.drawable.bg_corners_solid_uncoupon);
       }
        // This runs after the state background, so a selected voucher always shows the c14
        // background, whatever its couponState.
        if(couponUsers.isSelected){
            helper.getView(R.id.rl_couponBg).setBackgroundResource(R.drawable.bg_corners_solid_c14);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
