/*
 * Binds a list item with a divider, a rounded cover, a title, a badge, tags, a description and a
 * price. bind resolves the child ids one after another, and the first that returns null leads to a
 * NullPointerException naming that id. The root serves as both rootView and panel, so the two
 * fields always refer to the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.shulin.tools.widget.RoundImageView;
import com.shulin.tools.widget.tag.TagView;

public final class ItemHomeRecommendChild1bBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView avatarBadge;

    /**
     * Same object as rootView whenever bind built the binding.
     */
    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final TagView tags;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView price;

    /**
     * Arguments are taken by position. bind passes the root twice: first as rootView, then in the
     * sixth slot as panel.
     */
    public ItemHomeRecommendChild1bBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RoundImageView cover,
      @NonNull TextView name, @NonNull ImageView avatarBadge, @NonNull ConstraintLayout panel,
      @NonNull TagView tags, @NonNull TextView description, @NonNull TextView price) {
        this.rootView = rootView;
        this.divider = divider;
        this.cover = cover;
        this.name = name;
        this.avatarBadge = avatarBadge;
        this.panel = panel;
        this.tags = tags;
        this.description = description;
        this.price = price;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendChild1bBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.cover;
            RoundImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            // The name field is filled from R.id.title.
            id = R.id.title;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.avatar_badge;
            ImageView avatarBadge = rootView.findViewById(id);
            if (avatarBadge == null) {
                break missingId;
            }

            // This cast comes after four lookups, so a root of the wrong type is reported as a
            // ClassCastException only when divider, cover, title and avatar_badge were all found;
            // otherwise the missing-view error comes first.
            ConstraintLayout panel = (ConstraintLayout) rootView;

            id = R.id.tags;
            TagView tags = rootView.findViewById(id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            // Last required id; once it resolves, every field has a non-null view.
            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            return new ItemHomeRecommendChild1bBinding(panel, divider, cover, name,
                avatarBadge, panel, tags, description, price);
        }
        // getResourceName renders the failed id in package:type/entry form, so the message ends
        // with an entry such as id/tags.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
