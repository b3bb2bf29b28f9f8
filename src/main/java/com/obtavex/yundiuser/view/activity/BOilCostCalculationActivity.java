/*
 * Shows the oil-cost calculation screen as a two-option choice. Tapping either content row makes
 * that row's indicator image visible and hides the other one, so after any tap exactly one
 * indicator shows. The layout, title and view-model class reach the base activity through its
 * override hooks.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.BOilCostCalculationVM;

public class BOilCostCalculationActivity extends BaseActivity<BOilCostCalculationActivity,BOilCostCalculationVM> implements IView {

    @Bind(R.id.iv_select1)
    ImageView ivSelect1;
    @Bind(R.id.iv_select2)
    ImageView ivSelect2;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_oilcostcalculation;
    }
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {



    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.oilcost_title);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    public Class<BOilCostCalculationVM> getViewModelClass() {
        return BOilCostCalculationVM.class;
    }

    /**
     * Both indicators are set on every tap, so the outcome is an exclusive choice whatever was
     * visible before. An id other than the two rows matches no case and changes nothing. For
     * example, tapping rl_content2 after rl_content1 turns ivSelect1 to GONE and ivSelect2 to
     * VISIBLE.
     */
    @OnClick({R.id.rl_content1, R.id.rl_content2})
    public   void onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_content1:
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.GONE);

                break;
            case R.id.rl_content2:

                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.VISIBLE);

                break;

        }
    }


}
