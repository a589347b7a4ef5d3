/*
 * Finds the views of a card layout by resource id and wraps them in a binding with one final field
 * per view. bind is the entry point. It looks up ten child views in a fixed order and stops at the
 * first one that is missing, reporting that view's resource name in a NullPointerException.
 * Otherwise it casts the root to ConstraintLayout and passes it, with all ten views, to the
 * constructor. getRoot returns that same root object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.tag.TagView;
import com.fendedex.comic.R;

public final class CardTagBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final CardView cardView;

  public final ImageView comicImage;

  public final ImageView delImage;

  public final TextView name;

  public final ImageView recommendImage;

  public final TagView tagLayout;

  public final TextView timeText;

  public final TextView timeTextTwo;

  public final TextView timeTextThree;

  /**
   * bind calls this only after every view has been found non-null; building a binding here
   * directly skips those checks.
   */
  public CardTagBinding(ConstraintLayout rootView, CardView cardView, FrameLayout delLayout,
      ImageView comicImage, ImageView delImage, TextView name, ImageView recommendImage,
      TagView tagLayout, TextView timeText, TextView timeTextTwo, TextView timeTextThree) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.comicImage = comicImage;
    this.delImage = delImage;
    this.name = name;
    this.recommendImage = recommendImage;
    this.tagLayout = tagLayout;
    this.timeText = timeText;
    this.timeTextTwo = timeTextTwo;
    this.timeTextThree = timeTextThree;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup writes its id into id before searching, so when the block is left by break, id
   * still holds the view that was not found. For example, if R.id.cv resolves but R.id.fl_badge
   * does not, the exception names the fl_badge resource. A found view of the wrong class throws
   * ClassCastException at its cast.
   */
  public static CardTagBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.cv;
      CardView cardView = (CardView) view.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_badge;
      FrameLayout delLayout = (FrameLayout) view.findViewById(id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView comicImage = (ImageView) view.findViewById(id);
      if (comicImage == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView delImage = (ImageView) view.findViewById(id);
      if (delImage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView name = (TextView) view.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView recommendImage = (ImageView) view.findViewById(id);
      if (recommendImage == null) {
        break missingId;
      }

      id = R.id.tag;
      TagView tagLayout = (TagView) view.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView timeText = (TextView) view.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView timeTextTwo = (TextView) view.findViewById(id);
      if (timeTextTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView timeTextThree = (TextView) view.findViewById(id);
      if (timeTextThree == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast fails with ClassCastException
      // unless the bound view is a ConstraintLayout.
      return new CardTagBinding((ConstraintLayout) view, cardView, delLayout, comicImage, delImage,
          name, recommendImage, tagLayout, timeText, timeTextTwo, timeTextThree);
    }
    // Turns the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
