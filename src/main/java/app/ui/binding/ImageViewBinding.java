/*
 * Inflates a frame layout holding an icon and a label and binds its views in one step. inflate
 * builds the view tree without a parent, then resolves three ids in order. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise returns a binding whose
 * getRoot is the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class ImageViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ImageViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView icon,
      @NonNull TextView label) {
        this.rootView = rootView;
        this.frame = frame;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, nothing is attached and the XML root's layout
        // attributes are not turned into LayoutParams. The caller adds the root to a parent later.
        View rootView = inflater.inflate(R.layout.image_view, null, false);
        int id;
        // Unlike the bind methods, id is assigned only in the failing branch, so it is always set
        // before the error path reads it.
        missingId: {
            // findViewById also matches the root itself, so frame is whichever view in the tree,
            // root included, has R.id.frame.
            FrameLayout frame = rootView.findViewById(R.id.frame);
            if (frame == null) {
                id = R.id.frame;
                break missingId;
            }

            // The icon field is filled from R.id.cover, not from an id named icon.
            ImageView icon = rootView.findViewById(R.id.cover);
            if (icon == null) {
                id = R.id.cover;
                break missingId;
            }

            TextView label = rootView.findViewById(R.id.label);
            if (label == null) {
                id = R.id.label;
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a root that is not a FrameLayout
            // throws ClassCastException rather than the missing-view error.
            return new ImageViewBinding((FrameLayout) rootView, frame, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
