/*
 * Inflates a footer layout with one text view and binds it. inflate builds the tree without a
 * parent, finds the frame and the text by id, and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it returns a binding whose getRoot is the inflated FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class TextFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView text;

    public TextFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView text) {
        this.rootView = rootView;
        this.frame = frame;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view detached, and the XML root's
        // layout attributes are not applied until it is added somewhere.
        View rootView = inflater.inflate(R.layout.view_slide_tip, null, false);
        int id;
        missingId: {
            // findViewById matches the root too, so frame may be the root itself if the root
            // carries R.id.layout_footer.
            FrameLayout frame = rootView.findViewById(R.id.layout_footer);
            if (frame == null) {
                id = R.id.layout_footer;
                break missingId;
            }

            TextView text = rootView.findViewById(R.id.text);
            if (text == null) {
                id = R.id.text;
                break missingId;
            }

            // The root cast comes last, so a non-FrameLayout root throws ClassCastException only
            // after both lookups succeed.
            return new TextFrameBinding((FrameLayout) rootView, frame, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
