/*
 * Backs the owner's car screen by loading the user's cars from the server into mCarList and
 * switching OwnerFragment between its data, list, empty and error states. deleteCar removes a car
 * or cancels its check. It then refreshes the authentication cache through getAuth and reloads the
 * list through getDatas. dealOrder agrees to or refuses an order and routes the reply to this
 * class's own netRequestSuccess. That method tells the two outcomes apart by comparing the event
 * with the stored agreeOrderRequest and refuseOrderRequest handles. The callbacks that use the
 * view check getView() for null first, because replies can arrive after the fragment is gone.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.bean.AuthenticateStatusInfo;
import com.obtavex.yundiuser.bean.BCarBean;
import com.obtavex.yundiuser.bean.BCarOrderVo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我的车辆
 */
public class OwnerVM extends AbstractViewModel<OwnerFragment> implements OnYDNetEventListener {


    /**
     * 我的车辆list
     **/
    public List<BCarBean> mCarList = new ArrayList<>();

    /**
     * Id of the order last passed to dealOrder, kept so that the agree reply can hand it to
     * showAgreenOkDialog; zero until dealOrder runs.
     */
    public long dealOrderId = 0;

    @Override
    public void onBindView(@NonNull OwnerFragment view) {
        super.onBindView(view);
    }

    /**
     * 删除车辆/取消车辆认证
     *
     * @param carId      想要删除的车辆ID
     * @param carCheckId 取消认证的车辆id
     */
    public void deleteCar(long carId, long carCheckId) {
        NetRequest netRequest = Net.get().deleteCarOrCarCheck(carId, carCheckId);
        netRequest.showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // On success both the cached authentication states and the car list are refreshed,
                // so the screen matches the server after the removal; these are two further
                // requests, each with its own progress indicator.
                getAuth();
                ToastUtils.showCustomMessage("删除成功");
                getDatas();
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                ToastUtils.showCustomMessage(event.repMsg);
                // Shows the server's message as a toast and returns true, while the other failure
                // handlers here return false.
                return true;
            }
        });
    }


    /**
     * 获取车辆列表
     */
    public void getDatas() {
        NetRequest netRequest = Net.get().getUserCar();
        netRequest.showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // The refresh flag is cleared before the view check, so a reply that arrives after
                // the fragment is gone still marks the list as fresh.
                OwnerFragment.needRefreshOwnCar = false;
                if (getView() == null) {
                    return;
                }
                getView().showDataView();
                // A new list is built on every successful load, so a list obtained earlier from
                // getCarList keeps its old contents.
                mCarList = new ArrayList<>();
                List<BCarBean> tempList = (List<BCarBean>) event.getNetResult();
                if (tempList != null && tempList.size() > 0) {
                    // The first car carries the server's current time as text in yyyy-MM-dd
                    // HH:mm:ss form; it is parsed to a long and stored on the application as the
                    // service time, and an empty list or a blank time skips this.
                    if (!Tools.isNullString(tempList.get(0).getCurrTime())) {
                        long currTime = TimeUtil.getTimeLong(tempList.get(0).getCurrTime(), "yyyy-MM-dd HH:mm:ss");
                        ((ApplicationUser) ApplicationUser.getInstance()).setServiceTime(currTime);
                    }
                }
                // A null result from the server leaves the list empty.
                if (tempList != null) {
                    mCarList.addAll(tempList);
                }
                // A non-empty list is bound, refreshed and shown; an empty or null reply shows the
                // no-car view instead, and endRefresh runs in both cases.
                if ((mCarList != null) && (mCarList.size() > 0)) {
                    getView().initListView(mCarList);
                    getView().refreshList();
                    getView().showHaveCarView();
                } else {
                    getView().showNoCarView();
                }

                getView().endRefresh();
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // getView is null-checked on this path, as on the success path.
                if (getView() == null) {
                    return false;
                }
                getView().showErrorView();
                getView().endRefresh();

                return false;
            }
        });
    }

    public List<BCarBean> getCarList() {
        return mCarList;
    }

    /**
     * Replaces the list with a new empty one rather than clearing it, so earlier references keep
     * their items; always returns true.
     */
    public boolean clearCarList() {
        mCarList = new ArrayList<>();
        return true;
    }

    /**
     * Order type 2 goes to carMasterAgreeOrRefuseOrderCompany, where agree is sent as 1 and refuse
     * as 2; any other type goes to carMasterAgreeOrRefuseOrder with agree 0 and refuse 1. Each
     * request handle is stored so netRequestSuccess can tell which reply came back, since this
     * object is the listener for all four calls.
     */
    public void dealOrder(BCarOrderVo obj, boolean isAgree) {
        dealOrderId = obj.getCarOrderId();
        if (obj.getOrderType() == 2) {
            if (isAgree) {
                agreeOrderRequest = Net.get().carMasterAgreeOrRefuseOrderCompany(dealOrderId, 1).showProgress(getView()).execute(this);
            } else {
                refuseOrderRequest = Net.get().carMasterAgreeOrRefuseOrderCompany(dealOrderId, 2).showProgress(getView()).execute(this);
            }
        } else {
            if (isAgree) {
                agreeOrderRequest = Net.get().carMasterAgreeOrRefuseOrder(dealOrderId, 0).showProgress(getView()).execute(this);
            } else {
                refuseOrderRequest = Net.get().carMasterAgreeOrRefuseOrder(dealOrderId, 1).showProgress(getView()).execute(this);
            }
        }
    }

    /**
     * 用于接单或拒单的请求
     */
    private NetRequest refuseOrderRequest;
    private NetRequest agreeOrderRequest;

    /**
     * Fetches the authentication status and caches the renter and owner states in DataCache; a
     * null result leaves the cache as it was, and failure only returns false.
     */
    public void getAuth() {
        NetRequest netRequest = Net.get().getAuthenticateStatus();
        netRequest.showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                AuthenticateStatusInfo info = (AuthenticateStatusInfo) event.getNetResult();
                if (info != null) {
                    DataCache.getInstance().saveRenterAuthenticationState(info.getPersonalTenant());
                    DataCache.getInstance().saveOwnerAuthenticationState(info.getPersonalOwner());
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) {

                }
                return false;
            }


        });
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // A refuse reply toasts the server message and reloads the list, an agree reply opens the
        // confirmation dialog for dealOrderId, and events matching neither handle are ignored.
        if (event.whatEqual(refuseOrderRequest)) {
            //操作成功
            ToastUtils.showCustomMessage(event.repMsg);
            getDatas();
        } else if (event.whatEqual(agreeOrderRequest)) {
            if (getView() == null) {
                return;
            }
            getView().showAgreenOkDialog(dealOrderId);
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }
}
