/*
 * Holds typed references to a form layout: a frame, a nested header binding, four text inputs and
 * a label. No bind or inflate method is present, so whoever builds it must find the views first
 * and pass them in parameter order. getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frame;

    /**
     * A nested binding rather than a view; the header's own getRoot gives its root view.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final EditText input1;

    @NonNull
    public final EditText input2;

    @NonNull
    public final EditText input3;

    @NonNull
    public final TextView label;

    @NonNull
    public final EditText input4;

    public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull HeaderBinding header, @NonNull EditText input1,
      @NonNull EditText input2, @NonNull EditText input3, @NonNull TextView label,
      @NonNull EditText input4,
      @NonNull View emoji) {
        this.rootView = rootView;
        this.frame = frame;
        this.header = header;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.label = label;
        this.input4 = input4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
