/*
 * Lists invoice journeys in a single ListView through InvoiceJourneyAdapter, backed by
 * InvoiceJourneyActivityVM. initView creates the adapter and registers an item-child listener and
 * a row listener, both with empty bodies. It then attaches the adapter and hands it three newly
 * constructed InvoiceJourneyEntity objects, so the list shows exactly three rows. Nothing else in
 * the class loads or changes that data.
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
import com.obtavex.yundiuser.bean.zhuanche.InvoiceJourneyEntity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.zhuanche.InvoiceJourneyAdapter;
import com.obtavex.yundiuser.viewmodel.zhuanche.InvoiceJourneyActivityVM;

import java.util.ArrayList;
import java.util.List;

public class InvoiceJourneyActivityActivity extends BaseActivity<InvoiceJourneyActivityActivity,
        InvoiceJourneyActivityVM> implements IView {


    /**
     * Set by the view binder; initView dereferences it, so binding must happen before initView
     * runs.
     */
    @Bind(R.id.lv_listview)
    ListView mListview;
    private InvoiceJourneyAdapter journeyAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_invoicejourneyactivity;
    }

    @Override
    public Class<InvoiceJourneyActivityVM> getViewModelClass() {
        return InvoiceJourneyActivityVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Built with the activity as its context.
        journeyAdapter = new InvoiceJourneyAdapter(this);
        journeyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // The adapter is attached before its data is set, so the list shows the rows once setDatas
        // runs.
        mListview.setAdapter(journeyAdapter);
        List<InvoiceJourneyEntity> invoiceJourneyEntities = new ArrayList<>();
        invoiceJourneyEntities.add(new InvoiceJourneyEntity());
        invoiceJourneyEntities.add(new InvoiceJourneyEntity());
        invoiceJourneyEntities.add(new InvoiceJourneyEntity());
        // Three entities give three rows.
        journeyAdapter.setDatas(invoiceJourneyEntities);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    /**
     * Returns null, so the base class gets no status target view from this screen.
     */
    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
