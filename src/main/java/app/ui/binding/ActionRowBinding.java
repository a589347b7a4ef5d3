package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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
        return root;
    }

    public static ActionRowBinding bind(View itemView) {
        int id;
        id = 2131231154;
        ImageView action = itemView.findViewById(2131231154);
        if (action != null) {
            id = 2131231178;
            ImageView icon = itemView.findViewById(2131231178);
            if (icon != null) {
                id = 2131231265;
                TextView label = itemView.findViewById(2131231265);
                if (label != null) {
                    id = 2131231875;
                    LinearLayout footerLayout = itemView.findViewById(2131231875);
                    if (footerLayout != null) {
                        id = 2131231876;
                        LinearLayout headerLayout = itemView.findViewById(2131231876);
                        if (headerLayout != null) {
                            id = 2131232394;
                            TextView subtitle = itemView.findViewById(2131232394);
                            if (subtitle != null) {
                                id = 2131232399;
                                TextView title = itemView.findViewById(2131232399);
                                if (title != null) {
                                    id = 2131232422;
                                    View divider = itemView.findViewById(2131232422);
                                    if (divider != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
