/*
 * Lists the user's collected cars. A tap opens that car's detail screen, and a long press offers,
 * through a dialog, to remove the car from the collection. Loading goes through the view model's
 * refresh flag, which is set on every resume and on pull-down. Results come back through
 * refreshData, moreData or endRefresh. The field selectedPosition links the long press to
 * deleteItem, which drops that row from the adapter.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarCollectModel;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.CarCollectAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.GCarCollectVM;

import java.util.List;

/**
 * @see:汽车收藏
 */
public class GCarCollectActivity extends BaseActivity<GCarCollectActivity, GCarCollectVM> implements IView {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    private CarCollectAdapter carCollectAdapter;
    /**
     * Row of the last long press. Both the dialog callback and deleteItem read it, so a later long
     * press changes which row either of them acts on.
     */
    private int selectedPosition;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_carcollect;
    }

    @Override
    public Class<GCarCollectVM> getViewModelClass() {
        return GCarCollectVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        carCollectAdapter = new CarCollectAdapter(this);
        carCollectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int childPosition) {
            }
        });
        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                showSelectDialog("是否取消收藏?", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {
                    }
                    @Override
                    public void rightClick() {
                        // Reads selectedPosition when the button is pressed, not when the dialog
                        // opened. The car id is concatenated into a String for the view model.
                        getViewModel().cancelCar(carCollectAdapter.getItem(selectedPosition).getCarId() + "");
                    }
                });
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("CARID",carCollectAdapter.getDatas().get(position).getCarId());
                // TextUtils.isEmpty treats null and "" alike. With a genre, the two names are
                // joined with no separator, so brand "X" and genre "Y" give "XY".
                if(!TextUtils.isEmpty(carCollectAdapter.getDatas().get(position).getGenreName())){
                    bundle.putString("BRANDNAME",carCollectAdapter.getDatas().get(position).getBrandName()+ carCollectAdapter.getDatas().get(position).getGenreName());
                }else {
                    bundle.putString("BRANDNAME",carCollectAdapter.getDatas().get(position).getBrandName());
                }
                startActivity(new Intent(context,CarDetailsActivity.class).putExtras(bundle));
            }
        });
        mListview.setAdapter(carCollectAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        // The loading-more view is hidden, but the delegate below still tells the view model which
        // kind of load began.
        mRefreshLayout.setIsShowLoadingMoreView(false);
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // Sets the flag to false for a load-more and returns false to the layout.
                getViewModel().setIsRefresh(false);
                return false;
            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        return mRefreshLayout;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    public void refreshData(List<CarCollectModel> list) {
        // Replaces all rows and stops the pull-down indicator.
        carCollectAdapter.setDatas(list);
        mRefreshLayout.endRefreshing();
    }

    public void moreData(List<CarCollectModel> list) {
        // Appends to the existing rows and stops the load-more indicator.
        carCollectAdapter.addMoreDatas(list);
        mRefreshLayout.endLoadingMore();
    }

    public void deleteItem() {
        carCollectAdapter.removeItem(selectedPosition);
        carCollectAdapter.notifyDataSetChanged();
        // The empty view appears only once the last row is gone. Its icon is set first, so it
        // shows together with the message.
        if(carCollectAdapter.getDatas().size()<=0){
            setEmptyViewIco(R.mipmap.no_keep);
            showEmptyView("您还没有收藏车辆哦");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Sets the refresh flag on every resume, including the first after creation. Coming back
        // from the detail screen therefore runs the same path as a pull-down refresh.
        getViewModel().setIsRefresh(true);
    }

    public void endRefresh() {
        // Stops both indicators at once, whichever load was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
