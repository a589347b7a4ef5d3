/*
 * Binds a layout whose ConstraintLayout root holds a HomeButtonView under R.id.button. bind
 * returns both views or throws a NullPointerException naming R.id.button when it is absent.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.HomeButtonView;

/**
 * View binding for {@code res/layout/item_button.xml}.
 */
public final class ItemButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HomeButtonView button;

    public ItemButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull HomeButtonView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            HomeButtonView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            return new ItemButtonBinding((ConstraintLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
