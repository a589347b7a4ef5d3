/*
 * Wraps a CardView root together with a banner and a second card reference; all of them come in
 * through the constructor, and getRoot returns the card root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.shulin.tools.widget.banner.Banner;

public final class CardBannerBinding implements ViewBinding {
  
  public final CardView root;
  
  public final Banner banner;
  
  public final CardView card;
  
  public CardBannerBinding(CardView root, Banner banner, CardView card) {
    this.root = root;
    this.banner = banner;
    this.card = card;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
