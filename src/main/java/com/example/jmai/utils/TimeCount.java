package com.example.jmai.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the get-code button: while it runs the button shows the seconds left and cannot
 * be tapped; at the end it shows the resend text and can be tapped again.
 */
public class TimeCount extends CountDownTimer {
    private TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setEnabled(true);
    }
}
