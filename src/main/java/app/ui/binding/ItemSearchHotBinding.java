/*
 * Keeps final references to a ConstraintLayout root and four children of a search item layout:
 * avatar and cover images, a name text and a tag text. bind looks them up by id in that order and
 * returns a filled instance when all are found. Otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/item_search_hot.xml}.
 */
public final class ItemSearchHotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind assigns both from the one root argument.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    public ItemSearchHotBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView avatarImage,
            @NonNull ImageView coverImage,
            @NonNull TextView tvName,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHotBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break is the only way to reach the throw below; a full set of
        // lookups returns from inside it.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, since it is cast rather than found by
            // id.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            return new ItemSearchHotBinding((ConstraintLayout) rootView, headerLayout, avatarImage, coverImage, tvName, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With avatar_image present but cover_image absent, the message names cover_image, and
        // tv_name and tv_tag go unchecked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
