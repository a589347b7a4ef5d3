/*
 * Binds a video row. bind finds a cover image, a play image and a custom VideoView under a
 * ConstraintLayout root and stops at the first missing one to name it in a NullPointerException.
 * It then passes the views to the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.video.VideoView;

public final class VideoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final VideoView videoView;

    public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
                             @NonNull ImageView playImage, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.playImage = playImage;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Example: with cover_image and play_image present but no video_view, id equals
        // R.id.video_view at the break and the message names it.
        missingId: {
            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(R.id.cover_image);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.play_image;
            ImageView playImage = rootView.findViewById(R.id.play_image);
            if (playImage == null) {
                break missingId;
            }

            id = R.id.video_view;
            // The view under video_view must be the custom VideoView class; any other view type
            // fails here with ClassCastException rather than the missing-view message.
            VideoView videoView = rootView.findViewById(R.id.video_view);
            if (videoView == null) {
                break missingId;
            }

            return new VideoItemBinding((ConstraintLayout) rootView, coverImage, playImage,
                    videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
