/*
 * Rotates through a list of strings in a TextSwitcher. setTexts restarts the rotation: it shows
 * the first string at once and, when there are two or more, starts a java.util.Timer whose
 * TextSwitchTimerTask fires every SWITCH_PERIOD on the timer's own thread. The main-looper handler
 * turns message 1 into switchToNext on the UI thread, where the views may be changed. Detaching
 * cancels the timer and drops queued messages.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import app.view.helper.TextSwitchTimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 轮流显示一组文字的 TextSwitcher，{@link TextSwitchTimerTask} 定时发消息 1 切到下一条。
 */
public final class TextSwitchView extends TextSwitcher implements TextSwitcher.ViewFactory {
    /** 切换间隔（ms）。 */
    private static final long SWITCH_PERIOD = 3000L;

    /**
     * Bound to the main looper because the timer task runs on a background thread and views must
     * change on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                switchToNext();
            }
        }
    };

    private final List<String> texts = new ArrayList<>();
    private int index;
    private Timer timer;

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls makeView to build its two child views.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        return textView;
    }

    /** 设置要轮流显示的文字，多于一条时开始定时切换。 */
    public final void setTexts(List<String> list) {
        // The old timer is cancelled first so two timers never run at once.
        stopTimer();
        this.texts.clear();
        this.texts.addAll(list);
        this.index = 0;
        // setCurrentText changes the text without the switch animation; an empty list shows "".
        setCurrentText(this.texts.isEmpty() ? "" : this.texts.get(0));
        // A single string never rotates.
        if (this.texts.size() > 1) {
            this.timer = new Timer();
            // The first switch comes after 3 s, then one every 3 s.
            this.timer.schedule(new TextSwitchTimerTask(this), SWITCH_PERIOD, SWITCH_PERIOD);
        }
    }

    private void switchToNext() {
        // Guards against a message that is still queued after the list was cleared.
        if (this.texts.isEmpty()) {
            return;
        }
        // The index wraps: with 3 strings it runs 0, 1, 2, 0.
        this.index = (this.index + 1) % this.texts.size();
        setText(this.texts.get(this.index));
    }

    private void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        // Removes a queued switch so the text does not change after detach.
        this.handler.removeMessages(1);
        super.onDetachedFromWindow();
    }
}
