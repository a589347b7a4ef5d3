/*
 * Holds one MediaPlayer and calls start() on it whenever completion is reported.
 */
package app.video.player;

import android.media.MediaPlayer;

/**
 * 播完: 从头再播 (循环播放)
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final MediaPlayer player;

    public CompletionListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.start();
    }
}
