/*
 * TimerTask that posts empty message 1 to the TextSwitchView's handler on each run, so the switch
 * is handled on the handler's looper thread, not the timer thread.
 */
package app.view.helper;

import com.fendedex.comic.mvvm.view.widget.TextSwitchView;

import java.util.TimerTask;

public final class TextSwitchTimerTask extends TimerTask {
    public final TextSwitchView switchView;

    public TextSwitchTimerTask(TextSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void run() {
        switchView.handler.sendEmptyMessage(1);
    }
}
