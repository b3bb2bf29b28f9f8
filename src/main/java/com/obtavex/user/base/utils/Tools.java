/*
 * Collects stateless static helpers used across the app: launching activities, formatting
 * distances, money, padded integers and seconds-based timestamps, masking and trimming strings,
 * reading the Wi-Fi IP and permission state, snapshotting a view to a Bitmap, filtering city lists
 * and RSA-encrypting a password to Base64. Most methods stand alone; getMoneyFomat chains
 * keepFloatCount into RemoveDcimalPoint, getIP relies on int2ip, and hideNum and haveBlank reuse
 * isNullString so null and empty text are treated alike.
 */
package com.obtavex.user.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.obtavex.user.base.bean.CityBean;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.RSAUtils;

import java.math.BigDecimal;
import java.security.PublicKey;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import com.obtavex.yundiuser.bean.ImgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Description:
 */
public class Tools extends MiscTool {


    public static void setSoftInputMode(Activity activity, int softInputMode) {
        activity.getWindow().setSoftInputMode(softInputMode);
    }


    /**
     * 获取view的Bitmap图像
     * 如果view的高度宽度有变化，这个方法的返回值也变化
     *
     * @param view
     * @return
     */
    public static Bitmap getBitmapFromView(View view) {
        // Destroying the old cache first forces getDrawingCache to render again, so a view whose
        // size changed gets a new image; measuring with UNSPECIFIED lets the view take its own
        // preferred width and height.
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache(true);
    }

    /**
     * 判断是否已经获取了某项权限
     *
     * @param cxt
     * @param permission
     * @return
     */
    public static boolean isGetPermission(Context cxt, String permission) {
        // The check is made against this app's own package name, so the result is true only when
        // the permission is granted to it.
        int p = cxt.getPackageManager().checkPermission(permission, cxt.getPackageName());
        return p == PackageManager.PERMISSION_GRANTED;
    }


    public static void startActivity(Activity cxt, Class<?> actClass){
        cxt.startActivity(new Intent(cxt, actClass));
    }




    public static String getFormatLength(double length, boolean isEng) {
        String distance;
        // Above 1000 the value is shown in kilometres with one decimal, e.g. 1500 gives 1.5KM.
        // Otherwise it is truncated down to whole tens of metres, e.g. 456.7 gives 45 tens and
        // then 450M. Exactly 1000 stays 1000M.
        if (length > 1000) {
            DecimalFormat df = new DecimalFormat("##0.0");
            distance = df.format((float) length / 1000);
            if (isEng) {
                distance += "KM";
            } else {
                distance += "公里";
            }

        } else {
            int lengthInt = (int) length;
            lengthInt = lengthInt / 10;
            distance = lengthInt * 10 + "";
            if (isEng) {
                distance += "M";
            } else {
                distance += "米";
            }
        }
        return distance;
    }

