/*
 * Net provides static entry points for networking and Glide image loading. init builds three
 * host-specific clients, and NetInstance holds the main OkHttpUtils plus one shared HttpHeaders
 * map. Login and logout methods fill that map and push it as common headers onto the main client
 * and the three host clients. init and setOkHttpUtils must run before get, initHttpNet,
 * setDefaultParams or clearDefaultRequest, because those dereference the clients without null
 * checks.
 */
package com.obtavex.user.base.request;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obtavex.user.base.C;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.http.net.NetUtil;
import com.obtavex.yundilibrary.ydsocket.SocketClient;
import com.obtavex.yundilibrary.ydsocket.utils.SocketHelper;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.model.HttpHeaders;
import ricky.oknet.utils.ApiHelper;

/**
 * des:请求网络
 */

public class Net {
    /**
     * Joined with the package name, FOREWARD_SLASH and a resource id in buildResourceUri to form a
     * resource URI.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    /**
     * These three fields are assigned only in init and stay null until it runs; the getters below
     * return them unchanged.
     */
    public static NetNew mNetNew;
    public static NetDdt mNetDdt;
    public static NetWyc mNetWyc;

    /**
     * Each client gets its own host constant from C.NET; the NetInstance header methods later call
     * getOkHttpUtils on all three.
     */
    public static void init(Application mApplication) {

        mNetDdt = new NetDdt(mApplication, C.NET.DDT_HOST);

        mNetWyc = new NetWyc(mApplication, C.NET.WYC_HOST);

        mNetNew = new NetNew(mApplication, C.NET.NEW_HOST);
    }


    public static NetApi get() {
        // The cache mode is reset to DEFAULT on every call, so a mode set elsewhere on the shared
        // client does not carry into this request.
        NetInstance.okHttpUtils.setCacheMode(CacheMode.DEFAULT);
        return NetInstance.getApi();
    }


    /**
     * Unlike get, this does not touch okHttpUtils, so it works before setOkHttpUtils.
     */
    public static SocketApi getSocket() {
        return NetInstance.getSokcetApi();
    }

    public static NetDdt getDdt() {
        return mNetDdt;
    }

    public static NetWyc getWyc() {
        return mNetWyc;
    }

    public static NetNew getNew() {
        return mNetNew;
    }

    public static class NetInstance {
        /**
         * HOST is read only when setOkHttpUtils runs, so changing it later does not move an
         * already configured client.
         */
        public static String HOST = C.NET.HOST;
        public static OkHttpUtils okHttpUtils;
        /**
         * One map serves every setter; put overwrites a key, and the whole map is re-sent each
         * time, so earlier keys such as timestamp, uid or mobile stay in it.
         */
        public static HttpHeaders httpHeaders = new HttpHeaders();

        public static NetApi getApi() {
            return ApiHelper.get(NetApi.class, okHttpUtils, okHttpUtils.getContext());
        }

        public static SocketApi getSokcetApi() {
            return SocketHelper.get(SocketApi.class);
        }

        public static void setOkHttpUtils(OkHttpUtils okHttpUtils) {
            NetInstance.okHttpUtils = okHttpUtils;
            // The base URL is applied as soon as the client is stored, before any header call can
            // use it.
            NetInstance.okHttpUtils.baseUrl(HOST);
        }

        //设置默认的请求参数和解密
        public static void initHttpNet() {
            // Headers come first, then the decipher keys; both steps read the user cached in
            // DataCache.
            setDefaultParams();
            setDecipherData();
        }

        /**
         * This overload takes its values from the arguments instead of DataCache and leaves the
         * SocketClient user id unchanged; appName is always "0".
         */
        public static void initHttpNet(String token, String userId, String md5key, String publicKey) {
            httpHeaders.put("token", token);
            httpHeaders.put("userId", userId);
            httpHeaders.put("appName", "0");
            // Concatenating with an empty string turns a null version or language into the text
            // "null".
            httpHeaders.put("version", MiscTool.getVersionName(ApplicationUser.getInstance()) + "");
            httpHeaders.put("language", MiscTool.getLanguage(ApplicationUser.getInstance()) + "");
            // The same map instance goes to all four clients, so they end up with identical common
            // headers.
            okHttpUtils.addCommonHeaders(httpHeaders);
            mNetDdt.getOkHttpUtils().addCommonHeaders(httpHeaders);
            mNetWyc.getOkHttpUtils().addCommonHeaders(httpHeaders);
            mNetNew.getOkHttpUtils().addCommonHeaders(httpHeaders);
            NetUtil.setDecipher(token, md5key, publicKey);
        }


        public static void setDefaultParams() {
            // A null token or user id becomes the text "null" here, not an empty header.
            httpHeaders.put("token", DataCache.getInstance().getUser().getToken() + "");
            httpHeaders.put("userId", DataCache.getInstance().getUser().getUserId() + "");
            httpHeaders.put("appName", "0");
            httpHeaders.put("version", MiscTool.getVersionName(ApplicationUser.getInstance()) + "");
            httpHeaders.put("language", MiscTool.getLanguage(ApplicationUser.getInstance()) + "");
            okHttpUtils.addCommonHeaders(httpHeaders);
            mNetDdt.getOkHttpUtils().addCommonHeaders(httpHeaders);
            mNetWyc.getOkHttpUtils().addCommonHeaders(httpHeaders);
            mNetNew.getOkHttpUtils().addCommonHeaders(httpHeaders);
            // The socket id is set only when a user id is present; parseInt turns "42" into 42 and
            // throws NumberFormatException for text such as "12a".
            if (DataCache.getInstance().getUser() != null && DataCache.getInstance().getUser().getUserId() != null) {
                SocketClient.getInstance().setUserId(Integer.parseInt(DataCache.getInstance().getUser().getUserId()));
            }
        }

