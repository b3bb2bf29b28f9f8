/*
 * Shows a list of Invoice entries through an InvoiceManagerAdapter, and opens
 * InvoiceCompleteInfoActivityActivity from the title bar's right button. tellMeLayout and
 * getViewModelClass give the base activity its layout and view-model type. initView builds the
 * adapter, attaches it to mListview and fills it. No launch extras are read.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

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
import com.obtavex.user.pcenter.bean.Invoice;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.zhuanche.InvoiceManagerAdapter;
import com.obtavex.yundiuser.viewmodel.zhuanche.InvoiceManagerActivityVM;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManagerActivityActivity extends BaseActivity<InvoiceManagerActivityActivity, InvoiceManagerActivityVM> implements IView {

    /**
     * Assigned by the generated view binder, and set back to null by its unbind, so it is only
     * usable between those calls.
     */
    @Bind(R.id.lv_listview)
    ListView mListview;
    private InvoiceManagerAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_invoicemanageractivity;
    }

    @Override
    public Class<InvoiceManagerActivityVM> getViewModelClass() {
        return InvoiceManagerActivityVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("开票历史");
        setRightRes("开发票", 0, 0);
        adapter = new InvoiceManagerAdapter(this);
        // Two click hooks are registered, one for child views inside a row through the adapter and
        // one for whole rows through the ListView.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View convertView, int position) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mListview.setAdapter(adapter);
        // The list holds three Invoice objects made with the no-argument constructor, so the list
        // shows three rows built from whatever defaults Invoice has.
        List<Invoice> list = new ArrayList<>();
        list.add(new Invoice());
        list.add(new Invoice());
        list.add(new Invoice());
        adapter.setDatas(list);
    }

    /**
     * Runs the base right-click handling first, then starts the next screen with no bundle.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        readyGo(InvoiceCompleteInfoActivityActivity.class);
    }
}
