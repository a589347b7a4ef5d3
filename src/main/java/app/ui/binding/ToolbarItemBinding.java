package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView titleText;

    public final ImageView iconImage;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final ImageView actionImage;

    public static ToolbarItemBinding bind(View rootView) {
        int id;
        id = 2131231020;
        CardView cover = rootView.findViewById(2131231020);
        if (cover != null) {
            id = 2131231188;
            ImageView image = rootView.findViewById(2131231188);
            if (image != null) {
                id = 2131231196;
                ImageView leftImage = rootView.findViewById(2131231196);
                if (leftImage != null) {
                    id = 2131231208;
                    ImageView rightImage = rootView.findViewById(2131231208);
                    if (rightImage != null) {
                        id = 2131231228;
                        ImageView rightImage3 = rootView.findViewById(2131231228);
                        if (rightImage3 != null) {
                            // the root layout also serves as the toolbar layout
                            ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;
                            id = 2131232249;
                            TextView title = rootView.findViewById(2131232249);
                            if (title != null) {
                                return new ToolbarItemBinding(toolbarLayout, cover, image, leftImage, rightImage, rightImage3, toolbarLayout, title);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // cover and toolbarLayout are accepted but not kept as fields
    public ToolbarItemBinding(ConstraintLayout root, CardView cover,
            ImageView image, ImageView leftImage,
            ImageView rightImage, ImageView rightImage2,
            ConstraintLayout toolbarLayout, TextView title) {
        this.root = root;
        this.iconImage = image;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.actionImage = rightImage2;
        this.titleText = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
