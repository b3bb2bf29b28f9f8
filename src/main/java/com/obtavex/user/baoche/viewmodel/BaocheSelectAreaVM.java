/*
 * Loads a two-level list of cities and their areas for picking a trip start or end. isStartPosint
 * decides which list is requested, and the first city and its first area are preselected.
 * selectCity marks one city and shows its areas, then remembers it in cityIndex. selectArea checks
 * the index against that city's areas and finishes the pick with the city and the area index.
 */
package com.obtavex.user.baoche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.baoche.activity.BaocheSelectAreaActivity;
import com.obtavex.user.base.bean.ThreeAreaBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.List;

/**
 * 选择城区的VM
 */
public class BaocheSelectAreaVM extends AbstractViewModel<BaocheSelectAreaActivity> {

    /**
     * Null until a load succeeds; each load replaces it.
     */
    public List<ThreeAreaBean> threeAreaBeans;
    /**
     * Defaults to 0, the preselected first city, so selectArea works before any selectCity call.
     */
    public int cityIndex;
    public int areaIndex;
    public boolean isStartPosint;

    public BaocheSelectAreaVM() {

        // Defaults to the start list. Set it to false before binding to load end areas, because
        // onBindView loads right away.
        isStartPosint = true;
    }

    @Override
    public void onBindView(@NonNull BaocheSelectAreaActivity view) {
        super.onBindView(view);
        getThreeArea();
    }

    public void getThreeArea() {
        // The two branches handle the result the same way; only the requested list differs.
        if (isStartPosint) {
            Net.getNew().getApi().getThreeArea()
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent entity) {
                            threeAreaBeans = (List<ThreeAreaBean>) entity.getNetResult();
                            // Preselects only when the first city has at least one area. For an
                            // empty or null result nothing is marked, but the view still receives
                            // it.
                            if (threeAreaBeans != null && threeAreaBeans.size() > 0 && threeAreaBeans.get(0).getSonList().size() > 0) {
                                threeAreaBeans.get(0).setIsSelect(true);
                                threeAreaBeans.get(0).getSonList().get(0).setIsSelect(true);
                            }
                            if (getView() != null) {
                                getView().setData(threeAreaBeans);
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent entity) {
                            return false;
                        }
                    });
        } else {
            Net.getNew().getApi().getCharteredEndArea()
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent entity) {
                            threeAreaBeans = (List<ThreeAreaBean>) entity.getNetResult();
                            if (threeAreaBeans != null && threeAreaBeans.size() > 0 && threeAreaBeans.get(0).getSonList().size() > 0) {
                                threeAreaBeans.get(0).setIsSelect(true);
                                threeAreaBeans.get(0).getSonList().get(0).setIsSelect(true);
                            }
                            if (getView() != null) {
                                getView().setData(threeAreaBeans);
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent entity) {
                            return false;
                        }
                    });
        }

    }

    public void selectCity(int index) {
        if (threeAreaBeans == null || index < 0 || index >= threeAreaBeans.size()) {
            return;
        }

        // Leaves exactly one city marked as selected.
        for (int i = 0; i < threeAreaBeans.size(); i++) {
            if (i == index) {
                threeAreaBeans.get(i).setIsSelect(true);
            } else {
                threeAreaBeans.get(i).setIsSelect(false);
            }
        }
        if (getView() != null) {
            getView().setArea(threeAreaBeans.get(index).getSonList());
        }
        // cityIndex is updated after the view is shown the new city's areas.
        this.cityIndex = index;
    }

    public void selectArea(int index) {
        // The index is checked against the areas of the city at cityIndex. An index out of range
        // returns without finishing.
        if (threeAreaBeans == null || index < 0 || index >= threeAreaBeans.get(cityIndex).getSonList().size()) {
            return;
        }
        this.areaIndex = index;
        if (getView() != null) {
            // Passes the whole city bean together with the area index, not the area bean.
            getView().finishSelect(threeAreaBeans.get(cityIndex), areaIndex);
        }
    }
}
