/*
 * Holds the views of a FrameLayout-rooted card with an image, a text and a LinearLayout container.
 * Without a bind() here, instances come only from the constructor, whose image, container, text
 * order differs from the field order, and getRoot() returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ImageCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout containerLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
