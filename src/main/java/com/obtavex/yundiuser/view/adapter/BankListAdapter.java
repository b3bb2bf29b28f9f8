package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BankListBean;

/**
 * desc:银行列表适配器
 */
public class BankListAdapter  extends AdapterViewAdapter<BankListBean>{
    /**
     * Rows show bank names only; no child controls register click listeners.
     */
    public BankListAdapter(Context context) {
        super(context, R.layout.g_item_bank_list);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BankListBean model) {
            // The bank name comes from the bean's bank_name field.
            helper.setText(R.id.g_tv_item_bank,model.getBank_name());
    }
}
