/*
 * Binds each area child entry to one row of the area list, showing the area name and showing the
 * right-side marker image only when the entry's isSelect flag is true; rows set up no child
 * listeners.
 */
package com.obtavex.user.baoche.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.ThreeAreaBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class BaocheAreaAdapter extends AdapterViewAdapter<ThreeAreaBean.SonListBean> {

    public BaocheAreaAdapter(Context context) {
        super(context, R.layout.item_baoche_area_list);
    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ThreeAreaBean.SonListBean model) {
        helper.setText(R.id.tv_name, model.getAreaName());
        // Both branches set the marker's visibility, so a reused row view never keeps a marker
        // left over from an earlier selected entry.
        if (model.isSelect()) {
            helper.setVisibility(R.id.im_right, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.im_right, View.GONE);
        }

    }
}
