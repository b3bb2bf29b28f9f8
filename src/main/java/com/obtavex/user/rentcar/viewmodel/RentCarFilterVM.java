/*
 * Holds the rent-car filter state for RentCarFilterActivity and builds the three filter pages
 * shown in its view pager. On binding it creates the price, car-type and brand fragments in that
 * fixed order and hands the list to the view. reset and getParam rely on that order, casting index
 * 0, 1 and 2 back to those fragment types. getParam has each fragment's view model collect its
 * selection, then passes the min and max price, car types and brands to the view.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.user.rentcar.activity.RentCarFilterActivity;
import com.obtavex.user.rentcar.fragment.PriceFilterFragment;
import com.obtavex.user.rentcar.fragment.RentcarBrandFilterFragment;
import com.obtavex.user.rentcar.fragment.RentcarCarTypeFilterFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class RentCarFilterVM extends AbstractViewModel<RentCarFilterActivity> {
    /**
     * Both bounds start at -1 and change only through the setters; this class never derives them
     * from the fragments.
     */
    private int fromPrice = -1, toPrice = -1;//价格范围
    private List<String> vehicleType = new ArrayList<>();//品牌车型
    private List<String> brandId = new ArrayList<>();
    private String tempFromPrice = "-1", tempToPrice = "-1";//价格范围,用来记录上次的选择
    private List<String> tempVehicleType = new ArrayList<>();//品牌车型,用来记录上次的选择
    private List<String> tempBrandId = new ArrayList<>();//品牌车型,用来记录上次的选择
    /**
     * Stays null until onBindView runs, so the view model must be bound before reset or getParam
     * is called.
     */
    List<Fragment> fragments;

    public List<String> getTempBrandId() {
        return tempBrandId;
    }

    public void setTempBrandId(List<String> tempBrandId) {
        this.tempBrandId = tempBrandId;
    }

    public List<String> getTempVehicleType() {
        return tempVehicleType;
    }

    public void setTempVehicleType(List<String> tempVehicleType) {
        this.tempVehicleType = tempVehicleType;
    }

    public String getTempFromPrice() {
        return tempFromPrice;
    }

    public void setTempFromPrice(String tempFromPrice) {
        this.tempFromPrice = tempFromPrice;
    }

    public String getTempToPrice() {
        return tempToPrice;
    }

    public void setTempToPrice(String tempToPrice) {
        this.tempToPrice = tempToPrice;
    }

    public int getFromPrice() {
        return fromPrice;
    }

    public void setFromPrice(int fromPrice) {
        this.fromPrice = fromPrice;
    }

    public int getToPrice() {
        return toPrice;
    }

    public void setToPrice(int toPrice) {
        this.toPrice = toPrice;
    }

    public List<String> getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(List<String> vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<String> getBrandId() {
        return brandId;
    }

    public void setBrandId(List<String> brandId) {
        this.brandId = brandId;
    }

    @Override
    public void onBindView(@NonNull RentCarFilterActivity rentCarFilterActivity) {
        super.onBindView(rentCarFilterActivity);
        // The fragment list is rebuilt on every bind, replacing any list from an earlier bind.
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        PriceFilterFragment priceFilterFragment = new PriceFilterFragment();
        fragments.add(priceFilterFragment);
        RentcarCarTypeFilterFragment filterFragment = new RentcarCarTypeFilterFragment();
        fragments.add(filterFragment);
        RentcarBrandFilterFragment brandFilterFragment = new RentcarBrandFilterFragment();
        fragments.add(brandFilterFragment);
        // The list is built even without a view; only handing it to the pager is skipped.
        if (getView() != null)
            getView().setViewPagerInfo(fragments);
    }


    public void reset() {
        // The size check guards the casts below, which assume the price, car type, brand order set
        // in initFragments.
        if (fragments.size() == 3) {
            PriceFilterFragment PriceFilterFragment = (PriceFilterFragment) fragments.get(0);
            PriceFilterFragment.reset();
            RentcarCarTypeFilterFragment RentcarCarTypeFilterFragment = (RentcarCarTypeFilterFragment) fragments.get(1);
            RentcarCarTypeFilterFragment.reset();
            RentcarBrandFilterFragment brandFilterFragment = (RentcarBrandFilterFragment) fragments.get(2);
            brandFilterFragment.reset();
        }
    }

    public void getParam() {
        if (fragments.size() == 3) {
            PriceFilterFragment PriceFilterFragment = (PriceFilterFragment) fragments.get(0);
            RentcarCarTypeFilterFragment RentcarCarTypeFilterFragment = (RentcarCarTypeFilterFragment) fragments.get(1);
            RentcarBrandFilterFragment brandFilterFragment = (RentcarBrandFilterFragment) fragments.get(2);
            // getSelect is called on each fragment view model before its getters are read, and its
            // return value is not used.
            PriceFilterFragment.getViewModel().getSelect();
            RentcarCarTypeFilterFragment.getViewModel().getSelect();
            brandFilterFragment.getViewModel().getSelect();
            // Without a view the collected values are dropped and nothing is reported.
            if (getView() != null)
                getView().setParam(PriceFilterFragment.getViewModel().getMinPrice(), PriceFilterFragment.getViewModel().getMaxPrice(),
                        RentcarCarTypeFilterFragment.getViewModel().getCarType(),
                        brandFilterFragment.getViewModel().getBrand());
        }
    }
}
