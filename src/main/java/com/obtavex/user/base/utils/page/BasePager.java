/*
 * Base for a pager page: the constructor builds the root view through initView, binds annotated
 * fields to it with ButterKnife, then calls measuringHeight, so subclass overrides run before
 * subclass field initializers.
 */
package com.obtavex.user.base.utils.page;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BasePager<T> {
    public View view;
    public Context context;

    public BasePager(Context context) {
        this.context = context;
        view=initView();
        ButterKnife.bind(this,view);
        measuringHeight(view);
    }
    public View getRootView(){
        return view;
    }
    public abstract View initView();
    public abstract void initData(T t);
    public abstract void measuringHeight(View v);
    public abstract int getViewHeight();

}
