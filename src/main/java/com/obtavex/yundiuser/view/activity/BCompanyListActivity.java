/*
 * Picker screen that lists either companies or network points, chosen by the view model's type,
 * and returns the tapped entry to the calling activity. The view model supplies type, nameList for
 * display and the two bean lists; initTitle and initData read them, so those must be set before
 * either runs. Clicking a row puts the matching bean under key "yundi", sets result code 0 and
 * finishes through ActivityManager.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.BCompanyAdapter;
import com.obtavex.yundiuser.viewmodel.BCompanyListVM;

/**
 * 描述：选择营业网点 ，选择企业
 */

public class BCompanyListActivity extends BaseActivity<BCompanyListActivity,BCompanyListVM> implements IView {

    @Bind(R.id.lv_listview)
    ListView mListview;

    /**
     * Compared against the view model's type: 1 selects network points and 2 selects companies.
     */
    public  static int TYPE_NET = 1;
    public  static int TYPE_COMPANY= 2;
    private BCompanyAdapter companyAdapter;

    @Override
    public Class<BCompanyListVM> getViewModelClass() {
        return BCompanyListVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_companylistactivity;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        companyAdapter = new BCompanyAdapter(this) ;
        companyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                //先判断type
                if (getViewModel().type== TYPE_COMPANY){
                    bundle.putSerializable("yundi",getViewModel().companyBeanList.get(position));
                }else if (getViewModel().type== TYPE_NET){
                    bundle.putSerializable("yundi",getViewModel().netAddrBeanList.get(position));
                }
                intent.putExtras(bundle);
                setResult(0, intent);
                ActivityManager.getAppManager().finishActivity();
            }
        });
        mListview.setAdapter(companyAdapter);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }
    //读取数据显示大标题
    public void initTitle() {
        // A type matching neither constant leaves the title unchanged.
        if (getViewModel().type== TYPE_COMPANY) {
            setTitleRes(ResUtil.getString(R.string.selectCompanyTitle), 0, 0);
        }else if (getViewModel().type== TYPE_NET) {
            setTitleRes(ResUtil.getString(R.string.selectNetTitle), 0, 0);
        }
    }
    //读取数据 绑定listview
    public void initData() {
        companyAdapter.setDatas(getViewModel().nameList);
        companyAdapter.notifyDataSetChanged();

    }
}
