/*
 * Screen that shows the user's bound bank account and offers a customer-service call for changing
 * it. The layout and view-model class reach BaseActivity through tellMeLayout and
 * getViewModelClass. ButterKnife fills the TextView fields in onCreate. setBankValues then copies
 * the bank name, the masked card number and the branch from the cached user in DataCache into
 * those fields.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.pcenter.viewmodel.GAccountBindingVM;
import com.obtavex.ydzuchecommon.citychooser.utils.YDZucheCall;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class GAccountBindingActivity extends BaseActivity<GAccountBindingActivity,GAccountBindingVM> implements IView{

    /**
     * 返回对应的layout 值
     *
     * @return 对应的R.layout
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_accountbinding;
    }

    /**
     * 关联的viewModel
     *
     * @return class
     */
    @Override
    public Class<GAccountBindingVM> getViewModelClass() {
        return GAccountBindingVM.class;
    }

    /**
     * 进行UI的初始化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }



    @Override
    public void rightClick() {
        super.rightClick();
        // The top-right action asks for confirmation first. Only the dialog's right button dials
        // the service number, which is read from string resources. The left callback has an empty
        // body.
        showDefaultSelectDialog("若银行卡收款失败需要更改银行卡信息，可联系客服进行更改，是否立刻拨打客服电话？", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void rightClick() {
                YDZucheCall.dial(GAccountBindingActivity.this,getResources().getString(R.string.kefu_tel_number));
            }

            @Override
            public void leftClick() {

            }
        });
    }

    @Bind(R.id.tv_bind_bank)
    TextView tvBindBank;
    @Bind(R.id.tv_bind_card)
    TextView tvBindCard;
    @Bind(R.id.tv_bind_postion)
    TextView tvBindPostion;
    @Bind(R.id.tv_bind_number)
    TextView tvBindNumber;

    /**
     * Reads the cached user again for each field, so it shows DataCache as it is at the moment of
     * the call. onCreate must already have bound the views, or the setText calls land on null
     * fields.
     */
    public  void setBankValues(){
        tvBindBank.setText(DataCache.getInstance().getUser().getBankName());
        if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getBankNumber())) {
            String bankNumber = DataCache.getInstance().getUser().getBankNumber();
            // Keeps only the last four characters, so 6222021234567890 becomes "**** **** ****
            // 7890". When the number is empty, this step is skipped and tvBindNumber keeps
            // whatever text it had.
            String number = "**** **** **** " + bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
            tvBindNumber.setText(number);
        }
        tvBindPostion.setText(DataCache.getInstance().getUser().getBankBranchName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
