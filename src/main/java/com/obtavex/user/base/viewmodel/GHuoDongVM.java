/*
 * Hands the dodge part of the list cached in DataCache to the screen when it binds; if nothing was
 * cached, initData gets null.
 */
package com.obtavex.user.base.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.activity.GHuoDongActivity;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 *  底单分享列表
 *
 */
public class GHuoDongVM extends AbstractViewModel<GHuoDongActivity> {

    /**
     * Public, and still null after binding when DataCache.huodongListBean was null at that moment.
     */
    public HuodongListBean.DodgeBean dodgeBean;

    @Override
    public void onBindView(@NonNull final GHuoDongActivity view) {
        super.onBindView(view);

        if(DataCache.huodongListBean!=null){
            dodgeBean = DataCache.huodongListBean.getDodge();
        }
        if(getView()!=null){
            getView().initData(dodgeBean);
        }
    }



}
