/*
 * Binds a form layout with an EditText, a FrameLayout, an ImageView and two TextViews to typed
 * fields. bind checks five child ids in order and builds the binding only if all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id. The constructor
 * only copies its arguments, so a binding made without bind carries no guarantee that its views
 * exist.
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

public final class FormInputBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final EditText etContent;

  public final FrameLayout fl;

  public final ImageView ivBack;

  public final TextView tvSubmit;

  public final TextView tvUsername;

  public FormInputBinding(ConstraintLayout rootView, EditText editText, FrameLayout layout,
                           ImageView nameImage, TextView nameText, TextView nameTextTwo) {
    this.rootView = rootView;
    this.etContent = editText;
    this.fl = layout;
    this.ivBack = nameImage;
    this.tvSubmit = nameText;
    this.tvUsername = nameTextTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Either returns a binding or throws; it never returns null. The root must itself be a
     * ConstraintLayout, or the cast before the constructor call fails.
     */
    @NonNull
    public static FormInputBinding bind(@NonNull View rootView) {
        // each lookup records its id first, so a missing view is reported by its resource name
        int id;
        missingId: {
            id = R.id.et_content;
            // The generic findViewById takes its type from the local variable. A view of another
            // class under this id therefore throws ClassCastException instead of being treated as
            // missing.
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView nameImage = rootView.findViewById(id);
            if (nameImage == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView nameTextTwo = rootView.findViewById(id);
            if (nameTextTwo == null) {
                break missingId;
            }

            return new FormInputBinding((ConstraintLayout) rootView, editText, layout, nameImage, nameText, nameTextTwo);
        }
        // Only the break paths reach this line, and id then holds the id whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
