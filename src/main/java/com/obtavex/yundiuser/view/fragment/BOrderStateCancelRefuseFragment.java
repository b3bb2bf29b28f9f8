/*
 * Shows why an order was cancelled or refused, choosing the message from the order's category and
 * fail category, and offers a button that calls customer service. initData reads the CarOrderVo
 * codes, and the view model's isCompanyOrder flag picks which code set applies. Cancel codes go on
 * to showCancelState, which sets orderStateTv and may reveal btCallService. onCreateView binds the
 * views with ButterKnife and onDestroyView unbinds them, so initData has to run between the two.
 */
package com.obtavex.yundiuser.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.BOrderStateCancelRefuseVM;

/**
 * 类描述：订单取消/拒绝状态Fragment
 */
public class BOrderStateCancelRefuseFragment extends BaseFragment<BOrderStateCancelRefuseFragment, BOrderStateCancelRefuseVM> {
	@Bind(R.id.orderStateTv)
	TextView orderStateTv;
	@Bind(R.id.tagIv)
	ImageView tagIv;
	@Bind(R.id.bt_callService)
	Button btCallService;

	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_b_order_state_cancel_refuse;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		btCallService.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirm dialog's left button does nothing; only the right button places the
				// call.
				showSelectDialog("立即拨打客服电话？", "拨打电话", ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
					@Override
					public void leftClick() {

					}

					@Override
					public void rightClick() {
						// The service number is fixed here rather than taken from the order, and
						// mContext must be an Activity for the casts below to succeed.
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "075500000000"));
						// Without CALL_PHONE the dialer opens with the number instead, after a toast
						// asking for the permission.
						if (Tools.isGetPermission(mContext, Manifest.permission.CALL_PHONE)) {
							((Activity) mContext).startActivity(intent);
						} else {
							ToastUtils.showCustomMessage("没有权限或总是提示，请在设置中设置运行拨打拨打电话权限");
							intent.setAction(Intent.ACTION_DIAL);
							((Activity) mContext).startActivity(intent);
						}
					}
				});
			}
		});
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

	@Override
	public void reLoadData() {

	}

	@Nullable
	@Override
	public Class<BOrderStateCancelRefuseVM> getViewModelClass() {
		return BOrderStateCancelRefuseVM.class;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The views are bound right after super inflates the layout, so the fields are set before
		// initData or any click can use them.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding after super nulls the view fields, so initData must not run after this.
		ButterKnife.unbind(this);
	}

	public void initData(BOrderDetailInfo orderDetailInfo) {
		// Example: a company order with category 18 and fail category 9 shows serviceCancelDes and
		// reveals the call button, while category 12 shows the refusal text. Codes outside each
		// switch leave the text unchanged.
		if (getViewModel().isCompanyOrder) {
			switch (orderDetailInfo.getCarOrderVo().getCategory()) {
				case 17://是取消
				case 18:
				case 19:
				case 13:
					showCancelState(orderDetailInfo.getCarOrderVo().getFailCategory());
					break;
				case 12:
					orderStateTv.setText("该订单已被您拒绝");
					break;
				default:
					break;
			}
		} else {
			// Non-company orders use a separate code set, with 1 and 5 counted as cancelled and 8
			// as refused.
			switch (orderDetailInfo.getCarOrderVo().getCategory()) {
				case 1://是取消
				case 5:
					showCancelState(orderDetailInfo.getCarOrderVo().getFailCategory());
					break;
				case 8:
					orderStateTv.setText("该订单已被您拒绝");
					break;
				default:
					break;
			}
		}

	}

	/**
	 * 根据取消原因显示订单状态
	 *
	 * @param category
	 */
	private void showCancelState(int category) {
		// Both branches map fail codes the same way: 9 and 10 give the service-cancel text plus
		// the call button, 8 gives cancelDes, and every other code gives the plain cancelled text.
		if (getViewModel().isCompanyOrder) {
			switch (category) {
				case 9:
				case 10:
					orderStateTv.setText(ResUtil.getString(R.string.serviceCancelDes));
					// Nothing in this class hides the button again, so its starting visibility
					// comes from the layout.
					btCallService.setVisibility(View.VISIBLE);
					break;
				case 8:
					orderStateTv.setText(ResUtil.getString(R.string.cancelDes));
					break;
				case 1:
				case 3:
				case 4:
					orderStateTv.setText("该订单已被取消");
					break;
				default: // 其他情况默认为取消
					orderStateTv.setText("该订单已被取消");
					break;
			}
		} else {
			String[] stringArray = ResUtil.getStringArray(R.array.label_canceled);
			switch (category) {
				case 3:
				case 4:
				case 1:
					orderStateTv.setText("该订单已被取消");
					break;
				case 8:
					orderStateTv.setText(ResUtil.getString(R.string.cancelDes));
					break;
				case 9:
				case 10:
					orderStateTv.setText(ResUtil.getString(R.string.serviceCancelDes));
					btCallService.setVisibility(View.VISIBLE);
					break;
				default: // 其他情况默认为取消
					orderStateTv.setText("该订单已被取消");
					break;
			}
		}
	}

}
