/*
 * Evaluation entry screen with three text entries; the "other" and "owner" entries open
 * EvaluateListActivity with a type code of 1 and 2 respectively.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.GOrderEvaluateVM;

public class GOrderEvaluateActivity extends BaseActivity<GOrderEvaluateActivity, GOrderEvaluateVM> implements View.OnClickListener, IView {


    @Bind(R.id.evaluate_other)
    TextView evaluateOther;
    @Bind(R.id.evaluate_renter)
    TextView evaluateRenter;
    @Bind(R.id.evaluate_owner)
    TextView evaluateOwner;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_orderevaluate;
    }

    @Override
    public Class<GOrderEvaluateVM> getViewModelClass() {
        return GOrderEvaluateVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the three @Bind TextViews from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        evaluateOther.setOnClickListener(this);
        evaluateRenter.setOnClickListener(this);
        evaluateOwner.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle per click carries "type": 1 for evaluateOther, 2 for evaluateOwner.
        // evaluateRenter has a listener but no case, so its click falls through the switch and
        // opens nothing.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.evaluate_other:
                b.putInt("type", 1);
                readyGo(EvaluateListActivity.class, b);
                break;
            case R.id.evaluate_owner:
                b.putInt("type", 2);
                readyGo(EvaluateListActivity.class, b);
                break;
        }
    }
}
