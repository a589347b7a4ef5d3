/*
 * Binds a two-view layout with a FrameLayout root: bind finds an ImageView under R.id.imageView
 * and a TextView under R.id.textView. If either is absent, it throws a NullPointerException naming
 * the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/include_title_bar.xml}.
 * The title bar included by the note and blind-box pages.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Filled from R.id.textView, not from an ID named after this field.
     */
    @NonNull
    public final TextView tvTitle;

    public HeaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HeaderBinding((FrameLayout) rootView, imageView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
