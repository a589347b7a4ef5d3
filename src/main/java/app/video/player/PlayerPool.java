/*
 * Holds the shared list of pooled players and the scaling helper that the player listeners use to
 * fit video into a TextureView.
 */
package app.video.player;

import android.graphics.Matrix;
import android.view.TextureView;

import com.fendedex.comic.mvvm.model.bean.PlayerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频页的播放器池: 各条视频共用池中的 MediaPlayer (满 4 个后复用空闲的那个)
 */
public final class PlayerPool {
    public static final PlayerPool instance = new PlayerPool();

    /** 池中的播放器; isUser 为 true 的正被某条视频占用 */
    public static final List<PlayerBean> players = new ArrayList<>();

    private PlayerPool() {
    }

    /** 按视频的宽高把画面等比缩放、居中放进 texture */
    static void fitVideo(TextureView texture, int videoWidth, int videoHeight) {
        float viewWidth = texture.getWidth();
        float viewHeight = texture.getHeight();
        // Sizes are zero before layout or before the video size is known; returning early keeps
        // the current transform.
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The smaller ratio makes the whole frame fit. Example: a 1080×1920 view with 1920×1080
        // video gives scale 0.5625, so the x scale is 1 and the y scale is 607.5 / 1920 ≈ 0.316,
        // around the centre.
        float scale = Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2, viewHeight / 2);
        texture.setTransform(matrix);
    }
}
