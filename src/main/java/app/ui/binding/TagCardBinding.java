package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.tag.TagView;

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
        ConstraintLayout root = (ConstraintLayout) rootView;
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        id = 2131231023;
        CardView cover = rootView.findViewById(2131231023);
        if (cover != null) {
            id = 2131231154;
            RatioImageView image = rootView.findViewById(2131231154);
            if (image != null) {
                id = 2131231265;
                TextView persons = rootView.findViewById(2131231265);
                if (persons != null) {
                    id = 2131231900;
                    LinearLayout favoriteLayout = rootView.findViewById(2131231900);
                    if (favoriteLayout != null) {
                        id = 2131232146;
                        TagView tag = rootView.findViewById(2131232146);
                        if (tag != null) {
                            id = 2131232277;
                            TextView value = rootView.findViewById(2131232277);
                            if (value != null) {
                                id = 2131232399;
                                TextView title = rootView.findViewById(2131232399);
                                if (title != null) {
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
