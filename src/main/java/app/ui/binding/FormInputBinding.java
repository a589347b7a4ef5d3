package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormInputBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final EditText editText;

  public final FrameLayout layout;

  public final ImageView nameImage;

  public final TextView nameText;

  public final TextView nameTextTwo;

  public FormInputBinding(ConstraintLayout rootView, EditText editText, FrameLayout layout,
                           ImageView nameImage, TextView nameText, TextView nameTextTwo) {
    this.rootView = rootView;
    this.editText = editText;
    this.layout = layout;
    this.nameImage = nameImage;
    this.nameText = nameText;
    this.nameTextTwo = nameTextTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
