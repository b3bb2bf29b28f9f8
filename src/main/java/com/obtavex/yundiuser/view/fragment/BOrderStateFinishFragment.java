/*
 * Shows the finished state of an order: which account and contact rows are visible, whether rating
 * is done, and links to other screens. tellMeLayout and getViewModelClass name the layout and view
 * model for the base class. onCreateView binds the fields through the generated binder, and
 * onDestroyView clears them. initData sets visibility and text from the view model's
 * isCompanyOrder flag and the order passed in. onClick maps each clickable id to a screen; some
 * cases read the order cached in DataCache, so that cache must be filled before those views are
 * clicked.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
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
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.BOrderInfomationActivity;
import com.obtavex.yundiuser.view.activity.CTakePhotoActivity;
import com.obtavex.yundiuser.view.activity.CToDriverEvaluateActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.yundiuser.view.adapter.LabelAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.DetailItemView;
import com.obtavex.yundiuser.viewmodel.BOrderStateFinishVM;

import java.util.ArrayList;
import java.util.List;

public class BOrderStateFinishFragment extends BaseFragment<BOrderStateFinishFragment, BOrderStateFinishVM> implements View.OnClickListener {

    @Bind(R.id.accountIv)
    TextView accountIv;
    @Bind(R.id.acountLin)
    LinearLayout acountLin;
    @Bind(R.id.seeAcountDIV)
    DetailItemView seeAcountDIV;
    @Bind(R.id.commentDIV)
    DetailItemView commentDIV;
    @Bind(R.id.photoBtn)
    TextView photoBtn;
    @Bind(R.id.personLin)
    LinearLayout personLin;
    @Bind(R.id.telServiceTv)
    TextView telServiceTv;
    @Bind(R.id.companyLin)
    LinearLayout companyLin;
    @Bind(R.id.breakRuleTv)
    TextView breakRuleTv;
    @Bind(R.id.insuranceReportTv)
    TextView insuranceReportTv;
    @Bind(R.id.serviceCenterTv)
    TextView serviceCenterTv;
    @Bind(R.id.agreementDesTv)
    TextView agreementDesTv;
    private LabelAdapter labelAdapter;
    private List<String> itemTexts = new ArrayList<>();
    private List<String> extraTexts = new ArrayList<>();

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_b_order_state_finish;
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
    public Class<BOrderStateFinishVM> getViewModelClass() {
        return BOrderStateFinishVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow the base inflation, because the fields stay null until
        // ButterKnife.bind runs and initData writes to them directly.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so initData must not run after the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * These ids match the eight listeners the generated binder installs. An id that appears in one
     * list but not the other gives a view that never reaches this method, or a case that never
     * fires.
     */
    @OnClick({R.id.photoBtn, R.id.telServiceTv, R.id.seeAcountDIV, R.id.commentDIV, R.id.serviceCenterTv, R.id.agreementDesTv, R.id.breakRuleTv, R.id.insuranceReportTv})
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            //拍照
            case R.id.photoBtn:
                // Passes USER_TYPE 2 and the order id as text, so an id of 1042 becomes "1042".
                // DataCache.bOrderDetailInfo and its car order must be set, or this click throws a
                // NullPointerException.
                bundle.putInt("USER_TYPE", 2);
                bundle.putString("CARORDERID", DataCache.bOrderDetailInfo.getCarOrderVo().getCarOrderId() + "");
                readyGo(CTakePhotoActivity.class, bundle);
                break;
            //求助保险
            case R.id.telServiceTv:
                showTelDialog("现在拨打客服电话075512345678请求保险协助？", ResUtil.getString(R.string.sure), "075512345678");
                break;
            // Same dialog as telServiceTv, with the same prompt, confirm text and number.
            case R.id.insuranceReportTv:
                showTelDialog("现在拨打客服电话075512345678请求保险协助？", ResUtil.getString(R.string.sure), "075512345678");
                break;
            case R.id.breakRuleTv:
                // Each web page case passes a string resource under yundi and a C.NET value under
                // yundi1 to HtmlActivity. Only those two values differ between breakRuleTv,
                // serviceCenterTv and agreementDesTv.
                bundle.putString("yundi", ResUtil.getString(R.string.violation_of_laws));
                bundle.putString("yundi1", C.NET.H5_WEIZHANGZHUANQU);
                readyGo(HtmlActivity.class, bundle);
                break;
            //查看账户信息
            case R.id.seeAcountDIV:
                // Passes the whole cached order as a Serializable under yundi, so it needs the
                // cache set, as the photo case does.
                bundle.putSerializable("yundi", DataCache.bOrderDetailInfo);
                readyGo(BOrderInfomationActivity.class, bundle);
                break;
            //评价
            case R.id.commentDIV:
                // Uses a fresh bundle that carries only type 1.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                readyGo(CToDriverEvaluateActivity.class, bundle1);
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
    public void reLoadData() {

    }

    /**
     * Handles three cases: a company order, an order whose car order category is 4, and any other
     * order. After that, the rating row shows one of two state texts. data and its car order must
     * be non-null, and the view must be bound.
     */
    public void initData(BOrderDetailInfo data) {
        // 如果是公司的订单
        if (getViewModel().isCompanyOrder) {
            acountLin.setVisibility(View.VISIBLE);
            if (getViewModel().isCompanyOrder) {
                personLin.setVisibility(View.GONE);
            } else {
                companyLin.setVisibility(View.GONE);
            }
            accountIv.setText(String.format(ResUtil.getString(R.string.companyWaitAcountDes)));
        } else if (data.getCarOrderVo().getCategory() == 4) {
            acountLin.setVisibility(View.VISIBLE);
            // The account text is filled with tenantDispatch and the company row is hidden. A
            // tenantDispatch of 0 then hides the account row with its text already set, while 3
            // leaves the row shown with 3 in its text.
            accountIv.setText(String.format(ResUtil.getString(R.string.acount), data.getCarOrderVo().getTenantDispatch()));
            companyLin.setVisibility(View.GONE);
            if (data.getCarOrderVo().getTenantDispatch() == 0) acountLin.setVisibility(View.GONE);
        } else {
            // Any other order hides the account row, and the view model flag decides whether the
            // person row or the company row is hidden.
            acountLin.setVisibility(View.GONE);
            if (getViewModel().isCompanyOrder) {
                personLin.setVisibility(View.GONE);
            } else {
                companyLin.setVisibility(View.GONE);
            }
        }
        // An owner reply of exactly 1 gives the first state text in the invalid assist color; any
        // other value, such as 0, gives the second text in color c18.
        if(data.getCarOrderVo().getOwnersWhetherReply()==1){
            commentDIV.setStateText("已完成");
            commentDIV.setStateTextColor(ResUtil.getColor(R.color.invalid_assist_text_color));
        }else{
            commentDIV.setStateText("未完成");
            commentDIV.setStateTextColor(ResUtil.getColor(R.color.c18));
        }
    }
}