    /**
     * 保留float 的小数位数
     *
     * @param number 需要四舍五入的数字
     * @param point  需要保留的位数
     * @return 四舍五入后的结果
     */
    public static float keepFloatCount(float number, int point) {
        // A BigDecimal built from a float holds its exact binary value and is then rounded half up
        // to point places, e.g. 3.14159f with point 2 gives 3.14.
        BigDecimal b = new BigDecimal(number);
        return (float) b.setScale(point, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 给整数加前缀0
     * 例如 num=123 预期长度是5，则返回 00123
     *
     * @param num    要加前缀的整数
     * @param length
     * @return
     */
    public static String keepIntCount(int num, int length) {
        // Builds a pattern such as %05d, so num 123 with length 5 gives 00123; a length no longer
        // than the digits adds no zeros.
        return String.format("%0" + length + "d", num);
    }

    public static String keepFloatCountTwo(float number) {
        DecimalFormat df = new DecimalFormat("#####0.00");
        return df.format(number);
    }

    public static void startUpAct(Activity context, Class<?> cls, boolean isFinish, Bundle bd) {
        Intent intent = new Intent();
        // Extras are attached only when a bundle is given, and finish runs after startActivity, so
        // the new screen is launched before this one closes.
        if (bd != null) intent.putExtras(bd);
        intent.setClass(context, cls);
        context.startActivity(intent);
        if (isFinish) context.finish();
    }

    public static String getIP(Context cxt) {
        String ip = "0.0.0.0";
        try {
            WifiManager wm = (WifiManager) cxt.getSystemService(Context.WIFI_SERVICE);
            ip = int2ip(wm.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String int2ip(int ip) {
        StringBuilder sb = new StringBuilder();
        // The lowest byte becomes the first octet, so the int 0x0101A8C0 yields 192.168.1.1.
        // Masking each shift with 0xFF keeps every octet in 0 to 255 even though >> is signed.
        sb.append(ip & 0xFF).append(".");
        sb.append((ip >> 8) & 0xFF).append(".");
        sb.append((ip >> 16) & 0xFF).append(".");
        sb.append((ip >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * php转java时间
     *
     * @return
     */
    public static Date convertTimeStampFromPHP(long timestamp) {
        // 创建 Date 格式化对象。
        Date date = new Date();
        String timeStamp = "" + timestamp;

        // 检查传过来的时间戳是否为秒，例如 1464603287
        if (timeStamp.length() == 10) {
            // 传过来的时间戳为秒，则转换成毫秒。
            String tempTimeStamp = timeStamp + "000";
            // 设置 Date 的时间。
            date.setTime(Long.decode(tempTimeStamp));
        }
        return date;
    }

    /**
     * RSA加密
     *
     * @param pwd
     * @return
     */
    public static final String RSAEncode(String pwd) {
        PublicKey key = null;
        try {
            key = RSAUtils.loadPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCp5s/j1imEkC2KM4BawWPvivTFhiOQ6CpmZ6FbLuIS2bVtWXBQsk+LIC1ucXmTsE9B7z+bnVi1mlJdkCRpwbXka3ASESRUlHhiLxxgQ8sBCaprrW87l9ZU8hUr7GaTshzFwS3UfKK1xCs3d0+3DU+VjYZ7lw36Df5lyerdly8xtQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, and NO_WRAP keeps the Base64 result on a
        // single line.
        return Base64.encodeToString(RSAUtils.encryptData(pwd.getBytes(), key), Base64.NO_WRAP);
    }

    /**
     * 格式化日期
     *
     * @param fromTimeInt
     * @return date String
     */
    public static String phpTimeFormatToString(int fromTimeInt, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The 1000L literal makes the multiply happen in long, so large second counts do not
        // overflow int; formatting uses the default locale and time zone.
        Date date = new Date(fromTimeInt * 1000L);
        return sdf.format(date);

    }


    /**
     * 保留字符串后几位
     *
     * @param str
     * @param length
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String keepLastString(String str, int length) {
        // Null, empty, or text no longer than length comes back unchanged; otherwise only the tail
        // is kept, e.g. 13812345678 with length 4 gives 5678.
        if ((str != null && !str.equals(""))
                && str.length() > length) {
            return str.substring(str.length() - length, str.length());
        } else {
            return str;
        }

    }

    /**
     * 照片张数: the photos of an order's upload groups (ImgBean, each with its list of photo
     * names) added up; any other item counts as one photo. Used by the earlier version's order
     * screens.
     */
    public static int getPhotoSize(List list) {
        int size = 0;
        if (list == null) {
            return size;
        }
        for (Object item : list) {
            if (item instanceof ImgBean) {
                List<String> imgList = ((ImgBean) item).getImgList();
                // A group whose photo list is null counts as zero, and null items are skipped.
                size += imgList == null ? 0 : imgList.size();
            } else if (item != null) {
                size++;
            }
        }
        return size;
    }

    /**
     * 判断字符串是否为空或空字符串
     *
     * @param num
     * @return
     */
    public static boolean isNullString(String num) {
        if (num == null || num.equals("")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获得a-z的字符组
     *
     * @return
     */
    public static List<String> getAtoZletter() {
        List<String> letterArr = new ArrayList<>();
        String letterStr[] = {
                "A", "B", "C", "D", "E", "F", "G",
                "H", "J", "K", "L", "M", "N",
                "P", "Q", "R", "S", "T", "U", "V",
                "W", "X", "Y", "Z"};
        Collections.addAll(letterArr, letterStr);
        return letterArr;
    }

    /**
     * 去除list元素重复部分
     *
     * @param list
     */
    public static void removeDuplicate(List list) {
        // The list is rebuilt in place from a HashSet, so duplicates are judged by equals and
        // hashCode, and the resulting order is the set's iteration order, not the original one.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
    }

    /**
     * 判断sim卡是否可用，目前总是返回true
     *
     * @param cxt
     * @return
     */
    public static boolean isCanUseSim(Context cxt) {
        return true;

    }


    /**
     * 将手机号码有替换成*
     *
     * @param phoneNum
     * @return
     */
    public static String hideNum(String phoneNum, int startLength, int endLength) {
        String reNum = phoneNum;
        // Masking happens only when the text is longer than both kept ends together, so markLength
        // is at least 1 here; e.g. 13812345678 with 3 and 4 gives 138****5678.
        if (!Tools.isNullString(phoneNum) && phoneNum.length() > startLength + endLength) {
            String mark = "";
            int markLength = phoneNum.length() - startLength - endLength;
            if (markLength > 0) {
                for (int i = 0; i < markLength; i++) {
                    mark = mark + "*";
                }
            }
            reNum = phoneNum.substring(0, startLength) + mark + phoneNum.substring(phoneNum.length() -
                    endLength, phoneNum.length());
        }
        return reNum;
    }

    /**
     * 小数位数
     */
    public static String keepStringNum(String str, int length) {
        String result;
        if (str == null) {
            result = "";
        } else {
            // left runs from the dot up to, but not including, the last character. For example,
            // 1.5 with length 2 gives left ".", so one zero is added to make 1.50. With 1.234 and
            // length 2, left is ".23", longer than 2, so it is rounded half up to 1.23. Text
            // without a dot is returned unchanged.
            String left = str.indexOf(".") < 0 ? "" : str.substring(str.indexOf("."), str.length() - 1);
            if (left.length() > 0) {
                //超出需要位数，截取
                if (left.length() > length) {
                    BigDecimal b = new BigDecimal(str);
                    result = "" + b.setScale(length, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                //不足位数，补零
                else if (length - left.length() != 0) {
                    int diff = length - left.length();
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    for (int i = 0; i < diff; i++) {
                        sb.append("0");
                    }
                    result = sb.toString();
                } else {
                    result = str;
                }
            } else {
                result = str;
            }
        }
        return result;
    }

    /**
     * 判断是否含有空格,是：true
     */
    public static boolean haveBlank(String str) {
        return !isNullString(str) && str.contains(" ");
    }


    public static String RemoveDcimalPoint(float i) {
        // Removes the run of trailing zeros from the float's text and then a dangling dot, e.g.
        // 3.0f prints as 3.0, becomes 3. and then 3, while 12.5f stays 12.5.
        return ("" + i).replaceAll("0+?$", "")
                .replaceAll("[.]$", "");
    }

    public static String RemoveDcimalPoint(double i) {
        return ("" + i).replaceAll("0+?$", "")
                .replaceAll("[.]$", "");
    }

    public static String getMoneyFomat(float i) {
        // Rounds half up to two places before trimming, e.g. 2.456f gives 2.46 and 5.0f gives 5.
        return RemoveDcimalPoint(keepFloatCount(i, 2));
    }


    public static List<CityBean> filterCity(List<CityBean> cList) {
        List<CityBean> newList = new ArrayList<>();
        if (cList != null) {
            for (CityBean cityBean : cList) {
                // Keeps only cities whose open and sale flags are both 1; a null input yields an
                // empty new list rather than null.
                if (cityBean.open == 1 && cityBean.sale == 1) newList.add(cityBean);
            }
        }
        return newList;
    }

}
