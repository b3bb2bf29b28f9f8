/*
 * Drives the screen for an order that is under way. onCreateView binds the layout's views,
 * initData fills them from a BOrderDetailInfo and starts timeHandler, and onClick sends each
 * tappable item to a confirm dialog, a call prompt or another activity. timeHandler re-posts
 * itself every second, recomputing the rented time and the remaining or overdue time from the view
 * model's order and ApplicationUser.serviceTime. Company orders see only the company section, and
 * other orders see the personal one. isDestroyed, set in onDestroy, is the shared flag that ends
 * the timer loop.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BAcountActivityActivity;
import com.obtavex.yundiuser.view.activity.CTakePhotoActivity;
import com.obtavex.yundiuser.view.activity.CuploadingPhotoActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.DetailItemView;
import com.obtavex.yundiuser.viewmodel.BOrderStateDoingVM;

import java.text.SimpleDateFormat;
import com.obtavex.yundiuser.bean.ImgBean;

import java.util.Date;
import java.util.List;

/**
 * 进行中订单详情
 */
public class BOrderStateDoingFragment extends BaseFragment<BOrderStateDoingFragment, BOrderStateDoingVM> {
    /**
     * These fields are package-private because the generated binder assigns them directly, and
     * every one of these ids must exist in the inflated root.
     */
    @Bind(R.id.rendTimeIv)
    TextView rendTimeIv;
    @Bind(R.id.remainTimeIv)
    TextView remainTimeIv;
    @Bind(R.id.takeOffDIV)
    DetailItemView takeOffDIV;
    @Bind(R.id.returnCarDIV)
    DetailItemView returnCarDIV;
    @Bind(R.id.insuranceDIV)
    DetailItemView insuranceDIV;
    @Bind(R.id.photoBtn)
    TextView photoBtn;
    @Bind(R.id.acountBtn)
    TextView acountBtn;
    @Bind(R.id.personLin)
    LinearLayout personLin;
    @Bind(R.id.telServiceTv)
TextView telServiceTv ;
    @Bind(R.id.companyLin)
    LinearLayout companyLin;
@Bind(R.id.rulesTv)
TextView rulesTv ;
    @Bind(R.id.serviceCenterTv)
TextView serviceCenterTv ;
    @Bind(R.id.agreementDesTv)
TextView agreementDesTv ;
    /**
     * Set in onDestroy; after each tick the timer checks it and stops scheduling the next tick
     * once it is true.
     */
    private boolean isDestroyed = false;

    /**
     * This method and the other empty callbacks below do nothing, so this class fills its views
     * only in initData.
     */
    @Override
    public void reLoadData() {

    }

