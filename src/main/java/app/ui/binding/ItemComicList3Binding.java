/*
 * Holds final references to a ConstraintLayout root and four child views of a list item layout:
 * the cover RatioImageView, the ivUpdate image, and the title and tag texts. bind finds the
 * children by id in a fixed order and returns a filled instance, or throws naming the first id
 * that it did not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.RatioImageView;

/**
 * View binding for {@code res/layout/item_comic_list_3.xml}.
 */
public final class ItemComicList3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, filled from the one root passed to bind.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final RatioImageView coverImage;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTag;

    public ItemComicList3Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infoLayout,
            @NonNull RatioImageView coverImage,
            @NonNull ImageView ivUpdate,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.coverImage = coverImage;
        this.ivUpdate = ivUpdate;
        this.tvTitle = tvTitle;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComicList3Binding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so it names the failed view when control breaks out
        // of the block below.
        int id;
        missingId: {
            id = R.id.cover_image;
            RatioImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_update;
            ImageView ivUpdate = rootView.findViewById(id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // Needs the root itself to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            ConstraintLayout infoLayout = (ConstraintLayout) rootView;

            return new ItemComicList3Binding((ConstraintLayout) rootView, infoLayout, coverImage, ivUpdate, tvTitle, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If cover_image is absent, the later ids are never checked, and the message names
        // cover_image even when tv_tag is missing as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
