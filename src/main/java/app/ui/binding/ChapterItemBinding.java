/*
 * Binds a chapter row laid out in a ConstraintLayout. bind finds ten child views by id, checks
 * each for null before moving on, and passes them with the root to the constructor, which keeps
 * them in final fields. The first id with no view ends the lookups and is reported by resource
 * name in a NullPointerException, so bind never returns a partly filled binding. getRoot hands
 * back the root the binding was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class ChapterItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final ImageView commentImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView moreImage;

    /**
     * Each parameter is assigned to the field of the same name. The parameter order must match the
     * argument order in bind, because several neighbours share a type and a swap would still
     * compile.
     */
    public ChapterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
            @NonNull ImageView badgeImage, @NonNull TextView titleText,
            @NonNull TextView authorText, @NonNull TextView dateText, @NonNull TextView countText,
            @NonNull ImageView likeImage, @NonNull ImageView commentImage,
            @NonNull ImageView shareImage, @NonNull ImageView moreImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.countText = countText;
        this.likeImage = likeImage;
        this.commentImage = commentImage;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChapterItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // id is overwritten before every lookup, so when a break leaves the block it holds exactly
        // the id that failed. For example, if date_text is absent, the four earlier lookups
        // succeed and the message names date_text.
        missingId: {
            id = R.id.chapter_cover_image;
            // findViewById infers ImageView from the assignment target, so a view of another type
            // under this id fails here with ClassCastException instead of being reported as
            // missing.
            ImageView coverImage = rootView.findViewById(R.id.chapter_cover_image);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = rootView.findViewById(R.id.badge_image);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.chapter_title_text;
            TextView titleText = rootView.findViewById(R.id.chapter_title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.author_text;
            TextView authorText = rootView.findViewById(R.id.author_text);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = rootView.findViewById(R.id.date_text);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = rootView.findViewById(R.id.count_text);
            if (countText == null) {
                break missingId;
            }

            id = R.id.like_image;
            ImageView likeImage = rootView.findViewById(R.id.like_image);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.comment_image;
            ImageView commentImage = rootView.findViewById(R.id.comment_image);
            if (commentImage == null) {
                break missingId;
            }

            id = R.id.share_image;
            ImageView shareImage = rootView.findViewById(R.id.share_image);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.more_image;
            ImageView moreImage = rootView.findViewById(R.id.more_image);
            if (moreImage == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after every child has been found.
            return new ChapterItemBinding((ConstraintLayout) rootView, coverImage, badgeImage,
                    titleText, authorText, dateText, countText, likeImage, commentImage, shareImage,
                    moreImage);
        }
        // This line is reached only by a break. The message is the fixed prefix followed by the
        // full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
