/*
 * Fills the bank picker from a string-array resource instead of the network. On bind it sets the
 * title, builds one BankListBean per array entry in resource order, and hands that list to the
 * view.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BankListBean;
import com.obtavex.yundiuser.view.activity.GBankListActivity;

import java.util.ArrayList;
import java.util.List;

public class GBankListVM extends AbstractViewModel<GBankListActivity> {

    public GBankListVM() {
    }

    @Override
    public void onBindView(@NonNull GBankListActivity view) {
        super.onBindView(view);
        getView().setTitle(getView().getResources().getString(R.string.open_bank_info));
        getView().setRightRes("", 0, 0);
        loadBankList();
    }

    private void loadBankList() {
        // Only the name is set on each bean; an empty array produces an empty list, which is still
        // passed to the view.
        String[] banks = getView().getResources().getStringArray(R.array.bank_list);
        List<BankListBean> bankList = new ArrayList<>();
        for (int i = 0; i < banks.length; i++) {
            BankListBean bank = new BankListBean();
            bank.setBank_name(banks[i]);
            bankList.add(bank);
        }
        if (getView() != null) {
            getView().setData(bankList);
        }
    }
}
