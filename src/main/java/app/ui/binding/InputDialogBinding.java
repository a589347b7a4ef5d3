package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final FrameLayout submitFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final ImageView eyeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView submitText;

    public InputDialogBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout wrapperLayout,
                               @NonNull EditText firstInput,
                               @NonNull EditText secondInput,
                               @NonNull EditText thirdInput,
                               @NonNull FrameLayout submitFrame,
                               @NonNull ImageView iconImage,
                               @NonNull ImageView clearImage,
                               @NonNull ImageView eyeImage,
                               @NonNull TextView titleText,
                               @NonNull TextView submitText) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.submitFrame = submitFrame;
        this.iconImage = iconImage;
        this.clearImage = clearImage;
        this.eyeImage = eyeImage;
        this.titleText = titleText;
        this.submitText = submitText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
