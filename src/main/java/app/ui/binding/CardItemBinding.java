/*
 * Binds a card-shaped list item. bind looks up four child views by id under a CardView root and
 * hands them to the constructor, which keeps them in final fields, and getRoot returns the root.
 * The lookups run in a fixed order and stop at the first id with no view, which is then named in a
 * NullPointerException, so bind never builds a binding with a missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView titleText;

    public CardItemBinding(@NonNull CardView rootView,
                            @NonNull ImageView coverImage,
                            @NonNull ImageView iconImage,
                            @NonNull LinearLayout infoLayout,
                            @NonNull TextView titleText) {
        this.rootView = rootView;
        // Parameter and field names differ: coverImage becomes thumbImage, iconImage becomes
        // lockImage and infoLayout becomes itemLayout.
        this.thumbImage = coverImage;
        this.lockImage = iconImage;
        this.itemLayout = infoLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // For example, if cover_image is found but icon_image is not, id already equals
        // R.id.icon_image when the break runs, so the exception names icon_image.
        missingId: {
            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(R.id.cover_image);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(R.id.icon_image);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(R.id.title_text);
            if (titleText == null) {
                break missingId;
            }

            // The root cast comes only after all four lookups succeed, so a root that is not a
            // CardView fails with ClassCastException rather than the missing-view message.
            return new CardItemBinding((CardView) rootView, coverImage, iconImage, infoLayout,
                    titleText);
        }
        // getResourceName turns the int id into its full package:type/entry name, and it runs only
        // on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
