/*
 * Edits the set of configuration items attached to the cached car. On bind it fetches every
 * available item and marks as checked those whose ids appear in the car's comma-separated
 * carConfigId. The activity lets the user toggle items, and updateCarConfig joins the checked ids
 * and submits them. Both responses come back through one listener, which tells them apart by
 * comparing the event with the stored request objects.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.util.Log;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.CarConfigBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BCarConfigurationActivity;

import java.util.List;

public class BCarConfigurationVM extends AbstractViewModel<BCarConfigurationActivity> implements OnYDNetEventListener {

    /**
     * Filled only by the config list response; updateCarConfig iterates it, so it may be called
     * only after that response has arrived.
     */
    public List<CarConfigBean> mConfigList;
    private NetRequest configListRequest;
    private NetRequest updateConfigRequest;
    /**
     * Rebuilt on each submit and read again in the success handler, which writes the exact
     * submitted string back to the cache.
     */
    StringBuffer selectedConfigIds = new StringBuffer();

    @Override
    public void onBindView(@NonNull BCarConfigurationActivity view) {
        super.onBindView(view);
        configListRequest = Net.get().getCarConfig().showProgress(getView()).execute(this);
    }

    /**
     * 提交修改车辆配置
     */
    public void updateCarConfig() {
        //拿到selectedIds并保存
        selectedConfigIds = new StringBuffer();
        // Joins the ids of checked items in list order. For example, items with ids 3 and 7
        // checked give "3,7", and nothing checked gives an empty string.
        for (int i = 0; i < mConfigList.size(); i++) {
            CarConfigBean bean = mConfigList.get(i);
            if (bean.isChecked()) {
                Log.e("lin", "idl-->" + bean.getCarConfigId());
                // A comma is added only once the buffer already holds an id, so the result has no
                // leading separator.
                if (!Tools.isNullString(selectedConfigIds.toString()))
                    selectedConfigIds.append(",");
                selectedConfigIds.append(bean.getCarConfigId());
            }
        }
        updateConfigRequest = Net.get().updateCarConfig(DataCache.tagetCarBean.getCarId() + "", selectedConfigIds.toString()).showProgress(getView()).execute(this);

    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(configListRequest)) {
            //获取车辆配置信息
            mConfigList = (List<CarConfigBean>) event.getNetResult();
            // An empty or null list skips initListView entirely.
            if (mConfigList != null && mConfigList.size() > 0) {
                //因为我们要把选中车辆的配置回显，所以要先拿到该车辆的配置项carConfigId
                String carConfigId = DataCache.tagetCarBean.getCarConfigId();
                if (carConfigId != null) {
                    //如果回来该车的carConfigId不为空，表示该车有配置,将拿到的配置信息和自己已有的配置做对比，若id匹配就修改checkr状态
                    String[] ids = carConfigId.split(",");
                    if (ids != null && ids.length > 0) {
                        for (String idl : ids) {
                            for (int i = 0; i < mConfigList.size(); i++) {
                                if (idl.equals(mConfigList.get(i).getCarConfigId() + ""))
                                    mConfigList.get(i).setChecked(true);
                            }
                        }
                    }
                }
                getView().initListView(mConfigList);
            }
        } else if (event.whatEqual(updateConfigRequest)) {
            Log.e("lin", "sb.toString()-->" + selectedConfigIds.toString());
            // Updating the cached bean keeps the next open of this screen consistent with the save
            // without refetching the car.
            DataCache.tagetCarBean.setCarConfigId(selectedConfigIds.toString());
            ToastUtils.showCustomMessage(event.repMsg);
            ActivityManager.getAppManager().finishActivity();
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }


}
