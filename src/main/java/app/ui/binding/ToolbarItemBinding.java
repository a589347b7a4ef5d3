/*
 * Binds an item whose ConstraintLayout root also acts as the toolbar layout, exposing a title and
 * four images. bind requires a CardView and five more views in a fixed order and throws an
 * exception naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class ToolbarItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView titleText;

    public final ImageView iconImage;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final ImageView actionImage;

    public static ToolbarItemBinding bind(View rootView) {
        int id;
        // id marks the lookup in progress; if cv through iv_right are found but iv_right2 is not,
        // the message names R.id.iv_right2.
        id = R.id.cv;
        CardView cover = rootView.findViewById(R.id.cv);
        if (cover != null) {
            id = R.id.iv_cover;
            ImageView image = rootView.findViewById(R.id.iv_cover);
            if (image != null) {
                id = R.id.iv_left;
                ImageView leftImage = rootView.findViewById(R.id.iv_left);
                if (leftImage != null) {
                    id = R.id.iv_right;
                    ImageView rightImage = rootView.findViewById(R.id.iv_right);
                    if (rightImage != null) {
                        id = R.id.iv_right2;
                        ImageView rightImage3 = rootView.findViewById(R.id.iv_right2);
                        if (rightImage3 != null) {
                            // the root layout also serves as the toolbar layout
                            ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;
                            // The cast above runs before tv_catalog_name is looked up, so a root
                            // that is not a ConstraintLayout throws ClassCastException even when
                            // the title view exists.
                            id = R.id.tv_catalog_name;
                            TextView title = rootView.findViewById(R.id.tv_catalog_name);
                            if (title != null) {
                                // toolbarLayout is passed both as root and as the toolbar
                                // argument, and the view found under iv_right2 ends up in
                                // actionImage.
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
