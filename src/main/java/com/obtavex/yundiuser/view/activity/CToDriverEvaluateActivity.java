/*
 * Screen where a user scores and writes a review for a car rental order, in one of two roles
 * chosen by the "type" intent extra. initView stores that role, hands it to the view model and
 * wires the listeners. Edits to the text, rating changes and onResume all call setBtnEnable, which
 * asks the view model whether the score and text are enough to submit. On submit the order data is
 * read from DataCache: cOrderInfoModel for EVALUATE_TENANT and bOrderDetailInfo for any other
 * type. setLayout switches between the input form and a read-only view of an existing review.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.base.widget.MyRatingBar;
import com.obtavex.yundiuser.viewmodel.CToDriverEvaluateVM;

import java.text.SimpleDateFormat;

public class CToDriverEvaluateActivity extends BaseActivity<CToDriverEvaluateActivity, CToDriverEvaluateVM> implements IView {

    @Bind(R.id.et_content)
    EditTextUtils etContent;
    @Bind(R.id.et_feedback_question)
    EditTextUtils etFeedbackQuestion;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Holds the last score reported by the rating bar listener. It stays 0 until the user taps a
     * star and is sent unchanged on submit.
     */
    private int rating;

    @Bind(R.id.rb_ratingbar)
    MyRatingBar rbRatingbar;
    @Bind(R.id.im_car)
    ImageView imCar;
    @Bind(R.id.tx_car_name)
    TextView txCarName;
    @Bind(R.id.tx_car_rent_time)
    TextView txCarRentTime;
    @Bind(R.id.tx_time)
    TextView txTime;
    @Bind(R.id.rb_ratingbar_yes)
    MyRatingBar rbRatingbarYes;
    @Bind(R.id.tx_evaluate)
    TextView txEvaluate;
    @Bind(R.id.ll_yes_evaluate)
    LinearLayout llYesEvaluate;
    @Bind(R.id.ll_no_evaluate)
    LinearLayout llNoEvaluate;
    @Bind(R.id.tx_word_num)
    TextView txWordNum;
    //评价类型，从哪个入口进入
    private int evaluateType;
    //车主评价
    public static final int EVALUATE_CAROWER = 1;
    //租客评价
    public static final int EVALUATE_TENANT = 2;
    //入口类型
    public static final String EVALUATE_TYPE ="type";




    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ctodriverevaluate;
    }

    @Override
    public Class<CToDriverEvaluateVM> getViewModelClass() {
        return CToDriverEvaluateVM.class;
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Tools.setSoftInputMode(activity,2);
        // Falls back to EVALUATE_CAROWER when the extra is absent. Every check below only tests
        // for EVALUATE_TENANT, so any other value takes the non-tenant path.
        evaluateType = getIntent().getIntExtra(EVALUATE_TYPE,EVALUATE_CAROWER);
        getViewModel().setType(evaluateType);
        setListeners();
    }

    /**
     * Wires the word counter and the submit action.
     */
    private void setListeners() {
        //判断字数
        etContent.addTextChangedListener(new TextWatcher() {
            // Cursor positions captured on each change, used to cut back input that goes past the
            // limit.
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String string = etContent.getText().toString();
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // The counter shows the length before any trimming. The rewrite below changes the
                // text again, which fires this watcher a second time and refreshes the count.
                txWordNum.setText(string.length()+"/"+100);
                if (string.length() > 100) {
                    // Removes the text from one place before the captured selection start up to
                    // the selection end, which is the span just typed at the cursor. The text is
                    // then set back and the cursor returned to the saved start.
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setText(editable);
                    etContent.setSelection(tempSelection);
                }
                // Runs on every edit, because checkData is given the current text each time.
                setBtnEnable();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches are guarded by a null check on the cached order and its
                // CarOrderVo. If either is missing, only a toast is shown and nothing is sent.
                if (evaluateType == EVALUATE_TENANT) {
                    //判空
                    if (DataCache.getInstance().cOrderInfoModel != null&& DataCache.getInstance().cOrderInfoModel.getCarOrderVo() != null) {
                        // The tenant call sends the merchant id and name as the other party, the
                        // order id as it is, and a final flag of 0. Integer.parseInt throws a
                        // NumberFormatException here if the car or user id is not numeric.
                        getViewModel().carCustomerReply(
                                Integer.parseInt(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarId()),
                                DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getMerchantId(),
                                etContent.getText().toString(),
                                DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getMerchantName(),
                                DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId(),
                                Integer.parseInt(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getUserId()),
                                DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getUserName(),
                                rating,
                                0
                        );
                    } else {
                        ToastUtils.showCustomMessage("数据异常");
                    }
                } else {
                    //判空
                    if (DataCache.getInstance().bOrderDetailInfo != null&& DataCache.getInstance().bOrderDetailInfo.getCarOrderVo() != null) {
                        // The non-tenant call sends the car user's id and name instead, turns the
                        // order id into a String by concatenation, and passes 1 as the final flag.
                        getViewModel().carCustomerReply(
                                Integer.parseInt(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getCarId()),
                                Integer.parseInt(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getCarUserId()),
                                etContent.getText().toString(),
                                DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getCarUserName(),
                                DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getCarOrderId()+"",
                                Integer.parseInt(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getUserId()),
                                DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getUserName(),
                                rating,
                                1
                        );
                    } else {
                        ToastUtils.showCustomMessage("数据异常");
                    }
                }
            }
        });
    }

    /**
     * Sets the title by role, and for the non-tenant role also swaps the input hint. It then fills
     * the car name and rental period from the same cached order object that submit uses.
     */
    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        if (evaluateType == EVALUATE_TENANT) {
            setTitleRes(getResources().getString(R.string.evaluate_carower), 0, 0);
        } else {
            setTitleRes(getResources().getString(R.string.evaluate_renter2), 0, 0);
            etContent.setHint(ResUtil.getString(R.string.evaluate_renter_hind));
        }
        if (evaluateType == EVALUATE_TENANT) {
            // Any exception, whether from a null cache entry or an unparseable time, is swallowed,
            // so the name and period views keep whatever they showed before.
            try {
                // Each time is parsed with the seconds pattern and printed with the minutes
                // pattern, so the seconds field is dropped from both ends of the rental period.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String takeTime = format2.format(format.parse(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getEstimateTakeCarTime()));
                String returnTime = format2.format(format.parse(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getEstimateStillCarTime()));
                txCarRentTime.setText(String.format(getString(R.string.rent_time_2_time), takeTime, returnTime));
                // The tenant view shows the merchant name, while the other branch shows the
                // order's user name. The + "" turns a null name into the text "null" instead of
                // passing null.
                txCarName.setText(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getMerchantName() + "");
            } catch (Exception e) {

            }
        }else{
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String takeTime = format2.format(format.parse(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getEstimateTakeCarTime()));
                String returnTime = format2.format(format.parse(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getEstimateStillCarTime()));
                txCarRentTime.setText(String.format(getString(R.string.rent_time_2_time), takeTime, returnTime));
                txCarName.setText(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getUserName() + "");
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. Until this has run, those
        // fields are null.
        ButterKnife.bind(this);
        Tools.setSoftInputMode(activity,2);
    }

    /**
     * Enables input and resets the bar to zero stars. From then on each tap stores the score and
     * re-checks the submit button.
     */
    public void loadRatingBar() {
        rbRatingbar.setmClickable(true);
        rbRatingbar.setStar(0);
        rbRatingbar.setOnRatingListener(new MyRatingBar.OnRatingListener() {
            @Override
            public void onRating(Object sender, int RatingScore) {
                rating = RatingScore;
                setBtnEnable();
            }
        });
        rbRatingbar.getStar();
    }

    /**
     * The rule for what can be submitted lives in the view model's checkData. This method only
     * mirrors its result onto the button.
     */
    public void setBtnEnable() {

        if (getViewModel().checkData(rating, etContent.getText().toString())) {
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the check on return to the screen, so the button state matches the current
        // score and text.
        setBtnEnable();
    }

    //bean  为nil 则显示 未评价页面  否则显示　已评价页面
    public void setLayout(EvaluateListBean bean) {
        // A null bean, or a bean whose carId is null or empty, counts as not yet reviewed: the
        // form and submit button are shown. Otherwise the stored review is shown read-only.
        if (bean == null) {
            llYesEvaluate.setVisibility(View.GONE);
            llNoEvaluate.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            if (bean.getCarId() == null || bean.getCarId().equals("")) {
                llYesEvaluate.setVisibility(View.GONE);
                llNoEvaluate.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
            } else {
                llYesEvaluate.setVisibility(View.VISIBLE);
                llNoEvaluate.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);

                // The stored star count comes as a String. parseInt throws a NumberFormatException
                // if it is null or not an integer.
                rbRatingbarYes.setStar(Integer.parseInt(bean.getInterstellar()));
                txTime.setText(bean.getCreateTime());
                txEvaluate.setText(bean.getReplyContent());
                // The head image is loaded only for the tenant role, with R.mipmap.yd passed for
                // both image resource arguments.
                if(evaluateType == EVALUATE_TENANT){
                    Net.imageLoaderSmall(CToDriverEvaluateActivity.this, bean.getHeadImg(), imCar,R.mipmap.yd,R.mipmap.yd);
                }
            }
        }
    }
}
