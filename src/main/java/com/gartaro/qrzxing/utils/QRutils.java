/*
 * Renders text as a QR code with zxing into a black-and-white bitmap and returns it PNG-encoded in
 * memory.
 */
package com.gartaro.qrzxing.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具(zxing)
 */
public class QRutils {

    /**
     * 生成二维码图片
     *
     * @param content 内容
     * @param width   宽(px)
     * @param height  高(px)
     * @return PNG 图片数据，内容为空或生成失败时为空的流
     */
    public static ByteArrayOutputStream createQrcode(String content, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (content == null || content.length() == 0) {
            // Callers tell an empty result by size(), which is also what a WriterException leaves
            // behind.
            return out;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Text is encoded as UTF-8, with a quiet zone of one module around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major: pixel (x, y) goes to index y * width + x, black where the matrix
                    // bit is set.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return out;
    }
}
