/*
 * View model for the special-car order detail activity: it loads the order and keeps the right
 * state fragment on screen. On bind it reads the order id from the intent extra "yundi", sets up
 * the title and fetches the detail with a progress indicator. Each successful fetch is stored in
 * detailInfo and in the static DataCache.specialCarInfoDetail. The state view models read that
 * cache: Wait and Other on bind, Payed on notice. When the order category changes, a new state
 * fragment is chosen by category and loaded. When only a reply flag changes, the activity's
 * mNoticeLinster is called instead, and SpeicalCarOrderStatePayedVM sets that listener to reload
 * from the cache.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.user.zhuanche.fragment.SpeicalCarOrderStatePayedFragment;
import com.obtavex.yundiuser.view.fragment.zhuanche.SpeicialCarOrderStateOtherFragment;
import com.obtavex.user.zhuanche.fragment.SpeicialCarOrderStateWaitFragment;

import java.util.ArrayList;
import java.util.List;

public class SpeicialCarOrderDetailVM extends AbstractViewModel<SpeicialCarOrderDetailActivity> {
    public long carOrderId;
    public SpecialCarInfoDetail  detailInfo;
    /**
     * Starts at -1, so the first successful response with any other category counts as a change
     * and loads a fragment.
     */
    private int currentCategory;
    /**
     * Reply flags as of the last category change; getData compares the incoming flags with these.
     */
    private int lastOwnersReply;
    private int lastTenantReply;
    private List<Fragment> fragments = new ArrayList<>();
    public SpeicialCarOrderDetailVM() {
        currentCategory = -1;
        lastOwnersReply = -1;
        lastTenantReply = -1;
    }

    @Override
    public void onBindView(@NonNull SpeicialCarOrderDetailActivity view) {
        super.onBindView(view);
        Intent intent = getView().getIntent();
        // Defaults to 0 when the extra is missing.
        carOrderId = intent.getLongExtra("yundi",0);
        if (getView() != null) {
            getView().initTitle();
        }
        getData(true);
    }

    /**
     * Safe to call repeatedly, for example from a polling refresh. Each call issues one request
     * and compares the result with the state recorded from earlier responses.
     */
    public void getData(boolean showProgress) {
        if (getView() == null) {
            return;
        }
        NetRequest<SpecialCarInfoDetail> api = Net.getWyc().getApi().getOrderDetail((int) carOrderId);
        if (showProgress) {
            api.showProgress(getView());
        }
        api.execute(new OnYDNetEventListener() {
            @Override
            public boolean netRequestFail(YDNetEvent result) {
                if (getView() != null) {
                    // On failure the activity switches to its error view, and the tracked category
                    // and flags stay unchanged.
                    getView().showErrorView();
                }
                return false;
            }

            @Override
            public void netRequestSuccess(YDNetEvent result) {
                detailInfo = (SpecialCarInfoDetail) result.getNetResult();
                // This flag and the cache are written on every success, even when the body is
                // null, in which case the cache is set to null.
                BOrderDetailActivity.needRefreshOrderDetail = false;
                DataCache.getInstance();
                DataCache.specialCarInfoDetail = detailInfo;
                if (detailInfo != null) {
                    String currentTime = detailInfo.getCurrentTime();
                    int newCategory = detailInfo.getOrder().getCategory();
                    int ownersReply = detailInfo.getOrder().getOwnersWhetherReply();
                    int tenantReply = detailInfo.getOrder().getTenantWhetherReply();
                    if (getView() != null) {
                        getView().showDataView();

                        // a new category reloads the state fragment; otherwise changed reply flags only notify the current one
                        if (newCategory != currentCategory) {

                            SpecialCarOrderFragment.needRefreshOwnCar = true;

                            // The service time is updated only on a category change, and only when
                            // the server sends a current time in the format "yyyy-MM-dd HH:mm:ss".
                            if (!Tools.isNullString(currentTime)) {
                                ((ApplicationUser) ApplicationUser.getInstance()).setServiceTime(TimeUtil.getTimeLong(currentTime, "yyyy-MM-dd HH:mm:ss"));
                            }
                            // The last flags are recorded only here, so while the category stays
                            // the same, every response whose flags differ from these values calls
                            // notice() again. For example, with category 0 and flags 0/0 recorded,
                            // each later response of category 0 with owner flag 1 notifies.
                            lastOwnersReply = ownersReply;
                            lastTenantReply = tenantReply;
                            currentCategory = newCategory;
                            // The tracking fields are updated before the swap, so a refresh that
                            // arrives during loading compares against the new category.
                            loadNewStateFragment(detailInfo);
                        } else {
                            if ((ownersReply != lastOwnersReply) || (tenantReply != lastTenantReply)) {
                                if (getView().mNoticeLinster != null) {
                                    getView().mNoticeLinster.notice();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public void loadNewStateFragment(SpecialCarInfoDetail detailInfo) {
        int categoryNum = detailInfo.getOrder().getCategory();
        // initData gets the category and the detail before the fragment is replaced.
        getView().initData(detailInfo.getOrder().getCategory(), detailInfo);
        selectFragment(categoryNum,detailInfo);
    }

    /**
     * Maps a category to a state fragment. 0 gives Wait; 1, 3, 5, 6, 8 and 9 give Other; 2, 4 and
     * 7 give Payed; any other value keeps the Wait default. The detail goes into the arguments
     * under "yundi", which SpeicalCarOrderStatePayedVM reads.
     */
    public void selectFragment(int category, SpecialCarInfoDetail carInfoDetail) {
        Bundle b = new Bundle();
        b.putSerializable("yundi", carInfoDetail);
        Fragment fragment = new SpeicialCarOrderStateWaitFragment();
        // Sets the default title-button visibility first. Categories 9, 2, 4 and 7 then override
        // only the third value.
        getView().setTitleBtnVisibility(0, 0, 8, 8);
        switch (category) {

            case 0:
                fragment = new SpeicialCarOrderStateWaitFragment();
                break;

            case 9:
                fragment = new SpeicialCarOrderStateOtherFragment();
                getView().setTitleBtnVisibility(0, 0, 0, 8);
                break;

            case 8:
                fragment = new SpeicialCarOrderStateOtherFragment();
                break;

            case 1:
            case 6:
            case 5:
                fragment = new SpeicialCarOrderStateOtherFragment();
                break;

            case 2:
            case 4:
            case 7:

                getView().setTitleBtnVisibility(0, 0, 0, 8);
                fragment = new SpeicalCarOrderStatePayedFragment();
                break;

            case 3:
                fragment = new SpeicialCarOrderStateOtherFragment();
                break;
        }
        if(fragment!=null){
            fragment.setArguments(b);
            getView().loadFragment(fragment);
        }
    }
}
