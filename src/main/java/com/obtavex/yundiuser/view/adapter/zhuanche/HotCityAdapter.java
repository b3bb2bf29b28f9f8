/*
 * Shows hot cities as label chips, reusing the item_historycity_label layout, with each CityBean's
 * shortName shown in full.
 */
package com.obtavex.yundiuser.view.adapter.zhuanche;

import android.content.Context;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;

public class HotCityAdapter extends AdapterViewAdapter<CityBean> {

    /**
     * Index stored by setSelected, 0 by default, and compared with the row position in fillData.
     */
    private int mSelectedPos;

    public void setSelected(int num) {
        mSelectedPos = num;
    }

    public HotCityAdapter(Context context) {
        super(context, R.layout.item_historycity_label);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CityBean model) {
        // Rows with an empty shortName get neither text nor selection state. Both branches below
        // clear the selected state, so the stored index makes no visible difference.
        if (!TextUtils.isEmpty(model.shortName)) {
            helper.setText(R.id.label_name, model.shortName);
            if (position == mSelectedPos) {
                helper.getView(R.id.label_name).setSelected(false);
            } else {
                helper.getView(R.id.label_name).setSelected(false);
            }
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
