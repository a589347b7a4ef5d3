/*
 * Binds a profile screen rooted in a LinearLayout. bind looks up its children in a fixed order,
 * breaks out at the first null so the failing id is named in a NullPointerException, and takes
 * headerLayout from the root itself rather than by lookup. After all lookups succeed, the
 * constructor assigns every field one to one and getRoot returns the root. The children include a
 * RoundImageView, a RecyclerView and a StretchTextView, whose layout entries must be those
 * classes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.StretchTextView;
import com.shulin.tools.widget.RoundImageView;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * headerLayout is the same object as rootView, because bind passes the root cast to
     * LinearLayout for both.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RoundImageView roundAvatar;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * bioText is a StretchTextView, so the view under bio_text must be that widget or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final StretchTextView bioText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView dateText;

    /**
     * Parameters are positional and many share a type, such as the five TextViews at the end. A
     * swap in bind's constructor call would compile and bind the wrong views.
     */
    public ProfileBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout infoLayout,
            @NonNull RoundImageView roundAvatar, @NonNull RecyclerView recyclerList,
            @NonNull StretchTextView bioText, @NonNull TextView nameText,
            @NonNull TextView levelText, @NonNull TextView statusText, @NonNull TextView tagText,
            @NonNull TextView dateText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.roundAvatar = roundAvatar;
        this.recyclerList = recyclerList;
        this.bioText = bioText;
        this.nameText = nameText;
        this.levelText = levelText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.dateText = dateText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.frame_container;
            FrameLayout frameContainer = rootView.findViewById(R.id.frame_container);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(R.id.avatar_image);
            if (avatarImage == null) {
                break missingId;
            }

            // Example of id tracking: if frame_container and avatar_image exist but
            // profile_badge_image does not, id is R.id.profile_badge_image at the break and the
            // message names it.
            id = R.id.profile_badge_image;
            ImageView badgeImage = rootView.findViewById(R.id.profile_badge_image);
            if (badgeImage == null) {
                break missingId;
            }

            // This is a cast of the root, not a lookup, and it sets no id. A root that is not a
            // LinearLayout throws ClassCastException here, midway through the lookups, after the
            // badge image has been found.
            LinearLayout headerLayout = (LinearLayout) rootView;

            id = R.id.profile_info_layout;
            LinearLayout infoLayout = rootView.findViewById(R.id.profile_info_layout);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.round_avatar;
            RoundImageView roundAvatar = rootView.findViewById(R.id.round_avatar);
            if (roundAvatar == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = rootView.findViewById(R.id.recycler_list);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.bio_text;
            StretchTextView bioText = rootView.findViewById(R.id.bio_text);
            if (bioText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(R.id.name_text);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.level_text;
            TextView levelText = rootView.findViewById(R.id.level_text);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = rootView.findViewById(R.id.status_text);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tag_text;
            TextView tagText = rootView.findViewById(R.id.tag_text);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.profile_date_text;
            TextView dateText = rootView.findViewById(R.id.profile_date_text);
            if (dateText == null) {
                break missingId;
            }

            // The same cast repeats for the first argument, and it cannot fail here because the
            // earlier cast already succeeded.
            return new ProfileBinding((LinearLayout) rootView, frameContainer, avatarImage,
                    badgeImage, headerLayout, infoLayout, roundAvatar, recyclerList, bioText,
                    nameText, levelText, statusText, tagText, dateText);
        }
        // This is reached only by a break, so id is always the one set by the last lookup
        // attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
