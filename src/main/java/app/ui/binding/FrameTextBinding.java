/*
 * Binds a frame layout that holds an icon and three text views. bind treats the root itself as the
 * frame, then looks up each child by id in a fixed order. The first lookup that returns null ends
 * the sequence and is reported as a NullPointerException naming that id, so the constructor only
 * receives views that were found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class FrameTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText) {
        this.rootView = rootView;
        this.frame = frame;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path, where id still holds the id of the failed lookup.
        missingId: {
            // The root is cast rather than looked up, so frame and rootView are the same object. A
            // root of another type throws ClassCastException before any lookup.
            FrameLayout frame = (FrameLayout) rootView;

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // If the icon was found but this lookup fails, id is now R.id.title_text, and that is
            // the name the exception reports.
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            return new FrameTextBinding((FrameLayout) rootView, frame, icon, titleText,
                subtitleText, footerText);
        }
        // getResourceName turns the numeric id into package:type/entry form, so the message ends
        // with an entry such as id/footer_text rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
