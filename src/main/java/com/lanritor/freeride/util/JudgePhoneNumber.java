package com.lanritor.freeride.util;

import android.text.TextUtils;

public class JudgePhoneNumber {
    /**
     *
     * 判断手机号是否有效
     * @return 有效true 无效false
     */
    public static boolean judgePhoneNums(String phoneNums){
        // The length check runs first. The regex alone also requires exactly 11 characters,
        // because matches() must fit the whole string.
        if (isMatchLength(phoneNums, 11) && isMobileNO(phoneNums)) {
            return true;
        }
        Toast.show("手机号码输入有误！");
        return false;
    }

    /**
     *
     * 判断手机号码长度是否有效
     * @param length 手机号长度
     * @return true 手机号码有效
     */
    public static boolean isMatchLength(String str, int length) {
        // Empty input returns false before the length comparison.
        if (str.isEmpty()) {
            return false;
        } else {
            return str.length() == length;
        }
    }

    /**
     *
     * 验证手机号码
     * @param mobileNums 手机号码
     *
     */
    public static boolean isMobileNO(String mobileNums) {
        /**
         *
         * 第一位为1
         * 第二位为3、4、5、7、8
         * 第三位为0-9
         * 第四位为0-9
         * 第五位为0-9
         * 第六位为0-9
         * 第七位为0-9
         * 第八位为0-9
         * 第九位为0-9
         * 第十位为0-9
         * 第十一位为0-9
         */

        String regex = "[1][34578]\\d{9}";

        // Null or empty input returns false without running the regex.
        if (TextUtils.isEmpty(mobileNums)) {
            return false;
        } else {
            return mobileNums.matches(regex);
        }
    }

}
