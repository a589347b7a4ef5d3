/*
 * Binds a search result item whose ConstraintLayout root doubles as the header layout, exposing a
 * cover image, a TagView and three text views. bind casts the root first, then checks six child
 * lookups in order. It throws an exception naming the first ID that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.tag.TagView;
import com.fendedex.comic.R;

public final class ItemSearchComicBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView authorText;

    public final TextView descriptionText;

    public final ConstraintLayout headerLayout;

    public final RatioImageView thumbnailImage;

    public final TagView tagView;

    public final TextView titleText;

    public static ItemSearchComicBinding bind(View rootView) {
        int id;
        // Both casts run before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // headerLayout is the same object as root, not a separate child.
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        // id tracks the current lookup; if cv_cover and iv_cover exist but tag is missing, the
        // exception names R.id.tag.
        id = R.id.cv_cover;
        CardView cover = rootView.findViewById(R.id.cv_cover);
        if (cover != null) {
            id = R.id.iv_cover;
            RatioImageView image = rootView.findViewById(R.id.iv_cover);
            if (image != null) {
                id = R.id.tag;
                TagView tag = rootView.findViewById(R.id.tag);
                if (tag != null) {
                    id = R.id.tv_author;
                    TextView title = rootView.findViewById(R.id.tv_author);
                    if (title != null) {
                        id = R.id.tv_desc;
                        TextView value = rootView.findViewById(R.id.tv_desc);
                        if (value != null) {
                            id = R.id.tv_name;
                            TextView describeText = rootView.findViewById(R.id.tv_name);
                            if (describeText != null) {
                                // Every lookup succeeded; arguments are positional, so reordering
                                // the three text views here changes which field each one lands in.
                                return new ItemSearchComicBinding(root, headerLayout, cover, image, tag, title, value, describeText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // the card view is only required to exist and is not kept
    public ItemSearchComicBinding(ConstraintLayout root, ConstraintLayout headerLayout,
            CardView cover, RatioImageView image,
            TagView tag, TextView title, TextView value,
            TextView describeText) {
        this.root = root;
        this.authorText = value;
        this.descriptionText = describeText;
        this.headerLayout = headerLayout;
        this.thumbnailImage = image;
        this.tagView = tag;
        this.titleText = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
