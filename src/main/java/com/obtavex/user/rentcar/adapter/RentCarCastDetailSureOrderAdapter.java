/*
 * Lists fee items on the order confirmation step as a title and a yuan amount formatted by
 * Tools.getMoneyFomat. Unlike the plain cost list, each row has its tip icon registered as a
 * clickable child.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.bean.RentCarCastBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class RentCarCastDetailSureOrderAdapter extends AdapterViewAdapter<RentCarCastBean> {
	
	public RentCarCastDetailSureOrderAdapter(Context context) {
		super(context, R.layout.item_rentcar_cast_sure_order);
	}

	@Override
	protected void setItemChildListener(ViewHolderHelper helper) {
		// Registering iv_tip as an item child makes taps on that icon reach the adapter's
		// item-child click handling, so the hosting screen can react per row.
		helper.setItemChildClickListener(R.id.iv_tip);
	}

	@Override
	protected void fillData(ViewHolderHelper helper, int position, RentCarCastBean item) {
		helper.setText(R.id.tv_cast_name, item.getTitle());
		helper.setText(R.id.tv_cast_value, "¥" + Tools.getMoneyFomat(item.getTotal()));
	}
}
