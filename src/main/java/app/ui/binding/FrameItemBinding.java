/*
 * Holds a LinearLayout root, a container frame and an icon image for an item layout. It has no
 * bind method, so callers must locate the views and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameItemBinding implements ViewBinding {
    public final FrameLayout container;

    public final ImageView iconImage;

    public final LinearLayout root;

    // the item frame is accepted but not kept as a field
    public FrameItemBinding(
            LinearLayout root,
            FrameLayout container,
            FrameLayout item,
            ImageView iconImage) {
        this.root = root;
        this.container = container;
        this.iconImage = iconImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
