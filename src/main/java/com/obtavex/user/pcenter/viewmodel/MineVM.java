/*
 * Drives MineFragment's personal-center screen. It picks the logged-in or logged-out layout from
 * the cached user, fetches authentication, bank and enterprise details into DataCache, and resets
 * the JPush alias on logout. getAuth writes to DataCache before calling refreshView, so the screen
 * redraws from cached values. Alias resets go through a Handler whose result arrives in
 * aliasCallback, and onDestroy clears and drops that handler.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;

import com.obtavex.user.base.bean.AuthenticateStatusInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.fragment.MineFragment;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.Set;

public class MineVM extends AbstractViewModel<MineFragment> {

  private static final String TAG = "MIneJPush";
  private static final int MSG_SET_ALIAS = 1001;
  private static final int MSG_SET_TAGS = 1002;
  /**
   * A result code of 0 is only logged. Any other code also dismisses the view's loading indicator.
   */
  private final TagAliasCallback aliasCallback = new TagAliasCallback() {
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
      switch (code) {
        case 0:
          Log.i(TAG, "Set tag and alias success");
          break;
        case 6002:
          if(getView() != null) {
            getView().dissmissLoadingView();
          }
          Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
          break;
        default:
          if(getView() != null) {
            getView().dissmissLoadingView();
          }
          Log.e(TAG, "Failed with errorCode = " + code);
      }
    }
  };
  /**
   * Only MSG_SET_ALIAS does work: it calls JPush with the fragment's context and aliasCallback.
   * MSG_SET_TAGS and other codes are only logged.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_SET_ALIAS:
          Log.d(TAG, "Set alias in handler.");
          JPushInterface.setAliasAndTags(getView().getContext(), "", null, aliasCallback);
          break;
        case MSG_SET_TAGS:
          Log.d(TAG, "Set tags in handler.");
          break;
        default:
          Log.i(TAG, "Unhandled msg - " + msg.what);
      }
    }
  };

  @Override
  public void onBindView(@NonNull MineFragment mineFragment) {
    super.onBindView(mineFragment);
    refreshView();
  }

  /**
   * With no cached user, or a user whose isState() is false, the logged-out layout is shown.
   * Otherwise the logged-in layout is shown, the contact marker appears when a contact is cached,
   * and owner and renter authentication are shown for any stored value other than -1. Example:
   * owner 2 and tenant -1 shows only the owner state, 2.
   */
  public void refreshView() {
    if (DataCache.getInstance().getUser() == null) {
      getView().refreshView(false);
    } else if (DataCache.getInstance().getUser().isState()) {
      getView().refreshView(true);
      if (!TextUtils.isEmpty(DataCache.getInstance().getUserContact())) {
        getView().isAddContact();
      }
      if (DataCache.getInstance().getUser().getPersonalOwner() != -1 && getView() != null) {
        getView().showOwnerAuthentication(DataCache.getInstance().getUser().getPersonalOwner());
      }
      if (DataCache.getInstance().getUser().getPersonalTenant() != -1 && getView() != null) {
        getView().showRenterAuthentication(DataCache.getInstance().getUser().getPersonalTenant());
      }
    } else {
      getView().refreshView(false);
    }
  }


  // 退出清理推送架别名
  public void exitLogin() {
    // sendMessage queues the work, so the JPush call runs later on the handler's looper, not
    // inside this call.
    handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, null));
  }


  /**
   * 获取个人 领证状态，绑定状态，修改状态
   */
  public void getAuth() {
    Net.getNew().getApi().getUserInfo().execute(new OnYDNetEventListener() {
      @Override
      public void netRequestSuccess(YDNetEvent event) {
        AuthenticateStatusInfo authenticateStatusInfo = (AuthenticateStatusInfo) event.getNetResult();
        if (authenticateStatusInfo != null) {
          DataCache.getInstance().saveRenterAuthenticationState(authenticateStatusInfo.getPersonalTenant());
          DataCache.getInstance().saveOwnerAuthenticationState(authenticateStatusInfo.getPersonalOwner());
          // The bank fields and nickname are saved only when Tools.isNullString rejects them, so
          // an absent value never overwrites a cached one. The enterprise values are always saved.
          if (!Tools.isNullString(authenticateStatusInfo.getBankName())) {
            DataCache.getInstance().saveBankName(authenticateStatusInfo.getBankName());
          }
          if (!Tools.isNullString(authenticateStatusInfo.getBankBranchName())) {
            DataCache.getInstance().saveBankBranchName(authenticateStatusInfo.getBankBranchName());
          }
          if (!Tools.isNullString(authenticateStatusInfo.getBankNumber())) {
            DataCache.getInstance().saveBankNUmber(authenticateStatusInfo.getBankNumber());
          }
          if (!Tools.isNullString(authenticateStatusInfo.getNickName())) {
            DataCache.getInstance().saveNickName(authenticateStatusInfo.getNickName());
          }
          DataCache.getInstance().saveEnterpriseUserType(authenticateStatusInfo.getEnterpriseUserType());
          DataCache.getInstance().saveIsRelatedEnterprise(authenticateStatusInfo.getIsRelatedEnterprise());

          if (getView() != null) {
            refreshView();
          }


          /*校验提交审核状态*/
          if (DataCache.getInstance().getUser().getPersonalTenant() == 3 || DataCache.getInstance().getUser().getPersonalOwner() == 3) {
              // When either stored state equals 3, setJPNickName runs unless the JMessage account
              // is this user and already has a nickname. In that case the nickname is only logged.
              if (JMessageClient.getMyInfo() != null && DataCache.getInstance().getUser().getUserId().equals(JMessageClient.getMyInfo().getUserName())) {
                if (TextUtils.isEmpty(JMessageClient.getMyInfo().getNickname())) {
                  setJPNickName();
                } else {
                  Log.i("ww",JMessageClient.getMyInfo().getNickname());
                }
              } else {
                setJPNickName();
              }
          }
        }
        if (getView() != null) {
          // needRefreshState is cleared on any success, even a null result, and set on failure.
          // This gives the fragment a flag for whether this fetch still needs repeating.
          getView().needRefreshState = false;
        }
      }

      @Override
      public boolean netRequestFail(YDNetEvent event) {
        if (getView() != null) {
          getView().needRefreshState = true;
        }
        return false;
      }
    }, getView());
  }


  public void setJPNickName(){

  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      // Removing pending messages before dropping the handler stops a queued alias reset from
      // running after destruction.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }


}
