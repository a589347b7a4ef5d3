/*
 * Binds a list item with a rounded cover, a title, an icon and two text lines. bind resolves four
 * child ids in order and throws a NullPointerException naming the first one missing. The root is
 * used as both rootView and panel, so both fields point at one ConstraintLayout.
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

public final class ItemHomeRecommendChild3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    /**
     * Always the same object as rootView when built by bind.
     */
    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView footer;

    /**
     * Parameters are stored by position. bind passes the root in the first and fifth slots, which
     * is why rootView and panel match.
     */
    public ItemHomeRecommendChild3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView cover, @NonNull TextView title, @NonNull ImageView icon,
      @NonNull ConstraintLayout panel, @NonNull TextView subtitle,
      @NonNull TextView footer) {
        this.rootView = rootView;
        this.cover = cover;
        this.title = title;
        this.icon = icon;
        this.panel = panel;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendChild3Binding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.cover;
            RoundImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The icon field comes from R.id.avatar_badge, an id other item bindings also use for
            // their badge.
            id = R.id.avatar_badge;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The cast runs after three lookups, so a non-ConstraintLayout root only surfaces as
            // ClassCastException once cover, title and avatar_badge were found.
            ConstraintLayout panel = (ConstraintLayout) rootView;

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // The footer field is filled from R.id.price.
            id = R.id.price;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            return new ItemHomeRecommendChild3Binding(panel, cover, title, icon, panel,
                subtitle, footer);
        }
        // Converts the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
