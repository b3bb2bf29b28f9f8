/*
 * Inflates the rentcar_item_order layout for each order in an adapter-view list. No child
 * listeners are registered, and fillData writes no item data into the row, so each row shows the
 * layout's own content.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.rentcar.bean.RentCarOrderBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class RentCarOrderAdapter extends AdapterViewAdapter<RentCarOrderBean> {
	
	public RentCarOrderAdapter(Context context) {
		super(context, R.layout.rentcar_item_order);
	}

	@Override
	protected void setItemChildListener(ViewHolderHelper helper) {

	}

	@Override
	protected void fillData(ViewHolderHelper helper, int position, RentCarOrderBean item) {


	}
}
