/*
 * Fragment that lists brand filter options and lets the user tap a row to select it. initView
 * creates the adapter, wires the tap handler and then attaches the adapter to the list. setData
 * only forwards brand beans into that adapter, so it needs initView to have run first. reset is
 * passed on to the view model.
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
import com.obtavex.user.rentcar.adapter.BrandFilterAdapter;
import com.obtavex.user.rentcar.bean.BrandFilterBean;
import com.obtavex.user.rentcar.viewmodel.RentcarBrandFilterVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;

import java.util.List;

public class RentcarBrandFilterFragment extends BaseFragment<RentcarBrandFilterFragment, RentcarBrandFilterVM> {
    @Bind(R.id.lv_listview)
    ListView mListview;

    /**
     * Created in initView and used by both setData and the tap handler, so it stays null until the
     * view is set up.
     */
    private BrandFilterAdapter brandFilterAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_fragment_rentcarbrandfilter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        brandFilterAdapter = new BrandFilterAdapter(getActivity());
        brandFilterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View convertView, int pos) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions from 0 to getCount() - 1 reach select. Any other position the
                // list reports is ignored.
                if (position >= 0 && position < brandFilterAdapter.getCount()) {
                        brandFilterAdapter.select(position);
                }
            }
        });
        // Attached after the listeners are set, so the list is fully wired by the time it first
        // shows rows.
        mListview.setAdapter(brandFilterAdapter);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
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

    @Nullable
    @Override
    public Class<RentcarBrandFilterVM> getViewModelClass() {
        return RentcarBrandFilterVM.class;
    }

    @Override
    public void reLoadData() {

    }

    public void setData(List<BrandFilterBean> data) {
        brandFilterAdapter.setDatas(data);
    }

    /**
     * Delegates to the view model only. The adapter's rows and selection are not touched here.
     */
    public void reset() {
        getViewModel().reset();
    }
}
