/*
 * Binds a card layout built around a RatioImageView, a TagView and several TextViews. bind casts
 * the root to ConstraintLayout and looks up nine child ids in order. At the first null it breaks
 * out to throw a NullPointerException with that id's resource name. When every view is found it
 * builds the binding, passing the root as both rootView and constraintLayout, so those two fields
 * refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.tag.TagView;
import com.fendedex.comic.R;

public final class RatioCardBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final RatioImageView comicImage;

  public final ImageView delImage;

  public final TagView delText;

  public final TextView name;

  public final TextView timeText;

  public final TextView timeTextTwo;

  /**
   * bind invokes this only after every view has been found; direct callers get no such checks.
   */
  public RatioCardBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
      CardView delLayout, FrameLayout delLayoutTwo, RatioImageView comicImage,
      ImageView delImage, LinearLayout infoLayout, TagView delText, TextView name,
      TextView timeText, TextView timeTextTwo) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.comicImage = comicImage;
    this.delImage = delImage;
    this.delText = delText;
    this.name = name;
    this.timeText = timeText;
    this.timeTextTwo = timeTextTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException even when every child exists. For example, with cv_cover and fl_badge
   * present but iv absent, id is left at R.id.iv and the message names that resource.
   */
  public static RatioCardBinding bind(View view) {
    int id;
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) view;

      id = R.id.cv_cover;
      CardView delLayout = (CardView) view.findViewById(id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.fl_badge;
      FrameLayout delLayoutTwo = (FrameLayout) view.findViewById(id);
      if (delLayoutTwo == null) {
        break missingId;
      }

      // The view under this id must be a RatioImageView or a subclass, or the cast throws.
      id = R.id.iv;
      RatioImageView comicImage = (RatioImageView) view.findViewById(id);
      if (comicImage == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView delImage = (ImageView) view.findViewById(id);
      if (delImage == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout infoLayout = (LinearLayout) view.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tag;
      TagView delText = (TagView) view.findViewById(id);
      if (delText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView name = (TextView) view.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView timeText = (TextView) view.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView timeTextTwo = (TextView) view.findViewById(id);
      if (timeTextTwo == null) {
        break missingId;
      }

      return new RatioCardBinding((ConstraintLayout) view, constraintLayout, delLayout,
              delLayoutTwo, comicImage, delImage, infoLayout, delText, name, timeText, timeTextTwo);
    }
    // id here is the last value assigned before a break, which is the id whose lookup came back
    // null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
