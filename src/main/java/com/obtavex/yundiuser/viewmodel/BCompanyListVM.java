/*
 * Fills a name list for a picker screen in one of two modes, read from the intent extra "yundi".
 * In company mode it fetches return companies, and in store mode it fetches the stores of the
 * company id from extra "yundi1". A response is interpreted by type rather than by request handle,
 * so type must not change while a request is in flight. After every successful response, nameList
 * is rebuilt from the fetched beans and the view's initData is called.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.CompanyBean;
import com.obtavex.yundiuser.bean.NetAddrBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCompanyListActivity;

import java.util.ArrayList;
import java.util.List;

public class BCompanyListVM extends AbstractViewModel<BCompanyListActivity> implements OnYDNetEventListener {

    /**
     * Only one of the two bean lists is filled, depending on type.
     */
    public List<CompanyBean> companyBeanList;
    public List<NetAddrBean> netAddrBeanList;
    /**
     * Index-aligned with whichever bean list was fetched last, so position i names bean i.
     */
    public List<String> nameList;

    public int type;
    public int returnCompanyId;

    @Override public void onBindView(@NonNull BCompanyListActivity view) {
        super.onBindView(view);

        type = getView().getIntent().getIntExtra("yundi", BCompanyListActivity.TYPE_COMPANY);
        // Defaults to 0 when the extra is absent, and is only used in store mode.
        returnCompanyId = getView().getIntent().getIntExtra("yundi1", 0);
        getView().initTitle();

        getData();
    }

    public void getData() {
        // A type that matches neither constant sends no request, so the screen keeps its initial
        // state.
        if (type == BCompanyListActivity.TYPE_COMPANY) {
            Net.get().getReturnCompany().showProgress(getView()).execute(this);
        } else if (type == BCompanyListActivity.TYPE_NET) {
            Net.get().getCarStore(returnCompanyId).showProgress(getView()).execute(this);
        }
    }

    @Override public void netRequestSuccess(YDNetEvent event) {
        if (type == BCompanyListActivity.TYPE_COMPANY) {
            companyBeanList = (List<CompanyBean>) event.getNetResult();
            nameList = new ArrayList<>();
            // A null or empty result gives the empty view but still leaves nameList as a non-null
            // empty list.
            if (companyBeanList != null && companyBeanList.size() > 0) {
                for (CompanyBean companyBean : companyBeanList) {
                    nameList.add(companyBean.getCompanyName());
                }
                getView().showDataView();
            } else {
                getView().showEmptyView();
            }
        } else if (type == BCompanyListActivity.TYPE_NET) {
            netAddrBeanList = (List<NetAddrBean>) event.getNetResult();
            nameList = new ArrayList<>();
            if (netAddrBeanList != null && netAddrBeanList.size() > 0) {
                for (NetAddrBean netAddrBean : netAddrBeanList) {
                    nameList.add(netAddrBean.getStoreName());
                }
                getView().showDataView();
            } else {
                getView().showEmptyView();
            }
        }
        // Runs for empty results as well, after nameList has been rebuilt.
        getView().initData();
    }

    @Override public boolean netRequestFail(YDNetEvent event) {
        // Any failure shows the error view, whichever mode is active.
        getView().showErrorView();
        return false;
    }
}
