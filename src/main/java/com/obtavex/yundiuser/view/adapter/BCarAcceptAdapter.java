/*
 * Shows LinerBean labels, one item_multiple_label2 row per bean, putting each bean's getText()
 * value into label_name. The empty child-listener hook means no view inside a row is registered
 * for clicks.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.LinerBean;

/**
 * 车接单 接单类型  自驾游 邮寄车钥匙 ...
 */

public class BCarAcceptAdapter extends AdapterViewAdapter<LinerBean> {

    public BCarAcceptAdapter(Context context) {
        super(context, R.layout.item_multiple_label2);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, LinerBean bean) {
        helper.setText(R.id.label_name, bean.getText());
    }
}
