/*
 * Countdown button: start disables the view, shows the seconds left and reschedules a one-second
 * tick on the main looper until the count reaches zero; stop then restores the saved text and
 * enables the view again.
 */
package com.privenia.warenq.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Code button: start() counts down from 60 seconds, showing the seconds left, and ignores taps
 * until the count ends; then the original text comes back.
 */
public class TimerTextView extends TextView {
    private static final int SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence originalText;
    private int left;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace: start shows 60s; each tick lowers left by one, so 59 ticks later the view
            // shows 1s, and the next tick reaches 0 and calls stop.
            left--;
            if (left <= 0) {
                stop();
            } else {
                setText(left + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (running) return;
        running = true;
        // Saved on every start, so stop restores whatever text the view had just before this count
        // began.
        originalText = getText();
        left = SECONDS;
        setEnabled(false);
        setText(left + "s");
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        // Removed before the running check, so a pending tick is cancelled even when no count is
        // active.
        handler.removeCallbacks(tick);
        if (!running) return;
        running = false;
        setText(originalText);
        setEnabled(true);
    }

    @Override
    public boolean performClick() {
        // While counting, taps are ignored.
        if (running) return false;
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
