package com.dm.lib.utils.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main thread. After start() it ticks at once with the whole time left and then
 * every interval with the time still left; when none is left it finishes instead. cancel() stops
 * it without a finish.
 */
public class MillisTimer {

    private final long totalMillis;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimerTickListener onTimerTickListener;
    private OnTimerFinishListener onTimerFinishListener;
    private long endTime;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = endTime - SystemClock.uptimeMillis();
            if (left <= 0) {
                running = false;
                if (onTimerFinishListener != null) {
                    onTimerFinishListener.onFinish();
                }
                return;
            }
            if (onTimerTickListener != null) {
                onTimerTickListener.onTick(left);
            }
            handler.postDelayed(this, Math.min(intervalMillis, left));
        }
    };

    /**
     * @param totalMillis    length of the countdown
     * @param intervalMillis time between ticks
     */
    public MillisTimer(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
    }

    public void setOnTimerTickListener(OnTimerTickListener listener) {
        this.onTimerTickListener = listener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        this.onTimerFinishListener = listener;
    }

    /**
     * Starts, or restarts from the full time.
     */
    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        endTime = SystemClock.uptimeMillis() + totalMillis;
        if (onTimerTickListener != null && totalMillis > 0) {
            onTimerTickListener.onTick(totalMillis);
        }
        handler.postDelayed(tick, Math.min(intervalMillis, Math.max(totalMillis, 0)));
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public interface OnTimerTickListener {
        /**
         * @param millisUntilFinished time left, in milliseconds
         */
        void onTick(long millisUntilFinished);
    }

    public interface OnTimerFinishListener {
        void onFinish();
    }
}
