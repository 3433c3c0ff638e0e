package com.caldanex.work.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/** The countdown on a "get code" button, and a guard against double taps. */
public class ClickSmsBtn {
    private static final int DEFAULT_TIME = 60;
    private static int time = DEFAULT_TIME;
    private static CountDownTimer timer;
    private static long lastClick;

    public interface CallBack {
        void back();
    }

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }

    /** The length of the next countdown, in seconds. */
    public static void setTime(int seconds) {
        time = seconds;
    }

    public static void clickGetSms(Activity activity, String suffix, final TextView textView) {
        final CharSequence text = textView.getText();
        start(suffix, textView, null, true, new CallBack() {
            @Override
            public void back() {
                textView.setText(text);
            }
        });
    }

    /** Counts down in textView; when done, shows back (if any), hides textView unless keepText, and calls back. */
    public static void clickGetSms(Activity activity, String suffix, TextView textView, View back, boolean keepText, CallBack callBack) {
        start(suffix, textView, back, keepText, callBack);
    }

    private static void start(final String suffix, final TextView textView, final View back, final boolean keepText, final CallBack callBack) {
        stopTimer();
        textView.setEnabled(false);
        timer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + suffix);
            }

            @Override
            public void onFinish() {
                timer = null;
                textView.setEnabled(true);
                if (back != null) {
                    back.setVisibility(View.VISIBLE);
                }
                if (!keepText) {
                    textView.setVisibility(View.GONE);
                }
                if (callBack != null) {
                    callBack.back();
                }
            }
        }.start();
        time = DEFAULT_TIME;
    }

    /** Stops the countdown early, leaving its views as its end would. */
    public static void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }
}
