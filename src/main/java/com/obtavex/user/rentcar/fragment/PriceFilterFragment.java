/*
 * Shows price filter entries in a ListView backed by PriceFilterAdapter and marks the tapped row
 * as selected through the adapter. initView must run before setData, because setData hands the
 * list to filterAdapter, which is created there. reset hands the reset to the view model and does
 * not touch the adapter.
 */
package com.obtavex.user.rentcar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.rentcar.adapter.PriceFilterAdapter;
import com.obtavex.user.rentcar.bean.PriceFilterBean;
import com.obtavex.user.rentcar.viewmodel.PriceFilterVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;

import java.util.List;

public class PriceFilterFragment extends BaseFragment<PriceFilterFragment, PriceFilterVM> {


    @Bind(R.id.lv_listview)
    ListView mListview;

    PriceFilterAdapter filterAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_fragment_pricefilter;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The adapter is created on every initView, so a rebuilt view starts empty until setData
        // is called again.
        filterAdapter = new PriceFilterAdapter(getActivity());

        filterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final ViewGroup parent, View view, final int position) {


            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Taps outside the adapter's range are ignored. For example, with 3 items,
                // positions 0 to 2 select a row and position 3 does nothing.
                if (position >= 0 && position < filterAdapter.getCount()) {
                    filterAdapter.select(position);
                }
            }
        });


        // Set after the listeners, so the adapter and list are fully wired before the first rows
        // appear.
        mListview.setAdapter(filterAdapter);

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    @Nullable
    public Class<PriceFilterVM> getViewModelClass() {
        return PriceFilterVM.class;
    }

    @Override
    public void reLoadData() {

    }

    public void setData(List<PriceFilterBean> filterBeanList) {
        // Replaces the adapter's data wholesale. It uses filterAdapter directly, so it needs
        // initView to have run first.
        filterAdapter.setDatas(filterBeanList);
    }

    public void reset() {
        getViewModel().reset();
    }

}
