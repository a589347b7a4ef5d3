/*
 * Binds a ConstraintLayout item that holds one text view, tv_name. bind throws with its resource
 * name when that view is missing, and the root is exposed both as root and as innerLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fendedex.comic.R;

public final class ConstraintTextBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ConstraintLayout innerLayout;
  
  public final TextView text;
  
  public ConstraintTextBinding(ConstraintLayout root, ConstraintLayout innerLayout,
      TextView text) {
    this.root = root;
    this.innerLayout = innerLayout;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ConstraintTextBinding bind(View rootView) {
    // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
    // before tv_name is searched.
    ConstraintLayout innerLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_name;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ConstraintTextBinding((ConstraintLayout) rootView, innerLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
