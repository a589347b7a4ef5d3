/*
 * Holds one video item in a list and plays its URL onto a TextureView through a MediaPlayer
 * borrowed from the shared PlayerPool. When the texture becomes available, the holder claims a
 * pooled player by reusing an idle one or creating one. It then either restarts at saved progress
 * or prepares the stream asynchronously, and the callback handed to the player listeners starts
 * playback when the playing flag is set. Progress is kept on the VideoInfoBean by the pause paths
 * and zeroed by release, which also hands the player back to the pool.
 */
package app.video.holder;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseItemHolder;
import app.track.ClickTracker;
import app.ui.binding.TextureFrameBinding;
import app.image.GlideImageLoader;
import app.video.player.CompletionListener;
import app.video.player.ErrorListener;
import app.video.player.PlayerPool;
import app.video.player.PreparedListener;
import app.video.player.VideoSizeListener;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.PlayerBean;
import com.fendedex.comic.mvvm.model.bean.VideoInfoBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

public final class VideoHolder extends BaseItemHolder {
    /**
     * Pooled player in use by this holder; null until the first texture arrives and again after
     * release.
     */
    public PlayerBean player;
    /**
     * Gate for automatic starts: resumePlayback and the restart branch of the texture callback
     * only start the player while this is true. pauseVideo clears it, while pause and play leave
     * it unchanged.
     */
    public boolean playing;
    /**
     * Last texture the view reported; a fresh Surface is built from it each time the player is
     * attached.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Set only by the preparation callback, and resumePlayback requires it before starting.
     */
    public boolean surfaceReady;
    public int layoutRes;

