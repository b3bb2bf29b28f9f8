/*
 * Gets an image from the camera or the picture library, optionally has an external crop activity
 * cut it to 1:1 or 4:3, and writes a downscaled JPEG whose path it returns. The start methods
 * check the runtime permission, pick the output file and launch an intent. Each activity result
 * goes back through getCompressPath, which picks the source file by request code and then either
 * launches the crop, whose result returns the same way, or compresses.
 */
package com.gartaro.photocut;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.gartaro.photocut.util.FileUtil;
import com.gartaro.photocut.util.ImageUtil;
import com.gartaro.photocut.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照/相册取图，按模式裁剪，压缩后给出图片路径。图片都放在缓存目录的 cropCache 下。
 * 宿主 Activity 的 onActivityResult 调 getCompressPath，onRequestPermissionsResult 调
 * onRequestPermissionsResult。
 */
public class YDCropper {
    /**
     * 裁剪为正方形
     */
    public static final int MODE_CROP_SQUARE = 1;
    /**
     * 不裁剪，只压缩
     */
    public static final int MODE_NO_CROP = 2;
    /**
     * 裁剪为 4:3
     */
    public static final int MODE_CROP_4_3 = 3;

    /**
     * Request codes getCompressPath recognizes; results with any other code make it return null.
     */
    public static final int REQUEST_CAMERA = 10001;
    public static final int REQUEST_ALBUM = 10002;
    public static final int REQUEST_CROP = 10003;
    private static final int PERMISSION_CAMERA = 10011;
    private static final int PERMISSION_ALBUM = 10012;

    public static final String CACHE_DIR = "cropCache";
    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    private final Activity activity;
    private final int mode;
    /**
     * Output file chosen before launching the camera or the crop activity; a new instance starts
     * with both null.
     */
    private File cameraFile;
    private File cropFile;

    public YDCropper(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * 缓存文件的 content:// 地址(清单里声明的 FileProvider)，交给相机和裁剪程序
     */
    private Uri uriOf(File file) {
        // All files passed here lie in the cropCache directory; FileProvider.getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private File getCacheDir() {
        File dir = new File(StorageUtils.getCacheDirectory(activity), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File newCacheFile(String prefix) {
        // Names join the prefix and the current time in milliseconds, so calls made at different
        // milliseconds get different files.
        return new File(getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 缓存目录里以 prefix 开头、最近写入的文件(实例重建后用来找回相机/裁剪的输出)
     */
    private File latestCacheFile(String prefix) {
        File[] files = getCacheDir().listFiles();
        File latest = null;
        if (files != null) {
            for (File f : files) {
                // Strict greater-than keeps the first of equally timed files; the result is null
                // when the directory cannot be listed or nothing matches.
                if (f.getName().startsWith(prefix) && (latest == null || f.lastModified() > latest.lastModified())) {
                    latest = f;
                }
            }
        }
        return latest;
    }

    /**
     * 拍照(没有相机权限时先申请)
     */
    public void getPhotoFromCamera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }
        // The camera writes the full-size image to this file through EXTRA_OUTPUT; the grant flags
        // let it write to the content URI.
        cameraFile = newCacheFile("camera_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选图(没有读存储权限时先申请)
     */
    public void getPhotoFromPictureLibrary() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_ALBUM);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 处理取图结果
     *
     * @return 压缩后的图片路径；不是取图的结果、取消、或转去裁剪时为 null
     */
    public String getCompressPath(int requestCode, int resultCode, Intent data) {
        // A non-OK result, including cancel, returns null before the request code is examined and
        // leaves cameraFile and cropFile as they are.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        File source;
        switch (requestCode) {
            case REQUEST_CAMERA:
                source = cameraFile != null ? cameraFile : latestCacheFile("camera_");
                break;
            case REQUEST_ALBUM:
                // The picked image is copied into cropCache so the crop intent, via uriOf, and
                // compress both work on a local File.
                source = copyToCache(data == null ? null : data.getData());
                break;
            case REQUEST_CROP:
                return compress(cropFile != null ? cropFile : latestCacheFile("crop_"));
            default:
                return null;
        }
        if (source == null || !source.exists()) {
            return null;
        }
        // Crop modes return null here and deliver the path later, when the crop result comes back
        // with REQUEST_CROP; any other mode value, not only MODE_NO_CROP, compresses at once.
        if (mode == MODE_CROP_SQUARE || mode == MODE_CROP_4_3) {
            startCrop(source);
            return null;
        }
        return compress(source);
    }

    private void startCrop(File source) {
        cropFile = newCacheFile("crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(source), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", mode == MODE_CROP_SQUARE ? 1 : 4);
        intent.putExtra("aspectY", mode == MODE_CROP_SQUARE ? 1 : 3);
        intent.putExtra("scale", true);
        // The crop activity is asked to write into cropFile rather than return the bitmap in the
        // result intent.
        intent.putExtra("return-data", false);
        Uri output = uriOf(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // 授权给 data(读原图)与 ClipData(写裁剪结果)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setClipData(ClipData.newRawUri(null, output));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 把相册返回的图片复制到缓存目录
     */
    private File copyToCache(Uri uri) {
        // Null for a missing URI, a null stream or an IOException; otherwise a new album_ file
        // with a byte-for-byte copy.
        if (uri == null) {
            return null;
        }
        File file = newCacheFile("album_");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 缩到长边不超过 MAX_SIZE 附近，JPEG 压缩保存
     */
    private String compress(File source) {
        if (source == null || !source.exists()) {
            return null;
        }
        // Sampling is by powers of two, so the size limit is approximate: a 4000x3000 photo gets
        // sample size 2 and decodes at 2000x1500.
        Bitmap bitmap = ImageUtil.loadBitmap(source.getAbsolutePath(), MAX_SIZE, MAX_SIZE);
        if (bitmap == null) {
            return null;
        }
        File target = newCacheFile("compress_");
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            // Each call writes a new compress_ file at quality 80 and leaves the source file in
            // place.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(out);
            // The bitmap is recycled after writing, also when opening the target file failed.
            bitmap.recycle();
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 删除 cropCache 下的所有图片
     */
    public boolean clearCache() {
        // Removes the directory itself too; getCacheDir recreates it on the next capture.
        return FileUtil.deleteDir(new File(StorageUtils.getCacheDirectory(activity), CACHE_DIR));
    }

    /**
     * 权限申请结果：获准后继续拍照或选图
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since each request asks for one permission; a denial
        // or an empty result does nothing.
        if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == PERMISSION_CAMERA) {
            // The start method checks the permission again, which now passes, and launches its
            // intent.
            getPhotoFromCamera();
        } else if (requestCode == PERMISSION_ALBUM) {
            getPhotoFromPictureLibrary();
        }
    }
}
