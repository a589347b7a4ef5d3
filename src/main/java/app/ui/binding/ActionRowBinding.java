/*
 * Holds direct references to the views of a row layout whose root is a LinearLayout, so callers
 * reach the action and check images, label, title, subtitle, footer and divider without repeated
 * lookups. The static bind method looks up each child by resource ID in a fixed order and stops at
 * the first one that is absent. It builds the binding only when all eight lookups succeed. The
 * root itself is cast rather than looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class ActionRowBinding implements ViewBinding {
    public final ImageView actionImage;

    public final View divider;

    public final TextView labelText;

    public final ImageView iconImage;

    public final LinearLayout root;

    public final LinearLayout footerLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    // headerLayout is only required to exist and is not kept
    public ActionRowBinding(
            LinearLayout root,
            ImageView actionImage,
            ImageView iconImage,
            TextView labelText,
            LinearLayout footerLayout,
            LinearLayout headerLayout,
            TextView subtitleText,
            TextView titleText,
            View divider) {
        this.root = root;
        this.actionImage = actionImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout passed as root, which bind takes from the view it was given.
        return root;
    }

    public static ActionRowBinding bind(View itemView) {
        // id always holds the resource ID of the lookup in progress, so when a lookup returns null
        // the exception after the nested checks can name that ID; for example, if iv and iv_check
        // are found but label is not, id is R.id.label when the chain falls through.
        int id;
        id = R.id.iv;
        ImageView action = itemView.findViewById(R.id.iv);
        if (action != null) {
            id = R.id.iv_check;
            ImageView icon = itemView.findViewById(R.id.iv_check);
            if (icon != null) {
                id = R.id.label;
                TextView label = itemView.findViewById(R.id.label);
                if (label != null) {
                    id = R.id.layout_footer;
                    LinearLayout footerLayout = itemView.findViewById(R.id.layout_footer);
                    if (footerLayout != null) {
                        id = R.id.layout_header;
                        LinearLayout headerLayout = itemView.findViewById(R.id.layout_header);
                        if (headerLayout != null) {
                            id = R.id.tv_subtitle;
                            TextView subtitle = itemView.findViewById(R.id.tv_subtitle);
                            if (subtitle != null) {
                                id = R.id.tv_title;
                                TextView title = itemView.findViewById(R.id.tv_title);
                                if (title != null) {
                                    id = R.id.divider;
                                    View divider = itemView.findViewById(R.id.divider);
                                    if (divider != null) {
                                        // The cast throws ClassCastException if itemView is not a
                                        // LinearLayout, and it runs only after every child lookup
                                        // has succeeded.
                                        return new ActionRowBinding((LinearLayout) itemView,
                                                action,
                                                icon,
                                                label,
                                                footerLayout,
                                                headerLayout,
                                                subtitle,
                                                title,
                                                divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded numeric ID
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
