/*
 * Loads one car's seat layout by frequencyCarId when the view binds, and keeps a parallel array of
 * seat state strings that the view toggles. checkSeat reports whether any seat is in the "V"
 * state. setFrequencyCarId must be called before binding, or no request is made.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.ddt.bean.DdtFrequencyCarInfo;
import com.obtavex.yundiuser.bean.ddt.DdtSeatsBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.ddt.activity.DdtSelectSeatActivity;

public class DdtSelectSeatVM extends AbstractViewModel<DdtSelectSeatActivity> {

    private DdtFrequencyCarInfo carInfo;
    /**
     * Entry i holds the state of carInfo.getSeats().get(i); the array is rebuilt from each
     * response.
     */
    private String[] seatStates;//座位状态
    private String frequencyCarId;

    @Override
    public void onBindView(DdtSelectSeatActivity view) {
        super.onBindView(view);
        getSeatInfo();
    }


    public String[] getSelectSeats() {
        return seatStates;
    }

    /**
     * Matches on each seat's own index field, not on its list position; returns null if none
     * matches, and needs carInfo to be loaded.
     */
    public DdtSeatsBean getSeatInfo(int index) {
        DdtSeatsBean ddtSeatsBean = null;
        for (DdtSeatsBean ddtSeat : carInfo.getSeats()) {
            if (ddtSeat.getIndex() == index){
                ddtSeatsBean = ddtSeat;
                break;
            }
        }
        return ddtSeatsBean;
    }

    public void setFrequencyCarId(String frequencyCarId) {
        this.frequencyCarId = frequencyCarId;
    }

    public String getFrequencyCarId() {
        return frequencyCarId;
    }

    public void getSeatInfo() {
        if (frequencyCarId == null || frequencyCarId.isEmpty())
            return;
        Net.getDdt().getApi().frequencyCarInfo(frequencyCarId)
                .showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                carInfo = (DdtFrequencyCarInfo) event.getNetResult();
                int length = carInfo.getSeats().size();
                seatStates = new String[length];
                for (int i = 0; i < length; i++) {
                    seatStates[i] = carInfo.getSeats().get(i).getState();
                }
                if (getView() != null) {
                    getView().setCarStatus(carInfo);
                }
            }
        });
    }

    /**
     * Toggles "S" to "V" and "V" to "S", and returns any other state unchanged. For example, "S"
     * becomes "V", and a second call turns it back to "S". Returns null before the seats load;
     * index must be within the array.
     */
    public String setSeatStatus(int index) {
        if (seatStates == null)
            return null;
        if (seatStates[index].equals("S"))
            seatStates[index] = "V";
        else if (seatStates[index].equals("V"))
            seatStates[index] = "S";

        return seatStates[index];
    }

    /**
     * Needs seatStates to be loaded; stops at the first "V".
     */
    public boolean checkSeat() {
        boolean flag = false;
        for (String seat : seatStates) {
            if (seat.equals("V")) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