        public static void setDecipherData() {
            // The token, MD5 key and public key from the cached user are handed to NetUtil
            // together.
            NetUtil.setDecipher(DataCache.getInstance().getUser().getToken(),
                    DataCache.getInstance().getUser().getMd5Key(),
                    DataCache.getInstance().getUser().getPublicKey());
        }

        public static void setSocketDefault(int userId, int cityId, int orderId, String token, String productType, String requestType) {
        }


        /**
         * This setter and the token, uid and mobile setters below push the map only to the main
         * client, not to the Ddt, Wyc or New clients.
         */
        public static void setTimeStamp(String timeStamp) {
            httpHeaders.put("timestamp", timeStamp);
            okHttpUtils.addCommonHeaders(httpHeaders);
        }


        public static void setToken(String token) {
            httpHeaders.put("token", token);
            okHttpUtils.addCommonHeaders(httpHeaders);
        }

        public static void setUserId(long userId) {
            // The key "uid" is separate from the "userId" header; an id of 1001 is sent as "1001".
            httpHeaders.put("uid", userId + "");
            okHttpUtils.addCommonHeaders(httpHeaders);
        }

        public static void setMobile(String mobile) {
            // A null mobile is sent as the text "null".
            httpHeaders.put("mobile", mobile + "");
            okHttpUtils.addCommonHeaders(httpHeaders);
        }

        /**
         * 清除网络有关的东西
         */
        public static void clearDefaultRequest() {
            // The token and userId headers are blanked on every client, without reading the cached
            // user. The socket user id is then set to 0.
            httpHeaders.put("token", "");
            httpHeaders.put("userId", "");
            okHttpUtils.addCommonHeaders(httpHeaders);
            mNetDdt.getOkHttpUtils().addCommonHeaders(httpHeaders);
            mNetWyc.getOkHttpUtils().addCommonHeaders(httpHeaders);
            mNetNew.getOkHttpUtils().addCommonHeaders(httpHeaders);
            SocketClient.getInstance().setUserId(0);
        }
    }

    public static void adapterImageLoader() {
    }

    public static void imageLoader(Context context, int resouceId, ImageView imageView) {
        // A null context falls back to the application instance, so Glide is tied to the app
        // lifecycle rather than to a screen.
        if (context == null) context = ApplicationUser.getInstance();
        Uri uri = buildResourceUri(context, resouceId);
        // The memory cache is skipped, so the resource is decoded again on each call;
        // thumbnail(0.1f) first shows a copy at a tenth of the size.
        Glide.with(context)
                .load(uri)
                .dontAnimate()
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 加载原图
     */
    public static void imageLoaderOriginal(Context context, String url, ImageView imageView, int loading, int fail) {
        if (context == null) context = ApplicationUser.getInstance();
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk; with no
        // override, the image loads at its own size.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .skipMemoryCache(true)
                .placeholder(loading)
                .error(fail)
                .into(imageView);
    }

    /**
     * 获取bitmap
     * @param context
     * @param url
     * @param imageLoaderCallBack
     */
    public static void imageLoader(Context context, String url, final ImageLoaderCallBack imageLoaderCallBack ){
        // Unlike the other overloads, the context is used as given, with no fallback.
        Glide.with(context)
                .load(url)
                .asBitmap() //必须
                .toBytes()
                .centerCrop()
                .into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                        Bitmap bitmap = null;
                        // Glide returns the bitmap as bytes, which are decoded back here; null
                        // bytes give the callback a null bitmap.
                        if (bytes != null){
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        }
                        imageLoaderCallBack.getBitmap(bitmap);
                    }
                });
    }


    /**
     * 设置请求大小的图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void imageLoader(Context context, String url, ImageView imageView, int loading, int fail) {
        if (context == null) context = ApplicationUser.getInstance();
        // A fixed 200 by 114 dp box is converted to pixels for the current screen before being
        // passed to override.
        int width = DensityUtil.dip2px(context, 200);
        int height = DensityUtil.dip2px(context, 114);
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .override(width, height)
                .skipMemoryCache(true)
                .placeholder(loading)
                .error(fail)
                .into(imageView);
    }

    /**
     * 设置请求大小的图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void imageLoaderSmall(Context context, String url, ImageView imageView, int loading, int fail) {
        if (context == null) context = ApplicationUser.getInstance();
        // The target size comes from DataCache, and the memory cache is used here, unlike
        // imageLoader and imageLoaderOriginal.
        int width = DataCache.getInstance().getImageWidth();
        int height = DataCache.getInstance().getImageHeight();
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .override(width, height)
                .placeholder(loading)
                .error(fail)
                .into(imageView);
    }

    /**
     * 设置请求大小的图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void imageLoaderHasMemory(Context context, String url, ImageView imageView, int loading, int fail) {
        if (context == null) context = ApplicationUser.getInstance();
        // The size is taken from the same DataCache values as imageLoaderSmall.
        int width = DataCache.getInstance().getImageWidth();
        int height = DataCache.getInstance().getImageHeight();
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .override(width, height)
                .placeholder(loading)
                .error(fail)
                .into(imageView);
    }

    private static Uri buildResourceUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    public interface ImageLoaderCallBack{
        void getBitmap(Bitmap bitmap);
    }


    /**
     * 清除glide内存
     */
    public static void clearMemory(){
        // Clears only Glide's memory cache for the application context; Glide requires this call
        // on the main thread.
        Glide.get(ApplicationUser.getInstance()).clearMemory();
    }
}
