/*
 * Holds the views of a form with two EditTexts, an icon, an eye image and three TextViews under a
 * ConstraintLayout root. There is no bind method, so the caller must find the views itself and
 * pass them to the constructor, which assigns the fields. getRoot returns the root that was passed
 * in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView eyeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    /**
     * Parameters are positional and several share a type. A caller that passes firstInput and
     * secondInput, or any of the three TextViews, in the wrong order still compiles and gets
     * mismatched fields.
     */
    public LoginFormBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout targetLayout,
                             @NonNull EditText firstInput,
                             @NonNull EditText secondInput,
                             @NonNull FrameLayout frameContainer,
                             @NonNull ImageView iconImage,
                             @NonNull ImageView eyeImage,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView actionText) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.eyeImage = eyeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
