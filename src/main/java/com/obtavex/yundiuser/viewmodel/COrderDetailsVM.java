/*
 * Loads one order for COrderDetailsActivity and turns it into a step header and a step fragment.
 * refuseData requests the order whose id is cached in DataCache.cRentCarInfo. netRequestSuccess
 * formats the header fields, caches the order in DataCache and calls loadStepsView, which maps the
 * order category to titles and a step index and then calls loadFragment to attach the matching
 * step fragment. The user type from setUserType picks the branch in loadStepsView, so it must be
 * set before a reply arrives. IMUtils, created in onBindView, reports IM login and loading state
 * back through isIMLogin, showLoadView and dimissLoadView.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.request.NetApi;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.yundiuser.utils.IMUtils;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.yundiuser.view.fragment.CStepFourFragment;
import com.obtavex.yundiuser.view.fragment.CStepOneFragment;
import com.obtavex.yundiuser.view.fragment.CStepThreeFragment;
import com.obtavex.yundiuser.view.fragment.CStepTwoFragment;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class COrderDetailsVM extends AbstractViewModel<COrderDetailsActivity> implements OnYDNetEventListener, IMUtils.OnCheckIMStataListener {
    public COrderInfoModel orderInfoModel;
    public static final String CORDERINFOMODEL = "CORDERINFOMODEL";
    public static final String CARORDERID = "CARORDERID";
    /**
     * Chooses the branch in loadStepsView; only COrderDetailsActivity.TENANT produces step titles.
     */
    private int userType;
    /**
     * loadStepsView only ever sets cancel and refuse to true; setIsCancel and setIsRefuse are the
     * way to set them back.
     */
    private boolean cancel;
    private boolean refuse;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    /**
     * Titles from the last tenant category that matched; they keep their previous value, null at
     * first, when no branch matches.
     */
    private String[] stepTitles;
    private NetRequest orderRequest;
    private IMUtils imUtils;
    /**
     * Step index 0 to 3. It selects the fragment in loadFragment and, together with the orderTag
     * offset, the highlighted position in the step header.
     */
    private int step = 0;

    /*
    * 当绑定视图后被调用
    * */
    @Override
    public void onBindView(@NonNull COrderDetailsActivity view) {
        super.onBindView(view);
        if (getView()!=null){
            getView().initTitle();
            imUtils = new IMUtils(getView(), this);
        }
    }

    /**
     * Does nothing unless DataCache holds a current order with a non-empty id, and that id string
     * must parse as an int. This overload always shows the progress dialog.
     */
    public void refuseData(){
        if(DataCache.getInstance().cRentCarInfo!=null && !TextUtils.isEmpty(DataCache.getInstance().cRentCarInfo.getCarOrderId()))
            orderRequest = Net.get().getTenantOrderById(Integer.parseInt(DataCache.getInstance().cRentCarInfo.getCarOrderId())).showProgress(getView()).execute(this);
    }

    /**
     * Sends the same request as refuseData(), and shows the progress dialog only when
     * isShowProgress is true.
     */
    public void refuseData(boolean isShowProgress){
        if(DataCache.getInstance().cRentCarInfo!=null && !TextUtils.isEmpty(DataCache.getInstance().cRentCarInfo.getCarOrderId())){
            if (isShowProgress){
                orderRequest = Net.get().getTenantOrderById(Integer.parseInt(DataCache.getInstance().cRentCarInfo.getCarOrderId())).showProgress(getView()).execute(this);
            }else{
                orderRequest = Net.get().getTenantOrderById(Integer.parseInt(DataCache.getInstance().cRentCarInfo.getCarOrderId())).execute(this);
            }
        }
    }


    /**
     * Maps the order's category, and for some categories its failCategory, to four step titles, a
     * step index and an orderTag offset; the view highlights position step + orderTag. Example:
     * category 7 gives step 1 with offset 0, so position 1, and category 8 gives step 1 with
     * offset -1, so position 0.
     */
    public void loadStepsView(COrderInfoModel data) {
        int orderTag = 0;
        switch (userType) {
            case COrderDetailsActivity.TENANT:    //租客

                if(data.getCarOrderVo().getCategory() == 0) {
                    stepTitles = new String[]{"等待对方确认", "支付租金", "用车", "行程结束"};
                    step=0;
                    orderTag =0;
                }else if (data.getCarOrderVo().getCategory() == 7){
                    stepTitles = new String[]{"对方已接受", "租金待付", "用车", "行程结束"};
                    step = 1;
                    orderTag =0;
                } else if(data.getCarOrderVo().getCategory() == 2){
                    stepTitles = new String[]{"对方已接受", "租金已付", "行程未开始", "行程结束"};
                    step=2;
                    orderTag =0;
                } else if(data.getCarOrderVo().getCategory() == 3){
                    stepTitles = new String[]{"对方已接受", "租金已付", "行程已开始", "行程结束"};
                    step=2;
                    orderTag =0;
                } else if(data.getCarOrderVo().getCategory() == 4){
                    stepTitles = new String[]{"对方已接受", "租金已付", "行程已开始", "行程结束"};
                    step=3;
                    orderTag =0;
                } else if(data.getCarOrderVo().getCategory() == 9){
                    stepTitles = new String[]{"对方已接受", "租金已付", "行程已开始", "行程结束"};
                    step=3;
                    orderTag =0;
                } else if (data.getCarOrderVo().getCategory() == 1 || data.getCarOrderVo().getCategory() == 5){
                    stepTitles = new String[]{"行程已取消", "支付租金", "用车", "行程结束"};
                    step=1;
                    cancel = true;
                    orderTag =0;
                    if(data!=null&&data.getCarOrderVo()!=null&&data.getCarOrderVo().getFailCategory()!=null){
                        switch (data.getCarOrderVo().getFailCategory()){
                            // Codes "10" and "9" keep offset 0, giving position 1. Codes "1", "4"
                            // and "3" use -1, giving position 0, and "3" also sets refuse. Code
                            // "8" uses 1, giving position 2 while the fragment is still the step-1
                            // one.
                            case "10":
                            case "9":
                                stepTitles = new String[]{"对方已接受", "客服取消订单", "用车", "行程结束"};
                                orderTag=0;
                                break;
                            case "1":
                            case "4":
                                stepTitles = new String[]{"行程已取消", "支付租金", "用车", "行程结束"};
                                orderTag=-1;
                                break;
                            case "3":
                                refuse = true;
                                stepTitles = new String[]{"订单已拒绝", "支付租金", "用车", "行程结束"};
                                orderTag=-1;
                                break;
                            case "8":
                                stepTitles = new String[]{"对方已接受", "租金已付", "行程已取消", "行程结束"};
                                orderTag=1;
                                break;
                            default:
                                stepTitles = new String[]{"对方已接受", "行程已取消", "用车", "行程结束"};
                                orderTag=0;
                                break;
                        }
                    } else {
                        orderTag=0;
                    }

                } else if (data.getCarOrderVo().getCategory() == 8){
                    stepTitles = new String[]{"订单已拒绝", "租金待付", "用车", "行程结束"};
                    step=1;
                    orderTag =-1;
                }
                break;
            case COrderDetailsActivity.OWNER:
                break;
            default:
                break;
        }

        // The header is redrawn only when some tenant branch has set titles; the fragment is
        // loaded either way.
        if (stepTitles != null && stepTitles.length > 0)
            getView().loadStepsView(orderTag + step, stepTitles);

        //设置布局
        loadFragment(data);
    }

    public void loadFragment(COrderInfoModel orderInfoModel) {

        Fragment fragment = null;
        // Chosen by step alone; orderTag has no effect on which fragment is built.
        switch (step) {
            case 0:
                fragment = new CStepOneFragment();
                break;
            case 1:
                fragment = new CStepTwoFragment();
                break;
            case 2:
                fragment = new CStepThreeFragment();
                break;
            case 3:
                fragment = new CStepFourFragment();
                break;
            default:
                break;
        }

        // The user type and the order model reach the fragment through its argument bundle, under
        // "USER_TYPE" and CORDERINFOMODEL.
        Bundle args = new Bundle();
        args.putInt("USER_TYPE", userType);
        args.putSerializable(CORDERINFOMODEL,orderInfoModel);
        fragment.setArguments(args);
        getView().loadFragment(fragment);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setIsCancel(boolean isCancel) {
        cancel = isCancel;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setIsRefuse(boolean isRefuse) {
        refuse = isRefuse;
    }

    public boolean isRefuse() {
        return refuse;
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // Only the order request is handled; its result is kept in orderInfoModel even when the
        // view has already gone.
        if (event.whatEqual(orderRequest)) {
            orderInfoModel = (COrderInfoModel) event.getNetResult();
            if(getView()==null || orderInfoModel==null)
                return;
            // Any exception, such as a time string that does not match yyyy-MM-dd HH:mm:ss, is
            // swallowed and skips every later step, including the cache update and loadStepsView.
            try {
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat newFormat = new SimpleDateFormat("MM/dd HH:mm");
                // Reformats the two estimated times from yyyy-MM-dd HH:mm:ss to the shorter MM/dd
                // HH:mm.
                String startTime = newFormat.format(timeFormat.parse(orderInfoModel.getCarOrderVo().getEstimateTakeCarTime()).getTime());
                String endTime = newFormat.format(timeFormat.parse(orderInfoModel.getCarOrderVo().getEstimateStillCarTime()).getTime());

                String licensePlateNum = orderInfoModel.getCarOrderVo().getLicensePlate();
                // Masks the plate when it has more than three characters, keeping the first two
                // and the last three. Example: "AB12345" becomes "AB**345", and below it becomes "
                // (AB**345)". Plates of three or fewer characters are shown unmasked.
                if (licensePlateNum.length() > 3) {
                    String str_start = licensePlateNum.substring(0,2);
                    String str_end = licensePlateNum.substring(licensePlateNum.length() - 3, licensePlateNum.length());
                    licensePlateNum = str_start + "**" + str_end;
                }
                // The model name is the brand name followed by the genre name, each added only
                // when non-empty.
                String modeName  = null;
                if(orderInfoModel.getCarOrderVo()!=null){
                    if(!TextUtils.isEmpty(orderInfoModel.getCarOrderVo().getBrandName())){
                        modeName = orderInfoModel.getCarOrderVo().getBrandName();
                    }
                    if(!TextUtils.isEmpty(orderInfoModel.getCarOrderVo().getGenreName())){
                        modeName+=orderInfoModel.getCarOrderVo().getGenreName();
                    }
                }
                licensePlateNum = " (" + licensePlateNum + ")";
                String time = String.format(getView().getString(R.string.star_time_2_end_time), startTime, endTime);
                getView().setHead(orderInfoModel.getCarOrderVo().getCarCoverImg(), modeName, licensePlateNum, startTime,endTime);

                // The loaded order and its category are written back to DataCache before the steps
                // are built; cRentCarInfo must still be set, as refuseData required.
                DataCache.getInstance().cOrderInfoModel=orderInfoModel;
                DataCache.getInstance().cRentCarInfo.setCategory(orderInfoModel.getCarOrderVo().getCategory());
                // 设置状态栏视图
                loadStepsView(orderInfoModel);

                ((ApplicationUser) ApplicationUser.getInstance()).setServiceTime(orderInfoModel.getServiceTime());
            }catch (Exception e){

            }

        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // A token-overdue failure shows the server message, closes the screen and returns true;
        // every other failure returns false.
        if (event.arg1 == YDNET_STATUS.TOKEN_OVERDUE.getValue()) {
            try {
                if (getView() != null) {
                    ToastUtil.showShortToast(getView(), event.repMsg);
                    getView().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /*
     * 更新订单状态为行程开始，3
     * */
    public void textUpdateOrderCategory() {
        // Sets the cached order's category to 3 through its own listener, separate from
        // orderRequest. It needs DataCache.cOrderInfoModel, which netRequestSuccess fills after a
        // successful load.
        Net.get().updateOrderCategory(Long.parseLong(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId()), 3).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                ToastUtils.showCustomMessage("修改订单状态成功");
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

    /**
     * 是否已登录
     */
    @Override
    public void isIMLogin(boolean isIMLogin) {
        // Stores the IM login result reported by IMUtils on the view, if the view is still
        // attached.
        if (getView() != null) {
            getView().isIMLogin = isIMLogin;
        }
    }

    /**
     * 显示加载视图
     */
    @Override
    public void showLoadView() {
        // Loading callbacks from IMUtils are dropped once the view is detached.
        if (getView() != null) {
            getView().showLoadingView("正在连接");
        }
    }

    /**
     * 关闭加载视图
     */
    @Override
    public void dimissLoadView() {
        if (getView() != null) {
            getView().dissmissLoadingView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
        }
    }

}
