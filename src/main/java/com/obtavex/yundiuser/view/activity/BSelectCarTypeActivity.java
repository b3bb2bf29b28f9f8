/*
 * Screen listing car types in a LeftRightView, with the view model holding the state and deciding
 * what a tap does. Extras pass a COMEFROM value to the view model, and initView uses it to decide
 * whether a title-bar action for adding a car is shown. Pressing that action opens
 * BAddCarActivity. The list arrives through initLeftRightView, which forwards each right-column
 * tap to the view model.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.widget.LeftRightView;
import com.obtavex.yundiuser.viewmodel.BSelectCarTypeVM;

import java.util.List;

public class BSelectCarTypeActivity extends BaseActivity<BSelectCarTypeActivity,BSelectCarTypeVM> implements IView {
    @Bind(R.id.platLR)
    LeftRightView platLR;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_selectcartype;
    }

    @Override
    public Class<BSelectCarTypeVM> getViewModelClass() {
        return BSelectCarTypeVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // TextUtils.isEmpty is true for both null and an empty string, so a missing COMEFROM extra
        // also shows the add-car action.
        if(TextUtils.isEmpty(getViewModel().getComeFrom())){
            setRightRes(ResUtil.getString(R.string.applyAddCar),0,0);
        }

    }
    public void initLeftRightView(List<LeftRightBean> list){
        platLR.setData(list);
        platLR.setOnRightItemClickListener(new LeftRightView.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(int index, LeftRightBean data, Object object) {
             // Passes the tapped position and its bean on to the view model; the third callback
             // argument is ignored.
             getViewModel().gotoNext(index,data);
            }
        });
    }

    @Override
    public void setTitle(String title) {
        setTitleRes(title,0,0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        getViewModel().setComeFrom(extras.getString("COMEFROM"));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void rightClick() {
        super.rightClick();
        readyGo(BAddCarActivity.class);
    }
}
