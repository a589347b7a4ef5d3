/*
 * Holds a ConstraintLayout root, a FrameLayout and a nested binding for included content. All of
 * them come from the caller through the constructor, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameTabBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final FrameLayout frame;
  
  /**
   * This holds another binding object rather than a view, so the views inside it are reached
   * through that binding's own fields.
   */
  public final ImageTextBinding content;
  
  public FrameTabBinding(ConstraintLayout root, View bottomLayout, View divider, View imageA,
      View imageB, FrameLayout frame, ImageTextBinding content, ImageView imageA1,
      ImageView imageB1, ImageView imageC, TextView textA, TextView textB, TextView textC) {
    this.root = root;
    this.frame = frame;
    this.content = content;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
