/*
 * Picker screen for a plate value, built on a two-column LeftRightView. initRL restores the
 * previous choice and fills the list. When the user taps an item in the right column, it returns
 * the tapped bean and its index to the caller with result code 2 and closes. The title is fixed,
 * and the right title-bar action gets an empty label.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.widget.LeftRightView;
import com.obtavex.yundiuser.viewmodel.BSelectPlatVM;

import java.util.List;

public class BSelectPlatActivity extends BaseActivity<BSelectPlatActivity,BSelectPlatVM> implements IView{
    @Bind(R.id.platLR)
    LeftRightView platLR;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_selectplat;
    }

    @Override
    public Class<BSelectPlatVM> getViewModelClass() {
        return BSelectPlatVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes("选择车牌",0,0);
        setRightRes("",0,0);
    }
    public void initRL(List<LeftRightBean> list,String beforeLeft,String beforeData){
        // The previous left and right selections are applied before setData, so they are already
        // in place when the list is supplied.
        platLR.setSelectLeft(beforeLeft);
        platLR.setSelectRight(beforeData);
        platLR.setData(list);
      platLR.setOnRightItemClickListener(new LeftRightView.OnRightItemClickListener() {
        @Override
        public void onRightItemClick(int index, LeftRightBean data, Object object) {
            Intent intent = new Intent();
            // The caller reads the bean under the key yundi and the position under yundi1; both
            // keys and the result code 2 must match what the caller checks.
            intent.putExtra("yundi",data);
            intent.putExtra("yundi1",index);
            setResult(2,intent);
            finish();
        }
      });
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

}
