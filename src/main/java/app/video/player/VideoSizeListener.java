/*
 * Re-fits the texture whenever the player reports new video dimensions.
 */
package app.video.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.fendedex.comic.mvvm.model.bean.VideoInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 视频尺寸变了: 重新摆好画面
 */
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    private final TextureView texture;

    public VideoSizeListener(Surface surface, VideoInfoBean videoInfo, Function0<Unit> onPrepared, TextureView texture) {
        this.texture = texture;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A 0×0 report leaves the existing transform in place, because fitVideo returns early.
        PlayerPool.fitVideo(texture, width, height);
    }
}
