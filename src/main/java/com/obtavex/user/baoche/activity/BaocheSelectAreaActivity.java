/*
 * Lets the user pick a city from one list and an area from a second list. Taps on either list pass
 * the row position to BaocheSelectAreaVM. setData and setArea reload the adapters. finishSelect
 * returns the chosen city, the area index and the start-or-destination flag as this activity's
 * result.
 */
package com.obtavex.user.baoche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.baoche.adapter.BaocheAreaAdapter;
import com.obtavex.user.baoche.adapter.BaocheCityAdapter;
import com.obtavex.user.baoche.viewmodel.BaocheSelectAreaVM;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.ThreeAreaBean;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

public class BaocheSelectAreaActivity extends BaseActivity<BaocheSelectAreaActivity, BaocheSelectAreaVM> implements IView {


    public static final String AREAINDEX = "AREAINDEX";
    public static final String City = "City";
    public static final int REQUEST_CODE = 7000;
    /**
     * finishSelect sets this as the result code and puts the extras under the keys City, AREAINDEX
     * and IsStartPoint.
     */
    public static final int RESULT_CODE = 7100;
    @Bind(R.id.ls_city)
    ListView lsCity;
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.ls_area)
    ListView lsArea;
    BaocheCityAdapter cityAdapter;
    BaocheAreaAdapter areaAdapter;
    /**
     * Defaults to true, so a launch without the IsStartPoint extra selects a start point.
     * getBundleExtras copies the value to the view model.
     */
    boolean isStartPoint = true;
    public static final String IsStartPoint = "IsStartPoint";

    @Override
    protected int tellMeLayout() {
        return R.layout.baoche_activity_baocheselectarea;
    }

    @Override
    public Class<BaocheSelectAreaVM> getViewModelClass() {
        return BaocheSelectAreaVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title reads isStartPoint at the moment initView runs. The destination title appears
        // only if getBundleExtras has already set the flag to false by then.
        if(isStartPoint){
            setTitle("起始地");
        }else{
            setTitle("目的地");
        }
        cityAdapter = new BaocheCityAdapter(this);
        areaAdapter = new BaocheAreaAdapter(this);
        lsCity.setAdapter(cityAdapter);
        lsArea.setAdapter(areaAdapter);
        // Row taps pass only the position to the view model. The list's own item data is not read
        // here.
        lsCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getViewModel().selectCity(position);
            }
        });
        lsArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getViewModel().selectArea(position);
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing extra falls back to true, matching the field's default.
        isStartPoint=extras.getBoolean(IsStartPoint,true);
        getViewModel().isStartPosint=isStartPoint;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Fills the city list and shows the areas of the first city. The list must contain at least
     * one city, because get(0) on an empty list throws.
     */
    public void setData(List<ThreeAreaBean> threeAreaBean) {
        cityAdapter.setDatas(threeAreaBean);
        areaAdapter.setDatas(threeAreaBean.get(0).getSonList());
    }

    public void setArea(List<ThreeAreaBean.SonListBean> sonListBean) {

        areaAdapter.setDatas(sonListBean);
        // The city adapter is also told to redraw, although its data is not changed here.
        cityAdapter.notifyDataSetChanged();
    }

    public void finishSelect(ThreeAreaBean threeAreaBean, int index) {
        Intent intent = new Intent();
        intent.putExtra(City, threeAreaBean);
        intent.putExtra(AREAINDEX, index);
        // isStartPoint is sent back with the result, so the receiver can tell whether the pick is
        // for the start or the destination.
        intent.putExtra(IsStartPoint,isStartPoint);
        setResult(RESULT_CODE, intent);
        ActivityManager.getAppManager().finishActivity();
    }
}
