/*
 * Supplies the car brand picker. On bind it fetches all brands, collects those marked hot into a
 * second list, and sorts the full list by the first character of each brand's first letter. When
 * the activity's comeFrom is set, it prepends an extra entry built from a string resource. Both
 * lists go to the view, and search filters the full list by brand name.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarPlatInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.BCarSelectActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @desc 车品牌选择
 */
public class BCarSelectVM extends AbstractViewModel<BCarSelectActivity> {

    private List<CarPlatInfo> brandList = new ArrayList<>();
    private List<CarPlatInfo> hotBrandList = new ArrayList<>();
    /**
     * Read from the "yundi2" extra with 2 as default; this class only stores it.
     */
    public int endStepType = 2;

    @Override
    public void onBindView(@NonNull BCarSelectActivity view) {
        super.onBindView(view);
        endStepType = getView().getIntent().getIntExtra("yundi2", 2);
        Net.get().getBrand()
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        if (null != getView()) {
                            List<CarPlatInfo> dataList = (List<CarPlatInfo>) event.getNetResult();
                            // Results are appended to lists that are never cleared, so a second
                            // successful fetch on the same instance duplicates entries.
                            brandList.addAll(dataList);
                            for (CarPlatInfo mcar : brandList) {
                                // Only an isHot value of exactly 1 counts as hot. The hot list
                                // keeps server order because the sort below runs on brandList
                                // only.
                                if (1 == mcar.getIsHot()) {
                                    hotBrandList.add(mcar);
                                }
                            }
                        }

                        // Checked again because the data block above is skipped when the view is
                        // gone, and the view is needed from here on.
                        if (null == getView()) {
                            return;
                        }

                        //排序，按照首字母
                        Collections.sort(brandList, new BrandFirstLetterComparator());

                        //comeFrom不为空时在首位添加azonic
                        if (!TextUtils.isEmpty(getView().comeFrom)) {
                            // This entry has only a brand name set, so comparator and first-letter
                            // fields on it are never used; it is added after sorting.
                            CarPlatInfo mcar = new CarPlatInfo();
                            mcar.setBrandName(ResUtil.getString(R.string.azonic));
                            // Both branches put the entry at position 0; the split only avoids
                            // inserting at index 0 into an empty list.
                            if (brandList != null && brandList.size() > 0)
                                brandList.add(0, mcar);
                            else if (brandList != null) {
                                brandList.add(mcar);
                            }
                        }

                        // The extra entry appears in brandList only, not in the hot list.
                        getView().initCityList(brandList, hotBrandList);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }


    /**
     * 根据品牌名过滤数据
     */
    public List<CarPlatInfo> search(String filterStr) {
        // Matching is a case-sensitive substring test. An empty filter matches every brand,
        // including the prepended entry.
        List<CarPlatInfo> filterList = new ArrayList<CarPlatInfo>();
        for (int i = 0; i < brandList.size(); i++) {
            if (brandList.get(i).getBrandName().contains(filterStr)) {
                filterList.add(brandList.get(i));
            }
        }
        return filterList;
    }


    /**
     * 根据首字母排序
     */
    private class BrandFirstLetterComparator implements Comparator<CarPlatInfo> {


        @Override
        public int compare(CarPlatInfo mcar, CarPlatInfo mcar1) {
            // Only the first character is compared, so every brand's first letter must be a
            // non-empty string.
            return mcar.getFirstLetter().substring(0, 1).compareTo(mcar1.getFirstLetter().substring(0, 1));
        }
    }


}
