/*
 * Agreement screen that shows a title bar and three text entries. initView sets the title.
 * onCreate binds the views, and the generated binder routes clicks on the three entries to
 * onClick. onClick tells the entries apart by view id. No data is loaded and no intent extras are
 * read.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.CagreementExplainVM;

public class CagreementExplainActivity extends BaseActivity<CagreementExplainActivity, CagreementExplainVM> implements View.OnClickListener, IView {


    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_insurancePlan)
    TextView tvInsurancePlan;
    @Bind(R.id.tv_guide)
    TextView tvGuide;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_c_agreementexplain;
    }

    @Override
    public Class<CagreementExplainVM> getViewModelClass() {
        return CagreementExplainVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
    }

    /**
     * Only sets the title bar: the first two title buttons are visible and
     * the last two are gone.
     */
    private void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        // The title text comes from the agreement string resource, and both other arguments are
        // passed as 0.
        setTitleRes(getResources().getString(R.string.agreement), 0, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder after the base onCreate. Until this point the three fields are
        // null and the click handlers are not attached.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_attention, R.id.tv_insurancePlan, R.id.tv_guide})
    @Override
    public void onClick(View v) {
        // The view id picks the case, and each id listed in @OnClick has its own case.
        switch (v.getId()) {
            case R.id.tv_attention:
                break;
            case R.id.tv_insurancePlan:
                break;
            case R.id.tv_guide:
                break;
        }
    }



}
