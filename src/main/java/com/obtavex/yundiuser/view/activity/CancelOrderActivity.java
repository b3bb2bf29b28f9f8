/*
 * Shows the cancel-order screen, where the user picks one of five reasons, may type extra text,
 * and confirms. The layout depends on the cached order's pay status: when it is 1, reasons three
 * and four are hidden, and the compensation block, the other-reason row and the first rule link
 * are shown. loadRadioGroup fills the five radio labels and reports each pick to the view model as
 * an index. setMoney stores the compensation shown in the confirm dialog. The confirm button stays
 * disabled until a reason is checked, and when pay status is 1 a dialog must be accepted before
 * cancle is called with the typed text.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.HtmlActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CancelOrderModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.yundiuser.viewmodel.CancelOrderVM;

import java.util.List;

public class CancelOrderActivity extends BaseActivity<CancelOrderActivity, CancelOrderVM>
        implements View.OnClickListener, IView {
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Bind(R.id.rg_cancel)
    RadioGroup rgCancel;
    @Bind(R.id.reason_one)
    RadioButton reasonOne;
    @Bind(R.id.reason_two)
    RadioButton reasonTwo;
    @Bind(R.id.reason_three)
    RadioButton reasonThree;
    @Bind(R.id.reason_four)
    RadioButton reasonFour;
    @Bind(R.id.reason_five)
    RadioButton reasonFive;
    @Bind(R.id.et_reason)
    EditTextUtils etReason;
    @Bind(R.id.rl_reason)
    RelativeLayout rlReason;
    @Bind(R.id.tx_cancle_reason)
    TextView txCancleReason;
    @Bind(R.id.ll_cancle_reason)
    LinearLayout llCancleReason;
    @Bind(R.id.vw_line_other)
    View vwLineOther;
    @Bind(R.id.tx_go_rule1)
    TextView txGoRule1;
    @Bind(R.id.tx_go_rule2)
    TextView txGoRule2;
    @Bind(R.id.rl_other_reason)
    RelativeLayout rlOtherReason;
    @Bind(R.id.tx_count_reason)
    TextView txCountReason;

    /**
     * Starts false and becomes true on the first checked change in the radio group; it is never
     * reset, and updateConfirmButton reads it to enable confirm.
     */
    private boolean reasonChosen;
    /**
     * Parsed from the string given to setMoney and formatted into the confirm dialog; it stays 0
     * if setMoney has not run before confirm is tapped.
     */
    private double compensation = 0;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cancelorder;
    }

    @Override
    public Class<CancelOrderVM> getViewModelClass() {
        return CancelOrderVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay status is read from the cache at tap time. With status 1 the user must
                // accept a dialog showing the compensation; the left button closes it without
                // doing anything.
                if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getPayStatus() == 1) {
                    showSelectDialog(String.format(getString(R.string.sure_to_calcel), compensation),
                            getString(R.string.sure), "我再想想", new CommonDialog.OnDialogDoubleButtonCallback() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    // Whatever is in the text box is sent, even when the checked
                                    // reason is not the fifth one, which is the only reason that
                                    // shows the box.
                                    getViewModel().cancle(etReason.getText().toString());
                                }
                            });
                } else {
                    // For any pay status other than 1, the order is cancelled at once with no
                    // dialog.
                    getViewModel().cancle(etReason.getText().toString());
                }
            }
        });
        // The same pay-status test sets the layout once here; later changes to the cached order do
        // not update these views.
        if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getPayStatus() == 1) {
            reasonThree.setVisibility(View.GONE);
            reasonFour.setVisibility(View.GONE);
            rlOtherReason.setVisibility(View.VISIBLE);
            txGoRule1.setVisibility(View.VISIBLE);
            txGoRule2.setVisibility(View.GONE);
        } else {
            // For an unpaid order, the compensation block and the other-reason row are hidden, and
            // only the second rule link is shown.
            llCancleReason.setVisibility(View.GONE);
            rlOtherReason.setVisibility(View.GONE);
            txGoRule1.setVisibility(View.GONE);
            txGoRule2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets the title bar and attaches the watcher that caps the typed reason at 100 characters and
     * updates the counter.
     */
    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setTitleRes(getResources().getString(R.string.cancel_order), 0, 0);
        etReason.addTextChangedListener(new ReasonLengthWatcher());
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Parsing comes first, so a non-numeric string throws before the label changes. The label
     * shows the string as given, and the dialog uses the parsed value. For example, "12.5" gives
     * compensation 12.5.
     */
    public void setMoney(String money) {
        compensation = Double.parseDouble(money);
        txCancleReason.setText(String.format(getString(R.string.cancle_compensate_reason), money));
    }

    /**
     * Needs at least five entries, or get throws. Entries past the fifth are ignored. Entry i
     * labels radio i and is reported as setReason(i).
     */
    public void loadRadioGroup(List<CancelOrderModel> reasonList) {
        reasonOne.setText(reasonList.get(0).cancelName);
        reasonTwo.setText(reasonList.get(1).cancelName);
        reasonThree.setText(reasonList.get(2).cancelName);
        reasonFour.setText(reasonList.get(3).cancelName);
        reasonFive.setText(reasonList.get(4).cancelName);
        rgCancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change hides the free-text row first and only the fifth reason shows it
                // again, so moving away from reason five hides it.
                rlReason.setVisibility(View.GONE);
                vwLineOther.setVisibility(View.GONE);
                reasonChosen = true;
                updateConfirmButton();
                // For example, checking the third radio reaches case reason_three and calls
                // setReason(2).
                switch (checkedId) {
                    case R.id.reason_one:
                        getViewModel().setReason(0);
                        break;
                    case R.id.reason_two:
                        getViewModel().setReason(1);
                        break;
                    case R.id.reason_three:
                        getViewModel().setReason(2);
                        break;
                    case R.id.reason_four:
                        getViewModel().setReason(3);
                        break;
                    case R.id.reason_five:
                        getViewModel().setReason(4);
                        rlReason.setVisibility(View.VISIBLE);
                        vwLineOther.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the enabled state on each resume, so on first display confirm is disabled
        // until a reason is checked.
        updateConfirmButton();
    }

    // The confirm button is only enabled once a reason has been chosen
    private void updateConfirmButton() {
        if (!reasonChosen) {
            tvConfirm.setEnabled(false);
        } else {
            tvConfirm.setEnabled(true);
        }
    }

    @OnClick({R.id.tx_go_rule1, R.id.tx_go_rule2, R.id.rl_other_reason})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_go_rule1:
            case R.id.tx_go_rule2:
                // HtmlActivity receives the page title under "yundi" and the cancellation-rule
                // address under "yundi1".
                Bundle bundle = new Bundle();
                bundle.putString("yundi", ResUtil.getString(R.string.rule_cancel));
                bundle.putString("yundi1", C.NET.H5_DINGDANQUXIAOGUIZE);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.rl_other_reason:
                // The other-reason row does not take text; it offers a call to customer service
                // through the base dialog.
                showTelDialog(getString(R.string.to_other_reason), getString(R.string.contact_customer), "000000000000");
                break;
        }
    }

    /**
     * Keeps the typed reason at no more than 100 characters and shows the current length as
     * "n/100".
     */
    class ReasonLengthWatcher implements TextWatcher {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String reason = etReason.getText().toString();
            // The selection is captured before any trimming, because the delete below is placed
            // relative to the cursor.
            selectionStart = etReason.getSelectionStart();
            selectionEnd = etReason.getSelectionEnd();
            // The counter is written before trimming, but editing s below re-enters this watcher,
            // so the count is written again after the text shrinks.
            txCountReason.setText(reason.length() + "/100");
            if (reason.length() > 100) {
                // Removes the character just before the cursor. For example, typing a 101st
                // character at the end gives a selection of 101 to 101, so delete(100, 101)
                // removes that character.
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                // setText replaces the content and moves the cursor, so the saved position is
                // applied after it.
                etReason.setText(s);
                etReason.setSelection(tempSelection);
            }
        }
    }
}
