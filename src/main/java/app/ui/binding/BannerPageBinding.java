/*
 * Binds a LinearLayout-rooted page layout holding a banner, its backdrop view and four text views.
 * bind() resolves each child by id, stopping at the first one that is missing, and either builds
 * the binding or throws with that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.banner.BannerBackdropView;

public final class BannerPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final BannerBackdropView backdropView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters come as title, subtitle, price, count, which is not the field order; bind() passes
   * them in this parameter order.
   */
  public BannerPageBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull BannerBackdropView backdropView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.backdropView = backdropView;
    this.countView = countView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static BannerPageBinding bind(@NonNull View rootView) {
        // each lookup records its id first, so a missing view is reported by its resource name
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id that
        // failed; on success the block ends in a return, so the throw after it never runs.
        missingId: {
            id = R.id.banner;
            Banner bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.bbv;
            BannerBackdropView backdropView = rootView.findViewById(id);
            if (backdropView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceView = rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView countView = rootView.findViewById(id);
            if (countView == null) {
                break missingId;
            }

            // The cast assumes the root passed in is the layout's LinearLayout; any other root
            // type throws ClassCastException here.
            return new BannerPageBinding((LinearLayout) rootView, bannerView, backdropView, titleView, subtitleView, priceView, countView);
        }
        // Example: if tv_price is absent, id holds R.id.tv_price and getResourceName gives the
        // full "package:id/tv_price" form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
