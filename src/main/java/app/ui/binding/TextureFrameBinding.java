/*
 * Holds a FrameLayout root with an image, a TextureView and an overlay, all passed into the
 * constructor. The overlay is typed as a plain View, so any view type can be passed; getRoot
 * returns the FrameLayout root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class TextureFrameBinding implements ViewBinding {
  
  public final FrameLayout root;
  
  public final ImageView image;
  
  public final TextureView texture;
  
  public final View overlay;
  
  public TextureFrameBinding(FrameLayout root, FrameLayout content, ImageView image,
      TextureView texture, View overlay) {
    this.root = root;
    this.image = image;
    this.texture = texture;
    this.overlay = overlay;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
