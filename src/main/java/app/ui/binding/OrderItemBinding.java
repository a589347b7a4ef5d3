/*
 * Binds an order row rooted in a ConstraintLayout. bind uses the root itself as contentLayout,
 * then looks up seven children in order and leaves the block at the first null so the failing id
 * can be named in a NullPointerException. Once all are found it calls the constructor, which
 * assigns the fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class OrderItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameter order differs from field order: countText comes before divider and priceText, and
     * statusText comes before timeText. bind passes its arguments in this parameter order.
     */
    public OrderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView countText, @NonNull View divider, @NonNull TextView priceText,
            @NonNull TextView statusText, @NonNull TextView timeText,
            @NonNull TextView actionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        missingId: {
            // contentLayout is not looked up; it is the root cast to ConstraintLayout, so rootView
            // and contentLayout are the same object. A root of another type throws
            // ClassCastException before any lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Example: if order_title_text is found but order_count_text is not, id is
            // R.id.order_count_text at the break and the message names it.
            id = R.id.order_title_text;
            TextView titleText = rootView.findViewById(R.id.order_title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.order_count_text;
            TextView countText = rootView.findViewById(R.id.order_count_text);
            if (countText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = rootView.findViewById(R.id.price_text);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.order_status_text;
            TextView statusText = rootView.findViewById(R.id.order_status_text);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = rootView.findViewById(R.id.time_text);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = rootView.findViewById(R.id.action_text);
            if (actionText == null) {
                break missingId;
            }

            return new OrderItemBinding((ConstraintLayout) rootView, contentLayout, titleText,
                    countText, divider, priceText, statusText, timeText, actionText);
        }
        // This is reached only by a break. The message is the fixed prefix plus the full resource
        // name of the id tried last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
