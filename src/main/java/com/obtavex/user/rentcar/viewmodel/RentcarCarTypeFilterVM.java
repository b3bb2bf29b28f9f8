/*
 * Backs the car type filter page: on bind it fetches the vehicle types, marks those whose pid
 * matches an id already held in the host filter activity's view model, and shows the list. reset
 * clears every mark, and getSelect gathers the marked pids as strings that getCarType returns.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.rentcar.activity.RentCarFilterActivity;
import com.obtavex.user.rentcar.bean.CarTypeFilterBean;
import com.obtavex.user.rentcar.fragment.RentcarCarTypeFilterFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class RentcarCarTypeFilterVM extends AbstractViewModel<RentcarCarTypeFilterFragment> {
    private RentCarFilterActivity filterActivity;
    private ArrayList<String> selectedCarTypes = new ArrayList<>();
    /**
     * Each successful request clears and refills this list from the response, so reset and
     * getSelect see only the latest types.
     */
    private List<CarTypeFilterBean> carTypeList = new ArrayList<>();
    @Override
    public void onBindView(@NonNull RentcarCarTypeFilterFragment view) {
        super.onBindView(view);
        if (getView() != null) {
            filterActivity = (RentCarFilterActivity) getView().getActivity();
        }
        getCarTypeList();
    }

    public void getCarTypeList() {
        Net.getNew().getApi().getVehicleTypeParam()
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        carTypeList.clear();
                        List<CarTypeFilterBean> list = (List<CarTypeFilterBean>) event.getNetResult();
                        List<String> types = filterActivity.getViewModel().getVehicleType();
                        for (CarTypeFilterBean carType : list) {
                            for (String s : types) {
                                // Stored types are strings parsed with Integer.parseInt on each
                                // comparison, so a non-numeric entry throws NumberFormatException
                                // inside the callback; example: stored "3" marks the type whose
                                // pid is 3.
                                if (carType.getPid() == Integer.parseInt(s)) {
                                    carType.setIsSelect(true);
                                    break;
                                }
                            }
                            carTypeList.add(carType);
                        }
                        if (getView() != null) {
                            getView().setData(carTypeList);
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }

    public void reset() {
        for (CarTypeFilterBean carType : carTypeList) {
            carType.setIsSelect(false);
        }
        if (getView() != null) {
            getView().setData(carTypeList);
        }
    }

    /**
     * selectedCarTypes is not cleared here, so repeated calls append the same pids again.
     */
    public void getSelect() {
        for (CarTypeFilterBean carType : carTypeList) {
            // An entry with pid -1 is not collected even when marked; the others are added as
            // decimal strings, so pid 12 becomes "12".
            if (carType.isSelect() && carType.getPid() != -1) {
                selectedCarTypes.add(carType.getPid() + "");
            }
        }
    }

    public ArrayList<String> getCarType() {
        return selectedCarTypes;
    }
}
