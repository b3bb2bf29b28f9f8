/*
 * Hosts four tab pages in a ViewPager with a row of four clickable labels. Tapping a label moves
 * the pager, and each page change restyles the labels so the current one is larger and drawn in
 * c15_2. The pages come from outside through loadViewPagerFragment, which needs
 * childFragmentManager from initView and must run before any setter, since those read
 * fragmentAdapter. The setters cast adapter items at fixed indices, so the list passed in must
 * hold DdtMainFragment, BaocheMainFragment, RentcarIndexMainFragment and SpecialCarMainFragment at
 * positions 0 to 3.
 */
package com.obtavex.user.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.baoche.fragment.BaocheMainFragment;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.viewmodel.HybridMainVM;
import com.obtavex.user.ddt.fragment.DdtMainFragment;
import com.obtavex.user.rentcar.fragment.RentcarIndexMainFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarMainFragment;

import java.util.List;

public class HybridMainFragment extends BaseFragment<HybridMainFragment, HybridMainVM> implements View.OnClickListener {

    /**
     * These indices serve as both pager positions and positions in the fragment list given to
     * loadViewPagerFragment.
     */
    private static final int TAB_DDT = 0;
    private static final int TAB_BAOCHE = 1;
    private static final int TAB_ZUCHE = 2;
    private static final int TAB_ZHUANCHE = 3;
    /**
     * Filled by the generated binder; these fields are null before binding and after unbind.
     */
    @Bind(R.id.tv_ddt)
    TextView tvDdt;
    @Bind(R.id.rl_ddt)
    RelativeLayout rlDdt;
    @Bind(R.id.tv_baoche)
    TextView tvBaoche;
    @Bind(R.id.rl_baoche)
    RelativeLayout rlBaoche;
    @Bind(R.id.tv_zuche)
    TextView tvZuche;
    @Bind(R.id.rl_zuche)
    RelativeLayout rlZuche;
    @Bind(R.id.tv_zhuanche)
    TextView tvZhuanche;
    @Bind(R.id.rl_zhuanche)
    RelativeLayout rlZhuanche;
    @Bind(R.id.vp_main)
    ViewPager vpMain;
    private FragmentAdapter fragmentAdapter;

    /**
     * The child manager makes the pager's pages belong to this fragment rather than to the
     * activity.
     */
    private FragmentManager childFragmentManager;

    @Override
    protected int tellMeLayout() {
        return R.layout.base_fragment_hybridmain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        childFragmentManager = getChildFragmentManager();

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

    @Nullable
    @Override
    public Class<HybridMainVM> getViewModelClass() {
        return HybridMainVM.class;
    }

    @Override
    public void reLoadData() {

    }

    public void loadViewPagerFragment(List<Fragment> fragments){
        fragmentAdapter = new FragmentAdapter(childFragmentManager, fragments);
        // A limit of 4 exceeds the three other pages, so the pager keeps all four page views alive
        // instead of destroying distant ones.
        vpMain.setOffscreenPageLimit(4);
        vpMain.setAdapter(fragmentAdapter);
        // Page 0 is selected before the listener exists, so setTitle does not run for it here.
        vpMain.setCurrentItem(0);

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, whether by swipe, label tap or setCurrPageFromIndex, restyles
                // the labels.
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Throws ClassCastException unless the item at TAB_ZHUANCHE is a SpecialCarMainFragment.
     */
    public void setAddress(CselectedAreaModel cselectedAreaModel) {
        ((SpecialCarMainFragment) fragmentAdapter.getItem(TAB_ZHUANCHE)).setAddress(cselectedAreaModel);
    }

    /**
     * Only the DDT and rent-car pages receive the start city; the other two are left unchanged.
     */
    public void setStartCity(String title, String id,String latitude,String longitude){
        ((DdtMainFragment) fragmentAdapter.getItem(TAB_DDT)).setStartCity(title,id,latitude,longitude);
        ((RentcarIndexMainFragment) fragmentAdapter.getItem(TAB_ZUCHE)).setStartCity(title,id,latitude,longitude);

    }

    public void setSelectCity(CityBean item) {

    }


    /**
     * Both cities go to the same two pages as setStartCity.
     */
    public void setSelectCity(CityBean startCity, CityBean endCity) {
        ((DdtMainFragment) fragmentAdapter.getItem(TAB_DDT)).setSelectCity(startCity, endCity);
        ((RentcarIndexMainFragment) fragmentAdapter.getItem(TAB_ZUCHE)).setSelectCity(startCity, endCity);
    }

    /**
     * 外界控制是否切换菜单
     */
    public void setCurrPageFromIndex(int type) {
        // Changing the page also fires onPageSelected and so setTitle; only the BAOCHE page
        // additionally reloads from its cache.
        vpMain.setCurrentItem(type);
        switch (type){
            case TAB_BAOCHE:
                ((BaocheMainFragment) fragmentAdapter.getItem(TAB_BAOCHE)).setInfoFromCache();
                break;
            default:
                break;
        }


    }

    /**
     * Resets all four labels to 14dp in c7_11, then enlarges the selected one to 17dp in c15_2.
     * For example, position 2 makes only tvZuche 17dp, and an out-of-range position leaves every
     * label at 14dp.
     */
    public void setTitle(int position){
        tvDdt.setTextColor(getResources().getColor(R.color.c7_11));
        tvDdt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        tvBaoche.setTextColor(getResources().getColor(R.color.c7_11));
        tvBaoche.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        tvZuche.setTextColor(getResources().getColor(R.color.c7_11));
        tvZuche.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        tvZhuanche.setTextColor(getResources().getColor(R.color.c7_11));
        tvZhuanche.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        switch (position){
            case TAB_DDT:
                tvDdt.setTextColor(getResources().getColor(R.color.c15_2));
                tvDdt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                break;
            case TAB_BAOCHE:
                tvBaoche.setTextColor(getResources().getColor(R.color.c15_2));
                tvBaoche.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                break;
            case TAB_ZUCHE:
                tvZuche.setTextColor(getResources().getColor(R.color.c15_2));
                tvZuche.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                break;
            case TAB_ZHUANCHE:
                tvZhuanche.setTextColor(getResources().getColor(R.color.c15_2));
                tvZhuanche.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                break;
        }
    }

    /**
     * The generated binder routes clicks on the four containers here, and each id maps to the
     * pager index of its tab.
     */
    @OnClick({R.id.rl_ddt, R.id.rl_baoche, R.id.rl_zuche, R.id.rl_zhuanche})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_ddt:
                vpMain.setCurrentItem(TAB_DDT);
                break;
            case R.id.rl_baoche:
                vpMain.setCurrentItem(TAB_BAOCHE);
                break;
            case R.id.rl_zuche:
                vpMain.setCurrentItem(TAB_ZUCHE);
                break;
            case R.id.rl_zhuanche:
                vpMain.setCurrentItem(TAB_ZHUANCHE);
                break;
        }
    }
}
