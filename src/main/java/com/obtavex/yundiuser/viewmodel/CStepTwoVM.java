/*
 * View model for the step-two fragment. payOrderOverTime posts the given order id to the overtime
 * endpoint and toasts the reply message. The two string lists and the two adapters are declared
 * here but are not assigned by the methods shown.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.yundiuser.view.fragment.CStepTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class CStepTwoVM extends AbstractViewModel<CStepTwoFragment> {

    private List<String> stepTwoItems = new ArrayList<>();
    private List<String> stepTwoSelected = new ArrayList<>();

    @Override
    public void onBindView(@NonNull CStepTwoFragment view) {
        super.onBindView(view);
        if(getView()!=null){

        }
    }

    private CommonAdapter<String> tagAdapter;
    private CommonAdapter<String> otherAdapter;
    /**
     *调用订单超时接口，成功时提示返回的信息
     */
    public void payOrderOverTime(String carOrderId){
        Net.get().payOrderOverTime(carOrderId).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                // The toast appears only when the event is non-null and its repMsg is non-empty,
                // and it uses the bound fragment's context.
                if (ydNetEvent != null && !TextUtils.isEmpty(ydNetEvent.repMsg)){
                    ToastUtil.showShortToast(getView().getContext(), ydNetEvent.repMsg);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                return false;
            }
        });
    }
}
