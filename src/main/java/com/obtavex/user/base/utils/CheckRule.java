package com.obtavex.user.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 输入的校验规则: 手机号, 姓名, 身份证号, 邮箱.
 */
public class CheckRule {

    /**
     * 11 digits starting with 1.
     */
    public static boolean checkTelephone(String tel) {
        // The second digit must be 3 to 9, so "12345678901" is rejected.
        return !TextUtils.isEmpty(tel) && Pattern.matches("^1[3-9]\\d{9}$", tel);
    }

    /**
     * 2 to 15 Chinese characters (a "·" may join two parts of a name).
     */
    public static boolean checkName(String name) {
        // The length bound counts the "·" as well, so "阿·布" is 3 long. A single character matches
        // the pattern but fails the length test.
        return !TextUtils.isEmpty(name) && Pattern.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$", name)
                && name.length() >= 2 && name.length() <= 15;
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email)
                && Pattern.matches("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
    }

    /**
     * One weight for each of the 17 digits before the check code, and one check code for each
     * remainder 0 to 10.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 身份证号: 15 digits (old form) or 17 digits and a check code, with a real birth date not in
     * the future; the 18-digit form must have the right check code.
     */
    public static boolean checkIdentificationID(String id) throws ParseException {
        if (TextUtils.isEmpty(id)) return false;
        String birth;
        if (Pattern.matches("^\\d{15}$", id)) {
            // The old form has a two-digit year and is taken as 19xx: digits "800101" give
            // "19800101".
            birth = "19" + id.substring(6, 12);
        } else if (Pattern.matches("^\\d{17}[\\dXx]$", id)) {
            // The 18-digit form holds yyyyMMdd at positions 6 to 13.
            birth = id.substring(6, 14);
        } else {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        // With lenient off, an impossible date such as 19990230 makes parse throw ParseException
        // rather than return false.
        Date date = format.parse(birth);
        if (date.after(new Date()) || !format.format(date).equals(birth)) return false;
        // The 15-digit form has no check code.
        if (id.length() == 15) return true;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // A lower-case x counts as X. A remainder of 2, for example, needs 'X'.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
