/*
 * Gives the base activity the zhuanche_activity_complaintdetails layout and the ComplaintDetailsVM
 * class; it reads no launch extras, adds nothing to initView and offers no status target view.
 */
package com.obtavex.user.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.viewmodel.ComplaintDetailsVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class ComplaintDetailsActivity extends BaseActivity<ComplaintDetailsActivity, ComplaintDetailsVM> implements
		IView {

	@Override
	protected int tellMeLayout() {
		return R.layout.zhuanche_activity_complaintdetails;
	}

	@Override
	public Class<ComplaintDetailsVM> getViewModelClass() {
		return ComplaintDetailsVM.class;
	}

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

}
