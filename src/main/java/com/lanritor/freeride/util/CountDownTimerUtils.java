/*
 * Drives a resend-code countdown on a TextView. Each tick disables the view and shows the
 * remaining whole seconds, with the first two characters in red. When the countdown finishes, the
 * view shows the prompt text again and becomes clickable.
 */
package com.lanritor.freeride.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer{
    private TextView mBtn;
    /**
     *
     * @param button
     * @param millisInFuture
     *            倒计时总时间（如60S，120s等）
     * @param countDownInterval
     *            渐变时间（每次倒计1s）
     */
    public CountDownTimerUtils(TextView button, long millisInFuture,long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mBtn = button;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        mBtn.setClickable(false);
        // Integer division truncates, so 59400 ms shows as 59.
        mBtn.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        SpannableString spannableString = new SpannableString(mBtn.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        //前两个字符显示为红色
        spannableString.setSpan(span, 0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Setting the spanned copy in place of the plain text is what applies the red color.
        mBtn.setText(spannableString);
    }
    /**
     * 结束倒计时
     */
    @Override
    public void onFinish() {
        mBtn.setText("重新获取验证码");
        mBtn.setClickable(true);
    }
}
