/*
 * Shows a list of car configuration entries that the user checks or unchecks, then asks the
 * ViewModel to save them. The ViewModel supplies the list through initListView. Tapping an entry's
 * row flips the matching flag in the ViewModel's mConfigList and redraws the list. The submit
 * button triggers updateCarConfig.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildCheckedChangeListener;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarConfigBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.BCarConfigAdapter;
import com.obtavex.yundiuser.viewmodel.BCarConfigurationVM;

import java.util.List;

/**
 * 车辆配置
 */
public class BCarConfigurationActivity extends BaseActivity<BCarConfigurationActivity, BCarConfigurationVM> implements IView {
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.submitBtn)
    Button submitBtn; //下一步提交
    private BCarConfigAdapter configAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_carconfiguration;
    }

    @Override
    public Class<BCarConfigurationVM> getViewModelClass() {
        return BCarConfigurationVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    /**
     * No status target view is given to the base activity for this screen.
     */
    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes("车辆配置", 0, 0);

        submitBtn.setOnClickListener(view -> {
            // Saving is left to the ViewModel, which holds the checked flags in mConfigList.
            getViewModel().updateCarConfig();
        });
    }

    /**
     * 初始化配置列表
     */
    public void initListView(List<CarConfigBean> carList) {
        // A fresh adapter is built on each call and replaces the list's previous one below.
        configAdapter = new BCarConfigAdapter(this);
        configAdapter.setDatas(carList);

        configAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // Only taps on the child with id rl_car_config toggle an entry; other child views
                // are ignored.
                if (view.getId() != R.id.rl_car_config) return;

                // The flag is flipped on the ViewModel's mConfigList rather than on carList, so
                // both must share positions. The adapter is then told to redraw from its data.
                boolean nowChecked = !getViewModel().mConfigList.get(position).isChecked();
                getViewModel().mConfigList.get(position).setChecked(nowChecked);
                configAdapter.notifyDataSetChanged();
            }
        });
        // The checked-change and item-click listeners are empty and take no action.
        configAdapter.setOnItemChildCheckedChangeListener(new OnItemChildCheckedChangeListener() {
            @Override
            public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton checkedView, int position, boolean isChecked) {
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mListview.setAdapter(configAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the list and button fields from the layout; they are null until this call.
        ButterKnife.bind(this);
    }
}
