/*
 * Collects invoice details for the orders passed in the extras under "orders". It shows their
 * summed amount, lets the user pick a province, city and district, and enables submit only while
 * all five text fields are non-empty. Submitting copies the field texts, the stored region parts,
 * the total and the orders into an InvoiceOrderAddInfo and hands it to the view model's
 * addReceipt. initView iterates orders, so it relies on getBundleExtras having filled them.
 */
package com.obtavex.user.pcenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.pcenter.bean.InvoiceOrder;
import com.obtavex.user.pcenter.bean.InvoiceOrderAddInfo;
import com.obtavex.user.pcenter.event.InvoiceOrderAddFinishEvent;
import com.obtavex.user.pcenter.viewmodel.InvoiceCompleteInfoVM;
import com.obtavex.user.pcenter.viewmodel.view.IInvoiceCompleteInfoView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func5;

public class InvoiceCompleteInfoActivity extends BaseActivity<IInvoiceCompleteInfoView, InvoiceCompleteInfoVM> implements IInvoiceCompleteInfoView {

    @Bind(R.id.city_pick)
    TextView mCityPickTv;
    @Bind(R.id.carSerEt)
    EditTextUtils carSerEt;
    @Bind(R.id.et_money)
    TextView mMoneyTv;
    @Bind(R.id.et_get_name)
    EditTextUtils etGetName;
    @Bind(R.id.et_get_tel)
    EditTextUtils etGetTel;
    @Bind(R.id.et_get_address)
    EditTextUtils etGetAddress;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    /**
     * The selected orders from the extras; they are submitted unchanged together with the form.
     */
    private ArrayList<InvoiceOrder> orders;
    /**
     * The total is kept as a float for submitData, which sends it as String.valueOf text; the
     * exact BigDecimal sum is used only for display.
     */
    private float totalAmount;
    // 当前选择的省市区
    private String province;
    private String city;
    /**
     * All three start as null, so the first picker opens with no preset region and the region
     * field stays empty until a selection is made.
     */
    private String district;

    @Override
    public Class<InvoiceCompleteInfoVM> getViewModelClass() {
        return InvoiceCompleteInfoVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        orders = extras.getParcelableArrayList("orders");
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_invoicecompleteinfoactivity;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("开发票");

        // Sums getAmountY over all selected orders as BigDecimal, e.g. 12.5 and 30 give 42.5, shown
        // as "42.5元".
        BigDecimal totalAmount = new BigDecimal("0.0");
        for(InvoiceOrder io : orders) {
             totalAmount = totalAmount.add(new BigDecimal(String.valueOf(io.getAmountY())));
        }
        this.totalAmount = totalAmount.floatValue();
        mMoneyTv.setText(totalAmount.toPlainString() + "元");

        // Submit stays disabled until the combined stream below emits true.
        submitBtn.setEnabled(false);
        // combineLatest emits once each of the five text streams has emitted, which RxTextView
        // does at once with the current text, and again on every later change to any of them; each
        // result sets submitBtn.
        Observable.combineLatest(
                RxTextView.textChanges(carSerEt),
                RxTextView.textChanges(etGetName),
                RxTextView.textChanges(etGetTel),
                RxTextView.textChanges(mCityPickTv),
                RxTextView.textChanges(etGetAddress), new Func5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence0, CharSequence charSequence1, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4) {
                        // Returns false at the first empty field; e.g. company, name and region
                        // filled but phone empty gives false.
                        if (TextUtils.isEmpty(charSequence0)) {
                            return false;
                        } else if (TextUtils.isEmpty(charSequence1)) {
                            return false;
                        } else if (TextUtils.isEmpty(charSequence2)) {
                            return false;
                        } else if (TextUtils.isEmpty(charSequence3)) {
                            return false;
                        } else if (TextUtils.isEmpty(charSequence4)) {
                            return false;
                        }
                        return true;
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        submitBtn.setEnabled(aBoolean);
                    }
                });
    }

    @OnClick(R.id.city_pick)
    public void onCityPick() {

        // The picker opens on the last chosen province, city and district, so reopening it starts
        // from the previous choice.
        CityPicker cityPicker = new CityPicker.Builder(InvoiceCompleteInfoActivity.this)
                .textSize(16)
                .titleTextColor("#333333")
                .confirTextColor("#24CF5E")
                .cancelTextColor("#999999")
                .backgroundPop(0xa0000000)
                .province(province)
                .city(city)
                .district(district)
                .textColor(Color.parseColor("#333333"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .setDataSource(0)
                .build();

        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];
                // Writing the region into mCityPickTv feeds the combined text stream, so this can
                // be what enables submit.
                showSelectedRegion();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.submitBtn)
    public void submitData() {
        String companyTitle = carSerEt.getText().toString();
        // The amount is sent as float text, e.g. a total of 42.5 becomes "42.5".
        String orderAmount = String.valueOf(totalAmount);
        String consignee = etGetName.getText().toString();
        // The region parts come from the picker's stored values, not from parsing the text in
        // mCityPickTv.
        String cityName = city;
        String districtName = district;
        String provinceName = province;
        String telNo = etGetTel.getText().toString();
        String direction = etGetAddress.getText().toString();

        InvoiceOrderAddInfo invoiceOrderAddInfo = new InvoiceOrderAddInfo();
        invoiceOrderAddInfo.setCompanyTtitle(companyTitle);
        invoiceOrderAddInfo.setOrderAmount(orderAmount);
        invoiceOrderAddInfo.setConsignee(consignee);
        invoiceOrderAddInfo.setCityName(cityName);
        invoiceOrderAddInfo.setDistrictName(districtName);
        invoiceOrderAddInfo.setProvinceName(provinceName);
        invoiceOrderAddInfo.setTelNo(telNo);
        invoiceOrderAddInfo.setDirection(direction);
        invoiceOrderAddInfo.setOrders(orders);

        // Hands the assembled request to the view model; this method shows no result itself.
        getViewModel().addReceipt(invoiceOrderAddInfo);
    }

    /**
     * 显示所选的省市区
     */
    private void showSelectedRegion() {

        mCityPickTv.setText(province + " " + city + " " + district);
    }

    @Override
    public void addReceiptSuccess() {
        // Shows the toast, posts the finish event, and only then closes this screen.
        ToastUtil.showShortToast(this, "提交成功");
        //发送开票完成事件
        InvoiceOrderAddFinishEvent.post();
        //关闭
        finish();
    }

    @Override
    public void addReceiptFailure() {
        // On failure the screen stays open with the form intact, so the user can submit again.
        ToastUtil.showShortToast(this, "提交失败");
    }

    @Override
    public void updateBtn(boolean enabled) {
        // Lets the view model set the button state directly; the next text change recomputes it
        // from the five fields.
        submitBtn.setEnabled(enabled);
    }
}
