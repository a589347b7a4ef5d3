/*
 * Binds a card item with a ConstraintLayout root that also serves as headerLayout, plus a
 * RatioImageView, a TagView and three text views. bind checks seven child lookups in a fixed order
 * and throws with the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.tag.TagView;
import com.fendedex.comic.R;

public final class TagCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView countText;

    public final ConstraintLayout headerLayout;

    public final RatioImageView thumbnailImage;

    public final TagView tagView;

    public final TextView subtitleText;

    public final TextView titleText;

    public static TagCardBinding bind(View rootView) {
        int id;
        // Both casts happen before any lookup, so a root of another type throws ClassCastException
        // instead of producing the missing-view message.
        ConstraintLayout root = (ConstraintLayout) rootView;
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        // id is updated before each lookup; for example, if cv_cover through ll_info are found but
        // tag is not, the message names R.id.tag.
        id = R.id.cv_cover;
        CardView cover = rootView.findViewById(R.id.cv_cover);
        if (cover != null) {
            id = R.id.iv;
            RatioImageView image = rootView.findViewById(R.id.iv);
            if (image != null) {
                id = R.id.label;
                TextView persons = rootView.findViewById(R.id.label);
                if (persons != null) {
                    id = R.id.ll_info;
                    LinearLayout favoriteLayout = rootView.findViewById(R.id.ll_info);
                    if (favoriteLayout != null) {
                        id = R.id.tag;
                        TagView tag = rootView.findViewById(R.id.tag);
                        if (tag != null) {
                            id = R.id.tv_desc;
                            TextView value = rootView.findViewById(R.id.tv_desc);
                            if (value != null) {
                                id = R.id.tv_title;
                                TextView title = rootView.findViewById(R.id.tv_title);
                                if (title != null) {
                                    // All seven lookups succeeded; arguments pass by position, so
                                    // this order must match the constructor's parameter list.
                                    return new TagCardBinding(root, headerLayout, cover, image, persons, favoriteLayout, tag, value, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // cover and favoriteLayout are only required to exist and are not kept
    public TagCardBinding(
            ConstraintLayout root,
            ConstraintLayout headerLayout,
            CardView cover,
            RatioImageView image,
            TextView persons,
            LinearLayout favoriteLayout,
            TagView tag,
            TextView value,
            TextView title) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.thumbnailImage = image;
        this.countText = persons;
        this.tagView = tag;
        this.subtitleText = value;
        this.titleText = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
