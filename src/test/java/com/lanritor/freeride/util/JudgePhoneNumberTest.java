/*
 * Checks JudgePhoneNumber.judgePhoneNums: an eleven-digit number starting 13 is accepted, while a
 * 12 prefix, ten digits and empty input are rejected, with the format toast shown for the 12
 * prefix.
 */
package com.lanritor.freeride.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JudgePhoneNumberTest {
    @Test
    public void acceptsElevenDigitMobileNumbersOnly() {
        assertTrue(JudgePhoneNumber.judgePhoneNums("13812345678"));
        assertFalse(JudgePhoneNumber.judgePhoneNums("12812345678"));
        assertEquals("手机号码输入有误！", ShadowToast.getTextOfLatestToast());
        assertFalse(JudgePhoneNumber.judgePhoneNums("1381234567"));
        assertFalse(JudgePhoneNumber.judgePhoneNums(""));
    }
}
