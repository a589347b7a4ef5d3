/*
 * Binds an info item rooted in a LinearLayout, with a RatioImageView and three text views. bind
 * checks the image and text lookups in order and throws an exception with the resource name of the
 * first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.fendedex.comic.R;

public final class InfoItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView countText;

    public final RatioImageView coverImage;

    public final LinearLayout infoLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public static InfoItemBinding bind(View rootView) {
        int id;
        id = R.id.iv;
        RatioImageView image = rootView.findViewById(R.id.iv);
        if (image != null) {
            id = R.id.label;
            TextView title = rootView.findViewById(R.id.label);
            if (title != null) {
                // the root layout also serves as the info layout
                LinearLayout infoLayout = (LinearLayout) rootView;
                // The cast above runs before this lookup, so a root that is not a LinearLayout
                // throws ClassCastException even if tv_subtitle and tv_title are present.
                id = R.id.tv_subtitle;
                TextView value = rootView.findViewById(R.id.tv_subtitle);
                if (value != null) {
                    id = R.id.tv_title;
                    TextView persons = rootView.findViewById(R.id.tv_title);
                    if (persons != null) {
                        // All four lookups have succeeded here; the constructor stores its
                        // parameters under different field names, so check its body before
                        // reordering these arguments.
                        return new InfoItemBinding(infoLayout, image, title, infoLayout, value, persons);
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null, e.g. R.id.label when the image
        // was found but the label was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public InfoItemBinding(LinearLayout root, RatioImageView image,
            TextView title, LinearLayout infoLayout,
            TextView value, TextView persons) {
        this.root = root;
        this.countText = persons;
        this.coverImage = image;
        this.infoLayout = infoLayout;
        this.subtitleText = value;
        this.titleText = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
