package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoInputBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final EditText editText;

  public final EditText editTextTwo;

  public final FrameLayout layout;

  public final ImageView nameImage;

  public final ImageView nameImageTwo;

  public final TextView nameText;

  public final TextView nameTextTwo;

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

}
