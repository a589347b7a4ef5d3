/*
 * Wraps a CardView supplied by the caller as a ViewBinding, with the card as its only view;
 * getRoot returns that same card and nothing is looked up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public CardBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
