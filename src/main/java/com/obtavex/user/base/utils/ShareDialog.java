/*
 * Shows a transparent dialog of share targets and, when one is picked, sends a share through the
 * Umeng social library. Builder collects the activity, user and order ids, a service type, the
 * per-platform templates in AllShareBean and a result listener. create inflates the layout and
 * wires its listeners. Picking a radio button sets the platform on the single ShareAction, runs
 * doShare and dismisses the dialog. doShare checks that the target app is installed, picks that
 * platform's ShareBean template and channel, builds the target URL and calls share.
 */
package com.obtavex.user.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.AllShareBean;
import com.obtavex.user.base.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 左车分享
 */
public class ShareDialog extends Dialog {

    /**
     * Uses the DialogTransparent style, while Builder.create uses ShareDialogTransparent through
     * the two-argument constructor.
     */
    public ShareDialog(Context context) {
        super(context, R.style.DialogTransparent);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Activity activity;
        private UMShareListener shareListener;
        private AllShareBean shareBean;
        /**
         * Created once per Builder and reused for every pick. Each pick overwrites its platform,
         * title, text, callback and media before sharing.
         */
        private ShareAction shareAction;
        private String userId;
        private String orderId;
        /**
         * Stays 0 unless set. doShare compares it with ShareManage.huodong and with 5 to choose
         * the URL format.
         */
        private int serviceType;

        public Builder(Activity activity) {
            this.activity = activity;
            shareAction = new ShareAction(activity);
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setServiceType(int serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setAllShareBean(AllShareBean shareBean) {
            this.shareBean = shareBean;
            return this;
        }

        public Builder setUMShareListener(UMShareListener shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        /**
         * setAllShareBean must be called before the user picks a platform, because doShare reads
         * templates from shareBean without a null check. Every call builds a new dialog around the
         * same ShareAction.
         */
        public ShareDialog create() {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ShareDialog dialog = new ShareDialog(activity, R.style.ShareDialogTransparent);
            View layout = inflater.inflate(R.layout.dialog_share_zuche, null);
            RelativeLayout rlShadow = (RelativeLayout) layout.findViewById(R.id.rl_shadow);
            RadioGroup rgShare = (RadioGroup) layout.findViewById(R.id.rg_share);
            TextView tv_copy_code = (TextView) layout.findViewById(R.id.copyCodeTv);
            TextView tv_tips = (TextView) layout.findViewById(R.id.noShareSoftTv);
            RadioButton rbWechat = (RadioButton) layout.findViewById(R.id.rb_wechat_friend);
            RadioButton rbWechatCircle = (RadioButton) layout.findViewById(R.id.rb_circle_share);
            RadioButton rbWeibo = (RadioButton) layout.findViewById(R.id.rb_weibo_share);
            RadioButton rbQQ = (RadioButton) layout.findViewById(R.id.rb_qq_share);
            RadioButton rbZone = (RadioButton) layout.findViewById(R.id.rb_qzone_share);
            // Consumes every touch on the shaded area and dismisses on finger-up, so tapping
            // outside the share panel closes the dialog.
            rlShadow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        if (v.getId() == R.id.rl_shadow) {
                            dialog.dismiss();
                        }
                    }
                    return true;
                }
            });
            // Every branch dismisses even when doShare returns early with a toast, so a missing
            // app or template also closes the dialog.
            rgShare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.rb_wechat_friend == checkedId) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                        doShare(shareAction);
                        dialog.dismiss();
                    } else if (R.id.rb_circle_share == checkedId) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        doShare(shareAction);
                        dialog.dismiss();
                    } else if (R.id.rb_weibo_share == checkedId) {
                        shareAction.setPlatform(SHARE_MEDIA.SINA);
                        doShare(shareAction);
                        dialog.dismiss();
                    } else if (R.id.rb_qq_share == checkedId) {
                        shareAction.setPlatform(SHARE_MEDIA.QQ);
                        doShare(shareAction);
                        dialog.dismiss();
                    } else if (R.id.rb_qzone_share == checkedId) {
                        shareAction.setPlatform(SHARE_MEDIA.QZONE);
                        doShare(shareAction);
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(layout);
            activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return dialog;
        }

        private void doShare(ShareAction action) {
            boolean isWxInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
            boolean isWxCircleInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
            boolean isWeiboInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA);
            boolean isQQInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
            boolean isQzoneInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QZONE);
            // Each of the five platform branches replaces this placeholder with that platform's
            // template. The null check below therefore catches a platform with no template in
            // AllShareBean.
            ShareBean templateTemp = new ShareBean();
            int channel = 0;
            if (action.getPlatform() == SHARE_MEDIA.WEIXIN) {
                channel = ShareManage.channel_wx;
                templateTemp = shareBean.getWx();
                if (!isWxInstall) {
                    ToastUtil.showShortToast(activity, "请安装相应的客户端");
                    return;
                }
            } else if (action.getPlatform() == SHARE_MEDIA.WEIXIN_CIRCLE) {
                channel = ShareManage.channel_pyq;
                templateTemp = shareBean.getPyq();
                if (!isWxCircleInstall) {
                    ToastUtil.showShortToast(activity, "请安装相应的客户端");
                    return;
                }
            } else if (action.getPlatform() == SHARE_MEDIA.SINA) {
                // Here and for QZONE the install check comes before the channel is assigned. A
                // failed check returns, so every share that goes on has its channel set.
                templateTemp = shareBean.getWb();
                if (!isWeiboInstall) {
                    ToastUtil.showShortToast(activity, "请安装相应的客户端");
                    return;
                }
                channel = ShareManage.channel_wb;
            } else if (action.getPlatform() == SHARE_MEDIA.QQ) {
                channel = ShareManage.channel_qqhy;
                templateTemp = shareBean.getQqhy();
                if (!isQQInstall) {
                    ToastUtil.showShortToast(activity, "请安装相应的客户端");
                    return;
                }
            } else if (action.getPlatform() == SHARE_MEDIA.QZONE) {
                templateTemp = shareBean.getQqkj();
                if (!isQzoneInstall) {
                    ToastUtil.showShortToast(activity, "请安装相应的客户端");
                    return;
                }
                channel = ShareManage.channel_qqkj;
            }
            if (templateTemp == null) {
                ToastUtil.showShortToast(activity, "还没有分享模版");
                return;
            }
            //01，车主认证
            //02，租客认证
            //03，价表页面
            //04，下单页面
            //05，call车页面
            String title = templateTemp.getTitle();
            String text = templateTemp.getContent();
            UMImage image = new UMImage(activity, templateTemp.getIconUrlApp());
            String targetUrl = templateTemp.getPageUrl();
            // For ShareManage.huodong, page URL P becomes P?userId=U&serviceType=S&channel=C. For
            // 5, P is used as is. Otherwise it becomes
            // P?userId=U&orderId=O&serviceType=S&channel=C. Unset ids appear as the text null.
            if (serviceType == ShareManage.huodong) {
                targetUrl = targetUrl + "?userId=" + userId + "&serviceType=" + serviceType + "&channel=" + channel;
            } else if (serviceType == 5) {
                targetUrl = targetUrl;
            } else {
                targetUrl = targetUrl + "?userId=" + userId + "&orderId=" + orderId + "&serviceType=" + serviceType + "&channel=" + channel;
            }
            action.withTitle(title);
            action.setCallback(shareListener);
            action.withText(text);
            // Outside type 5, a null page URL has already become a string starting with "null".
            // This prefix check therefore leaves the target URL unset in that case, as it does for
            // any link not starting with http.
            if (targetUrl != null && targetUrl.startsWith("http")) {
                action.withTargetUrl(targetUrl);
            }
            if (image != null) {
                action.withMedia(image);
            }
            // Runs the share for the platform set above. Its outcome is reported to the callback
            // passed to setCallback, not returned here.
            action.share();
        }
    }
}
