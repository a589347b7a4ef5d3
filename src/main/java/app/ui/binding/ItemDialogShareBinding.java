/*
 * Inflates or wraps a share dialog item layout and keeps final references to its LinearLayout
 * root, an ImageView and a TextView. inflate creates the view tree and hands it to bind, which
 * finds the two children by id and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/item_dialog_share.xml}.
 */
public final class ItemDialogShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView tv;

    public ItemDialogShareBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching here lets the inflater build layout params from parent;
        // attaching is left to the step below.
        View root = inflater.inflate(R.layout.item_dialog_share, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // Same object as rootView; the cast requires the root to be a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new ItemDialogShareBinding((LinearLayout) rootView, contentLayout, iconImage, tv);
        }
        // With both ids absent, the message names icon_image, the first one looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
