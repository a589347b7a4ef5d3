/*
 * Binds a dense ConstraintLayout item made of four images, a constraint Group and many text views.
 * Most ids are prefixed mt_; the exceptions are group and tv_hint. bind looks up seventeen views
 * in a fixed order and throws a NullPointerException naming the first one that is missing, so
 * every id it checks must be present in the inflated layout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fendedex.comic.mvvm.view.widget.NoSpaceTextView;
import com.fendedex.comic.R;

public final class MultiTextBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final ImageView imageA;
  
  public final ImageView imageB;
  
  /**
   * A ConstraintLayout Group is found by id like any view. Setting its visibility applies to every
   * view it references.
   */
  public final Group group;
  
  public final ImageView imageC;
  
  public final TextView textA;
  
  public final ImageView imageD;
  
  public final TextView textB;
  
  public final TextView textC;
  
  public final TextView textD;
  
  public final TextView textE;
  
  public final TextView textF;
  
  public final TextView textG;
  
  public final TextView textH;
  
  public final TextView textI;
  
  public final TextView textJ;
  
  /**
   * The parameters are positional and mostly TextViews, so their order must match the call in bind
   * exactly; a swap still compiles and quietly binds the wrong view.
   */
  public MultiTextBinding(ConstraintLayout root, ImageView imageA, ImageView imageB, Group group,
      ImageView imageC, TextView textA, TextView textB, ImageView imageD, TextView textC,
      TextView textD, TextView textE, TextView textF, TextView textG, TextView textH,
      TextView textI, TextView textJ, NoSpaceTextView textK, TextView textL) {
    this.root = root;
    this.imageA = imageA;
    this.imageB = imageB;
    this.group = group;
    this.imageC = imageC;
    this.textA = textA;
    this.imageD = imageD;
    this.textB = textC;
    this.textC = textD;
    this.textD = textE;
    this.textE = textF;
    this.textF = textG;
    this.textG = textH;
    this.textH = textI;
    this.textI = textJ;
    this.textJ = textL;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The lookups run in the order written below, and only the first missing view decides the
   * message. For example, if mt_text_e and tv_hint are both absent, only mt_text_e is reported,
   * because the block breaks there.
   */
  public static MultiTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mt_image_a;
      ImageView imageA = rootView.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.mt_image_b;
      ImageView imageB = rootView.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.mt_image_c;
      ImageView imageC = rootView.findViewById(id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.mt_text_a;
      TextView textA = rootView.findViewById(id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.mt_text_b;
      TextView textB = rootView.findViewById(id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.mt_image_d;
      ImageView imageD = rootView.findViewById(id);
      if (imageD == null) {
        break missingId;
      }

      id = R.id.mt_text_c;
      TextView textC = rootView.findViewById(id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.mt_text_d;
      TextView textD = rootView.findViewById(id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.mt_text_e;
      TextView textE = rootView.findViewById(id);
      if (textE == null) {
        break missingId;
      }

      id = R.id.mt_text_f;
      TextView textF = rootView.findViewById(id);
      if (textF == null) {
        break missingId;
      }

      id = R.id.mt_text_g;
      TextView textG = rootView.findViewById(id);
      if (textG == null) {
        break missingId;
      }

      id = R.id.mt_text_h;
      TextView textH = rootView.findViewById(id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.mt_text_i;
      TextView textI = rootView.findViewById(id);
      if (textI == null) {
        break missingId;
      }

      // tv_hint does not follow the mt_ naming pattern, but it is checked the same way, so bind
      // needs it to succeed.
      id = R.id.tv_hint;
      TextView textJ = rootView.findViewById(id);
      if (textJ == null) {
        break missingId;
      }

      // This lookup is typed as NoSpaceTextView. A plain TextView with this id would fail the
      // generic findViewById assignment with ClassCastException rather than with the missing-id
      // exception.
      id = R.id.mt_text_k;
      NoSpaceTextView textK = rootView.findViewById(id);
      if (textK == null) {
        break missingId;
      }

      id = R.id.mt_text_l;
      TextView textL = rootView.findViewById(id);
      if (textL == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seventeen lookups have
      // succeeded.
      return new MultiTextBinding((ConstraintLayout) rootView, imageA, imageB, group, imageC,
          textA, textB, imageD, textC, textD, textE, textF, textG, textH, textI, textJ, textK,
          textL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
