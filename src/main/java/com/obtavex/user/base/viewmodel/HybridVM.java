/*
 * Holds plain state for a hybrid page: serviceType, orderId and isShow are public fields set and
 * read from outside, and huodongShareBean is the source that share data is built from.
 */
package com.obtavex.user.base.viewmodel;

import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.bean.AllShareBean;
import com.obtavex.user.base.bean.HuodongShareBean;
import com.obtavex.user.base.bean.ShareBean;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 *
 * A页面
 *
 */

public class HybridVM extends AbstractViewModel<HybridActivity> {
    public int serviceType;
    public String orderId = "";
    public boolean isShow;

    public HuodongShareBean huodongShareBean;

    /**
     * Maps the bean the same way as GHuoDongDetailVM: a null bean gives null, otherwise one
     * ShareBean fills all five slots. The field is public, so the result reflects whatever was
     * assigned last.
     */
    public AllShareBean getAllShareBean() {
        AllShareBean allShareBean = null;
        if(huodongShareBean!=null){
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(huodongShareBean.getTitle());
            shareBean.setPageUrl(huodongShareBean.getLink());
            shareBean.setContent(huodongShareBean.getDesc());
            shareBean.setIconUrlApp(huodongShareBean.getImgUrl());
            allShareBean = new AllShareBean();
            allShareBean.setPyq(shareBean);
            allShareBean.setQqhy(shareBean);
            allShareBean.setQqkj(shareBean);
            allShareBean.setWb(shareBean);
            allShareBean.setWx(shareBean);
        }
        return allShareBean;
    }

}
