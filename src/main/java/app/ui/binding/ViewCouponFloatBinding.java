/*
 * Holds typed references to the coupon float layout's views: the root FrameLayout, the icon, the
 * minute and second texts, and the close image. bind() searches the given root for each required
 * id in a fixed order. The first id it cannot find ends the search, and a NullPointerException
 * reports that id by its resource name. A binding is built only when all four views are found.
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
 * View binding for {@code res/layout/view_coupon_float.xml}.
 */
public final class ViewCouponFloatBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView minute;

    @NonNull
    public final TextView second;

    @NonNull
    public final ImageView ivClose;

    public ViewCouponFloatBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView minute,
            @NonNull TextView second,
            @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.icon = icon;
        this.minute = minute;
        this.second = second;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCouponFloatBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so that after a break the code below the block knows which
        // view was missing.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.minute;
            TextView minute = rootView.findViewById(id);
            if (minute == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a FrameLayout throws
            // ClassCastException here even when all four views exist.
            return new ViewCouponFloatBinding((FrameLayout) rootView, icon, minute, second, ivClose);
        }
        // This is reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
