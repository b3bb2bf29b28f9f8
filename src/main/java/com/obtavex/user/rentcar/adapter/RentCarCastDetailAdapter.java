/*
 * Lists fee items as a title and a yuan amount formatted by Tools.getMoneyFomat. A right-arrow
 * icon is shown only on the fee entry whose code marks it as the violation charge.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.bean.RentCarCastBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class RentCarCastDetailAdapter extends AdapterViewAdapter<RentCarCastBean> {

	public RentCarCastDetailAdapter(Context context) {
		super(context, R.layout.item_rentcar_cast);
	}

	@Override
	protected void setItemChildListener(ViewHolderHelper helper) {

	}

	@Override
	protected void fillData(ViewHolderHelper helper, int position, RentCarCastBean item) {
		helper.setText(R.id.tv_cast_name, item.getTitle());
		helper.setText(R.id.tv_cast_value, "¥" + Tools.getMoneyFomat(item.getTotal()));
		// Calling equals on the constant makes a null code fall to the hidden branch instead of
		// throwing. Both branches set visibility, so a recycled row never keeps another item's
		// arrow.
		if("illegal".equals(item.getCode())){
			helper.setVisibility(R.id.iv_right, View.VISIBLE);
		}else {
			helper.setVisibility(R.id.iv_right, View.GONE);
		}
	}
}
