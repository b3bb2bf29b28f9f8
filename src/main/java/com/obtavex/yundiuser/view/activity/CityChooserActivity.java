/*
 * Lets the user pick a city and district from a two-column list. The launch bundle's ADDTYPE says
 * whether CITY_CHOOSE holds a location model or a selected-area model, and that model's city and
 * district go to the view model as the starting selection. loadCity fills the list and marks that
 * selection. Tapping a district saves the city name in the cache, returns the tapped bean and
 * position with result code LOCATION, and closes the screen. A retry from the status view asks the
 * view model for the areas again.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.yundiuser.bean.HomeCityModel;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.widget.LeftRightView;
import com.obtavex.yundiuser.viewmodel.CityChooserVM;
import com.example.sinmon.linegridview.LineGridView;

import java.util.List;

public class CityChooserActivity extends BaseActivity<CityChooserActivity, CityChooserVM> implements IView {
    /**
     * Result extra key for the index of the tapped right-column item.
     */
    public static final String POSITION = "POSITION";
    @Bind(R.id.cityLR)
    LeftRightView cityLR;
    @Bind(R.id.lgv_city)
    LineGridView lgvCity;
    @Bind(R.id.ll_parentview)
    LinearLayout llParentview;

    /**
     * Key used both for the model passed in and for the bean returned in the result.
     */
    public static final String CITY_CHOOSE = "CITY_CHOOSE";
    public static final String ADDTYPE = "ADDTYPE";
    /**
     * Both an ADDTYPE value and the result code set when a district is chosen, so the caller must
     * compare the result code with LOCATION.
     */
    public static final int LOCATION = 2;
    private CLocationModel locationModel;
    public static final int SELECTEDAREA = 1;
    private CselectedAreaModel selectedAreaModel;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_citychooser;
    }

    @Override
    public Class<CityChooserVM> getViewModelClass() {
        return CityChooserVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setupTitleBar();
    }

    private void setupTitleBar() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setTitleRes(getResources().getString(R.string.switch_city), 0, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        if (bundle != null) {
            // A missing ADDTYPE reads as 0 and matches no case, so neither model is set and the
            // view model gets no starting city.
            switch (bundle.getInt(ADDTYPE)) {
                case SELECTEDAREA:
                    selectedAreaModel = (CselectedAreaModel) bundle.getSerializable(CITY_CHOOSE);
                    break;
                case LOCATION:
                    locationModel = (CLocationModel) bundle.getSerializable(CITY_CHOOSE);
                    break;
                default:
                    break;
            }

            // The location model is checked first, so it wins if both fields are set.
            if (locationModel != null) {
                getViewModel().setCity(locationModel.city);
                getViewModel().setDistrict(locationModel.district);
            } else if (selectedAreaModel != null) {
                getViewModel().setCity(selectedAreaModel.city);
                getViewModel().setDistrict(selectedAreaModel.district);
            }
        }
    }

    @Override
    protected View getStatusTargetView() {
        // The status views for loading, errors and retry attach to the whole parent layout.
        return llParentview;
    }

    public void loadCity(List<LeftRightBean> allCities, String city, String district) {
        // The left and right selections are set before the data, so the preselection is already
        // known when the list is filled.
        cityLR.setSelectLeft(city);
        cityLR.setSelectRight(district);
        cityLR.setData(allCities);
        cityLR.setOnRightItemClickListener(new LeftRightView.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(int position, LeftRightBean bean, Object item) {
                // These logs compare names taken from the item with names looked up by position.
                // The cast assumes the right-column item is a DistrictBean.
                Log.d("CityChooser", "市1：" + bean.areaDetailsBean.shortName + " 区1:"
                        + ((HomeCityModel.AreaDetailsBean.DistrictBean) item).shortName);
                Log.d("CityChooser", "市2：" + bean.areaDetailsBean.shortName + " 区2:"
                        + bean.areaDetailsBean.areaDetails.get(position).shortName);

                Log.d("CityChooser", "市3：" + bean.areaDetailsBean.areaName + " 区3:"
                        + bean.areaDetailsBean.areaDetails.get(position).areaName);

                Log.d("CityChooser", "position：" + position);

                // The full area name is cached, not the short name used in the logs.
                DataCache.getInstance().saveCurrentCity(bean.areaDetailsBean.areaName);
                Intent intent = new Intent();
                intent.putExtra(CITY_CHOOSE, bean);
                intent.putExtra(POSITION, position);
                // LOCATION is used as the result code instead of the platform's OK code, and the
                // intent carries the whole bean and the position.
                setResult(LOCATION, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public CLocationModel getLocationModel() {
        return locationModel;
    }

    public CselectedAreaModel getSelectedAreaModel() {
        return selectedAreaModel;
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().getYunAreas();
    }
}