    @Override
    protected int tellMeLayout() {
        // This layout must contain every id that the binder looks up.
        return R.layout.fragment_b_order_state_doing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Nullable
    @Override
    public Class<BOrderStateDoingVM> getViewModelClass() {
        // The view model named here is the one that onClick and the timer use through
        // getViewModel().
        return BOrderStateDoingVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow super because the binder searches the root that super returns, and
        // it throws if any required id is absent.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every bound view field is null again.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.takeOffDIV, R.id.returnCarDIV, R.id.insuranceDIV, R.id.photoBtn, R.id.acountBtn,R.id.telServiceTv,
            R.id.rulesTv, R.id.serviceCenterTv, R.id.agreementDesTv})
    public void onClick(View view) {
        // A new bundle is built for each click, and only the branches that start an activity put
        // anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.takeOffDIV:

                // Only rightClick acts and calls takeOffCar on the view model; leftClick is empty.
                showSelectDialog(ResUtil.getString(R.string.tipSureReturnCarTitle), ResUtil.getString(R.string.tipSureReturnCarContent),
                        ResUtil.getString(R.string.sure), ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void rightClick() {
                                getViewModel().takeOffCar();
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                break;
            case R.id.returnCarDIV:
                // Both extras are 2 on this path, and the keys must match what
                // CuploadingPhotoActivity reads.
                bundle.putInt("USER_TYPE", 2);
                bundle.putInt("TYPE_PHOTO", 2);
                readyGo(CuploadingPhotoActivity.class, bundle);
                break;
            case R.id.insuranceDIV:
                // insuranceDIV and telServiceTv show the same call prompt with the same number.
                showTelDialog("现在拨打客服电话012345678901请求保险协助？", ResUtil.getString(R.string.sure), "012345678901");
                break;
            case R.id.photoBtn:
                bundle.putInt("USER_TYPE", 2);
                // This branch needs DataCache.bOrderDetailInfo to already hold the order. The id
                // is sent as a String here, but acountBtn sends it as a long under "yundi".
                bundle.putString("CARORDERID", DataCache.bOrderDetailInfo.getCarOrderVo().getCarOrderId() + "");
                readyGo(CTakePhotoActivity.class, bundle);
                break;
            case R.id.acountBtn:
                bundle.putLong("yundi", DataCache.bOrderDetailInfo.getCarOrderVo().getCarOrderId());
                bundle.putInt("yundi1", 2);
                readyGo(BAcountActivityActivity.class, bundle);
                break;
            case R.id.telServiceTv:
                showTelDialog("现在拨打客服电话012345678901请求保险协助？", ResUtil.getString(R.string.sure), "012345678901");
                break;
            case R.id.rulesTv:
                // The three HtmlActivity branches differ only in the string resource under "yundi"
                // and the C.NET constant under "yundi1".
                bundle.putString("yundi", ResUtil.getString(R.string.breach_rule2));
                bundle.putString("yundi1", C.NET.H5_WEIYUEGUIZE);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.serviceCenterTv:
                bundle.putString("yundi", ResUtil.getString(R.string.service_center));
                bundle.putString("yundi1", C.NET.H5_HELP);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.agreementDesTv:
                bundle.putString("yundi", ResUtil.getString(R.string.agreement));
                bundle.putString("yundi1", C.NET.H5_XIEYISHUOMING);
                readyGo(HtmlActivity.class, bundle);
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag first means a tick that runs later will not queue another, and
        // removeCallbacksAndMessages(null) drops the tick already pending.
        isDestroyed = true;
        if (this.timeHandler != null) {
            this.timeHandler.removeCallbacksAndMessages(null);
        }
    }

    // 每秒刷新已租时间和剩余时间，直到页面销毁
    final Handler timeHandler = new Handler() {

        // Each tick recomputes both labels and then queues the next tick one second later.
        @Override
        public void handleMessage(Message msg) {
            try {
                // The order is read from the view model on every tick, not taken from the argument
                // passed to initData.
                BOrderDetailInfo mBOrderDetailInfo = getViewModel().mBOrderDetailInfo;
                // Both estimate times must parse with this pattern. A null order, a missing time
                // or other text throws, and the catch skips only this tick's update.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date takeCarDate = format.parse(mBOrderDetailInfo.getCarOrderVo().getEstimateTakeCarTime());
                Date stillCarDate = format.parse(mBOrderDetailInfo.getCarOrderVo().getEstimateStillCarTime());
                // The current time is ApplicationUser.serviceTime in milliseconds, not the device
                // clock.
                Date nowDate = new Date(ApplicationUser.serviceTime);

                // Example: if pickup was 3 hours before now and return is 1 hour after, rentTime
                // is 10,800,000 ms and remainTime is 3,600,000 ms.
                long rentTime = nowDate.getTime() - takeCarDate.getTime();
                long remainTime = stillCarDate.getTime() - nowDate.getTime();
                rendTimeIv.setText(ResUtil.getString(R.string.rentTime) + TimeUtil.getFormatTime4(rentTime));
                // A zero or negative remainTime counts as overdue. For example, a return time 30
                // minutes in the past gives -1,800,000 ms, and Math.abs turns it into 1,800,000 ms
                // for the overTime format.
                if (remainTime > 0) {
                    remainTimeIv.setText(ResUtil.getString(R.string.remainTime) + TimeUtil.getFormatTime4(remainTime));
                } else {
                    remainTimeIv.setText(String.format(ResUtil.getString(R.string.overTime), TimeUtil.getFormatTime4(Math.abs(remainTime))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The rescheduling sits outside the try, so a failed tick still keeps the one-second
            // loop going until isDestroyed is true.
            if (!isDestroyed) {
                timeHandler.sendMessageDelayed(new Message(), 1000);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 填充数据
     *
     * @param mBOrderDetailInfo
     */
    public void initData(BOrderDetailInfo mBOrderDetailInfo) {
        //初始化时间控件的文字显示
        rendTimeIv.setText(ResUtil.getString(R.string.rentTime));
        remainTimeIv.setText(ResUtil.getString(R.string.remainTime));
        // This starts the loop at once: the first tick replaces these placeholder labels, and the
        // loop then repeats every 1000 ms.
        timeHandler.sendMessage(new Message());

        // A company order also hides the three item rows, which leaves only companyLin showing.
        if (getViewModel().isCompanyOrder) {//企业订单只显示企业布局
            takeOffDIV.setVisibility(View.GONE);
            returnCarDIV.setVisibility(View.GONE);
            insuranceDIV.setVisibility(View.GONE);
            personLin.setVisibility(View.GONE);
            companyLin.setVisibility(View.VISIBLE);
        } else {
            personLin.setVisibility(View.VISIBLE);
            companyLin.setVisibility(View.GONE);
        }


        // getCarOrderVo() must be non-null here and below, because only the image-check bean and
        // its list are null-checked.
        BOrderDetailInfo.CarOrderVoBean.OrderImgCheckBean mOrderImgCheckBean = mBOrderDetailInfo.getCarOrderVo().getOrderImgCheck();

        if (mOrderImgCheckBean != null) {//显示拍摄的张数
            List<ImgBean> returnImgList = mOrderImgCheckBean.getOwnerReturnCarImg();
            // A null or empty list leaves returnCarDIV's state text unchanged, so the photo count
            // shows only when there are photos.
            if (returnImgList != null && returnImgList.size() > 0) {
                returnCarDIV.setStateText(String.format(ResUtil.getString(R.string.uploadPhtots), Tools.getPhotoSize(returnImgList) + ""));
                returnCarDIV.setStateTextColor(ResUtil.getColor(R.color.invalid_assist_text_color));
            }
        }
        // Any value other than 1 clears the state text, so calling initData again after
        // confirmation removes the waiting label.
        if (mBOrderDetailInfo.getCarOrderVo().getUserReturnCar() == 1) {//用户已还车时显示等待确认
            takeOffDIV.setStateText("等待您的确认");
            takeOffDIV.setStateTextColor(ResUtil.getColor(R.color.c18));
        } else {
            takeOffDIV.setStateText("");
            takeOffDIV.setStateTextColor(ResUtil.getColor(R.color.invalid_assist_text_color));
        }

    }

}
