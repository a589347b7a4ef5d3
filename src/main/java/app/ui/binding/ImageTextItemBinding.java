/*
 * Binds an item layout made of images and a text label. bind resolves four ids in a fixed order,
 * and the first missing one raises a NullPointerException naming it. Otherwise the found views go
 * to the constructor, which keeps the image view, badge and label alongside the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView label;

    /**
     * The image field takes the third argument. bind passes the view found under R.id.image_view
     * there, so image refers to that view.
     */
    public ImageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageView,
      @NonNull ImageView badge, @NonNull TextView label) {
        this.rootView = rootView;
        this.image = imageView;
        this.badge = badge;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // All four ids, R.id.divider included, must resolve before anything is built, so a
            // layout without a divider still fails here.
            id = R.id.divider;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            // The label field ends up holding the view found under R.id.price.
            id = R.id.price;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new ImageTextItemBinding((ConstraintLayout) rootView, image, imageView, badge,
                label);
        }
        // getResourceName gives the package:type/entry name of the id that failed, so the message
        // says which lookup stopped the build.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
