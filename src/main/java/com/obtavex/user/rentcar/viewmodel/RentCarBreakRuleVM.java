/*
 * Fetches the violation info for one rental order when the activity binds and shows it on the
 * screen. carOrderId must be set before binding, because it is read when the request is built. A
 * successful reply is kept in breakRuleInfo and passed to setData. A failed one switches the
 * activity to its error view. getData can be called again and sends the same request.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.rentcar.activity.RentCarBreakRuleActivity;
import com.obtavex.user.rentcar.bean.RentCarBreakRuleInfo;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class RentCarBreakRuleVM extends AbstractViewModel<RentCarBreakRuleActivity> {
    /**
     * Holds the last successful reply; it is null until one arrives.
     */
    private RentCarBreakRuleInfo breakRuleInfo;
    public long carOrderId;
    public long getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(long carOrderId) {
        this.carOrderId = carOrderId;
    }

    public RentCarBreakRuleInfo getRentCarBreakRuleInfo() {
        return breakRuleInfo;
    }

    public void setRentCarBreakRuleInfo(RentCarBreakRuleInfo rentCarBreakRuleInfo) {
        this.breakRuleInfo = rentCarBreakRuleInfo;
    }
    @Override
    public void onBindView(@NonNull RentCarBreakRuleActivity view) {
        super.onBindView(view);
        getData();
    }

    public void getData() {
        if (getView() != null) {
            NetRequest<RentCarBreakRuleInfo> netRequest = Net.getNew().getApi().getRentCarBreakBuleInfo(carOrderId);
            netRequest.showProgress(getView());
            netRequest.execute(new OnYDNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    // Stored even when the activity is gone, so getRentCarBreakRuleInfo still
                    // returns it.
                    breakRuleInfo = (RentCarBreakRuleInfo) event.getNetResult();
                    if (getView() != null) {
                        getView().setData(breakRuleInfo);
                    }
                }

                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    if (getView() != null) {
                        getView().showErrorView();
                    }
                    // The error view is already shown at this point; the return value goes back to
                    // the network listener.
                    return false;
                }
            });

        }
    }

}
