/*
 * Holds a SpringLayout root, a LinearLayout content, a recycler list and a second SpringLayout
 * reference, all passed into the constructor. root and springLayout are separate parameters, so
 * they may be the same object or different ones, depending on the caller.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpringRecyclerBinding implements ViewBinding {
  
  public final SpringLayout root;
  
  public final LinearLayout content;
  
  public final RecyclerView recycler;
  
  public final SpringLayout springLayout;
  
  public SpringRecyclerBinding(SpringLayout root, LinearLayout content, RecyclerView recycler,
      SpringLayout springLayout) {
    this.root = root;
    this.content = content;
    this.recycler = recycler;
    this.springLayout = springLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
