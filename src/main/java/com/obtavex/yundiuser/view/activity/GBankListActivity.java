/*
 * Shows a list of banks and returns the tapped one's name to the caller. Rows are set through
 * setData. A tap puts the bank name in the result under "name" with code 17 and closes the
 * activity.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BankListBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.BankListAdapter;
import com.obtavex.yundiuser.viewmodel.GBankListVM;

import java.util.List;

/**
 * @see: 选择银行列表
 */
public class GBankListActivity extends BaseActivity<GBankListActivity, GBankListVM> implements IView {
    @Bind(R.id.lv_listview)
    ListView mListview;
    private BankListAdapter bankListAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_banklist;
    }

    @Override
    public Class<GBankListVM> getViewModelClass() {
        return GBankListVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bankListAdapter = new BankListAdapter(this);
        bankListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int childPosition) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes the adapter directly. This lines up only because no header rows
                // are added to the list, since ListView counts headers in position.
                intent.putExtra("name",bankListAdapter.getItem(position).getBank_name());
                setResult(17,intent);
                finish();
            }
        });
        mListview.setAdapter(bankListAdapter);
    }

    @Override
    protected View getStatusTargetView() {
        // No view is handed to the base class for its status display.
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    public void setData(List<BankListBean> list) {
        // Replaces the adapter's rows with the given list as it is.
        bankListAdapter.setDatas(list);
    }

}
