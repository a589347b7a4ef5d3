package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.tag.TagView;

public final class CardItemBinding2 implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView authorText;

    public final TextView descriptionText;

    public final ConstraintLayout headerLayout;

    public final RatioImageView thumbnailImage;

    public final TagView tagView;

    public final TextView titleText;

    public static CardItemBinding2 bind(View rootView) {
        int id;
        ConstraintLayout root = (ConstraintLayout) rootView;
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        id = 2131231023;
        CardView cover = rootView.findViewById(2131231023);
        if (cover != null) {
            id = 2131231188;
            RatioImageView image = rootView.findViewById(2131231188);
            if (image != null) {
                id = 2131232146;
                TagView tag = rootView.findViewById(2131232146);
                if (tag != null) {
                    id = 2131232238;
                    TextView title = rootView.findViewById(2131232238);
                    if (title != null) {
                        id = 2131232277;
                        TextView value = rootView.findViewById(2131232277);
                        if (value != null) {
                            id = 2131232325;
                            TextView describeText = rootView.findViewById(2131232325);
                            if (describeText != null) {
                                return new CardItemBinding2(root, headerLayout, cover, image, tag, title, value, describeText);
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
    public CardItemBinding2(ConstraintLayout root, ConstraintLayout headerLayout,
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
