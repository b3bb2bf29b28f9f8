package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.obtavex.user.base.utils.gradleconfig.UrlUtils;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the Qiniu upload client. Qiniu's upload server can't be had here, so the file is
 * stored through the backend stand-in, at the HTTP root the app itself uses for the API that
 * hands out the upload token (UrlUtils.getNewHttpUrl(), i.e. SPUtils key
 * UrlConfig.HTTP_URL_CONFIG when set):
 *
 *   POST {root}/qiniu/upload?token={token}[&key={key}]      (query values URL-encoded;
 *        Content-Type: application/octet-stream              no key = the server picks one)
 *        body: the file's bytes
 *   200 -> JSON object {"key": "<stored key>", "hash": "<any digest>"}; the handler gets
 *          (key, ResponseInfo 200, that JSON)
 *   other status -> the handler gets (key, ResponseInfo(status, body text or "HTTP <status>"), null)
 *   no answer -> ResponseInfo(-1, message); unreadable file -> -3; no data/token -> -4.
 *
 * The upload runs on its own thread; the handler is called on the main thread, as Qiniu's is.
 */
public class UploadManager {

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(data, null, key, token, handler);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(null, filePath, key, token, handler);
    }

    private void upload(final byte[] data, final String filePath, final String key, final String token,
                        final UpCompletionHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject json = null;
                String resultKey = key;
                try {
                    byte[] body = data != null ? data : (filePath != null ? readFile(filePath) : null);
                    if (body == null || token == null) {
                        info = new ResponseInfo(ResponseInfo.InvalidArgument, "no data or token");
                    } else {
                        HttpURLConnection conn = (HttpURLConnection) new URL(uploadUrl(key, token)).openConnection();
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(30000);
                        conn.setRequestProperty("Content-Type", "application/octet-stream");
                        conn.setFixedLengthStreamingMode(body.length);
                        OutputStream out = conn.getOutputStream();
                        out.write(body);
                        out.close();
                        int status = conn.getResponseCode();
                        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                        String text = in == null ? "" : new String(readAll(in), "UTF-8");
                        conn.disconnect();
                        if (status == 200) {
                            json = new JSONObject(text);
                            resultKey = json.optString("key", key);
                            info = new ResponseInfo(200, null);
                        } else {
                            info = new ResponseInfo(status, text.isEmpty() ? "HTTP " + status : text);
                        }
                    }
                } catch (FileReadException e) {
                    info = new ResponseInfo(ResponseInfo.FileError, e.getMessage());
                } catch (Exception e) {
                    json = null;
                    info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e));
                }
                final ResponseInfo fInfo = info;
                final JSONObject fJson = json;
                final String fKey = resultKey;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(fKey, fInfo, fJson);
                    }
                });
            }
        }).start();
    }

    private static String uploadUrl(String key, String token) throws IOException {
        String root = UrlUtils.getNewHttpUrl();
        while (root.endsWith("/")) root = root.substring(0, root.length() - 1);
        String url = root + "/qiniu/upload?token=" + URLEncoder.encode(token, "UTF-8");
        if (key != null) url += "&key=" + URLEncoder.encode(key, "UTF-8");
        return url;
    }

    private static byte[] readFile(String path) throws FileReadException {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            throw new FileReadException("cannot read " + path + ": " + e.getMessage());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static class FileReadException extends Exception {
        FileReadException(String message) {
            super(message);
        }
    }
}
