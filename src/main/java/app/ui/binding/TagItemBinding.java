/*
 * Binds a list item with a rounded avatar, a title, an icon, a tag container with tags, and three
 * text views. bind first takes the root itself as the container, then resolves seven child ids in
 * order, throwing a NullPointerException that names the first one missing. Found views go to the
 * constructor by position, and container and rootView end up as the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.shulin.tools.widget.RoundImageView2;
import com.shulin.tools.widget.tag.TagView;

public final class TagItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RoundImageView2 avatar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TagView tags;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView count;

    /**
     * Arguments are matched by position. bind passes the root for both rootView and container, and
     * the sixth slot takes the tag LinearLayout ahead of tags.
     */
    public TagItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RoundImageView2 avatar,
      @NonNull TextView title,
      @NonNull ImageView icon, @NonNull LinearLayout tagLayout, @NonNull TagView tags,
      @NonNull TextView subtitle,
      @NonNull TextView time, @NonNull TextView count) {
        this.rootView = rootView;
        this.container = container;
        this.avatar = avatar;
        this.title = title;
        this.icon = icon;
        this.tags = tags;
        this.subtitle = subtitle;
        this.time = time;
        this.count = count;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException at once
            // instead of reporting a missing view.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The avatar field is found under R.id.cover and must be a RoundImageView2.
            id = R.id.cover;
            RoundImageView2 avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.avatar_badge;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // R.id.tag_layout must exist for bind to succeed; a missing tag container is named in
            // the exception just like a missing field view.
            id = R.id.tag_layout;
            LinearLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tags;
            TagView tags = rootView.findViewById(id);
            if (tags == null) {
                break missingId;
            }

            // subtitle comes from R.id.description, and count further down from R.id.price.
            id = R.id.description;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.price;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            return new TagItemBinding((ConstraintLayout) rootView, container, avatar, title, icon,
                tagLayout, tags, subtitle, time, count);
        }
        // getResourceName turns the failed id into its package:type/entry name, so a missing
        // R.id.time is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
