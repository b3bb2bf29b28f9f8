/*
 * Saves bitmaps as PNG files in a yundi folder under the external storage root, loads them back
 * into an ImageView, and keeps photo file paths in SPUtils under caller-chosen keys. saveBitmap,
 * loadBitmap and clearPicture each rebuild the same directory from getStorageRoot and YUNDI_DIR,
 * so a file saved under one of the six name constants is found and deleted by the others. I/O
 * failures are printed and swallowed, so callers see errors only as a null or unchanged result.
 */
package com.obtavex.user.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obtavex.yundilibrary.utils.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureUtil {
    /**
     * These are file names inside the yundi directory. clearPicture deletes exactly these six, so
     * a new name added here needs a matching block there.
     */
    public static final String IDENTIFICATION = "identification.png";//账号认证
    public static final String DRIVER_LICENCE = "driver_licence.png";//驾驶证认证
    public static final String DRIVING_LICENSE = "driving_license.png";//行驶证认证
    public static final String PERSON_WITH_CAR = "person_with_car.png";//人车合一
    public static final String OBTAIN_EMPLOYMENT_LICENSE = "obtain_employment_license.png";//网约车准运证
    public static final String SUPERVISION_CARD = "supervision_card.png";//监管卡认证
    private static final String YUNDI_DIR = "/yundi/";

    /**
     * 获取SD卡的路径
     *
     * @return
     */
    private static String getStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 把图片写入本地缓存目录下
     *
     * @param photoBitmap
     * @param imgName
     */
    public static void saveBitmap(Bitmap photoBitmap, String imgName) {
        // mkdirs also creates missing parents, and its result is not checked. A directory that
        // cannot be made shows up later as a FileNotFoundException, which is only printed.
        File storageRoot = new File(getStorageRoot(), YUNDI_DIR);

        //创建目录
        if (!storageRoot.exists()) {
            storageRoot.mkdirs();
        }
        //目录下创建文件
        File picfile = new File(storageRoot, imgName);

        //创建空文件
        if (!picfile.exists()) {
            try {
                picfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //写入文件
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(picfile);
            // PNG is lossless, so Bitmap.compress ignores the quality of 100. An existing file of
            // the same name is overwritten from the start.
            photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // The finally block runs after every return above, so the stream is flushed and closed
            // whether or not compress succeeded.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取本地图片
     *
     * @param imageView
     * @param imgName
     */
    public static Bitmap loadBitmap(ImageView imageView, String imgName) {
        // Returns null when the directory or file is missing, when decodeStream cannot decode the
        // bytes, or when closing the stream fails.
        Bitmap map = null;
        File storageRoot = new File(getStorageRoot(), YUNDI_DIR);
        if (storageRoot.exists()) {
            File file = new File(storageRoot, imgName);
            if (file.exists()) {
                //文件输入流
                FileInputStream in = null;
                try {
                    in = new FileInputStream(file);
                    //对位图进行解码
                    map = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return map;
                } finally {
                    if (in != null) {
                        try {
                            // close runs before the ImageView is set. If close throws,
                            // setImageDrawable is skipped, map becomes null and the view is left
                            // unchanged. imageView must be non-null whenever decoding succeeds.
                            in.close();
                            //设置图片背景
                            if (map != null) {
                                imageView.setImageDrawable(new BitmapDrawable(map));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            //关闭失败时不返回图片
                            map = null;
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * 保存拍摄本地照片的路径
     *
     * @param key
     * @param imagePath
     */
    public static void saveCompressBitmapPath(String key, String imagePath) {
        SPUtils.put(key, imagePath);
    }

    /**
     * 获得拍摄图片路径
     */
    public static String getCompressBitmapPath(String key) {
        // The stored value is cast to String, and an unset key yields the empty default.
        String compressBitmapPath = (String) SPUtils.get(key, "");
        return compressBitmapPath;
    }

    /**
     * 获得本地照片并且设置到背景上
     *
     * @param layout
     * @return
     */
    public static Bitmap getCompressBitmapPath(FrameLayout layout, String key) {
        Bitmap bitmap = null;
        String imagePath = (String) SPUtils.get(key, "");
        if (!TextUtils.isEmpty(imagePath)) {
            // decodeFile returns null for a missing or unreadable path, yet the layout background
            // is still replaced and null is returned. An empty stored path leaves the layout
            // untouched.
            bitmap = BitmapFactory.decodeFile(imagePath);
            layout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
        return bitmap;
    }

    /**
     * 清除本地拍摄照片路径
     */
    public static void clearCompressBitmapPath() {
        // Only these four keys are removed. Paths saved through saveCompressBitmapPath under any
        // other key remain.
        SPUtils.remove("PHOTO_FIRST");
        SPUtils.remove("PHOTO_SECOND");
        SPUtils.remove("PHOTO_THIRD");
        SPUtils.remove("PHOTO_FOURTH");
    }

    /**
     * 清除本地照片
     */
    public static void clearPicture() {
        // Deletes only the six named files. The directory and any other files in it are kept, and
        // delete results are ignored.
        File storageRoot = new File(getStorageRoot(), YUNDI_DIR);
        //账号认证
        File file = new File(storageRoot, IDENTIFICATION);
        if (file.exists()) {
            file.delete();
        }
        //驾驶证认证
        file = new File(storageRoot, DRIVER_LICENCE);
        if (file.exists()) {
            file.delete();
        }
        //行驶证认证
        file = new File(storageRoot, DRIVING_LICENSE);
        if (file.exists()) {
            file.delete();
        }
        //人车合一
        file = new File(storageRoot, PERSON_WITH_CAR);
        if (file.exists()) {
            file.delete();
        }
        //网约车准运证
        file = new File(storageRoot, OBTAIN_EMPLOYMENT_LICENSE);
        if (file.exists()) {
            file.delete();
        }
        //监管卡认证
        file = new File(storageRoot, SUPERVISION_CARD);
        if (file.exists()) {
            file.delete();
        }
    }
}
