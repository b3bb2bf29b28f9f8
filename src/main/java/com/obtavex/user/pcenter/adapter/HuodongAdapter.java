/*
 * Fills one list row per activity item with its image, its name and a joined marker. Row children
 * get no extra listeners, because setItemChildListener is empty.
 */
package com.obtavex.user.pcenter.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.HuodongBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class HuodongAdapter extends AdapterViewAdapter<HuodongBean> {
    public HuodongAdapter(Context context) {
        super(context, R.layout.item_huodong);
    }

    @Override
    protected void setItemChildListener(final ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(final ViewHolderHelper helper, int position, final HuodongBean item) {
        // The image comes from the item's general image URL, with pic_active_no_data passed for
        // both trailing resource arguments.
        Net.imageLoader(mContext, item.getGeneralImgUrl(), helper.getIamgeView(R.id.iv_huodong), R.mipmap
                        .pic_active_no_data,
                R.mipmap.pic_active_no_data);
        helper.setText(R.id.tv_name, item.getMarketName());
        // The joined marker is shown only when isJoin equals 1. Any other value, including 0,
        // hides it. Both branches set visibility, so the row always matches the item.
        if (item.getIsJoin() == 1) {//是否参与   1表示参与。0表示没有参与
            helper.setVisibility(R.id.tv_played, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_played, View.GONE);
        }

    }


}
