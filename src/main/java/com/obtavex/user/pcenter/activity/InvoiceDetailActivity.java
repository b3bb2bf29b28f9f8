/*
 * Shows one invoice's status, delivery address, billing data and journey summary. getBundleExtras
 * reads the Invoice passed under the key "invoice". initView hides both content areas, shows a
 * loading view and asks InvoiceDetailVM for details by receipt id. The view model answers through
 * getInvoiceDetailFinish, which fills every field and reveals the content, or through
 * getInvoiceDetailFailure, which shows a toast and the error view. Tapping the journey row
 * forwards the same Invoice to InvoiceJourneyActivity.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.bean.Invoice;
import com.obtavex.user.pcenter.bean.InvoiceDetail;
import com.obtavex.user.pcenter.viewmodel.InvoiceDetailVM;
import com.obtavex.user.pcenter.viewmodel.view.IInvoiceDetailView;

public class InvoiceDetailActivity extends BaseActivity<IInvoiceDetailView, InvoiceDetailVM> implements IInvoiceDetailView {

    /**
     * initView dereferences this, so it must already be set from the extras by the time initView
     * runs.
     */
    Invoice invoice;

    @Bind(R.id.content)
    View mContentLayout;

    @Bind(R.id.bottom_layout)
    View mBottomLayout;

    //发票状态
    @Bind(R.id.status)
    ImageView mStatusIv;
    @Bind(R.id.status_detail)
    TextView mStatusDetailTv;
    @Bind(R.id.status_time)
    TextView mStatusTimeTv;
    @Bind(R.id.receive_address)
    TextView mReceiveAddressTv;
    @Bind(R.id.receive_people)
    TextView mReceivePeopleTv;
    @Bind(R.id.receive_people_mobile)
    TextView mReceivePeopleMobileTv;


    //开票信息
    @Bind(R.id.invoice_title)
    TextView mInvoiceTitleTv;
    @Bind(R.id.invoice_value)
    TextView mInvoiceValueTv;
    @Bind(R.id.invoice_time)
    TextView mInvoiceTimeTv;

    //行程信息
    @Bind(R.id.journey_info)
    TextView mJourneyInfoTv;
    @Bind(R.id.journey_time)
    TextView mJourneyTimeTv;




    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_invoicedetailactivity;
    }

    @Override
    public Class<InvoiceDetailVM> getViewModelClass() {
        return InvoiceDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.invoice_detail_title);
        // Both areas start hidden so empty labels never show while loading; only
        // getInvoiceDetailFinish makes them visible again.
        mContentLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        showLoadingView(null);
        getViewModel().getInvoiceDetail(invoice.getReceiptId());
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getParcelable returns null when the key is missing, and initView would then fail on
        // getReceiptId.
        invoice = extras.getParcelable("invoice");
    }

    @Override
    protected View getStatusTargetView() {
        // No specific view is given for the loading and error states, unlike
        // InvoiceJourneyActivity, which returns its list.
        return null;
    }


    @OnClick(R.id.journey_layout)
    public void onJourneyClick() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("invoice", invoice);
        readyGo(InvoiceJourneyActivity.class, bundle);
    }


    @Override
    public void getInvoiceDetailFinish(InvoiceDetail detail) {
        mContentLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
        // The address parts are joined with no separators, and string concatenation turns any null
        // part into the text null.
        String receiveAddress = detail.getProvinceName() + detail.getCityName() + detail.getDistrictName() + detail.getDirection() + "";
        mReceivePeopleTv.setText("收件人：" + detail.getConsignee());
        mReceivePeopleMobileTv.setText(detail.getTelNo());
        mReceiveAddressTv.setText("收件地址：" + receiveAddress);

        // The status is compared as a string code, one of "1", "2" or "3". Any other value leaves
        // the icon, status text and time as the layout set them, and a null status throws
        // NullPointerException in a string switch.
        switch (detail.getStatus()) {
            case "1"://已发出
                mStatusIv.setImageResource(R.mipmap.invoice_sign_yes);
                mStatusDetailTv.setText(R.string.invoice_detail_status_has);
                // Dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as the date only. An empty
                // or null print date clears the time line instead of showing the label alone.
                if (!Tools.isNullString(detail.getPrintDate()))
                    mStatusTimeTv.setText("发出时间：" + TimeUtil.StringToDate(detail.getPrintDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                else
                    mStatusTimeTv.setText("");
                break;
            case "2"://等待中
                mStatusIv.setImageResource(R.mipmap.invoice_sign_no);
                mStatusDetailTv.setText(R.string.invoice_detail_status_wait);
                // For a waiting invoice the shown date is the apply date followed by the
                // working-day text; no delivery date is computed here.
                if (!Tools.isNullString(detail.getApplyDate()))
                    mStatusTimeTv.setText("预计最晚发出时间：" + TimeUtil.StringToDate(detail.getApplyDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " 后三个工作日");
                else
                    mStatusTimeTv.setText("");
                break;
            case "3"://已取消
                mStatusIv.setImageResource(R.mipmap.invoice_sign_cancel);
                mStatusDetailTv.setText(R.string.invoice_detail_status_cancel);
                if (!Tools.isNullString(detail.getPrintDate()))
                    mStatusTimeTv.setText("取消时间：" + TimeUtil.StringToDate(detail.getPrintDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                else
                    mStatusTimeTv.setText("");
                break;
        }

        mInvoiceTitleTv.setText(detail.getCompanyTtitle());
        // The amount is shown exactly as getOrderAmountY returns it, with the currency suffix
        // appended and no number formatting.
        mInvoiceValueTv.setText(detail.getOrderAmountY()+"元");
        // Keeps hours and minutes and drops only the seconds from the apply date.
        mInvoiceTimeTv.setText(TimeUtil.StringToDate(detail.getApplyDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        // The order count fills the placeholder in the invoice_detail_journey_message resource
        // string.
        mJourneyInfoTv.setText(getString(R.string.invoice_detail_journey_message,detail.getOrderCount()));
        // The range needs both the first and the last order time. If either is missing the line is
        // cleared rather than shown half filled.
        if(!Tools.isNullString(detail.getFirstOrderCreateTime())&&!Tools.isNullString(detail.getLastOrderCreateTime())){
            mJourneyTimeTv.setText(TimeUtil.StringToDate(detail.getFirstOrderCreateTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm")+" — "
                    +TimeUtil.StringToDate(detail.getLastOrderCreateTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
        }else{
            mJourneyTimeTv.setText("");
        }


    }

    @Override
    public void getInvoiceDetailFailure() {
        // The content areas stay hidden, because only the success path makes them visible.
        ToastUtil.showShortToast(InvoiceDetailActivity.this, "获取详情失败");
        showErrorView();
    }


}