    public VideoHolder(VideoInfoBean videoInfo) {
        super(videoInfo);
        Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
        // Layout returned by getLayoutId; createBinding expects it to hold iv_pause, surface_view
        // and v_overlay under a FrameLayout root.
        this.layoutRes = R.layout.item_video_v2;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayout root = (FrameLayout) view;
        // missingId tracks the view being looked up, so the exception names the first absent one.
        // For example, with iv_pause found but surface_view absent, it reports surface_view.
        int missingId = R.id.iv_pause;
        ImageView pauseIcon = (ImageView) view.findViewById(R.id.iv_pause);
        if (pauseIcon != null) {
            missingId = R.id.surface_view;
            TextureView textureView = (TextureView) view.findViewById(R.id.surface_view);
            if (textureView != null) {
                missingId = R.id.v_overlay;
                View overlay = view.findViewById(R.id.v_overlay);
                if (overlay != null) {
                    TextureFrameBinding binding = new TextureFrameBinding(root, root, pauseIcon, textureView, overlay);
                    Intrinsics.checkNotNullExpressionValue(binding, "ItemVideoV2Binding.bind(view)");
                    return binding;
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the id into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        TextureView textureView = ((TextureFrameBinding) getBinding()).texture;
        Intrinsics.checkNotNullExpressionValue(textureView, "binding.surfaceView");
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                // Returning false tells TextureView not to release the texture itself, so the
                // stored surfaceTexture stays with this holder.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                // Stored first so the branches below and resumePlayback use the texture now on
                // screen.
                VideoHolder.this.surfaceTexture = st;
                // A player is claimed only when the holder has none; a player already held
                // survives texture recreation.
                if (VideoHolder.this.player == null) {
                    PlayerPool playerPool = PlayerPool.instance;
                    List<PlayerBean> players = PlayerPool.players;
                    PlayerBean pooled = null;
                    // once the pool holds four players, reuse the first idle one
                    if (players.size() >= 4) {
                        int size = players.size();
                        for (int index = 0; index < size; index++) {
                            PlayerBean candidate = PlayerPool.players.get(index);
                            // Players in use by another holder are skipped. The first idle one is
                            // reset so it can take a new data source, then claimed.
                            if (candidate.isUser()) {
                                continue;
                            }
                            MediaPlayer idlePlayer = candidate.getMediaPlayer();
                            if (idlePlayer != null) {
                                idlePlayer.reset();
                            }
                            candidate.setUser(true);
                            pooled = candidate;
                            break;
                        }
                    }
                    // Reached when the pool holds fewer than four players or every pooled player
                    // is in use, so the pool can grow past four.
                    if (pooled == null) {
                        MediaPlayer newPlayer = new MediaPlayer();
                        newPlayer.setOnCompletionListener(new CompletionListener(newPlayer));
                        pooled = new PlayerBean(newPlayer, true);
                        players.add(pooled);
                    }
                    VideoHolder.this.player = pooled;
                }
                PlayerBean playerBean = VideoHolder.this.player;
                MediaPlayer mediaPlayer = null;
                if (playerBean != null) {
                    // Marks the player as in use again even when it was already held from an
                    // earlier texture.
                    playerBean.setUser(true);
                }
                VideoInfoBean videoInfoBean = (VideoInfoBean) VideoHolder.this.data;
                if (videoInfoBean != null) {
                    // Progress above zero is written by pause and pauseVideo from the held
                    // player's position. So that player is reattached to the new surface and
                    // restarted only when playing is set, instead of being prepared again.
                    if (videoInfoBean.getProgress() > 0) {
                        if (VideoHolder.this.playing) {
                            PlayerPool playerPool2 = PlayerPool.instance;
                            PlayerBean playerBean2 = VideoHolder.this.player;
                            if (playerBean2 != null) {
                                mediaPlayer = playerBean2.getMediaPlayer();
                            }
                            SurfaceTexture surfaceTexture = VideoHolder.this.surfaceTexture;
                            Surface surface = new Surface(surfaceTexture);
                            Intrinsics.checkNotNullParameter(surface, "surface");
                            if (mediaPlayer != null) {
                                mediaPlayer.setSurface(surface);
                                mediaPlayer.start();
                            }
                        }
                    } else {
                        // Zero progress, for example after release, prepares the stream from the
                        // URL on the claimed player.
                        VideoHolder videoHolder = VideoHolder.this;
                        SurfaceTexture surfaceTexture2 = videoHolder.surfaceTexture;
                        if (surfaceTexture2 != null) {
                            PlayerPool playerPool3 = PlayerPool.instance;
                            PlayerBean playerBean3 = videoHolder.player;
                            if (playerBean3 != null) {
                                mediaPlayer = playerBean3.getMediaPlayer();
                            }
                            Surface surface2 = new Surface(surfaceTexture2);
                            VideoInfoBean videoInfo = (VideoInfoBean) VideoHolder.this.data;
                            TextureView texture = ((TextureFrameBinding) VideoHolder.this.getBinding()).texture;
                            Intrinsics.checkNotNullExpressionValue(texture, "binding.surfaceView");
                            // Handed to both the prepared and size-change listeners; when run, it
                            // marks the holder ready and lets resumePlayback start playback if
                            // playing is set.
                            final class OnPreparedCallback extends Lambda<Unit> implements Function0<Unit> {
                                OnPreparedCallback() {
                                    super(0);
                                }

                                @Override
                                public Unit invoke() {
                                    VideoHolder.this.surfaceReady = true;
                                    VideoHolder.this.resumePlayback();
                                    return Unit.INSTANCE;
                                }
                            }
                            OnPreparedCallback onPrepared = new OnPreparedCallback();
                            Intrinsics.checkNotNullParameter(surface2, "surface");
                            Intrinsics.checkNotNullParameter(texture, "texture");
                            if (mediaPlayer != null) {
                                // The data source and listeners are set before prepareAsync, which
                                // returns at once. Any exception from these calls is printed and
                                // swallowed, leaving surfaceReady false.
                                try {
                                    mediaPlayer.setAudioStreamType(3);
                                    mediaPlayer.setSurface(surface2);
                                    mediaPlayer.setDataSource(videoInfo != null ? videoInfo.getVideoUrl() : null);
                                    mediaPlayer.setOnPreparedListener(new PreparedListener(surface2, videoInfo, onPrepared, texture));
                                    mediaPlayer.setOnErrorListener(ErrorListener.instance);
                                    mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(surface2, videoInfo, onPrepared, texture));
                                    mediaPlayer.prepareAsync();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });
        ((TextureFrameBinding) getBinding()).overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                PlayerBean playerBean = VideoHolder.this.player;
                if (playerBean != null) {
                    MediaPlayer mediaPlayer = playerBean.getMediaPlayer();
                    if (mediaPlayer != null) {
                        // The toggle is decided by the player's own isPlaying state, not by the
                        // playing field.
                        if (mediaPlayer.isPlaying()) {
                            VideoHolder.this.pause();
                        } else {
                            VideoHolder.this.play();
                        }
                    }
                }
            }
        });
    }

    /**
     * Saves the position in milliseconds as progress before pausing, then shows the pause icon;
     * playing stays as it was. Does nothing when no player is held.
     */
    public final void pause() {
        PlayerBean playerBean = this.player;
        if (playerBean != null) {
            MediaPlayer mediaPlayer = playerBean.getMediaPlayer();
            if (mediaPlayer != null) {
                VideoInfoBean videoInfoBean = (VideoInfoBean) this.data;
                if (videoInfoBean != null) {
                    videoInfoBean.setProgress(mediaPlayer.getCurrentPosition());
                }
                mediaPlayer.pause();
                ImageView imageView = ((TextureFrameBinding) getBinding()).image;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPause");
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same save-and-pause as pause, but run as a coroutine on the IO dispatcher; it also clears
     * playing and leaves the pause icon as it is. A new Job is added to the scope when the
     * dispatcher carries none.
     */
    public final void pauseVideo() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        GlideImageLoader.launchCoroutine(new ContextScope(dispatcher.get(Job.Key) == null ? dispatcher.plus(new JobImpl(null)) : dispatcher), null, null, new PauseVideoContinuation(null), 3, null);
    }

    @DebugMetadata(c = "com.fendedex.comic.mvvm.view.adapter.holder.VideoHolder$pauseVideo$1", f = "VideoHolder.kt", l = {}, m = "invokeSuspend")
    final class PauseVideoContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        @Override
        public final Object invokeSuspend(Object obj) {
            GlideImageLoader.checkResult(obj);
            PlayerBean playerBean = VideoHolder.this.player;
            if (playerBean != null) {
                MediaPlayer mediaPlayer = playerBean.getMediaPlayer();
                if (mediaPlayer != null) {
                    VideoInfoBean videoInfoBean = (VideoInfoBean) VideoHolder.this.data;
                    if (videoInfoBean != null) {
                        videoInfoBean.setProgress(mediaPlayer.getCurrentPosition());
                    }
                    mediaPlayer.pause();
                }
            }
            VideoHolder.this.playing = false;
            return Unit.INSTANCE;
        }

        PauseVideoContinuation(Continuation completion) {
            super(2, completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Builds a fresh continuation and runs its body straight away with Unit as the resume
            // value.
            PauseVideoContinuation pauseVideo = VideoHolder.this.new PauseVideoContinuation(completion);
            Unit unit = Unit.INSTANCE;
            pauseVideo.invokeSuspend(unit);
            return unit;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new PauseVideoContinuation(completion);
        }
    }

    /**
     * Resets the player, marks it idle so the pool can hand it to another holder, drops the
     * reference and zeroes progress. As a result, the next available texture claims a player and
     * prepares from scratch. Does nothing when no player is held.
     */
    public final void release() {
        PlayerBean playerBean = this.player;
        if (playerBean != null) {
            MediaPlayer mediaPlayer = playerBean.getMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            playerBean.setUser(false);
            this.player = null;
            VideoInfoBean videoInfoBean = (VideoInfoBean) this.data;
            if (videoInfoBean != null) {
                videoInfoBean.setProgress(0);
            }
        }
    }

    /**
     * Starts only when both playing and surfaceReady are set. A fresh Surface from the stored
     * texture is attached before start, and the pause icon is then hidden.
     */
    public final void resumePlayback() {
        if (this.playing && this.surfaceReady) {
            PlayerBean playerBean = this.player;
            if (playerBean != null) {
                MediaPlayer mediaPlayer = playerBean.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(new Surface(this.surfaceTexture));
                    mediaPlayer.start();
                    ImageView imageView = ((TextureFrameBinding) getBinding()).image;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPause");
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Restarts the held player directly and hides the pause icon, without checking surfaceReady or
     * changing playing.
     */
    public final void play() {
        PlayerBean playerBean = this.player;
        if (playerBean != null) {
            MediaPlayer mediaPlayer = playerBean.getMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.start();
                ImageView imageView = ((TextureFrameBinding) getBinding()).image;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPause");
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
