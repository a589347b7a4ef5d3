/*
 * Holds a SpringLayout root with images and text views, including a NoSpaceTextView. There is no
 * bind or inflate method, so all views are supplied by the caller through the constructor. getRoot
 * returns the SpringLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendedex.comic.mvvm.view.widget.NoSpaceTextView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpringLayoutTextBinding implements ViewBinding {
  
  public final SpringLayout root;
  
  public final ImageView imageA;
  
  public final ImageView imageB;
  
  public final TextView textA;
  
  public final TextView textB;
  
  public final NoSpaceTextView noSpaceText;
  
  public final TextView textC;
  
  public final TextView textD;
  
  /**
   * The long positional list repeats types, for example four ImageViews in a row, so the caller's
   * argument order alone decides which view lands in which field.
   */
  public SpringLayoutTextBinding(SpringLayout root, ImageView imageA, ImageView imageB,
      ImageView imageA1, ImageView imageB1, TextView textA, TextView textB, TextView textC,
      NoSpaceTextView noSpaceText, TextView textC1, NoSpaceTextView noSpaceText1,
      TextView textD) {
    this.root = root;
    this.imageA = imageA;
    this.imageB = imageB;
    this.textA = textA;
    this.textB = textC;
    this.noSpaceText = noSpaceText;
    this.textC = textC1;
    this.textD = textD;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
