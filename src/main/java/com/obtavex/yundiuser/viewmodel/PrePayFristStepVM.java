/*
 * Gives the first prepay step the bank card numbers recorded in DataCache, read from the cache
 * again on each call.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.fragment.PrePayFristStepFragment;

import java.util.List;

/**
 * Description：预付款第一步
 */
public class PrePayFristStepVM extends AbstractViewModel<PrePayFristStepFragment> {


    public List<String> getOldCardNum() {
        return DataCache.getInstance().getBankCardRecord();
    }
}
