/*
 * Binds a ConstraintLayout root that holds one TextView. bind finds tv_title and throws a
 * NullPointerException naming it if it is absent. It passes the root twice, as rootView and
 * contentLayout, so both fields refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class SimpleTextBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView text;

  public SimpleTextBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
                            TextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With a single lookup there is no labeled block; the check throws inline. The root cast runs
   * first, so a wrong root type fails before the text lookup.
   */
  public static SimpleTextBinding bind(View view) {
    ConstraintLayout contentLayout = (ConstraintLayout) view;

    int id = R.id.tv_title;
    TextView text = (TextView) view.findViewById(id);
    if (text == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimpleTextBinding((ConstraintLayout) view, contentLayout, text);
  }
}
