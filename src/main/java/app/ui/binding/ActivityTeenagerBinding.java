/*
 * Binds the teenager-mode screen: bind finds five child views under a ConstraintLayout root and
 * passes them to the constructor, which stores each in a final field. Lookups run in a fixed order
 * and stop at the first id not found. That id is named in a NullPointerException, so any
 * constructed binding has every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_teenager.xml}.
 */
public final class ActivityTeenagerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root type
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOpen;

    public ActivityTeenagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView image,
            @NonNull TextView tvTitle,
            @NonNull TextView tvContent,
            @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.fl = fl;
        this.image = image;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeenagerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the failed id. The return inside the block is the only way out on success.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The field tvOpen is filled from the view with id open, not from an id that matches
            // its own name.
            id = R.id.open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            return new ActivityTeenagerBinding((ConstraintLayout) rootView, fl, image, tvTitle, tvContent, tvOpen);
        }
        // For example, if open is the only absent id, id equals R.id.open here and the message
        // ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
