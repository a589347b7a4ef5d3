package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoTextBinding2 implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final TextView textA;
  
  public final TextView textB;
  
  public TwoTextBinding2(ConstraintLayout root, TextView textA, TextView textB) {
    this.root = root;
    this.textA = textA;
    this.textB = textB;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
