/*
 * Shows the user's activity list in a pull-to-refresh ListView filled from GHuodongCenterVM.
 * Pulling down or resuming while the static flag is set asks the view model for the first page,
 * and loading more asks for the next page. The view model answers through setOrderList, endLoading
 * or endLoadingMore, which stop the matching refresh animation. Tapping a row opens
 * GHuoDongDetailActivity with that row's URL and market id.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.GHuoDongDetailActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.HuodongBean;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.adapter.HuodongAdapter;
import com.obtavex.user.pcenter.viewmodel.GHuodongCenterVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

public class GHuodongCenterActivity extends BaseActivity<GHuodongCenterActivity, GHuodongCenterVM> implements IView {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;

    private HuodongAdapter huodongAdapter;

    /**
     * Public static, so other screens can set it; while true, every onResume reloads the first
     * page.
     */
    public static boolean needRefreshOwnCar = true;

    @Override
    public Class<GHuodongCenterVM> getViewModelClass() {
        return GHuodongCenterVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ghuodongcenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefreshOwnCar) {
            getViewModel().getOrderList(true);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle b) {

    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    @Override
    protected void initView(Bundle save) {
        super.initView(save);
        setTitle(getResources().getString(R.string.my_huodong_center));
        huodongAdapter = new HuodongAdapter(this);

        // Clicks on child views inside a row are taken by this listener and do nothing.
        huodongAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {

            }

        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The key "yundi" is set to false, "yundi1" gets the detail URL with the join flag
                // appended, and "yundi2" gets the market id; positions index the view model's
                // orderList directly, so it must be in the same order as the adapter's rows.
                Bundle b = new Bundle();
                b.putBoolean("yundi", false);
                // An empty or null URL leaves "yundi1" out of the bundle; otherwise a URL such as
                // "detail" with join flag 1 becomes "detail?isJoin=1".
                if (!Tools.isNullString(getViewModel().orderList.get(position).getDetailPageUrl())) {
                    b.putString("yundi1", getViewModel().orderList.get(position).getDetailPageUrl() + "?isJoin=" + getViewModel().orderList.get(position).getIsJoin());//网址
                }

                b.putString("yundi2", getViewModel().orderList.get(position).getMarketId());
                readyGo(GHuoDongDetailActivity.class, b);
            }
        });


        mListview.setAdapter(huodongAdapter);

        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(GHuodongCenterActivity.this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // true requests the first page, false the next one.
                getViewModel().getOrderList(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().getOrderList(false);
                return false;
            }
        });


    }

    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }

    /**
     * needRefresh picks which animation to stop: pull-down refreshing when true, loading more when
     * false.
     */
    public void endLoading(boolean needRefresh) {
        if (needRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * Replaces the adapter data, stops the matching animation and shows the data view; an empty
     * result then swaps in the no-activity icon and the "暂无活动" message.
     */
    public void setOrderList(List<HuodongBean> orderList, boolean needRefresh) {
        huodongAdapter.setDatas(orderList);
        if (needRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
        showDataView();
        if (huodongAdapter.getCount() == 0) {
            setEmptyViewIco(R.mipmap.no_activity);
            showEmptyView("暂无活动");
        }
    }
}
