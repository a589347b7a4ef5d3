/*
 * Binds a row whose LinearLayout root also serves as its content layout, with an icon and a title
 * text found by ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class IconRowBinding implements ViewBinding {
    public final ImageView iconImage;

    public final LinearLayout root;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public IconRowBinding(
            LinearLayout root,
            ImageView iconImage,
            LinearLayout contentLayout,
            TextView titleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IconRowBinding bind(View itemView) {
        int id;
        id = R.id.iv;
        ImageView icon = itemView.findViewById(R.id.iv);
        if (icon != null) {
            // The root is cast as soon as the icon is found, so a root that is not a LinearLayout
            // throws ClassCastException before tv_check_all is checked.
            LinearLayout root = (LinearLayout) itemView;

            id = R.id.tv_check_all;
            TextView title = itemView.findViewById(R.id.tv_check_all);
            if (title != null) {
                // root is passed twice, so contentLayout and root refer to the same view.
                return new IconRowBinding(root, icon, root, title);
            }
        }
        // id names iv when the icon is missing and tv_check_all when only the title is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
