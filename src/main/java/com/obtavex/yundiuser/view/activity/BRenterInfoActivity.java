/*
 * Shows a renter's profile (photo, name, rating, driving years, age, rental time and count) above
 * a paged list of evaluations, with a layout for pull-to-refresh and load-more. The view model's
 * haveGetRenterInfo flag selects which part is current. Before the profile loads, status views and
 * retries target the outer layout and re-request the profile by the intent's "userId". Afterwards
 * they target the list and re-request it by the view model's lastOrderId. refreshView,
 * refreshData, moreData, setDataView and endRefresh put loaded results on screen, and the phone
 * icon opens an anonymous-call dialog built from the loaded profile and order.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderInfo;
import com.obtavex.yundiuser.bean.CustomerInfo;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.RenterInfoAdapter;
import com.obtavex.yundiuser.viewmodel.BRenterInfoVM;

import java.util.List;

/**
 * 租客信息界面
 */

public class BRenterInfoActivity extends BaseActivity<BRenterInfoActivity, BRenterInfoVM> implements IView {

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.b_renter_name)
    TextView bRenterName; // 租客姓名
    @Bind(R.id.b_order_rb_grade)
    RatingBar bOrderRbGrade; // 评分
    @Bind(R.id.b_order_renter_grade)
    TextView bOrderRenterGrade; // 评分
    @Bind(R.id.iv_tell)
    ImageView ivTell; // 匿名电话
    @Bind(R.id.tv_driving_years)
    TextView tvDrivingYears; // 驾龄
    @Bind(R.id.tv_old)
    TextView tvOld; // 年龄
    @Bind(R.id.tv_car_time)
    TextView tvCarTime; // 租车时间
    @Bind(R.id.tv_car_count)
    TextView tvCarCount; // 租车次数
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.outLin)
    LinearLayout outLin;
    @Bind(R.id.userPhotoIv)
    ImageView userPhotoIv;
    @Bind(R.id.drivingLin)
    LinearLayout drivingLin;
    @Bind(R.id.oldLin)
    LinearLayout oldLin;

    /**
     * Created in initView, then filled by refreshData (replace) and moreData (append).
     */
    private RenterInfoAdapter renterInfoAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_renterinfo;
    }

    @Override
    public Class<BRenterInfoVM> getViewModelClass() {
        return BRenterInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        renterInfoAdapter = new RenterInfoAdapter(this);
        renterInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View itemChild, int position) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mListview.setAdapter(renterInfoAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // The delegate only records on the view model whether the pending load is a
                // refresh or a load-more; the data itself arrives through refreshData or moreData.
                getViewModel().setIsRefresh(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(false);
                return false;
            }
        });
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry repeats the request for the current stage: the list once the profile is known,
        // otherwise the profile itself, which requires a "userId" extra on the intent.
        if (getViewModel().haveGetRenterInfo) {
            getViewModel().getUsetList(getViewModel().lastOrderId + "");
        } else {
            getViewModel().getCustomerInfo(getIntent().getStringExtra("userId"));
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        // Loading and error states cover the whole outer layout until the profile has loaded, then
        // only the list.
        return getViewModel().haveGetRenterInfo ? mListview : outLin;
    }

    /**
     * Makes the same choice as getStatusTargetView, so data and status views are swapped on the
     * same view.
     */
    public void setDataView() {
        if (getViewModel().haveGetRenterInfo) {
            setDataView(mListview);
        } else {
            setDataView(outLin);
        }
    }


    public void refreshData(List<EvaluateListBean> data) {
        // A null list changes nothing, including the refresh indicator; endRefresh stops both
        // indicators whatever the data.
        if (data != null) {
            renterInfoAdapter.setDatas(data);
            mRefreshLayout.endRefreshing();
        }
    }

    public void moreData(List<EvaluateListBean> data) {
        if (data != null) {
            renterInfoAdapter.addMoreDatas(data);
            mRefreshLayout.endLoadingMore();
        }
    }

    public void refreshView(CustomerInfo mCustomerInfo) {
        Net.imageLoader(this, mCustomerInfo.getHeadimgUrl(), userPhotoIv, R.mipmap.icon_photo, R.mipmap.icon_photo);
        bRenterName.setText(mCustomerInfo.getNickName());
        tvDrivingYears.setText(mCustomerInfo.getDriving() + "");
        tvOld.setText(mCustomerInfo.getAge() + "");
        // The total length is divided by 60 before display.
        tvCarTime.setText(mCustomerInfo.getCarTotalLength() / 60 + "");
        tvCarCount.setText(mCustomerInfo.getCarCount() + "");
        // getInterstellar must be a numeric string: "4.5" gives a rating of 4.5 and the label
        // "4.5", while null or non-numeric text makes Float.parseFloat throw.
        Float interstellar = Float.parseFloat(mCustomerInfo.getInterstellar());
        bOrderRbGrade.setRating(interstellar);
        bOrderRenterGrade.setText(mCustomerInfo.getInterstellar() + "");
        BOrderInfo bOrderInfo = getViewModel().bOrderInfo;
        // For order type 2 the driving-years and age rows are hidden, and the order's user name
        // replaces the nickname set above; with no order loaded, the profile is shown as is.
        if (bOrderInfo != null && bOrderInfo.getOrderType() == 2) {
            drivingLin.setVisibility(View.GONE);
            oldLin.setVisibility(View.GONE);
            bRenterName.setText(bOrderInfo.getUserName());
        }


    }

    /**
     * Stops both the pull-to-refresh and load-more indicators, whichever is running.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_tell)
    public void onClick() { // 联系租客
        // Requires both mCustomerInfo and bOrderInfo on the view model to be loaded; it passes the
        // anonymous number, the telephone number, a prompt string and the order's
        // getEstimateStillCarTime value.
        showAnonymousPhone(getViewModel().mCustomerInfo.getAnonymousNumber(), getViewModel().mCustomerInfo.getTelephone(), ResUtil.getString(R.string.phoneRenter), getViewModel().bOrderInfo.getEstimateStillCarTime());
    }
}
