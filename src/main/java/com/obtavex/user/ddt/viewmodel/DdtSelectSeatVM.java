/*
 * View model for the seat-picking screen. Once the frequency car id is set and the view binds, it
 * loads that car's seats and copies each seat's state into a parallel string array. The view then
 * flips entries in that array by position and asks whether any entry is "V". The id must be set
 * before binding, because binding is what starts the request.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.ddt.activity.DdtSelectSeatActivity;
import com.obtavex.user.ddt.bean.DdtFrequencyCarInfo;
import com.obtavex.user.ddt.bean.DdtSeatsBean;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 * Description:“选择座位”页面的业务逻辑
 */
public class DdtSelectSeatVM extends AbstractViewModel<DdtSelectSeatActivity> {

    private String frequencyCarId;
    private DdtFrequencyCarInfo carInfo;
    private String[] seatStates;

    public DdtSelectSeatVM() {
    }

    /**
     * Returns the live array itself, so toggles made by setSeatStatus show up in any reference the
     * caller keeps.
     */
    public String[] getSelectSeats(){
        return seatStates;
    }
    /**
     * Linear search that matches each bean's own getIndex value, not its list position; returns
     * null when no seat carries that index. Requires carInfo to be loaded first.
     */
    public DdtSeatsBean getSeatInfo(int i){
        DdtSeatsBean seatsBean = null;
        for (DdtSeatsBean bean:carInfo.getSeats()){
            if (bean.getIndex()==i){
                seatsBean = bean;
                break;
            }
        }
        return seatsBean;
    }

    public void setFrequencyCarId(String car){
        frequencyCarId = car;
    }
    public String getFrequencyCarId(){
        return frequencyCarId;
    }

    @Override
    public void onBindView(DdtSelectSeatActivity activity) {
        super.onBindView(activity);
        // The seat request starts here, so setFrequencyCarId has to be called before the view
        // binds.
        getSeatInfo();
    }

    public void getSeatInfo(){
        // With no id no request is sent, and carInfo and seatStates stay null.
        if (frequencyCarId==null||frequencyCarId.isEmpty())
            return;
        Net.getNew().getApi().frequencyCarInfo(frequencyCarId)
                .showProgress(getView())
                .executeDDT(new OnDDTNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        carInfo = (DdtFrequencyCarInfo) event.getNetResult();
                        int len = carInfo.getSeats().size();
                        // seatStates[i] mirrors list position i of getSeats(), so setSeatStatus
                        // takes a list position while getSeatInfo(int) takes a bean index.
                        seatStates = new String[len];
                        for(int i=0;i<len;i++){
                            seatStates[i] = carInfo.getSeats().get(i).getState();
                        }
                        if (getView()!=null){
                            getView().setCarStatus(carInfo);
                        }
                    }
                });
    }

    // 在 "S" 与 "V" 之间切换座位状态
    public String setSeatStatus(int index){
        // Called before the network result arrives, this returns null and changes nothing.
        if (seatStates==null)
            return null;
        if (seatStates[index].equals("S")){
            seatStates[index] = "V";
        }else if (seatStates[index].equals("V")){
            seatStates[index] = "S";
        }
        return seatStates[index];
    }

    /**
     * Returns true as soon as one entry equals "V"; an empty array gives false.
     */
    public boolean checkSeat(){
        boolean isSelected = false;
        for(String select:seatStates){
            if (select.equals("V")){
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }
}
