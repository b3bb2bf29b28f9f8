/*
 * Drives the order detail screen: it reads the order id from the launching intent, fetches the
 * order, and turns its category and fail category into a step bar and one of five state fragments.
 * getData keeps the fetched order both in detailInfo and in the shared DataCache, and the state
 * fragments' view models, callRenter and checkIMState read it from the cache, so a successful
 * fetch must come first. setData copies the two codes from the order, then refreshState draws the
 * step bar and selectFragment swaps the fragment. Personal and company orders (order type 2) use
 * separate category numbers, and IMUtils reports IM login checks back through the listener methods
 * at the end.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.yundiuser.utils.IMUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.fragment.BOrderStateCancelRefuseFragment;
import com.obtavex.yundiuser.view.fragment.BOrderStateDoingFragment;
import com.obtavex.yundiuser.view.fragment.BOrderStateFinishFragment;
import com.obtavex.yundiuser.view.fragment.BOrderStateNeedPayFragment;
import com.obtavex.yundiuser.view.fragment.BOrderStateNoStartFragment;

import java.util.ArrayList;
import java.util.List;

public class BOrderDetailVM extends AbstractViewModel<BOrderDetailActivity> implements IMUtils.OnCheckIMStataListener {
    public long carOrderId; //订单id
    public BOrderDetailInfo detailInfo;
    /**
     * Order state code copied from the order in setData. Personal orders use 1 to 9 and company
     * orders use 11 to 19. onBindView sets 7 before any data has arrived.
     */
    public int category;
    /**
     * Read only when category is a cancelled one, to choose the label set and step index in
     * getCanceledLabels.
     */
    public int failCategory;
    /**
     * Set in getData when the order type is 2 and never set back to false here, so category is
     * read in the company numbering from then on.
     */
    public boolean isCompanyOrder; //是否是企业订单
    /**
     * Starts true and becomes false after the first successful load that returns an order. This
     * class never reads it.
     */
    public boolean tag = true;
    public static final String CANCEL = "CANCEL";
    public static final String REFUSE = "REFUSE";
    private int statusCode;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Zero-based index of the active step passed to loadStepsView. When a category falls to a
     * default branch, it keeps its value from the previous call.
     */
    private int stepIndex = 1;//指Steps控件index
    private IMUtils imUtils;
    @Override
    public void onBindView(@NonNull BOrderDetailActivity view) {
        super.onBindView(view);
        // Order id from the extra "yundi", or 0 when the extra is missing.
        carOrderId = getView().getIntent().getLongExtra("yundi", 0);
        if (getView() != null) {
            getView().initTitle();
            // isCompanyOrder is still false here, so category 7 takes the personal need-pay
            // branch. The step bar shows step 1 with the need-pay labels until getData supplies
            // the real category.
            category = 7;
            refreshState();
        }
        // Passing this as the listener routes IMUtils results to isIMLogin, showLoadView and
        // dimissLoadView.
        imUtils = new IMUtils(getView(),this);
    }

    /**
     * 刷新主动态显示
     */
    public void refreshState(){
        // Stays true only for cancelled and refused categories. Every other case, including an
        // unknown category, sets it to false.
        boolean selectImg = true;
        if (!isCompanyOrder) {
                // Starts empty so that an unmatched category fails the length check below and no
                // step bar is drawn.
                String[] datas=new String[0];
                switch (category){
                    case 1:
                    case 5:
                        //已取消
                        datas=getCanceledLabels();
                    break;
                    case 7:
                        //需要付款
                        stepIndex = 1;
                        selectImg = false;
                        datas = ResUtil.getStringArray(R.array.label_need_pay);
                    break;
                    case 8:
                        //已拒绝
                        stepIndex = 0;
                        datas=ResUtil.getStringArray(R.array.label_refuseed);
                    break;
                    case 3:
                        //进行中
                        stepIndex = 2;
                        selectImg = false;
                        datas = ResUtil.getStringArray(R.array.label_doing);
                    break;
                    case 4:
                        //需要结算
                        stepIndex = 3;
                        selectImg = false;
                        datas = ResUtil.getStringArray(R.array.label_need_Acount);
                    break;
                    case 2:
                        //未出发
                        stepIndex = 2;
                        selectImg = false;
                        datas = ResUtil.getStringArray(R.array.label_no_start);
                    break;
                    case 9:
                        //已完成
                        stepIndex = 3;
                        selectImg = false;
                        datas=ResUtil.getStringArray(R.array.label_finish);
                    break;
                    default:
                        selectImg = false;
                }
                // The bar is drawn only when the array holds at least four labels. For example,
                // category 6 leaves datas empty, loadStepsView is not called, and the bar keeps
                // its earlier state.
                if (datas!=null&&datas.length>=4){
                    getView().loadStepsView(stepIndex,datas,selectImg);
                }
        } else {
                // Mirrors the personal branch with the company category numbers and label arrays.
                // The refused case reuses the personal refused labels.
                String[] data = new String[0];
                switch (category){
                    case 11:
                        //需要付款
                        stepIndex=1;
                        selectImg = false;
                        data=ResUtil.getStringArray(R.array.label_need_pay_conpany);
                        break;
                    case 17:
                    case 18:
                    case 19:
                    case 13:
                        // No stepIndex is set in this case because getCanceledLabels sets it from
                        // failCategory.
                        data=getCanceledLabels();
                        break;
                    case 15:
                        //未出发
                        stepIndex=2;
                        selectImg = false;
                        data=ResUtil.getStringArray(R.array.label_no_start_conpany);
                        break;
                    case 12:
                        //已拒绝
                        stepIndex=0;
                        data=ResUtil.getStringArray(R.array.label_refuseed);
                        break;
                    case 14:
                        //进行中
                        stepIndex=2;
                        selectImg = false;
                        data=ResUtil.getStringArray(R.array.label_doing_conpany);
                        break;
                    case 16:
                        //已完成
                        stepIndex=3;
                        selectImg = false;
                        data = ResUtil.getStringArray(R.array.label_finish_conpany);
                        break;
                    default:
                        selectImg = false;
                        break;
                }
                if (data!=null&&data.length>=4){
                    getView().loadStepsView(stepIndex,data,selectImg);
                }
        }
    }

    //获取数据
    public void getData(boolean isShowProgress) {
        // With no view there is nothing to show progress on or update, so no request is sent.
        if (getView() == null) return;
        NetRequest<BOrderDetailInfo> request = Net.get().getCarMasterOrderById(carOrderId);
        // Callers pass false to reload without a progress indicator.
        if(isShowProgress) request.showProgress(getView());
        request.execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // Cached before setData runs, because the state fragments that setData creates
                // read the order from DataCache when they bind.
                detailInfo = (BOrderDetailInfo) event.getNetResult();
                // Clears the activity's static refresh flag on every successful response, even
                // when the result is null.
                BOrderDetailActivity.needRefreshOrderDetail = false;
                DataCache.getInstance().bOrderDetailInfo = detailInfo;
                if (detailInfo != null) {
                    ((ApplicationUser) ApplicationUser.getInstance()).setServiceTime(detailInfo.getServiceTime());
                    // Must be set before setData so that refreshState and selectFragment use the
                    // company category numbers.
                    if (detailInfo.getCarOrderVo().getOrderType() == 2)
                        isCompanyOrder = true;
                    // setData draws the step bar and loads the state fragment, so it runs only
                    // while the screen is still there.
                    if (getView() != null) {
                        getView().showDataView();
                        getView().initData(detailInfo);
                        setData();
                    }
                    tag = false;
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) {
                    getView().showErrorView();
                }
                return false;
            }
        });
    }

    /**
     * Reads failCategory before refreshState runs because getCanceledLabels depends on it.
     * detailInfo must not be null here, and getData checks this before calling.
     */
    public void setData() {
        category = detailInfo.getCarOrderVo().getCategory();
        failCategory = detailInfo.getCarOrderVo().getFailCategory();
        refreshState();
        selectFragment();
    }

    //选择显示的fragment
    public void selectFragment() {
        // Each known category loads a new fragment instance. An unknown category loads nothing and
        // leaves the current fragment in place. Cancelled and refused orders share one fragment,
        // and personal category 4 reuses the finish fragment.
        if (isCompanyOrder) {
                switch (category){
                    case 11:
                        //需要付款
                        getView().loadFragment(new BOrderStateNeedPayFragment());
                        break;
                    case 17:
                    case 18:
                    case 19:
                    case 13:
                        getView().loadFragment(new BOrderStateCancelRefuseFragment());
                        break;
                    case 15:
                        //未出发
                        getView().loadFragment(new BOrderStateNoStartFragment());
                        break;
                    case 12:
                        //已拒绝
                        getView().loadFragment(new BOrderStateCancelRefuseFragment());
                        break;
                    case 14:
                        //进行中
                        getView().loadFragment(new BOrderStateDoingFragment());
                        break;
                    case 16:
                        //已完成
                        getView().loadFragment(new BOrderStateFinishFragment());
                        break;
                }
        } else {
                switch (category){
                    case 1:
                    case 5:
                        //已取消
                        getView().loadFragment(new BOrderStateCancelRefuseFragment());
                        break;
                    case 8:
                        //已拒绝
                        getView().loadFragment(new BOrderStateCancelRefuseFragment());
                        break;
                    case 7:
                        //需要付款
                        getView().loadFragment(new BOrderStateNeedPayFragment());
                        break;
                    case 9:
                        //已完成
                        getView().loadFragment(new BOrderStateFinishFragment());
                        break;
                    case 2:
                        //未出发
                        getView().loadFragment(new BOrderStateNoStartFragment());
                        break;
                    case 3:
                        //进行中
                        getView().loadFragment(new BOrderStateDoingFragment());
                        break;
                    case 4:
                        //需要结算
                        getView().loadFragment(new BOrderStateFinishFragment());
                        break;
                }
        }

    }

    /**
     * Cancelled and refused orders get a tip dialog and an early return, and only one of the two
     * flags can be true. Otherwise the phone dialog is filled from the DataCache copy of the
     * order, so getData must have succeeded first.
     */
    public void callRenter() {
        boolean cancle=false;
        boolean refuse=false;
        if (isCompanyOrder) {
                switch (category){
                    case 13:
                    case 17:
                    case 18:
                    case 19:
                        cancle = true;
                        break;
                    case 12:
                        refuse = true;
                        break;
                    default:
                        refuse = false;
                        cancle = false;
                        break;
                }
        } else {
                switch (category){
                    case 1:
                    case 5:
                        cancle = true;
                        break;
                    case 8:
                        refuse = true;
                        break;
                    default:
                        refuse = false;
                        cancle = false;
                        break;
                }
        }
        //已取消
        if (cancle) {
            getView().showTipDialog("订单已取消，不能与租客联系！",
                    ResUtil.getString(R.string.kown));
            return;
        }
        //已拒绝
        if (refuse){
            getView().showTipDialog("订单已被拒绝，不能与租客联系！",
                    ResUtil.getString(R.string.kown));
            return;
        }
        //显示对话框
        getView().showAnonymousPhone(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getAnonymousNumber(),
                DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getTelephone(),
                ResUtil.getString(R.string.phoneRenter), DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getEstimateStillCarTime());
    }

    /**
     * Picks the cancelled labels and stepIndex from failCategory, using the company arrays when
     * isCompanyOrder is set. For example, a personal order with failCategory 3 gets stepIndex 0
     * and label_canceled_no_get, while failCategory 9 gets stepIndex 2 and label_canceled_plat. An
     * unknown failCategory falls back to stepIndex 1 with the plain cancelled labels. refreshState
     * depends on the stepIndex set here.
     */
    @NonNull
    private String[] getCanceledLabels() {
        String[] datas;
        if (isCompanyOrder) {
                ResUtil.getStringArray(R.array.label_canceled_conpany);
                switch (failCategory){
                    case 2:
                    case 7:
                    case 5:
                    case 6:
                        stepIndex=1;
                        datas=ResUtil.getStringArray(R.array.label_canceled_conpany);
                        break;
                    case 1:
                    case 3:
                    case 4:
                        stepIndex=0;
                        datas=ResUtil.getStringArray(R.array.label_canceled_no_get_conpany);
                        break;
                    case 8:
                        stepIndex=2;
                        datas=ResUtil.getStringArray(R.array.label_canceled_payed_conpany);
                        break;
                    case 9:
                    case 10:
                        stepIndex=2;
                        datas=ResUtil.getStringArray(R.array.label_canceled_plat_conpany);
                        break;
                    default:
                        stepIndex=1;
                        datas=ResUtil.getStringArray(R.array.label_canceled_conpany);
                        break;
                }
        } else {
                ResUtil.getStringArray(R.array.label_canceled);
                switch (failCategory){
                    case 2:
                    case 7:
                    case 5:
                    case 6:
                        stepIndex=1;
                        datas=ResUtil.getStringArray(R.array.label_canceled);
                        break;
                    case 1:
                    case 3:
                    case 4:
                        stepIndex=0;
                        datas=ResUtil.getStringArray(R.array.label_canceled_no_get);
                        break;
                    case 8:
                        stepIndex=2;
                        datas=ResUtil.getStringArray(R.array.label_canceled_payed);
                        break;
                    case 9:
                    case 10:
                        stepIndex=2;
                        datas=ResUtil.getStringArray(R.array.label_canceled_plat);
                        break;
                    default:
                        stepIndex=1;
                        datas=ResUtil.getStringArray(R.array.label_canceled);
                        break;
                }
        }
        return datas;
    }

    /**
     * Checks IM for the renter's user id taken from the cached order. It needs the imUtils built
     * in onBindView, and the result arrives through isIMLogin.
     */
    public void checkIMState() {
        imUtils.checkIMState(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getUserId() ,IMUtils.TYPE_TENTER);

    }

    @Override
    public void isIMLogin(boolean isIMLogin) {
        if (getView() != null) {
            // Stored on the activity so it can read the last reported login state later.
            getView().isIMLogin = isIMLogin;
        }
    }

    @Override
    public void showLoadView() {
        if (getView() != null) {
            getView().showLoadingView("正在连接");
        }
    }

    @Override
    public void dimissLoadView() {
        if (getView() != null) {
            getView().dissmissLoadingView();
        }
    }


}
