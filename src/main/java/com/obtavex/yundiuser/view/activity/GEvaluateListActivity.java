/*
 * Lists evaluations in a pull-to-refresh ListView backed by GEvaluateListVM, and the "type" extra
 * picks the title and the adapter mode. Pull-down and load-more only pass a refresh flag to the
 * view model. Pages come back through refreshData, which replaces the list, or moreData, which
 * appends to it, and each also stops its indicator. For renters, setValuesRenterEvaluate stores a
 * list of owner cars. The arrow buttons step currentIndex through that list, and each step loads
 * that car's evaluations through the view model and shows its name, plate and rating.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.pcenter.bean.OwnerCarBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.EvaluateListAdapter;
import com.obtavex.yundiuser.viewmodel.GEvaluateListVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示评论
 */
public class GEvaluateListActivity extends BaseActivity<GEvaluateListActivity, GEvaluateListVM> implements IView {


    /**
     * 设置界面显示
     */
    public static final int TYPE_OTHER = 1;
    /**
     * Extras key whose string getBundleExtras passes straight to the view model as the car user
     * id; Bundle.getString gives null if it is absent.
     */
    public static final String CARUSERID = "CARUSERID";
    /**
     * Any type other than TYPE_OTHER or TYPE_OWNER, including TYPE_RENTER, gets the user-evaluate
     * title.
     */
    public static final int TYPE_OWNER = 2;
    public static final int TYPE_RENTER = 3;
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.ll_top_evaluate_renter)
    RadioGroup llTopEvaluateRenter;
    @Bind(R.id.evaluate_owner)
    TextView evaluateOwner;
    @Bind(R.id.ll_main_car_evaluate)
    LinearLayout llMainCarEvaluate;
    @Bind(R.id.iv_left)
    RadioButton ivLeft;
    @Bind(R.id.iv_right)
    RadioButton ivRight;
    @Bind(R.id.tv_car_pingjun)
    TextView tvCarPingjun;
    @Bind(R.id.tv_renter_car)
    TextView tvRenterCar;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;

    private EvaluateListAdapter adapter;
    private int type = 0;
    /**
     * Replaced wholesale by setValuesRenterEvaluate and walked by the arrow buttons.
     */
    private List<OwnerCarBean> ownerCars = new ArrayList<>();
    //当前显示的。
    private int currentIndex = -1;

    /********************************************************************************
     *************************************系统调用**********************************
     ********************************************************************************/

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gevaluatelist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults to TYPE_OTHER when the intent has no "type" extra.
        type = getIntent().getIntExtra("type", TYPE_OTHER);
        if (type == TYPE_OTHER) {
            setTitle(getResources().getString(R.string.to_company_evaluate));
        } else if (type == TYPE_OWNER) {
            setTitle(getResources().getString(R.string.from_company_evaluate));
        } else {
            setTitle(getResources().getString(R.string.form_user_evaluate));
        }
        setRightRes("", 0, 0);
        adapter = new EvaluateListAdapter(this, type);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View child, int position) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mListview.setAdapter(adapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // Both callbacks only pass the refresh flag to the view model; any fetch is left
                // to it.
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
    protected void getBundleExtras(@NonNull Bundle extras) {
        getViewModel().setCarUserId(extras.getString(CARUSERID));
    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the generated ViewBinder.
        ButterKnife.bind(this);
    }


    /********************************************************************************
     ***********************ViewModel___回调*********************************************
     ********************************************************************************/

    public void setData(List<EvaluateListBean> datas) {
        adapter.setDatas(datas);
    }

    public void setEvaluateCounts(String counts) {
        // The evaluate_count resource is a format string that receives counts as its argument.
        evaluateOwner.setText(this.getString(R.string.evaluate_count, counts));
    }

    /**
     * 显示界面
     *
     * @param type
     */
    public void hideLayout(int type) {
        // The car panel is hidden for all three types, and the renter arrow group is shown only
        // for TYPE_RENTER; any other value changes nothing.
        if (type == TYPE_OWNER) {
            llMainCarEvaluate.setVisibility(View.GONE);
            llTopEvaluateRenter.setVisibility(View.GONE);
        } else if (type == TYPE_OTHER) {
            llMainCarEvaluate.setVisibility(View.GONE);
            llTopEvaluateRenter.setVisibility(View.GONE);
        } else if (type == TYPE_RENTER) {
            llMainCarEvaluate.setVisibility(View.GONE);
            llTopEvaluateRenter.setVisibility(View.VISIBLE);

        }

    }

    public void refreshData(List<EvaluateListBean> datas) {
        // A null list returns before endRefreshing, so in that case the indicator stops only
        // through endRefresh.
        if (datas == null) return;
        adapter.setDatas(datas);
        mRefreshLayout.endRefreshing();

    }

    public void moreData(List<EvaluateListBean> datas) {
        if (datas == null) return;
        adapter.addMoreDatas(datas);
        mRefreshLayout.endLoadingMore();
    }



    public void hideRenterLayout() {
        llMainCarEvaluate.setVisibility(View.GONE);
        llTopEvaluateRenter.setVisibility(View.GONE);
    }

    public void setValuesRenterEvaluate(List<OwnerCarBean> ownerCars) {
        // Always starts at the first car; with an empty list, showRenterAt does nothing but
        // currentIndex is still 0.
        this.ownerCars = ownerCars;
        currentIndex = 0;
        showRenterAt(currentIndex);
    }

    private void showRenterAt(int index) {
        // The bounds check makes out-of-range indexes, and a null list, a no-op.
        if (ownerCars != null && index >= 0 && index < ownerCars.size()) {
            // lastId is reset to 0 and the car user id is set before the fetch, so the new car's
            // evaluations start from the beginning and not from the previous car's position.
            getViewModel().setLastId(0);
            getViewModel().setCarUserId(ownerCars.get(index).getCarUserId() + "");
            getViewModel().getReplyByUserCar(ownerCars.get(index).getCarId());
            setRenterValues(ownerCars.get(index));
        }


    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public Class<GEvaluateListVM> getViewModelClass() {
        return GEvaluateListVM.class;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Going left from index 0 gives -1, which is put back to 0 with a "没有数据" toast and
                // no reload.
                currentIndex--;
                if (currentIndex <= -1) {
                    currentIndex = 0;
                    ToastUtils.showCustomMessage("没有数据");
                } else {
                    showRenterAt(currentIndex);
                }
                break;
            case R.id.iv_right:
                currentIndex++;
                // With three cars, going right from index 2 gives 3, which is clamped back to 2
                // with a toast; with an empty list the index ends at -1.
                if (currentIndex >= ownerCars.size()) {
                    ToastUtils.showCustomMessage("没有数据");
                    currentIndex = ownerCars.size()-1;
                } else {
                    showRenterAt(currentIndex);
                }
                break;
        }
    }

    public void setRenterValues(OwnerCarBean ownerCarBean) {
        // The header reads brand, then genre, then the plate in brackets. The comment level is
        // turned into text and parsed as a float, so a level of 4 shows "4" and 4.0 stars.
        tvRenterCar.setText(ownerCarBean.getBrandName() + ownerCarBean.getGenreName() + "(" + ownerCarBean.getCarLicense() + ")");
        tvGrade.setText(ownerCarBean.getCommentLevel() + "");
        ratingbar.setRating(Float.parseFloat(ownerCarBean.getCommentLevel() + ""));
    }
}
