/*
 * Fills an order screen from a BOrderDetailInfo and reacts to taps on its rows. initData sets the
 * address, either a company note or an ID line, a live countdown to the estimated take-car time
 * and photo-count labels. It hides the sections that do not apply based on the view model's
 * isCompanyOrder flag, so that flag must be set before initData runs. onClick opens other
 * activities with a Bundle or hands work to the view model. Views are bound in onCreateView and
 * released in onDestroyView, which also cancels any running countdown.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.obtavex.yundiuser.view.activity.CuploadingPhotoActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.DetailItemView;
import com.obtavex.yundiuser.viewmodel.BOrderStateNoStartVM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BOrderStateNoStartFragment extends BaseFragment<BOrderStateNoStartFragment, BOrderStateNoStartVM> {


    @Bind(R.id.timeTv)
    TextView timeTv;
    @Bind(R.id.addressTv)
    TextView addressTv;
    @Bind(R.id.idCardIv)
    TextView idCardIv;
    @Bind(R.id.telDIV)
    DetailItemView telDIV;
    @Bind(R.id.takeCarDIV)
    DetailItemView takeCarDIV;
    @Bind(R.id.mileageDIV)
    DetailItemView mileageDIV;
    @Bind(R.id.peopleCarDIV)
    DetailItemView peopleCarDIV;
    @Bind(R.id.acountBtn)
    TextView acountBtn;
    @Bind(R.id.telServiceTv)
    TextView telServiceTv;
    @Bind(R.id.rulesTv)
    TextView rulesTv;
    @Bind(R.id.serviceCenterTv)
    TextView serviceCenterTv;
    @Bind(R.id.agreementDesTv)
    TextView agreementDesTv;
    @Bind(R.id.personLin)
    LinearLayout personLin;
    @Bind(R.id.companyLin)
    LinearLayout companyLin;
    /**
     * Stays null unless initData finds the take-car time still ahead. onDestroyView cancels it
     * only if it is set.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_b_order_state_no_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void reLoadData() {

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
    public Class<BOrderStateNoStartVM> getViewModelClass() {
        return BOrderStateNoStartVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must target the view returned by super so the @Bind fields point into this
        // fragment's tree. Until this line runs, every bound field is null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further ticks after the view is gone. The null checks inside the timer
        // cover a callback that was already queued.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Only these nine ids reach this method. A fresh Bundle is made per tap, and an id not matched
     * below does nothing.
     */
    @OnClick({R.id.acountBtn, R.id.telServiceTv, R.id.telDIV, R.id.takeCarDIV, R.id.mileageDIV, R.id.peopleCarDIV, R.id.rulesTv, R.id.serviceCenterTv, R.id.agreementDesTv})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.acountBtn:
                // The order id comes from DataCache.bOrderDetailInfo, not from the object passed
                // to initData, so that cache must be filled before this button is tapped or the
                // call throws.
                bundle.putLong("yundi", DataCache.bOrderDetailInfo.getCarOrderVo().getCarOrderId());
                bundle.putInt("yundi1", 2);
                readyGo(BAcountActivityActivity.class, bundle);
                break;
            case R.id.telServiceTv:
                // The prompt text contains the same number that is passed as the last argument.
                showTelDialog("现在拨打客服电话01012345678请求保险协助？", ResUtil.getString(R.string.sure), "01012345678");
                break;
            case R.id.telDIV:
                getViewModel().callRenter();
                break;
            case R.id.takeCarDIV:
                // The three photo rows open the same activity with USER_TYPE 2 and differ only in
                // the TYPE_PHOTO value: 1, 4 or 6.
                bundle.putInt("USER_TYPE", 2);
                bundle.putInt("TYPE_PHOTO", 1);
                readyGo(CuploadingPhotoActivity.class, bundle);
                break;
            case R.id.mileageDIV:
                bundle.putInt("USER_TYPE", 2);
                bundle.putInt("TYPE_PHOTO", 4);
                readyGo(CuploadingPhotoActivity.class, bundle);
                break;
            case R.id.peopleCarDIV:
                bundle.putInt("USER_TYPE", 2);
                bundle.putInt("TYPE_PHOTO", 6);
                readyGo(CuploadingPhotoActivity.class, bundle);
                break;
            case R.id.rulesTv:
                // The three web-page rows put a title string under "yundi" and a C.NET constant
                // under "yundi1". These are the same keys acountBtn fills with a long and an int,
                // so their meaning depends on the target activity.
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


    /**
     * Must run after onCreateView has bound the views, and bOrderInfo.getCarOrderVo() must be
     * non-null. This line's label without a time is what stays if the date parsing below fails.
     */
    public void initData(BOrderDetailInfo bOrderInfo) {
        timeTv.setText(ResUtil.getString(R.string.userCarRemainTime));
        addressTv.setText(ResUtil.getString(R.string.takeCarAddrss) + bOrderInfo.getCarOrderVo().getAddress());
        // Company orders hide the three photo rows, the personal section and telDIV's lower line.
        // Other orders hide the company section and show an ID line built with Tools.hideNum.
        if (getViewModel().isCompanyOrder) {
            idCardIv.setText(ResUtil.getString(R.string.companyOrderDes));
            takeCarDIV.setVisibility(View.GONE);
            mileageDIV.setVisibility(View.GONE);
            peopleCarDIV.setVisibility(View.GONE);
            personLin.setVisibility(View.GONE);
            telDIV.setDownLinView(View.GONE);
        } else {
            companyLin.setVisibility(View.GONE);
            idCardIv.setText(ResUtil.getString(R.string.idCardDes) + Tools.hideNum(bOrderInfo.getCarOrderVo().getIdNumber(), 6, 3));
        }

        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // An unparsable or null time string throws here. The catch below leaves timeTv with
            // the plain label and starts no timer.
            Date date = df.parse(bOrderInfo.getCarOrderVo().getEstimateTakeCarTime());
            // "Now" is the millisecond value in ApplicationUser.serviceTime, not the device clock.
            Date now = new Date(ApplicationUser.serviceTime);
            // For example, a take-car time of 10:30:00 and a serviceTime of 10:00:00 give l =
            // 1,800,000 ms. The timer then ticks once a second from 30 minutes down.
            long l = date.getTime() - now.getTime();
            // When l is zero or negative, the time has passed, so the over-time text is shown at
            // once and no timer is made.
            if (l > 0) {
                countDownTimer = new CountDownTimer(l, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (timeTv != null) {
                            timeTv.setText(ResUtil.getString(R.string.userCarRemainTime) + TimeUtil.getFormatTime4(millisUntilFinished));
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (timeTv != null) {
                            timeTv.setText(ResUtil.getString(R.string.userCarRemainTime) + ResUtil.getString(R.string.over_pay_time));
                        }

                    }
                }.start();
            } else {
                timeTv.setText(ResUtil.getString(R.string.userCarRemainTime) + ResUtil.getString(R.string.over_pay_time));
            }
        } catch (Exception e) {
        }

        // With no image-check data, the three rows keep whatever state text the layout gave them.
        BOrderDetailInfo.CarOrderVoBean.OrderImgCheckBean orderImgCheck = bOrderInfo.getCarOrderVo().getOrderImgCheck();
        if (orderImgCheck != null) {
            List ownerTakeCarImg = orderImgCheck.getOwnerTakeCarImg();
            List ownerTravelMileageImg = orderImgCheck.getOwnerTravelMileageImg();
            List ownercarImg = orderImgCheck.getOwnercarImg();

            // A row changes only for a non-empty list. Its label shows the count from
            // Tools.getPhotoSize, passed as a string into the uploadPhtots format, and is
            // recoloured with invalid_assist_text_color.
            if (ownerTakeCarImg != null && ownerTakeCarImg.size() > 0) {
                takeCarDIV.setStateText(String.format(ResUtil.getString(R.string.uploadPhtots), "" + Tools.getPhotoSize(ownerTakeCarImg)));
                takeCarDIV.setStateTextColor(ResUtil.getColor(R.color.invalid_assist_text_color));
            }
            if (ownerTravelMileageImg != null && ownerTravelMileageImg.size() > 0) {
                mileageDIV.setStateText(String.format(ResUtil.getString(R.string.uploadPhtots), "" + Tools.getPhotoSize(ownerTravelMileageImg)));
                mileageDIV.setStateTextColor(ResUtil.getColor(R.color.invalid_assist_text_color));
            }
            if (ownercarImg != null && ownercarImg.size() > 0) {
                peopleCarDIV.setStateText(String.format(ResUtil.getString(R.string.uploadPhtots), "" + Tools.getPhotoSize(ownercarImg)));
                peopleCarDIV.setStateTextColor(ResUtil.getColor(R.color.invalid_assist_text_color));
            }


        }
    }


}
