/*
 * Runs the share flow: a ShareDialog built from an AllShareBean of share templates lists the share
 * targets, and a UMShareListener turns each outcome into a toast plus an IShaerCallback call
 * carrying the service type, a channel code and a share state. One overload first fetches the
 * templates for the service type over the network with a progress indicator. It opens the dialog
 * only when that request succeeds, and after a successful share it reports the used template's pid
 * back to the server. The other overload takes an AllShareBean the caller already holds and makes
 * no requests. Both overloads read the user id from DataCache.getInstance().getUser() while
 * building the dialog.
 */
package com.obtavex.user.base.utils;

import android.widget.Toast;

import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.AllShareBean;
import com.obtavex.user.base.bean.ShareBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * des:分享
 **/
public class ShareManage {

    /**
     * Channel codes sent to IShaerCallback and to the server; onResult maps each handled
     * SHARE_MEDIA target to one of them. The values follow the channel list in the callback
     * Javadoc, not the order in which they are written here.
     */
    public final static int channel_wx = 1;
    public final static int channel_pyq = 2;
    public final static int channel_wb = 5;
    public final static int channel_qqhy = 3;
    public final static int channel_qqkj = 4;

    /**
     * Service type codes with the meanings listed in the callback Javadoc; callers pass one of
     * them in as serviceType.
     */
    public final static int zhuanche = 1;
    public final static int zuche = 2;
    public final static int ddt = 3;
    public final static int huodong = 4;

    /**
     * Share states for the callback; the listeners in this class send only success, fail and
     * cancel.
     */
    public final static int fail = 0;
    public final static int success = 1;
    public final static int cancel = 2;
    public final static int noTemplate = 5;

    public interface IShaerCallback{

        /**
         *
         * @param serviceType 服务类型：1-专车（叫车）；2-自助租车（顺风车）；3-顺风车（滴滴停）；4-优惠专车
         * @param channel 渠道：1-微信；2-微信朋友圈；3-qq好友；4-qq空间；5-微博
         * @param shareState 分享状态 0-失败；1-成功；2-取消分享；5-模板不存在
         */
        void callback(int serviceType, int channel, int shareState);
    }


    public static void share(final BaseActivity activity, final int serviceType, final String orderId, final IShaerCallback shareCallback){

        // The dialog opens only after the template request succeeds; if the request fails, nothing
        // is shown and the callback is never called.
        Net.getNew().getApi().getShareTemplate(serviceType)
                .showProgress(activity)
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(final YDNetEvent netEvent) {
                        // Templates for every channel arrive together in one AllShareBean, and
                        // onResult later picks the one for the channel that was used.
                        final AllShareBean netResult = (AllShareBean) netEvent.getNetResult();
                        ShareDialog dialog = new ShareDialog.Builder(activity)
                                .setAllShareBean(netResult)
                                .setOrderId(orderId)
                                .setUserId(DataCache.getInstance().getUser().getUserId())
                                .setServiceType(serviceType)
                                .setUMShareListener(new UMShareListener() {
                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {

                                        // Stays 0 when the reported SHARE_MEDIA is none of the
                                        // five handled targets; shareBean then stays null, so the
                                        // callback gets channel 0 and no report request is sent.
                                        int channel = 0;
                                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                                        ShareBean shareBean = null;
                                        if(share_media == SHARE_MEDIA.WEIXIN){
                                            channel = channel_wx;
                                            shareBean = netResult.getWx();
                                        }else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE){
                                            channel = channel_pyq;
                                            shareBean = netResult.getPyq();
                                        }else if (share_media == SHARE_MEDIA.SINA){
                                            channel = channel_wb;
                                            shareBean = netResult.getWb();
                                        }else if (share_media == SHARE_MEDIA.QQ){
                                            channel = channel_qqhy;
                                            shareBean = netResult.getQqhy();
                                        }else if (share_media == SHARE_MEDIA.QZONE){
                                            channel = channel_qqkj;
                                            shareBean = netResult.getQqkj();
                                        }
                                        // The callback fires before the report request starts, so
                                        // it neither waits for nor depends on the report's result.
                                        if(shareCallback != null) shareCallback.callback(serviceType, channel, success);
                                        if(shareBean != null){
                                            // Reports the channel template's pid, the cached user
                                            // id, serviceType and channel; the response is not
                                            // read on either the success or the failure path.
                                            Net.getNew().getApi().shareTemplate(shareBean.getPid(), DataCache.getInstance().getUser().getUserId(), serviceType, channel)
                                                    .showProgress(activity)
                                                    .execute(new OnYDNetEventListener() {
                                                        @Override
                                                        public void netRequestSuccess(YDNetEvent netEvent) {

                                                        }

                                                        @Override
                                                        public boolean netRequestFail(YDNetEvent netEvent) {
                                                            return false;
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                                        // On error or cancel the SHARE_MEDIA is not mapped, so the
                                        // channel is sent as -1 instead of a channel code.
                                        if(shareCallback != null) shareCallback.callback(serviceType, -1, fail);
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        Toast.makeText(activity, "分享取消了", Toast.LENGTH_SHORT).show();
                                        if(shareCallback != null) shareCallback.callback(serviceType, -1, cancel);
                                    }
                                }).create();
                        dialog.show();

                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent netEvent) {
                        return false;
                    }
                });

    }

    public static void share(final BaseActivity activity, final int serviceType, AllShareBean netResult, final IShaerCallback shareCallback){

        // Builds the same dialog and listener as the networked overload, but from a
        // caller-supplied AllShareBean and with no order id. A successful share here only shows a
        // toast and calls back, with no report request.
        ShareDialog dialog = new ShareDialog.Builder(activity)
                .setAllShareBean(netResult)
                .setUserId(DataCache.getInstance().getUser().getUserId())
                .setServiceType(serviceType)
                .setUMShareListener(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        int channel = 0;
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                        if(share_media == SHARE_MEDIA.WEIXIN){
                            channel = channel_wx;
                        }else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE){
                            channel = channel_pyq;
                        }else if (share_media == SHARE_MEDIA.SINA){
                            channel = channel_wb;
                        }else if (share_media == SHARE_MEDIA.QQ){
                            channel = channel_qqhy;
                        }else if (share_media == SHARE_MEDIA.QZONE){
                            channel = channel_qqkj;
                        }
                        if(shareCallback != null) shareCallback.callback(serviceType, channel, success);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                        if(shareCallback != null) shareCallback.callback(serviceType, -1, fail);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享取消了", Toast.LENGTH_SHORT).show();
                        if(shareCallback != null) shareCallback.callback(serviceType, -1, cancel);
                    }
                }).create();
        dialog.show();

    }

}
