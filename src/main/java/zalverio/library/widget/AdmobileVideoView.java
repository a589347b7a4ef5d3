/*
 * Plays one fixed path in the platform VideoView with configurable looping and muting, and reports
 * its lifecycle to one VideoListener. startVideo loads the path and starts playback. onPrepared
 * then applies looping, volume and the extra MediaPlayer listeners, and records the duration. With
 * trackProgress on, a main-thread Handler re-posts message 0 every second, and each tick reports
 * the position. pauseVideo saves the position, resumeVideo seeks back to it, and onSeekComplete
 * restarts playback and ticks.
 */
package zalverio.library.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.VideoView;

import java.lang.reflect.Field;

public class AdmobileVideoView extends VideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener
{
    private AdmobileVideoView.VideoListener listener;
    private boolean prepared;
    private final String path;
    /**
     * Milliseconds saved by pauseVideo and used by resumeVideo as the seek target; it stays 0
     * until the first pause.
     */
    private int position;
    private boolean looping;
    private boolean muted;
    private final boolean trackProgress;
    private Handler progressHandler;
    /**
     * Set in onPrepared, so position reports sent before preparation carry a duration of 0.
     */
    private int duration;

    public AdmobileVideoView(Context context, String path, boolean looping, boolean muted, boolean trackProgress) {
        super(context);
        this.progressHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    onProgressTick(AdmobileVideoView.this);
                }

            }
        };
        this.path = path;
        this.looping = looping;
        this.muted = muted;
        this.trackProgress = trackProgress;
        this.setOnErrorListener(this);
        this.setOnPreparedListener(this);
        this.setOnCompletionListener(this);
    }

    /**
     * Each tick re-runs scheduleProgressUpdate, which queues the next tick, so the loop runs until
     * its messages are removed or the handler is released.
     */
    public static void onProgressTick(AdmobileVideoView player) {
        player.scheduleProgressUpdate();
    }

    private void cancelProgressUpdate() {
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    private void scheduleProgressUpdate() {
        if (trackProgress && progressHandler != null) {
            // Clearing pending messages keeps at most one tick queued, so calls from startVideo,
            // onSeekComplete and each tick do not raise the one-per-second rate.
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler.sendEmptyMessageDelayed(0, 1000L);
            if (listener != null) {
                int currentPosition = getCurrentPosition();
                listener.onVideoPosition(currentPosition, this.duration);
            }
        }
    }

    public boolean pauseVideo() {
        boolean result = false;
        //判断videoview是否还在播放，如果在运行，则保存历史播放记录，并且暂停播放
        try {
            boolean playing = isPlaying();
            boolean pause = canPause();
            // Only a view that is both playing and pausable is paused and returns true; otherwise
            // nothing changes.
            if (playing && pause) {
                position = getCurrentPosition();
                Log.i("AdmobileVideoView", "pauseVideo------>");
                pause();
                cancelProgressUpdate();
                result = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    public boolean resumeVideo() {
        boolean result = false;
        try {
            //判断播放器没有运行，并且已准备好,就恢复播放
            if (!isPlaying() && isPrepared()) {
                Log.i("AdmobileVideoView", "resumeVideo------>");
                seekTo(position);
                result = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return result;
    }

    public boolean stopVideo() {
        try {
            Log.i("AdmobileVideoView", "stopVideo------>");
            pauseVideo();
            suspend();
            // Cleared after suspend, so resumeVideo and setMuted treat the player as unprepared
            // until onPrepared runs again.
            prepared = false;
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void release() {
        setOnErrorListener(null);
        setOnPreparedListener(null);
        setOnCompletionListener(null);
        setAdmobileVideoListener((VideoListener) null);
        stopVideo();
        releaseProgressHandler();
    }

    public void releaseProgressHandler() {
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages((Object) null);
            // A released handler is never recreated, so progress scheduling and cancelling do
            // nothing from then on.
            progressHandler = null;
        }

    }

    public void onCompletion(MediaPlayer p) {
        Log.i("AdmobileVideoView", "onCompletion------>");
        if (listener != null) {
            listener.onVideoCompletion();
        }

        // Completion releases the handler rather than only cancelling it, so a later resume plays
        // without position reports.
        releaseProgressHandler();
    }

    public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
        Log.i("AdmobileVideoView", "onError------>" + what + "----->" + extra);
        prepared = false;
        if (listener != null) {
            listener.onVideoError();
        }

        cancelProgressUpdate();
        // Returning true marks the error as handled, so the MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }

    public boolean onInfo(MediaPlayer mediaplayer, int what, int extra) {
        return listener != null && listener.onVideoInfoChanged(what, extra);
    }

    public void onPrepared(MediaPlayer mediaplayer) {
        Log.i("AdmobileVideoView", "onPrepared------>");
        prepared = true;

        try {
            this.duration = mediaplayer.getDuration();
            // These listeners and settings go on the MediaPlayer here because it is only reachable
            // once prepared. Volume is 1.0 or 0.0 on both channels, following muted.
            mediaplayer.setOnVideoSizeChangedListener(this);
            mediaplayer.setOnInfoListener(this);
            mediaplayer.setLooping(looping);
            mediaplayer.setVolume(muted ? 0.0F : 1.0F, muted ? 0.0F : 1.0F);
            mediaplayer.setOnSeekCompleteListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (listener != null) {
            listener.onVideoPrepared((long) getDuration());
        }

    }

    public void onSeekComplete(MediaPlayer mp) {
        Log.i("AdmobileVideoView", "onSeekComplete------>");
        // Runs after every seek, including the one from resumeVideo, so any completed seek
        // restarts playback.
        start();
        scheduleProgressUpdate();
    }

    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (listener != null) {
            listener.onVideoSizeChanged(width, height);
        }

    }

    public void setAdmobileVideoListener(AdmobileVideoView.VideoListener listener) {
        this.listener = listener;
    }

    public void startVideo() {
        if (path != null) {
            try {
                Log.i("AdmobileVideoView", "startVideo------>");
                setVideoPath(path);
                requestFocus();
                start();
                scheduleProgressUpdate();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    public void setMuted(boolean is_mute) {
        muted = is_mute;
        // When unprepared, the value is only stored and onPrepared applies it. When prepared, the
        // private mMediaPlayer field of VideoView is read by reflection to set the volume. A
        // failure is printed, while muted keeps the new value.
        if (isPrepared()) {
            try {
                Class thisClass = Class.forName("android.widget.VideoView");
                Field mMediaPlayer = thisClass.getDeclaredField("mMediaPlayer");
                mMediaPlayer.setAccessible(true); // no IllegalAccessExcepion
                MediaPlayer mediaPlayer = (MediaPlayer) mMediaPlayer.get(this);

                mediaPlayer.setVolume(is_mute ? 0.0F : 1.0F, is_mute ? 0.0F : 1.0F);
                muted = is_mute;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public interface VideoListener {
        void onVideoPrepared(long duration);

        void onVideoCompletion();

        void onVideoPosition(int position, int duration);

        void onVideoSizeChanged(int width, int height);

        boolean onVideoInfoChanged(int what, int extra);

        void onVideoError();
    }
}
