/*
 * Binds a ConstraintLayout root and one FrameLayout found by the fl_content ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout container;

    public ContainerBinding(
            ConstraintLayout root,
            FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** 福利页的容器(WelfareActivity) */
    public static ContainerBinding bind(View rootView) {
        // The frame lookup is unchecked, so container is null when fl_content is absent; the cast
        // throws ClassCastException for a root that is not a ConstraintLayout.
        return new ContainerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.fl_content));
    }

}
