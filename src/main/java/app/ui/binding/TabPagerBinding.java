/*
 * Binds a FrameLayout root with a tab strip, a title and a ViewPager. bind looks them up by id,
 * and the binding stores the results as they are.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fendedex.comic.R;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  
  public final FrameLayout root;
  
  public final FrameLayout topFrame;
  
  public final LinearLayout bottomFrame;
  
  public final LinearLayout leftPanel;
  
  public final TabLayout rightPanel;
  
  public final TextView title;
  
  public final ViewPager pager;
  
  public TabPagerBinding(FrameLayout root, FrameLayout topFrame, LinearLayout bottomFrame,
      LinearLayout leftPanel, TabLayout rightPanel, TextView title, ViewPager pager) {
    this.root = root;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.title = title;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static TabPagerBinding bind(View rootView) {
    // This bind does not check each id. It passes the findViewById results straight to the
    // constructor, so an absent id leaves its field null and throws no exception. Each result is
    // cast to its parameter type, for example tab to TabLayout and vp to ViewPager, and a view of
    // the wrong type throws ClassCastException here.
    return new TabPagerBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.fl),
        rootView.findViewById(R.id.ll),
        rootView.findViewById(R.id.ll_tab),
        rootView.findViewById(R.id.tab),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.vp));
  }
}
