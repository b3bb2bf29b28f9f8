/*
 * Fragment that lists car type filter options and marks a row as selected when the user taps it.
 * initView builds the adapter, sets the tap handler and then attaches the adapter. setData hands
 * the car type beans straight to that adapter, so it must not be called before initView. reset
 * only forwards to the view model.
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
import com.obtavex.user.rentcar.adapter.CarTypeFilterAdapter;
import com.obtavex.user.rentcar.bean.CarTypeFilterBean;
import com.obtavex.user.rentcar.viewmodel.RentcarCarTypeFilterVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;

import java.util.List;

public class RentcarCarTypeFilterFragment extends BaseFragment<RentcarCarTypeFilterFragment, RentcarCarTypeFilterVM> {
    @Bind(R.id.lv_listview)
    ListView mListview;
    /**
     * Set in initView and shared by the tap handler and setData, so it is null until the view
     * exists.
     */
    private CarTypeFilterAdapter carTypeFilterAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_fragment_rentcarcartypefilter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        carTypeFilterAdapter = new CarTypeFilterAdapter(getActivity());
        carTypeFilterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View convertView, int pos) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards select so that it only receives a real row index, from 0 to getCount() -
                // 1. Other positions do nothing.
                if (position >= 0 && position < carTypeFilterAdapter.getCount()) {
                    carTypeFilterAdapter.select(position);
                }
            }
        });
        // Set last, after both listeners are in place.
        mListview.setAdapter(carTypeFilterAdapter);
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
    public Class<RentcarCarTypeFilterVM> getViewModelClass() {
        return RentcarCarTypeFilterVM.class;
    }

    @Override
    public void reLoadData() {

    }

    public void setData(List<CarTypeFilterBean> data) {
        carTypeFilterAdapter.setDatas(data);
    }

    public void reset() {
        // Only the view model is reset. The list rows and the adapter's selection stay as they
        // are.
        getViewModel().reset();
    }
}
