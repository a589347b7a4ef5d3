/*
 * Binds one comment layout: bind finds five children of a LinearLayout root, each by an id whose
 * name differs from the field it fills, and passes them to the constructor. Lookups go in order
 * and the first absent id throws a NullPointerException naming it, so a constructed binding always
 * has all five views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.StretchTextView;
import com.shulin.tools.widget.RoundImageView;

/**
 * View binding for {@code res/layout/item_comic_details_comment.xml}.
 * The comment shown at the head of the comment details page (CommentHeaderItem).
 */
public final class CommentItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to LinearLayout, so a root of another type
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView time;

    /**
     * A StretchTextView from the app's own widget package, found by id bio_text.
     */
    @NonNull
    public final StretchTextView content;

    public CommentItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView likeIcon, @NonNull RoundImageView avatar, @NonNull TextView nickName,
            @NonNull TextView time, @NonNull StretchTextView content) {
        this.rootView = rootView;
        this.likeIcon = likeIcon;
        this.avatar = avatar;
        this.nickName = nickName;
        this.time = time;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        int id;
        // Fields pair with ids as follows: likeIcon with avatar_image, avatar with round_avatar,
        // nickName with status_text, time with profile_date_text, and content with bio_text. A
        // layout change must keep these ids.
        missingId: {
            id = R.id.avatar_image;
            ImageView likeIcon = rootView.findViewById(id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.round_avatar;
            RoundImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.profile_date_text;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.bio_text;
            StretchTextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            return new CommentItemBinding((LinearLayout) rootView, likeIcon, avatar, nickName, time, content);
        }
        // For example, if round_avatar is missing, the search stops after avatar_image and the
        // message carries round_avatar's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
