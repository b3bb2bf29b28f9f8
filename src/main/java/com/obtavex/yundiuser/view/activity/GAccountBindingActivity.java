/*
 * Shows the user's bound bank account from the cached user: the bank name, a masked card number
 * and the branch. The title bar's right action opens a dialog asking whether to call customer
 * service to change the card, and confirming dials the service number. setBankValues reads the
 * cached user afresh for each field. tvBindCard is bound here but is not written by this class.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.ydzuchecommon.citychooser.utils.YDZucheCall;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.GAccountBindingVM;

public class GAccountBindingActivity extends BaseActivity<GAccountBindingActivity, GAccountBindingVM> implements IView {

    @Bind(R.id.tv_bind_bank)
    TextView tvBindBank;
    @Bind(R.id.tv_bind_card)
    TextView tvBindCard;
    @Bind(R.id.tv_bind_postion)
    TextView tvBindPostion;
    @Bind(R.id.tv_bind_number)
    TextView tvBindNumber;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_accountbinding;
    }


    @Override
    public Class<GAccountBindingVM> getViewModelClass() {
        return GAccountBindingVM.class;
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // The right button ("确定") dials the service number, and the left button ("取消") runs no
        // code.
        showSelectDialog("若银行卡收款失败需要更改银行卡信息，可联系客服进行更改，是否立刻拨打客服电话？", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void rightClick() {
                YDZucheCall.dial(GAccountBindingActivity.this, GAccountBindingActivity.this.getResources().getString(R.string.kefu_tel_number));
            }

            @Override
            public void leftClick() {
            }
        });
    }

    /**
     * Requires the views to be bound and DataCache to hold a non-null user. An empty bank number
     * leaves the number view unchanged.
     */
    public void setBankValues() {
        // 显示收款银行
        tvBindBank.setText(DataCache.getInstance().getUser().getBankName());
        // 显示银行卡信息
        if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getBankNumber())) {
            //TODO 需要测试账户号不足四位时,显示的内容
            String bankNumber = DataCache.getInstance().getUser().getBankNumber();
            // Only the last four digits are kept, so "6222021234567890" shows as "**** **** ****
            // 7890". A number shorter than four characters makes substring throw because its start
            // index goes negative.
            bankNumber = "**** **** **** " + bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
            tvBindNumber.setText(bankNumber);
        }

        // 显示银行卡地址
        tvBindPostion.setText(DataCache.getInstance().getUser().getBankBranchName());
    }
}
