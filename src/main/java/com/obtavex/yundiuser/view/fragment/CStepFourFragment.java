/*
 * Shows the fourth-step panel of a car order's details and sends its buttons to follow-up screens.
 * The generated binder fills the view fields in onCreateView, and they are released in
 * onDestroyView. In between, onStart and each switch back to shown refresh the panel from the
 * shared order cache in DataCache through setOrderInfo. That refresh also copies the cached order
 * id into carOrderId, which the photo button passes on. onClick switches on the clicked view's id
 * and either starts an activity through readyGo with a Bundle of extras or, for the service line,
 * shows a confirm dialog that places a call.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.ydzuchecommon.citychooser.utils.YDZucheCall;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.BAcountActivityActivity;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.yundiuser.view.activity.COrderInfomationActivity;
import com.obtavex.yundiuser.view.activity.CTakePhotoActivity;
import com.obtavex.yundiuser.view.activity.CToDriverEvaluateActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.yundiuser.view.adapter.LabelAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.CStepFourVM;

import java.util.ArrayList;
import java.util.List;

public class CStepFourFragment extends BaseFragment<CStepFourFragment, CStepFourVM> implements View.OnClickListener {

    @Bind(R.id.ll_evaluate)
    LinearLayout llEvaluate;

    @Bind(R.id.tv_take_photo)
    TextView tvTakePhoto;

    @Bind(R.id.tv_retrun_money)
    TextView tvRetrunMoney;

    @Bind(R.id.tv_cancelOrder)
    TextView tvCancelOrder;

    @Bind(R.id.tv_serviceCenter)
    TextView tvServiceCenter;

    @Bind(R.id.tx_transfer_accounts)
    TextView txTransferAccounts;

    @Bind(R.id.ll_transfer_accounts)
    LinearLayout llTransferAccounts;

    @Bind(R.id.ll_bill)
    LinearLayout llBill;

    @Bind(R.id.tx_evaluate)
    TextView txEvaluate;

    @Bind(R.id.ll_otherInfo)
    LinearLayout llOtherInfo;

    @Bind(R.id.ll_otherInfo2)
    LinearLayout llOtherInfo2;

    @Bind(R.id.ll_stepfourroot)
    LinearLayout llStepfourroot;

    private LabelAdapter labelAdapter;

    /**
     * Copied from the cache by setOrderInfo. It stays null until a refresh finds a cached order
     * with a non-empty id, and it keeps its last value when a later refresh finds none.
     */
    private String carOrderId;

    private List<String> reasonItems = new ArrayList<>();
    private List<String> extraItems = new ArrayList<>();
    COrderDetailsActivity orderDetailsActivity;

    private int userType;

    @Override
    protected int tellMeLayout() {
        // The fragment_c_stepfour layout must contain every id the binder requires, or binding
        // throws.
        return R.layout.fragment_c_stepfour;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This cast throws ClassCastException if any other activity hosts the fragment.
        orderDetailsActivity = (COrderDetailsActivity) getActivity();
        // The creator of the fragment must supply the arguments. Bundle.getInt returns 0 when the
        // USER_TYPE key is absent.
        userType = getArguments().getInt("USER_TYPE");
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to shown triggers a refresh. Hiding the fragment does nothing extra.
        if (!hidden) {
            setOrderInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after onCreateView, so the bound views exist by the time setOrderInfo uses
        // them.
        setOrderInfo();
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
    public Class<CStepFourVM> getViewModelClass() {
        return CStepFourVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because it searches the inflated view. It fills
        // the @Bind fields and installs the click listeners.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @Bind fields are null, so setOrderInfo needs a fresh onCreateView before
        // it can run again.
        ButterKnife.unbind(this);
    }

    /**
     * The listed ids match the eight listeners the binder installs. Each click arrives here with
     * the clicked view as v.
     */
    @OnClick({R.id.ll_evaluate, R.id.tv_cancelOrder,R.id.tx_servce_centre,R.id.tx_protocol_specification,
            R.id.tv_serviceCenter, R.id.tv_take_photo, R.id.tv_retrun_money, R.id.ll_bill})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Each case builds its own Bundle. The keys "yundi" and "yundi1" carry different types
        // depending on the target: strings for HtmlActivity, and a long and an int for
        // BAcountActivityActivity.
        switch (v.getId()) {
            // 评价司机
            case R.id.ll_evaluate:
                bundle = new Bundle();
                bundle.putInt("type",2);
                readyGo(CToDriverEvaluateActivity.class,bundle);
                break;
            // 拍照验车
            case R.id.tv_take_photo:
                bundle = new Bundle();
                // The photo screen receives USER_TYPE fixed at 1 and the current carOrderId, which
                // is null if no refresh has found an id yet.
                bundle.putInt("USER_TYPE",1);
                bundle.putString("CARORDERID",carOrderId);
                readyGo(CTakePhotoActivity.class,bundle);
                break;
            case R.id.tv_retrun_money:
                bundle = new Bundle();
                // The id is read straight from the cache, not from carOrderId. Long.parseLong
                // throws NumberFormatException unless the id is digits only, so "10452" becomes
                // 10452L. setOrderInfo sets this button to GONE on every refresh.
                bundle.putLong("yundi",Long.parseLong(DataCache.cOrderInfoModel.getCarOrderVo().getCarOrderId()));
                bundle.putInt("yundi1",1);
                readyGo(BAcountActivityActivity.class,bundle);
                break;
            //违章转去
            case R.id.tv_cancelOrder:
                bundle = new Bundle();
                bundle.putString("yundi",ResUtil.getString(R.string.violation_of_laws));
                // HtmlActivity gets a string resource under "yundi" and a C.NET constant under
                // "yundi1". The two help cases below follow the same shape.
                bundle.putString("yundi1",C.NET.H5_WEIZHANGZHUANQU);
                readyGo(HtmlActivity.class,bundle);

                break;
            //呼叫客服
            case R.id.tv_serviceCenter:

                // The message is report_info formatted with the service phone number. The left
                // button's callback does nothing here.
                DialogUtils.showDoubleButtonDialog(context, getString(R.string.tips),
                        getString(R.string.report_info,getString(R.string.kefu_tel_number)),
                        getString(R.string.cancel),
                        getString(R.string.sure),
                        R.color.c5,
                        R.color.c15_2,
                        true,new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                // Only the right button dials, and it uses the same number
                                // resource that the message shows.
                                YDZucheCall.dial(context, getResources().getString(R.string.kefu_tel_number));
                            }
                        });

                break;
            //服务说明
            case R.id.tx_servce_centre:
                bundle = new Bundle();
                bundle.putString("yundi",ResUtil.getString(R.string.service_center));
                bundle.putString("yundi1",C.NET.H5_HELP);
                readyGo(HtmlActivity.class,bundle);
                break;
            //用户协议
            case R.id.tx_protocol_specification:
                bundle = new Bundle();
                bundle.putString("yundi",ResUtil.getString(R.string.agreement));
                bundle.putString("yundi1",C.NET.H5_XIEYISHUOMING);
                readyGo(HtmlActivity.class,bundle);
                break;
            //账单详情
            case R.id.ll_bill:
                // The bill screen is started without any extras.
                readyGo(COrderInfomationActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void reLoadData() {

    }

    public void setOrderInfo() {
        // The root is made visible before the cache check, so the panel appears even when no order
        // is cached.
        llStepfourroot.setVisibility(View.VISIBLE);

        // getInstance().cOrderInfoModel and DataCache.cOrderInfoModel name the same static field.
        // Both the model and its carOrderVo must be present before any order value is read.
        if (DataCache.getInstance().cOrderInfoModel != null && DataCache.cOrderInfoModel.getCarOrderVo() != null) {
            // Only the exact string "1" switches txEvaluate to the finished text in colour c7. Any
            // other value leaves whatever text and colour an earlier refresh set.
            if(DataCache.cOrderInfoModel.getCarOrderVo().getTenantWhetherReply().equals("1")){
                txEvaluate.setText(R.string.finished);
                txEvaluate.setTextColor(getResources().getColor(R.color.c7));
            }if ( !TextUtils.isEmpty(DataCache.cOrderInfoModel.getCarOrderVo().getCarOrderId())) {
            carOrderId = DataCache.cOrderInfoModel.getCarOrderVo().getCarOrderId();
        }
        }
        // This runs on every refresh, whether or not an order is cached, so tvRetrunMoney never
        // stays visible after setOrderInfo.
        tvRetrunMoney.setVisibility(View.GONE);
    }
}
