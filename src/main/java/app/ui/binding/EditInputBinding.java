package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView eyeImage;

    @NonNull
    public final TextView titleText;

    public EditInputBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout inputLayout,
                             @NonNull EditText inputText,
                             @NonNull FrameLayout frameContainer,
                             @NonNull ImageView iconImage,
                             @NonNull ImageView eyeImage,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.eyeImage = eyeImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
