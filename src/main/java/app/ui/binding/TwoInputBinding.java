/*
 * Binds a form with two EditText inputs, a FrameLayout, two ImageViews and two TextViews under a
 * ConstraintLayout root. bind looks up seven ids in order and throws a NullPointerException naming
 * the first one missing. Otherwise it constructs the binding, passing the root for both the
 * rootView and contentLayout parameters. The constructor copies its view arguments into public
 * final fields, and getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class TwoInputBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final EditText editText;

  public final EditText editTextTwo;

  public final FrameLayout layout;

  public final ImageView nameImage;

  public final ImageView nameImageTwo;

  public final TextView nameText;

  public final TextView nameTextTwo;

  /**
   * Validates nothing, so a binding built here directly relies on its caller for non-null views.
   */
  public TwoInputBinding(
      ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      EditText editText,
      EditText editTextTwo,
      FrameLayout layout,
      ImageView nameImage,
      ImageView nameImageTwo,
      TextView nameText,
      TextView nameTextTwo) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextTwo = editTextTwo;
    this.layout = layout;
    this.nameImage = nameImage;
    this.nameImageTwo = nameImageTwo;
    this.nameText = nameText;
    this.nameTextTwo = nameTextTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }


  /** the feedback page, res/layout/activity_feedback.xml */
  public static TwoInputBinding bind(View rootView) {
    // each lookup records its id first, so a missing view is reported by its resource name
    int id;
    // tv_title is looked up before tv_submit, so if both are missing the message names tv_title.
    missingId: {
      id = R.id.et_content;
      // The generic findViewById takes its type from the local variable. A view of another class
      // under et_content therefore throws ClassCastException rather than counting as missing.
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText editTextTwo = rootView.findViewById(id);
      if (editTextTwo == null) {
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

      id = R.id.iv_logo;
      ImageView nameImageTwo = rootView.findViewById(id);
      if (nameImageTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView nameTextTwo = rootView.findViewById(id);
      if (nameTextTwo == null) {
        break missingId;
      }

      // Both ConstraintLayout casts apply to the same object. A root of any other type fails here,
      // but only after all seven lookups have succeeded.
      return new TwoInputBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, editText, editTextTwo, layout, nameImage, nameImageTwo, nameText, nameTextTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
