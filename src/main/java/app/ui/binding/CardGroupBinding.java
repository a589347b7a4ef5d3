/*
 * Binds an item view rooted at a ConstraintLayout: bind finds a card, three images and a text by
 * id, and throws a NullPointerException naming the first id it cannot find. The same root object
 * is passed to the constructor both as root and as layout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fendedex.comic.R;

public final class CardGroupBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ImageView imageA;
  
  public final ImageView imageB;
  
  public final ImageView imageC;
  
  public final ConstraintLayout layout;
  
  public final TextView text;
  
  public CardGroupBinding(ConstraintLayout root, CardView cardA, ImageView imageA,
      ImageView imageB, ImageView imageC, ConstraintLayout layout, TextView text) {
    this.root = root;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.layout = layout;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static CardGroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cv;
      CardView cardA = rootView.findViewById(id);
      if (cardA == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView imageA = rootView.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView imageB = rootView.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView imageC = rootView.findViewById(id);
      if (imageC == null) {
        break missingId;
      }

      // Here the root cast happens only after the card and image lookups succeed. If iv_cover is
      // missing, the missing-id exception is thrown first, even when the root has the wrong type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_catalog_name;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new CardGroupBinding(layout, cardA, imageA, imageB, imageC,
          layout, text);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
