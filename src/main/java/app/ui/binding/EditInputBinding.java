/*
 * Binds an input form rooted in a ConstraintLayout. bind finds six views in a fixed order, stops
 * at the first missing id and names it in a NullPointerException, then passes the views to the
 * constructor, which assigns the fields. Most field names follow the layout ids (etPassword, fl,
 * ivPasswordClear, tvFinish), while iconImage is taken from iv_back.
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

import com.fendedex.comic.R;

public final class EditInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final TextView tvFinish;

    public EditInputBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout inputLayout,
                             @NonNull EditText inputText,
                             @NonNull FrameLayout frameContainer,
                             @NonNull ImageView iconImage,
                             @NonNull ImageView eyeImage,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        // Constructor parameter names differ from the fields: inputText lands in etPassword,
        // frameContainer in fl, eyeImage in ivPasswordClear and titleText in tvFinish.
        this.etPassword = inputText;
        this.fl = frameContainer;
        this.iconImage = iconImage;
        this.ivPasswordClear = eyeImage;
        this.tvFinish = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditInputBinding bind(@NonNull View rootView) {
        // each lookup records its id first, so a missing view is reported by its resource name
        int id;
        missingId: {
            id = R.id.cl_password;
            // The lookup reuses the variable id instead of repeating the constant, so the id that
            // is looked up and the id that is reported cannot drift apart.
            ConstraintLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText inputText = rootView.findViewById(id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout frameContainer = rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            // iconImage is looked up under R.id.iv_back.
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.iv_password_clear;
            ImageView eyeImage = rootView.findViewById(id);
            if (eyeImage == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast follows the six lookups, so a wrong root type shows up as
            // ClassCastException only once all the children exist.
            return new EditInputBinding((ConstraintLayout) rootView, inputLayout, inputText, frameContainer, iconImage, eyeImage, titleText);
        }
        // This is reached only through a break, and id holds the last id tried. For example, it is
        // tv_finish when every view except that one is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
