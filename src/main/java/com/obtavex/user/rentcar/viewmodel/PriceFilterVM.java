/*
 * Builds the price options for the filter fragment and tracks which one is chosen. On bind it
 * caches the host RentCarFilterActivity and requests the price ranges. The reply becomes a list
 * whose first item is a blank "no limit" entry. The range equal to the activity's current from/to
 * price is marked selected, or the blank entry if none matches. reset moves the selection back to
 * that first entry. getSelect must run before getMinPrice or getMaxPrice so they reflect the
 * current choice.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.rentcar.activity.RentCarFilterActivity;
import com.obtavex.user.rentcar.bean.PriceFilterBean;
import com.obtavex.user.rentcar.fragment.PriceFilterFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class PriceFilterVM extends AbstractViewModel<PriceFilterFragment> {

    private List<PriceFilterBean> priceList=new ArrayList<>();
    private RentCarFilterActivity filterActivity;
    private PriceFilterBean selectedPrice;

    @Override
    public void onBindView(@NonNull PriceFilterFragment view) {
        super.onBindView(view);
        // Assumes the fragment's activity is a RentCarFilterActivity; the success callback reads
        // its view model without a check.
        if(getView()!=null)filterActivity= (RentCarFilterActivity) getView().getActivity();
        getPriceList();
    }

    public void getPriceList(){
        Net.getNew().getApi().getPriceParam()
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        priceList.clear();
                        boolean flag=false;
                        // A default-constructed bean kept at index 0; reset relies on this
                        // position.
                        PriceFilterBean unlimit = new PriceFilterBean();
                        priceList.add(unlimit);

                            for (PriceFilterBean p: ((List<PriceFilterBean>)event.getNetResult())) {
                                // Example: the activity holds 100..300 and a returned range has
                                // min 100 and max 300. That range is selected and flag stops the
                                // blank entry from being selected.
                                if(p.getMin()==filterActivity.getViewModel().getFromPrice() && p.getMax()==filterActivity.getViewModel().getToPrice()){
                                    p.setIsSelect(true);
                                    flag=true;
                                }
                                priceList.add(p);
                            }
                        if(flag==false){
                            unlimit.setIsSelect(true);
                        }

                        if(getView()!=null) getView().setData(priceList);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }

    public void reset(){
        for (PriceFilterBean p :
                priceList) {
            p.setIsSelect(false);
        }
        if(priceList.size()>0) priceList.get(0).setIsSelect(true);
        if(getView()!=null) getView().setData(priceList);
    }

    /**
     * If several items are selected, the last one wins. If none is, selectedPrice keeps its
     * previous value.
     */
    public void getSelect(){
        for(PriceFilterBean p:priceList){
            if(p.isSelect()){
                selectedPrice=p;
            }
        }
    }

    public int getMinPrice(){
        // Falls back to 1 when getSelect has never found a selected item; getMaxPrice does the
        // same.
        return selectedPrice!=null?selectedPrice.getMin():1;
    }

    public int getMaxPrice(){
        return selectedPrice!=null?selectedPrice.getMax():1;
    }
}
