/*
 * Shows a pull-to-refresh list of orders and opens BOrderDetailActivity for a tapped order.
 * Loading goes through the view model's getData, which gets 0 for a refresh and the last loaded
 * order's id for load-more; setData swaps a list into the adapter and redraws. Reloads from 0
 * start in onResume while needRefreshOrderList is set, on pull-down, and on four event codes
 * delivered on the main thread. Retry instead passes the view model's mCarOrderId.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderInfo;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.adapter.BOrderOtherAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.BOrderOtherVM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：订单Fragment
 *
 */
public class BOrderOtherFragment extends BaseFragment<BOrderOtherFragment, BOrderOtherVM> implements View.OnClickListener {

	@Bind(R.id.rl_refresh)
	public YDRefreshLayout mRefreshLayout;
	@Bind(R.id.lv_listview)
	ListView mListview;
	private BOrderOtherAdapter orderAdapter;
	/**
	 * Read from the "yundi" argument in initView; getInt gives 0 when that key is absent.
	 */
	private int orderType;
	/**
	 * fragment是否需要刷新
	 */
	public static boolean needRefreshOrderList = true;

	@Override
	public void onResume() {
		super.onResume();
		// needRefreshOrderList is static, so a single flag governs every instance; nothing here
		// clears it, so while it is set every resume reloads from 0.
		if(needRefreshOrderList){
			getViewModel().getData(0);//刷新列表
		}
	}

	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_borderother;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setIsRegistYDEvent(true);
		// getArguments() must be non-null or this throws, so the fragment has to be created with
		// an arguments Bundle.
		orderType = getArguments().getInt("yundi");
		orderAdapter = new BOrderOtherAdapter(getActivity());
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// position indexes the view model's orderListInfos, so that list must be in the
				// same order as the adapter's rows; the order id is forwarded under "yundi".
				bundle.putLong("yundi", getViewModel().orderListInfos.get(position).getCarOrderId());
				readyGo(BOrderDetailActivity.class,bundle);
			}
		});
		mListview.setAdapter(orderAdapter);
		mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
		mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
			@Override
			public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
				getViewModel().getData(0);//刷新列表
			}

			@Override
			public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
				// Load-more does nothing on an empty list; otherwise the last loaded order's id is
				// the cursor, so rows ending in id 5120 call getData(5120).
				if (getViewModel().orderListInfos.size() > 0) {
					long carOrderId = getViewModel().orderListInfos.get(getViewModel().orderListInfos.size() - 1).getCarOrderId();
					getViewModel().getData(carOrderId);
				}
				return false;
			}
		});
	}

	@Override
	protected View getStatusTargetView() {
		return mListview;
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

	@Override
	protected void onRetryListener() {
		super.onRetryListener();
		// Retry passes the view model's mCarOrderId rather than 0.
		getViewModel().getData(getViewModel().mCarOrderId);
	}

	@Nullable
	@Override
	public Class<BOrderOtherVM> getViewModelClass() {
		return BOrderOtherVM.class;
	}

	/**
	 * Replaces the adapter's rows with orderListInfos and redraws the list.
	 */
	public void setData(List<BOrderInfo> orderListInfos) {
		orderAdapter.setDatas(orderListInfos);
		orderAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onYDEventMain(YDEvent ydEvent) {
		// Any of these four event codes triggers a reload from 0 on the main thread; all other
		// codes are ignored.
		if (ydEvent.whatEquals(2007)
				|| ydEvent.whatEquals(1003)
				|| ydEvent.whatEquals(1004)
				|| ydEvent.whatEquals(9001)) {
			getViewModel().getData(0);//刷新列表
		}
	}
}
