/*
 * Uploads a Bitmap or a local file path to Qiniu storage and reports the outcome through
 * UploadFileCallBack, handing the caller's tempMark back unchanged. uploadFile reuses the static
 * cached token while it has not timed out. Otherwise fetchTokenThenUpload requests a new token,
 * gives it a 50-minute lifetime, caches it and then calls uploadWithToken. In the failure branch
 * that has a callback, a failed upload also clears the cached token, so the next call fetches a
 * new one.
 */
package com.obtavex.user.base.request;

import android.graphics.Bitmap;

import com.obtavex.user.base.bean.TokenQiniu;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileManager {

    /**
     * Error codes passed to uploadFail: 0 when no token could be obtained, 1 when the upload
     * itself failed.
     */
    public final static int CODE_OBTAIN_TOKEN_FAILED = 0;
    public final static int CODE_UPFILE_FAILED = 1;

    /**
     * Token shared by every upload; null means the next upload must fetch one first.
     */
    public static TokenQiniu tokenQiniu;

    /**
     * The caller's tempMark comes back in both methods so the caller can tell concurrent uploads
     * apart.
     */
    public interface UploadFileCallBack {
        void uploadFail(int errorCode, String tempMark);

        void uploadSucc(String qiNiuKey, String tempMark);
    }

    /**
     * Holder class: the UploadManager is created the first time UPManager is used, not when
     * UploadFileManager loads.
     */
    public static class UPManager {
        static UploadManager uploadManager = new UploadManager();
    }

    /**
     * 上传本地文件或本地图片二进制流到七牛
     *
     * @param source 本地图片 Bitmap或文件绝对路径
     */
    public static void uploadFile(final Object source, final String tempMark, final UploadFileCallBack callBack) {
        if (tokenQiniu == null || tokenQiniu.isTimeOut()) {
            fetchTokenThenUpload(source, tempMark, callBack);
        } else {
            uploadWithToken(source, tempMark, callBack, tokenQiniu);
        }
    }

    /**
     * A source that is neither a Bitmap nor a String is not uploaded, and the callback is never
     * called.
     */
    static void uploadWithToken(final Object source, final String tempMark, final UploadFileCallBack callBack, TokenQiniu tokenQiniu) {
        String token = tokenQiniu.qiNiuToken;
        if (source instanceof Bitmap) {
            // compressBitmap recycles the bitmap, so the caller must not draw or reuse it after
            // handing it in.
            byte[] photo = compressBitmap((Bitmap) source);
            // No key is passed; on success the stored key is read back from the "key" field of the
            // response.
            UPManager.uploadManager.put(photo, null, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo ri, JSONObject response) {
                            Log.i("qiniu", key + ",\r\n " + ri + ",\r\n " + response);
                            if (ri.isOK()) {
                                if (callBack != null) {
                                    try {
                                        // If the response has no "key", the JSONException is only
                                        // printed, so neither callback method runs.
                                        callBack.uploadSucc(response.getString("key"), tempMark);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.uploadFail(CODE_UPFILE_FAILED, tempMark);
                                    // Clearing the cache makes the next uploadFile call fetch a
                                    // new token instead of reusing this one.
                                    UploadFileManager.tokenQiniu = null;
                                }
                            }
                        }
                    },
                    null);
        } else if (source instanceof String) {
            // Same flow as the Bitmap branch, but the file at the given absolute path is uploaded
            // directly.
            UPManager.uploadManager.put((String) source, null, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo ri, JSONObject response) {
                    Log.i("qiniu", key + ",\r\n " + ri + ",\r\n " + response);
                    if (ri.isOK()) {
                        if (callBack != null) {
                            try {
                                callBack.uploadSucc(response.getString("key"), tempMark);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.uploadFail(CODE_UPFILE_FAILED, tempMark);
                            UploadFileManager.tokenQiniu = null;
                        }
                    }
                }
            }, null);
        }
    }

    /**
     * 获取token
     */

    static void fetchTokenThenUpload(final Object source, final String tempMark, final UploadFileCallBack callBack) {
        Net.getNew().getApi().getQiniuToken().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                TokenQiniu tokenQiniu = (TokenQiniu) event.getNetResult();
                // The token is given a lifetime of 50 * 60 * 1000 = 3,000,000 ms from the moment
                // it arrives, stored in timeLimit.
                tokenQiniu.timeLimit = System.currentTimeMillis() + 50 * 60 * 1000L;
                UploadFileManager.tokenQiniu = tokenQiniu;
                uploadWithToken(source, tempMark, callBack, UploadFileManager.tokenQiniu);
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (callBack != null) {
                    callBack.uploadFail(CODE_OBTAIN_TOKEN_FAILED, tempMark);
                }
                return false;
            }
        });
    }

    /**
     * 压缩
     *
     * @param bitmap
     * @return
     */
    static byte[] compressBitmap(Bitmap bitmap) {
        // The bitmap is encoded as PNG into memory; recycle then frees its pixels once the bytes
        // are taken.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
        bitmap.recycle();
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

}
