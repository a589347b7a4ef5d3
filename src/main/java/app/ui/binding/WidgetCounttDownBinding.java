/*
 * Holds typed references to a countdown row inside a root LinearLayout: hour, minute and second
 * texts, separated by two colon texts. bind() looks up the five ids under the given root in
 * display order and stops at the first one it cannot find. It then throws a NullPointerException
 * that names that view; otherwise it wraps the root and the five views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/widget_countt_down.xml}.
 */
public final class WidgetCounttDownBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView hour;

    @NonNull
    public final TextView colon1;

    @NonNull
    public final TextView minute;

    @NonNull
    public final TextView colon2;

    @NonNull
    public final TextView second;

    public WidgetCounttDownBinding(@NonNull LinearLayout rootView,
            @NonNull TextView hour,
            @NonNull TextView colon1,
            @NonNull TextView minute,
            @NonNull TextView colon2,
            @NonNull TextView second) {
        this.rootView = rootView;
        this.hour = hour;
        this.colon1 = colon1;
        this.minute = minute;
        this.colon2 = colon2;
        this.second = second;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCounttDownBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out of this labeled block and skips the return. For example,
        // with hour, colon1 and minute present but colon2 absent, id still holds R.id.colon2, the
        // message names that view, and the second lookup never runs.
        missingId: {
            id = R.id.hour;
            TextView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.colon1;
            TextView colon1 = rootView.findViewById(id);
            if (colon1 == null) {
                break missingId;
            }

            id = R.id.minute;
            TextView minute = rootView.findViewById(id);
            if (minute == null) {
                break missingId;
            }

            id = R.id.colon2;
            TextView colon2 = rootView.findViewById(id);
            if (colon2 == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type fails this cast.
            return new WidgetCounttDownBinding((LinearLayout) rootView, hour, colon1, minute, colon2, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
