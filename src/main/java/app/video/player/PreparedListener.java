/*
 * Runs once the player is prepared: it fits the video into the texture, then hands control to the
 * callback.
 */
package app.video.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.fendedex.comic.mvvm.model.bean.VideoInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 准备好了: 按视频尺寸摆好画面, 再交给条目开始播放
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final Function0<Unit> onPrepared;
    private final TextureView texture;

    public PreparedListener(Surface surface, VideoInfoBean videoInfo, Function0<Unit> onPrepared, TextureView texture) {
        this.onPrepared = onPrepared;
        this.texture = texture;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Fitting comes first, so the transform is already set when the callback starts playback.
        PlayerPool.fitVideo(texture, mp.getVideoWidth(), mp.getVideoHeight());
        onPrepared.invoke();
    }
}
