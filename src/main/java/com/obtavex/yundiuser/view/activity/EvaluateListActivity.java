/*
 * Shows evaluations split across two pager pages, a company tab at index 0 and a driver tab at
 * index 1. initView reads the "type" and "car_type" intent extras: type picks the title and
 * car_type picks the starting page. A later call to loadFragment with the fragment list installs
 * the adapter and selects that page. The tab highlight follows the page through updateTabColors,
 * which runs on every page selection and after loading, while a tab click sets both the page and
 * the colors directly. setReplyCount writes the per-tab counts into the tab labels.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.yundiuser.viewmodel.EvaluateListActivityVM;

import java.util.List;

public class EvaluateListActivity extends BaseActivity<EvaluateListActivity, EvaluateListActivityVM> implements View.OnClickListener, IView {


    /**
     * COMPANY is the page index that updateTabColors highlights as the company tab.
     */
    public static final int COMPANY = 0;
    public static final int DRIVER = 2;
    /**
     * TYPE_TA and TYPE_ME are the values of the "type" extra, and TYPE_TA is the default when the
     * extra is absent.
     */
    public static final int TYPE_TA = 1;
    public static final int TYPE_ME = 2;
    /**
     * These are values of the "car_type" extra, which is used directly as the starting page index:
     * 0 opens the company page and 1 the driver page.
     */
    public static final int CAR_TYPE_ZC = 0;
    public static final int CAR_TYPE_WY = 1;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_driver)
    TextView tvDriver;
    @Bind(R.id.viewpager)
    ViewPager viewPager;


    private FragmentAdapter adapter;
    private FragmentManager fragmentManager;

    /**
     * Holds 0 until initView copies the "type" extra into it.
     */
    public int type = 0;
    private int carType;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_evaluatelistactivity;
    }

    @Override
    public Class<EvaluateListActivityVM> getViewModelClass() {
        return EvaluateListActivityVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        type = getIntent().getIntExtra("type", TYPE_TA);
        carType = getIntent().getIntExtra("car_type", CAR_TYPE_ZC);
        // Any type other than 1 or 2 leaves the title unset.
        if (type == TYPE_TA) {
            setTitleRes("给TA的评价", 0, 0);
        } else if (type == TYPE_ME) {
            setTitleRes("给我的评价", 0, 0);
        }


        // Kept for loadFragment, so loadFragment must be called after initView has run.
        fragmentManager = getSupportFragmentManager();

//设置ViewPager监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
//                选中page时，tab变色
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void loadFragment(List<Fragment> fragments) {
        adapter = new FragmentAdapter(fragmentManager, fragments);
        // With a limit of 1, the page next to the current one stays created, so both pages of a
        // two-page list stay alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);

        // For example, car_type 1 opens on the driver page.
        viewPager.setCurrentItem(carType);

        // Colors are set directly so the starting tab is highlighted even if no page-selected
        // callback fires for the initial page.
        updateTabColors(carType);
    }

    @OnClick({R.id.tv_driver, R.id.tv_company})
    @Override
    public void onClick(View v) {
        // The page indices here are fixed: 0 for company and 1 for driver. If the page changes,
        // the pager listener repaints the tabs with the same result.
        switch (v.getId()) {
            case R.id.tv_company:
                viewPager.setCurrentItem(0);
                tvCompany.setTextColor(getResources().getColor(R.color.c8));
                tvDriver.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_driver:
                viewPager.setCurrentItem(1);
                tvCompany.setTextColor(getResources().getColor(R.color.black));
                tvDriver.setTextColor(getResources().getColor(R.color.c8));
                break;
        }
    }

    /**
     * zcCount labels the company tab and wyCount the driver tab, so (3, 5) gives "租赁公司(3条)" and
     * "专车司机(5条)".
     */
    public void setReplyCount(int zcCount, int wyCount) {
        tvCompany.setText("租赁公司(" + zcCount + "条)");
        tvDriver.setText("专车司机(" + wyCount + "条)");
    }

    /**
     * Both tabs are reset to black, and then only position 0 or 1 gets c8. Any other position
     * leaves both tabs black.
     */
    private void updateTabColors(int position) {

        tvCompany.setTextColor(getResources().getColor(R.color.black));
        tvDriver.setTextColor(getResources().getColor(R.color.black));
        switch (position) {
            case COMPANY:
                tvCompany.setTextColor(getResources().getColor(R.color.c8));
                break;
            case 1:
                tvDriver.setTextColor(getResources().getColor(R.color.c8));
                break;
        }
    }
}
