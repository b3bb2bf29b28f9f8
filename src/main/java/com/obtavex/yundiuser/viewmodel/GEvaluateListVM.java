/*
 * Loads one of three review lists, chosen by the integer "type" extra of the launching intent:
 * reviews the user wrote, reviews of the user as an owner, or renters' reviews of one of the
 * user's cars. Pages are keyed by lastOrderId, the reply id of the last item received, and
 * isRefresh decides whether a reply replaces the list or is appended to it. For the renter type
 * the car list is fetched first; its arrival sets refreshReplyByUserCar, and getReplyByUserCar
 * then loads one car's reviews together with carUserId from setCarUserId. All replies share one
 * listener and are matched by the stored request handles.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.pcenter.bean.OwnerCarBean;
import com.obtavex.yundiuser.bean.RenterEvaluateBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.GEvaluateListActivity;

import java.util.List;

public class GEvaluateListVM extends AbstractViewModel<GEvaluateListActivity> implements OnYDNetEventListener {
    private NetRequest<List<EvaluateListBean>> replyByUserRequest;
    private NetRequest<List<EvaluateListBean>> replyToRequest;
    private NetRequest<RenterEvaluateBean> renterEvaluateRequest;
    private NetRequest<List<EvaluateListBean>> replyByUserCarRequest;
    /**
     * Read from the intent on bind and defaults to -1 when the intent has no "type" extra.
     */
    private int listType;
    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the reply id of the last item,
     * taken from each non-empty reply.
     */
    public int lastOrderId = 0;
    /**
     * Gates the renter branch of loadEvaluateList; it becomes true once the renter car list
     * arrives with a non-null car list.
     */
    public boolean refreshReplyByUserCar = false; //是否需要刷新车主评论
    private String typeKey = "type";
    private boolean isRefresh = true;
    private String carUserId;
    private String carId;

    public void setCarUserId(String carUserId) {
        this.carUserId = carUserId;
    }

    @Override
    public void onBindView(@NonNull GEvaluateListActivity view) {
        super.onBindView(view);
        listType = view.getIntent().getIntExtra(typeKey, -1);
        if (getView() != null) {
            // refreshReplyByUserCar is still false here, so for the renter type the renter branch
            // of loadEvaluateList sends nothing and the car-list request below runs instead.
            loadEvaluateList("0");
        }
        // 3: 租客评论
        if (listType == GEvaluateListActivity.TYPE_RENTER) {
            renterEvaluateRequest = Net.get().getReplyCars().showProgress(getView()).execute(this);

        }
    }

    /**
     * 设置刷新加载
     */
    public void setIsRefresh(boolean refresh) {
        // A refresh resets the cursor to 0, while load-more keeps the cursor from the last reply;
        // for example, after a page ending at reply id 57, load-more sends "57".
        isRefresh = refresh;
        if (isRefresh) {
            lastOrderId = 0;
            loadEvaluateList("" + lastOrderId);
        } else {
            loadEvaluateList("" + lastOrderId);
        }
    }

    /**
     * 是否要刷新车主评论
     */
    public void setRefreshReplyByUserCar(boolean refresh) {
        refreshReplyByUserCar = refresh;
    }

    public void setLastId(int lastId) {
        lastOrderId = lastId;
    }


    /**
     * 加载评论数据
     */
    private void loadEvaluateList(String lastId) {
        // Each list request asks for 20 items after lastId.
        if (listType == GEvaluateListActivity.TYPE_OTHER) {
            // 我的评论
            replyToRequest = Net.get().getReplyTo(DataCache.getInstance().getUser().getUserId(), lastId, 20).showProgress(getView()).execute(this);
        } else if (listType == GEvaluateListActivity.TYPE_OWNER) {
            // 车主评论
            replyByUserRequest = Net.get().getReplyByUser(DataCache.getInstance().getUser().getUserId(), lastId, 20).showProgress(getView()).execute(this);
        } else if (listType == GEvaluateListActivity.TYPE_RENTER) {
            // 租客评论
            if (refreshReplyByUserCar) {
                // Reuses the car id from the previous getReplyByUserCar call; carId is null until
                // that method has run.
                getReplyByUserCar(carId);
            }
        }
    }

    /**
     * 获取租客评论
     */
    public void getReplyByUserCar(String carId) {
        // Kept so that a later refresh or load-more asks for the same car again.
        this.carId = carId;
        // The cursor is not reset here: whatever lastOrderId holds is sent, so a caller starting a
        // car's first page sets it with setLastId(0) first.
        replyByUserCarRequest = Net.get().getReplyByUserCar(carUserId, carId, "" + lastOrderId, 20).showProgress(getView()).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // A reply arriving after unbind has no view to update, so it is ignored.
        if (getView() == null) {
            return;
        }
        // The user's own reviews and the owner reviews share this handling; only the
        // renter-specific layout calls differ below.
        if (event.whatEqual(replyByUserRequest) || event.whatEqual(replyToRequest)) {
            // 我的评论和车主评论
            List<EvaluateListBean> evaluateListBeen = (List<EvaluateListBean>) event.getNetResult();
            if (isRefresh) {
                // 下拉刷新
                if (evaluateListBeen == null || evaluateListBeen.size() <= 0) {
                    getView().setEvaluateCounts("0");
                    getView().showEmptyView(getView().getResources().getString(R.string.query_no_evaluate));
                    getView().hideRenterLayout();
                    getView().endRefresh();
                } else {
                    getView().hideLayout(listType);
                    getView().showDataView();
                    getView().refreshData(evaluateListBeen);
                    // The last item's getCarReplyId must parse as an int, and it becomes the
                    // cursor for the next page; the count shown is this reply's size, not a
                    // running total.
                    lastOrderId = Integer.parseInt(evaluateListBeen.get(evaluateListBeen.size() - 1).getCarReplyId());
                    getView().setEvaluateCounts("" + evaluateListBeen.size());
                }
            } else {
                // 上拉加载
                if (evaluateListBeen == null || evaluateListBeen.size() <= 0) {
                    ToastUtils.showCustomMessage("已没有更多数据");
                    getView().endRefresh();
                } else {
                    lastOrderId = Integer.parseInt(evaluateListBeen.get((evaluateListBeen.size() - 1)).getCarReplyId());
                    getView().moreData(evaluateListBeen);
                    getView().setEvaluateCounts("" + evaluateListBeen.size());
                }
            }
        } else if (event.whatEqual(renterEvaluateRequest)) {
            RenterEvaluateBean renterEvaluateBean = (RenterEvaluateBean) event.getNetResult();
            if(getView()!=null && renterEvaluateBean!=null){
                getView().hideLayout(listType);
                renterEvaluateBean.getCarLicense();
                List<OwnerCarBean> ownerCarBeen = renterEvaluateBean.getCarList();
                // Any non-null car list, even an empty one, opens the renter review path; only a
                // null list shows the empty view.
                if (ownerCarBeen != null) {
                    refreshReplyByUserCar = true;
                    getView().setValuesRenterEvaluate(ownerCarBeen);
                } else {
                    getView().hideRenterLayout();
                    getView().showEmptyView(getView().getResources().getString(R.string.query_no_evaluate));
                }
            }
        } else if (event.whatEqual(replyByUserCarRequest)) {
            // Same replace-or-append handling as the lists above, but it does not hide or switch
            // layouts on refresh.
            List<EvaluateListBean> listBeen = (List<EvaluateListBean>) event.getNetResult();
            if (isRefresh) {
                // 下拉刷新
                if (listBeen == null || listBeen.size() <= 0) {
                    getView().showEmptyView(getView().getResources().getString(R.string.query_no_evaluate));
                    getView().endRefresh();
                } else {
                    getView().refreshData(listBeen);
                    lastOrderId = Integer.parseInt(listBeen.get(listBeen.size() - 1).getCarReplyId());
                    getView().setEvaluateCounts("" + listBeen.size());
                }
            } else {
                // 上拉加载
                if (listBeen == null || listBeen.size() <= 0) {
                    ToastUtils.showCustomMessage("已没有更多数据");
                    getView().endRefresh();
                } else {
                    lastOrderId = Integer.parseInt(listBeen.get(listBeen.size() - 1).getCarReplyId());
                    getView().moreData(listBeen);
                    getView().setEvaluateCounts("" + listBeen.size());
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Every failed request, of any kind, shows the error view, hides the renter layout and
        // stops the refresh indicator.
        if (getView() != null) {
            getView().showErrorView();
            getView().hideRenterLayout();
            getView().endRefresh();
        }
        return false;
    }
}
