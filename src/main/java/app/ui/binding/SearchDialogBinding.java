/*
 * Holds views of a layout with a LinearLayout root: two EditText inputs, a frame, a clear image,
 * and cancel and confirm texts. There is no bind method; callers build it with the constructor,
 * which stores each argument under its own name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SearchDialogBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView cancelText;

    public final TextView confirmText;

    public final EditText nameInput;

    public final EditText searchInput;

    public final ImageView clearButton;

    public final FrameLayout container;

    public SearchDialogBinding(
            LinearLayout root,
            EditText searchInput,
            EditText nameInput,
            FrameLayout container,
            ImageView clearButton,
            TextView cancelText,
            TextView confirmText) {
        // Every argument is kept, unlike the sibling bindings that drop some of their constructor
        // views.
        this.root = root;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.nameInput = nameInput;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
