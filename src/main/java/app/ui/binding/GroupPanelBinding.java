/*
 * Holds views for a panel with a ConstraintLayout root: a container frame, a ConstraintLayout
 * Group, an arrow icon and two dividers. No bind method is defined, so callers supply every view
 * to the constructor, including six that are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupPanelBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView arrowIcon;

    public final FrameLayout container;

    /**
     * A ConstraintLayout Group applies visibility to all the views it references together, so
     * toggling it hides or shows them as one unit.
     */
    public final Group contentGroup;

    public final View dividerBottom;

    public final View dividerTop;

    // imageView and the text views are accepted but not kept as fields
    public GroupPanelBinding(
            ConstraintLayout root,
            FrameLayout container,
            Group contentGroup,
            ImageView arrowIcon,
            ImageView imageView,
            TextView contentText,
            TextView lockContent,
            TextView moreLink,
            TextView titleText,
            TextView unlockBtn,
            View dividerBottom,
            View dividerTop) {
        this.root = root;
        this.container = container;
        this.contentGroup = contentGroup;
        this.arrowIcon = arrowIcon;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
