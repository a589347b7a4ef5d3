/*
 * Binds an item whose root is a ConstraintLayout. bind looks up seven child views by id, stops at
 * the first one it cannot find, and throws with that id's resource name; when all are found it
 * builds the binding. The root view is kept twice, as root and as layout, and both fields point to
 * the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fendedex.comic.R;

public final class CardConstraintBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ConstraintLayout layout;
  
  public final ImageView imageA;
  
  public final ImageView imageB;
  
  public final LinearLayout linearLayout;
  
  public final TextView textA;
  
  public final TextView textB;
  
  public CardConstraintBinding(ConstraintLayout root, ConstraintLayout layout, CardView cardA,
      ImageView imageA, ImageView imageB, LinearLayout linearLayout, TextView textA, TextView textB,
      TextView textC) {
    this.root = root;
    this.layout = layout;
    this.imageA = imageA;
    this.imageB = imageB;
    this.linearLayout = linearLayout;
    this.textA = textA;
    this.textB = textB;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must already be inflated from the matching layout, because findViewById
   * only searches rootView and its descendants.
   */
  public static CardConstraintBinding bind(View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-id message.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if iv_check is absent, cv_cover and iv succeed, id becomes iv_check, and the
      // message names iv_check rather than iv.
      id = R.id.cv_cover;
      CardView cardA = rootView.findViewById(id);
      if (cardA == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView imageA = rootView.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView imageB = rootView.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.ll_read_continue;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      TextView textA = rootView.findViewById(id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView textB = rootView.findViewById(id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView textC = rootView.findViewById(id);
      if (textC == null) {
        break missingId;
      }

      return new CardConstraintBinding((ConstraintLayout) rootView, layout, cardA, imageA, imageB,
          linearLayout, textA, textB, textC);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
