/*
 * Holds the views of a layout whose root is a FrameLayout containing two image views, iv and
 * ivClose. bind casts the given view to FrameLayout, so any other root class throws
 * ClassCastException, and it finds both children through the tools library's R ids rather than the
 * app's.
 */
package app.startup.drag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.R;

public final class ViewDragFloatActionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivClose;

    public ViewDragFloatActionBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivClose = ivClose;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDragFloatActionBinding bind(@NonNull View rootView) {
        return new ViewDragFloatActionBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.iv), rootView.findViewById(R.id.iv_close));
    }
}
