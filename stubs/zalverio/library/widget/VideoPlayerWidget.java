// Stand-in for the admobile SDK's player widget: a video view (AdmobileVideoView, in the tree) under its cover picture until
// the video is ready; it plays while shown and pauses while hidden.
package zalverio.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import zalverio.library.config.AdmAdConfig;

public class VideoPlayerWidget extends FrameLayout implements AdmobileVideoView.VideoListener {
    private final AdmobileVideoView videoView;
    private final ImageView cover;
    private boolean started;

    public VideoPlayerWidget(Context context, String imageUrl, AdmobileVideoView videoView) {
        super(context);
        this.videoView = videoView;
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        AdmAdConfig.getInstance().getImageLoader().loadImage(context, imageUrl, cover);
        videoView.setAdmobileVideoListener(this);
    }

    /** 可见时播放(第一次从头开始),不可见时暂停 */
    public void checkPlay(boolean visible) {
        if (!visible) {
            videoView.pauseVideo();
        } else if (!started) {
            started = true;
            videoView.startVideo();
        } else {
            videoView.resumeVideo();
        }
    }

    public void release() {
        videoView.release();
    }

    @Override
    public void onVideoPrepared(long duration) {
        cover.setVisibility(View.GONE);
    }

    @Override
    public void onVideoCompletion() {
    }

    @Override
    public void onVideoPosition(int position, int duration) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public boolean onVideoInfoChanged(int what, int extra) {
        return false;
    }

    @Override
    public void onVideoError() {
    }
}
