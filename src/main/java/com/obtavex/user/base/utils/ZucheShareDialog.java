/*
 * Builds a share dialog that sends a text, a link and an optional image to WeChat, WeChat Moments,
 * Weibo, QQ or QZone through the Umeng ShareAction API. The Builder stores the share content and
 * an invitation code. create() inflates the layout, shows the code, hides buttons for platforms
 * that are not installed and wires up the radio group. Picking a button sets that platform on the
 * Builder's single ShareAction, calls shareTo to attach the content and callback, starts the share
 * and dismisses the dialog. Content fields are read only at share time, while the code is read
 * when create() runs.
 */
package com.obtavex.user.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

/**
 * 租车分享dialog
 */
public class ZucheShareDialog extends Dialog {
    
    
    /**
     * The default theme is DialogTransparent; Builder.create uses the two-argument constructor
     * with ShareDialogTransparent instead.
     */
    public ZucheShareDialog(Context context) {
        super(context, R.style.DialogTransparent);
        
    }

    public ZucheShareDialog(Context context, int theme) {
        super(context, theme);
    }
    
    /**
     * Collects share content through chained setters; one Builder owns one ShareAction bound to
     * its Activity, and every dialog it creates reuses that instance.
     */
    public static class Builder{
        
        private ShareAction shareAction;
        private UMShareListener shareListener;
        private Activity activity;
        private String targetUrl;//跳转的Url
        private String text;
        private String title;
        private UMImage image;//用来设置分享的图片
        private UMusic music;
        private UMVideo video;
        private UMEmoji emoji;
        /**
         * Invitation code shown in the dialog; it is copied into the label during create(), so it
         * must be set before that call, or the label shows null after the prefix.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder(Activity activity) {
            this.activity = activity;
            shareAction = new ShareAction(activity);
        }

        public Builder setUMShareListener(UMShareListener shareListener){
            this.shareListener = shareListener;
            return this;
        }
        
        public Builder setText(String text){
            this.text = text;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setTargetUrl(String url){
            this.targetUrl = url;
            return this;
        }
        
        public Builder setImageFromUrl(Context context, String url){
            this.image = new UMImage(context, url);
            return this;
        }

        public Builder setImageBitmap(Context context, Bitmap bitmap){
            this.image = new UMImage(context, bitmap);
            return this;
        }

        public void setUmEmoji(UMEmoji emoji){
            this.emoji = emoji;
        }

        public void setuMusic(UMusic music){
            this.music = music;
        }

        public void setUmVideo(UMVideo video){
            this.video = video;
        }
        
        public ZucheShareDialog create() {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ZucheShareDialog dialog = new ZucheShareDialog(activity,R.style.ShareDialogTransparent);
            View layout = inflater.inflate(R.layout.dialog_share_zuche, null);
            RelativeLayout rl_shadow = (RelativeLayout) layout.findViewById(R.id.rl_shadow);
            final RadioGroup radioGroupItem = (RadioGroup) layout.findViewById(R.id.rg_share);
            TextView copyCodeTv = (TextView) layout.findViewById(R.id.copyCodeTv);
            TextView noShareSoftTv = (TextView) layout.findViewById(R.id.noShareSoftTv);
            final RadioButton rbWechat = (RadioButton) layout.findViewById(R.id.rb_wechat_friend);
            final RadioButton rbCircleShare = (RadioButton) layout.findViewById(R.id.rb_circle_share);
            final RadioButton rbWeiboShare = (RadioButton) layout.findViewById(R.id.rb_weibo_share);
            final RadioButton rbQQShare = (RadioButton) layout.findViewById(R.id.rb_qq_share);
            final RadioButton rbQQZoneShare = (RadioButton) layout.findViewById(R.id.rb_qzone_share);
            
            // Releasing a touch on the shadow area closes the dialog; returning true for every
            // event consumes all touches on it, including the down and move events that do
            // nothing.
            rl_shadow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEvent.ACTION_UP == event.getAction() && v.getId() == R.id.rl_shadow) {
                        dialog.dismiss();
                    }
                    return true;
                }
            });
            copyCodeTv.setText("邀请码："+code);
            
            // Each branch sets the platform for the checked id, shares, then dismisses, so one
            // pick starts one share; an id not listed here does nothing.
            radioGroupItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    //单选监听器
                    if (R.id.rb_wechat_friend == checkedId){//微信好友
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                        shareTo(shareAction);
                        dialog.dismiss();
                    }else if (R.id.rb_circle_share == checkedId){//微信朋友圈分享
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        shareTo(shareAction);
                        dialog.dismiss();
                    }else if (R.id.rb_weibo_share == checkedId){//微博分享
                        shareAction.setPlatform(SHARE_MEDIA.SINA);
                        shareTo(shareAction);
                        dialog.dismiss();
                    }else if (R.id.rb_qq_share == checkedId){//qq分享
                        shareAction.setPlatform(SHARE_MEDIA.QQ);
                        shareTo(shareAction);
                        dialog.dismiss();
                    }else if (R.id.rb_qzone_share == checkedId){//qq空间分享
                        shareAction.setPlatform(SHARE_MEDIA.QZONE);
                        shareTo(shareAction);
                        dialog.dismiss();
                    }
                }
            });
            
            dialog.setContentView(layout);
            activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            boolean isInstallWX = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
            boolean isInstallWXC = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
            boolean isInstallWB = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA);
            boolean isInstallQQ = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
            boolean isInstallQZ = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QZONE);

            //未安装任何一款APP
            if (!isInstallWX && !isInstallWXC && !isInstallWB && !isInstallQQ){
                // When the WeChat, Moments, Weibo and QQ checks are all false, the whole radio
                // group is replaced by the no-app message; otherwise each button whose own
                // platform check is false is hidden.
                radioGroupItem.setVisibility(View.GONE);
                noShareSoftTv.setVisibility(View.VISIBLE);
            }else{
                radioGroupItem.setVisibility(View.VISIBLE);
                noShareSoftTv.setVisibility(View.GONE);

                if (!isInstallWX){
                    rbWechat.setVisibility(View.GONE);
                }

                if (!isInstallWXC){
                    rbCircleShare.setVisibility(View.GONE);
                }

                if (!isInstallWB){
                    rbWeiboShare.setVisibility(View.GONE);
                }

                if (!isInstallQQ){
                    rbQQShare.setVisibility(View.GONE);
                }

                if (!isInstallQZ){
                    rbQQZoneShare.setVisibility(View.GONE);
                }
            }
            return dialog;
        }

        /**
         * Reads text, targetUrl, image and shareListener at call time, so setters called after
         * create() but before a pick still apply. WeChat, Moments and Weibo get the link appended
         * to the text, e.g. text "Hi" and url "u" become "Hi  u". QQ and QZone get the text and
         * target url separately, plus the image when one was set. A null text or url is
         * concatenated as the word null.
         */
        private void shareTo(ShareAction shareAction){
            shareAction.setCallback(shareListener);
            if (shareAction.getPlatform() == SHARE_MEDIA.WEIXIN){//微信分享
                shareAction.withText(text + "" + "  " + targetUrl);
            }else if (shareAction.getPlatform() == SHARE_MEDIA.WEIXIN_CIRCLE) {//微信朋友圈分享
                shareAction.withText(text + "" + "  " + targetUrl);
            }else if (shareAction.getPlatform() == SHARE_MEDIA.SINA){//微博分享
                shareAction.withText(text + "" + "  " + targetUrl);
            }else if (shareAction.getPlatform() == SHARE_MEDIA.QQ){//qq分享
                shareAction.withText(text);
                shareAction.withTargetUrl(targetUrl);
                if (image != null) {
                    shareAction.withMedia(image);
                }
            }else if (shareAction.getPlatform() == SHARE_MEDIA.QZONE){//qq空间分享
                shareAction.withText(text);
                shareAction.withTargetUrl(targetUrl);
                if (image != null) {
                    shareAction.withMedia(image);
                }
            }
            // Starts the share with the content set above; results go to the callback attached at
            // the top of this method.
            shareAction.share();
        }
    }


}
