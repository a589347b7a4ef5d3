/*
 * Holds views for a search bar with a LinearLayout root: a search input and a name input, a frame,
 * a clear image, a round avatar image and three text views. It has no bind method, so callers pass
 * all eleven views to the constructor, which renames several as it stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class SearchBarBinding implements ViewBinding {
    public final FrameLayout container;

    public final RoundImageView avatarImage;

    public final TextView confirmText;

    public final EditText nameInput;

    public final EditText searchInput;

    public final TextView subtitleText;

    public final TextView titleText;

    public final LinearLayout root;

    public final ImageView clearButton;

    // item and label are accepted but not kept as fields
    public SearchBarBinding(LinearLayout root, ConstraintLayout item,
            EditText searchInput, EditText nameInput,
            FrameLayout panel, ImageView cancel,
            ImageView label, RoundImageView image,
            TextView title, TextView value,
            TextView confirm) {
        this.root = root;
        this.searchInput = searchInput;
        this.nameInput = nameInput;
        // panel is stored as container and cancel as clearButton, so call sites pass them under
        // the parameter names, not the field names.
        this.container = panel;
        this.clearButton = cancel;
        this.avatarImage = image;
        this.titleText = title;
        this.subtitleText = value;
        this.confirmText = confirm;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
