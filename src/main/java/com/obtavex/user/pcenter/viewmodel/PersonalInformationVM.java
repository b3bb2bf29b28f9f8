/*
 * Sends an edited nickname and sex to the server. Only after the server accepts them does it show
 * a success toast, write both values into DataCache and finish the current activity through
 * ActivityManager. A failed request changes neither the cache nor the screen here, so the user
 * stays on the edit page.
 */
package com.obtavex.user.pcenter.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.PersonalInformationActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class PersonalInformationVM extends AbstractViewModel<PersonalInformationActivity> {

  public void updateUser(final String nickName, final int sex) {
    Net.getNew().getApi()
        .updateUser(nickName, sex)
        .showProgress(getView())
        .execute(new OnYDNetEventListener() {
          @Override
          public void netRequestSuccess(YDNetEvent event) {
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
