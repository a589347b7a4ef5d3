/*
 * A single stateless, shared error listener that only logs the two error codes under the
 * PlayerPool tag.
 */
package app.video.player;

import android.media.MediaPlayer;

/**
 * 播放出错: 记下, 当作已处理 (不再走播完的回调)
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public static final ErrorListener instance = new ErrorListener();

    private ErrorListener() {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Logs a warning only; playback is not stopped or reset here.
        android.util.Log.w("PlayerPool", "video error " + what + "/" + extra);
        return true;
    }
}
