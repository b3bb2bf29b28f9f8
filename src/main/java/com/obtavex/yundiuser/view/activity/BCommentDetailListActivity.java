/*
 * Shows the comments for one car with their average rating and count, plus pull-to-refresh and
 * load-more paging. Bundle extras carry the user type, car id, car user id and brand name, which
 * are handed to BCommentDetailListVM; initView then sets the title, adapter and refresh delegate.
 * setData is where results arrive: it replaces the adapter rows and recomputes the header. Paging
 * is keyed by comment id: a refresh passes 0 and load-more passes the carReplyId of the last
 * comment the view model holds.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarUserConmmentInfo;
import com.obtavex.yundiuser.bean.CarDetailModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.CommentDetailListAdapter;
import com.obtavex.yundiuser.viewmodel.BCommentDetailListVM;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：评价详情页
 */
public class BCommentDetailListActivity extends BaseActivity<BCommentDetailListActivity,BCommentDetailListVM> implements IView {

    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.averageRatingBar)
    RatingBar averageRatingBar;
    @Bind(R.id.averageScore)
    TextView averageScore;
    @Bind(R.id.commentCountTv)
    TextView commentCountTv;
    @Bind(R.id.tv_renter_car)
    TextView tv_renter_car;
    @Bind(R.id.rl_refresh)
    public YDRefreshLayout mRefreshLayout;
    private CommentDetailListAdapter commentAdapter;
    private List<CarDetailModel.RepliesBean> repliesList = new ArrayList<>();
    /**
     * Keys for the string extras read in getBundleExtras; the user type is read with the literal
     * key "USER_TYPE" instead.
     */
    public static final String CARUSERID = "CARUSERID";
    public static final String CARID = "CARID";
    public static final String BRANDNAME = "BRANDNAME";
    private int userType;
    private String carUserId;
    private String carId;
    private String brandName;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_commentdetaillist;
    }

    @Override
    public Class<BCommentDetailListVM> getViewModelClass() {
        return BCommentDetailListVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        // User type 1 shows the brand name from the extras; any other value hides the view with
        // GONE so it takes no space.
        if (userType == 1){
            tv_renter_car.setText(brandName);
            tv_renter_car.setVisibility(View.VISIBLE);
        }else {
            tv_renter_car.setVisibility(View.GONE);
        }
        commentAdapter = new CommentDetailListAdapter(this) ;
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view,int position) {
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        mListview.setAdapter(commentAdapter);

        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(BCommentDetailListActivity.this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().getData(0L);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {

                // With no comments loaded there is no last id to page from, so nothing is
                // requested; with three comments the carReplyId at index 2 is sent. It returns
                // false in every case.
                if (getViewModel().commentInfos.size()>0) {
                    long carReplyId = getViewModel().commentInfos.get(getViewModel().commentInfos.size()-1).getCarReplyId();
                    getViewModel().getData(carReplyId);
                }
                return false;
            }
        });


    }

    /**
     * User type 1 gets a fixed title; any other type builds it from brand and genre of
     * DataCache.tagetCarBean, which must be non-null then or the call throws.
     */
    private void initTitle() {
        //商家自评和来自租客的评价样式两种展示，此处固定了
        if (userType == 1) {
            setRightRes("", 0, 0);
            setTitleRes("来自租客评价", 0, 0);
        } else {
            setRightRes("", 0, 0);
            setTitleRes(DataCache.tagetCarBean.getBrandName() + DataCache.tagetCarBean.getGenreName(), 0, 0);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getInt returns 0 when "USER_TYPE" is missing, which takes the non-1 branches in initView
        // and initTitle; missing string extras come back null.
        userType = extras.getInt("USER_TYPE");
        carUserId = extras.getString(CARUSERID);
        carId = extras.getString(CARID);
        brandName = extras.getString(BRANDNAME);
        // The view model keeps these values; getData calls from this activity pass only a reply
        // id.
        getViewModel().setUserType (userType);
        getViewModel().setCarId(carId);
        getViewModel().setCarUserId(carUserId);
    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * 设置车主、租客的评论情况
     * @param list
     */
    public void setData(List<BCarUserConmmentInfo> list) {
        commentCountTv.setText(String.format(getResources().getString(R.string.all_reply), list != null ? list.size() : 0));
        // The list is passed to the adapter unchanged, null included.
        commentAdapter.setDatas(list);
        commentAdapter.notifyDataSetChanged();
        if (list != null && list.size()>0) {
            averageRatingBar.setVisibility(View.VISIBLE);
            // The rating shown is the average of the comments' levels over the list; for
            // example levels 4.5, 3 and 5 show 4.1666665.
            float levelSum = 0;
            for (BCarUserConmmentInfo info : list) {
                levelSum += info.getCommentLevel();
            }
            // The branch guarantees list.size() > 0, so there is no division by zero; the score
            // text is the float's own string, so an average like 4.1666665 shows all its digits.
            float commentLevel = levelSum / list.size();
            averageRatingBar.setRating(commentLevel);
            averageScore.setText("" + commentLevel);
            commentCountTv.setText(String.format(getResources().getString(R.string.all_reply), list.size()));

        } else {
            // An empty or null list hides the bar, shows "无" as the score and a count of 0.
            averageRatingBar.setVisibility(View.GONE);
            averageScore.setText("无");
            commentCountTv.setText(String.format(getResources().getString(R.string.all_reply), 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry reloads with the view model's mCarOrderId as the reply id, not 0 or the last
        // carReplyId.
        getViewModel().getData(getViewModel().mCarOrderId);
    }
}
