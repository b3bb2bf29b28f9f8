/*
 * Adapter for the charter order list that hands each BaocheOrderBean and the row's root view to
 * ViewFillUtils.fillBaocheOrder, which does all of the row rendering.
 */
package com.obtavex.user.baoche.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.baoche.bean.BaocheOrderBean;
import com.obtavex.user.base.utils.ViewFillUtils;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class BaocheOrderDetailListAdapter extends AdapterViewAdapter<BaocheOrderBean> {

    public BaocheOrderDetailListAdapter(Context context) {
        super(context, R.layout.item_baoche_order_list);
    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BaocheOrderBean model) {
        // Only the root view rl_main is passed on, so the fill utility alone decides which child
        // views of the row are populated and how.
        ViewFillUtils.fillBaocheOrder(mContext, model, helper.getView(R.id.rl_main));
    }
}
