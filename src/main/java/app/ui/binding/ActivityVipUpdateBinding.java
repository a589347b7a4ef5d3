/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout, so
 * callers reach each child through a field instead of repeated lookups. bind() looks each child up
 * by resource id under the given root and hands them to the constructor, which only stores them,
 * and getRoot() returns that FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class ActivityVipUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  /**
   * Views are matched by position, and the parameter order differs from the field order, so
   * callers must pass them in exactly the order bind() uses.
   */
  public ActivityVipUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarView,
      @NonNull ImageView iconView, @NonNull ImageView arrowView, @NonNull LinearLayout extraLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView countView,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipUpdateBinding bind(@NonNull View rootView) {
    // The root must really be a FrameLayout or the cast throws ClassCastException. Pairing follows
    // parameter order, so iv_vip_icon fills iconView, ll_pay fills contentLayout, tv_price fills
    // countView and iv_back fills closeIcon.
    return new ActivityVipUpdateBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_vip_icon),
        rootView.findViewById(R.id.iv_arrow),
        rootView.findViewById(R.id.ll_offer),
        rootView.findViewById(R.id.ll_pay),
        rootView.findViewById(R.id.rv_vip_update),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_sub_title),
        rootView.findViewById(R.id.tv_price),
        rootView.findViewById(R.id.iv_back));
  }
}
