/*
 * Loads a special-car order's detail and chooses the state fragment that displays it. On bind it
 * reads the order id from the intent, sets up the title and fetches the detail with a progress
 * indicator. A successful fetch stores the result in this view model and in the shared DataCache,
 * shows the data view, flags the order list for refresh, syncs the app's server time and loads a
 * fragment chosen by order category. The cache is written before the fragment loads because the
 * state view models read DataCache when they bind. A failed fetch shows the activity's error view.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.user.zhuanche.fragment.SpeicialCarOrderStateOtherFragment;
import com.obtavex.user.zhuanche.fragment.SpeicialCarOrderStateOtherFragment1;
import com.obtavex.user.zhuanche.fragment.SpeicialCarOrderStateWaitFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

/**
  *描述：专车订单详情
 */

public class SpeicialCarOrderDetailVM extends AbstractViewModel<SpeicialCarOrderDetailActivity> {

    /**
     * Order id read from the intent; it is 0 when the "yundi" extra is missing, and is sent as a
     * string to the detail request.
     */
    public long carOrderId;

    public SpecialCarInfoDetail getDetailInfo() {
        return detailInfo;
    }

    public SpecialCarInfoDetail detailInfo;




    private int lastCategory = -1;
    private int lastStatus = -1;
    private int lastState = -1;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onBindView(@NonNull SpeicialCarOrderDetailActivity view) {
        super.onBindView(view);
        // Reads the long extra with a default of 0.
        carOrderId = getView().getIntent().getLongExtra("yundi", 0);
        if (getView() != null) {
            getView().initTitle();
        }
        getData(true);
    }

    /**
     * 网络获取订单详情
     */
    public void getData(boolean showProgress) {

        // Does nothing while no view is bound, so a refresh after detach sends no request.
        if (getView() != null)
            {


                NetRequest<SpecialCarInfoDetail> netRequest =
                Net.getNew().getApi().getOrderDetail(carOrderId + "");

                // Callers pass false for silent refreshes so no progress dialog appears.
                if (showProgress)
                {
                    netRequest.showProgress(getView());
                }
                netRequest.execute(new OnYDNetEventListener() {
                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if (getView() != null) {
                            getView().showErrorView();
                        }
                        return false;
                    }

                    @Override
                    public void netRequestSuccess(YDNetEvent event) {

                        detailInfo = (SpecialCarInfoDetail) event.getNetResult();
                        // Written before the null check, so a null result also replaces the cached
                        // detail with null.
                        DataCache.getInstance().specialCarInfoDetail = detailInfo;


                        if (detailInfo != null) {

                            String currentTime = detailInfo.getCurrentTime();
                            if (getView() != null) {

                                getView().showDataView();
                                SpecialCarOrderFragment.needRefreshOwnCar = true;
                                // The server time is only updated when the response carries one;
                                // it is parsed with the pattern "yyyy-MM-dd HH:mm:ss".
                                if (!Tools.isNullString(currentTime)) {
                                    //更新服务器时间
                                    ((ApplicationUser) ApplicationUser.getInstance()).setServiceTime(TimeUtil.getTimeLong(currentTime, "yyyy-MM-dd HH:mm:ss"));
                                }
                                // Runs only when the result is non-null and a view is still bound,
                                // after the cache has been updated.
                                loadNewStateFragment(detailInfo);

                            }

                        }

                    }
                });
            }

    }

    /**
     * Passes the category to the activity's header setup, then swaps in the matching state
     * fragment.
     */
    public void loadNewStateFragment(SpecialCarInfoDetail specialCarInfoDetail) {
        int category = specialCarInfoDetail.getOrder().getCategory();
        getView().initData(specialCarInfoDetail.getOrder().getCategory(), specialCarInfoDetail);
        selectFragment(category, specialCarInfoDetail);

    }

    /**
     * Maps the order category to a fragment and hands it the detail under "yundi". Category 3
     * gives SpeicialCarOrderStateOtherFragment; 0 to 2 and 4 to 9 give
     * SpeicialCarOrderStateOtherFragment1; any other value, such as -1 or 10, gives
     * SpeicialCarOrderStateWaitFragment. For example a category of 7 loads
     * SpeicialCarOrderStateOtherFragment1.
     */
    public void selectFragment(int currentFragmentType, SpecialCarInfoDetail specialCarInfoDetail) {

        Fragment fragment;
        Bundle bundle = new Bundle();
        // The key "yundi" matches what the fragments read back from their arguments.
        bundle.putSerializable("yundi", specialCarInfoDetail);

        switch (currentFragmentType) {
            case 0:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            case 1:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            case 2:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            case 3:
                fragment = new SpeicialCarOrderStateOtherFragment();
                break;
            case 4:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            case 5:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            case 6:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            case 7:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            case 8:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            case 9:
                fragment = new SpeicialCarOrderStateOtherFragment1();
                break;
            default:
                fragment = new SpeicialCarOrderStateWaitFragment();
                break;
        }
        if (fragment != null) {
            fragment.setArguments(bundle);
            getView().loadFragment(fragment);
        }

    }
}
