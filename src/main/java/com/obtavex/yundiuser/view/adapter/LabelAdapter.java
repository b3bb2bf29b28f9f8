/*
 * Fills each item_click_operat row's label_name with its plain string.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;

public class LabelAdapter extends AdapterViewAdapter<String> {

	public LabelAdapter(Context context) {
		super(context, R.layout.item_click_operat);
	}

	@Override
	protected void fillData(ViewHolderHelper viewHolderHelper, int i, String s) {

		viewHolderHelper.setText(R.id.label_name, s);
	}

	/**
	 * Label rows have no child views that need listeners.
	 */
	@Override
	protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {

	}
}
