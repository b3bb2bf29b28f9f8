/*
 * Saves the user's edited nickname and sex to the server and, on success, writes the same values
 * into DataCache and closes the screen.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.PersonalInformationActivity;

/**
 * Description：个人信息ViewModel
 */
public class PersonalInformationVM extends AbstractViewModel<PersonalInformationActivity> {

    /**
     * 保存个人信息
     *
     * @param nickName 修改的昵称
     * @param sex      修改的性别
     */
    public void updateUser(final String nickName, final int sex) {
        NetRequest request = Net.get().updateUser(nickName, sex);
        request.showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // The cache receives the values the caller passed, not anything read from the
                // reply, and then ActivityManager.finishActivity() is called; failure only returns
                // false, leaving the cache unchanged.
                ToastUtil.showShortToast(getView(), "修改成功");
                DataCache.getInstance().saveNickName(nickName);
                DataCache.getInstance().saveSex(sex);
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }
}
