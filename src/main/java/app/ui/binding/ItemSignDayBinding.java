/*
 * Binds a ConstraintLayout item with two text views: tv_day goes into textA and tv_score into
 * textB.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fendedex.comic.R;

public final class ItemSignDayBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final TextView textA;
  
  public final TextView textB;
  
  public ItemSignDayBinding(ConstraintLayout root, TextView textA, TextView textB) {
    this.root = root;
    this.textA = textA;
    this.textB = textB;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /** 签到日历的一天(SignDayAdapter):第几天、金币 */
  public static ItemSignDayBinding bind(View rootView) {
    // There are no null checks here. If tv_day or tv_score is absent, findViewById returns null
    // and the field is simply null, so the problem shows up later when the field is used, not at
    // bind time.
    return new ItemSignDayBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.tv_day),
        rootView.findViewById(R.id.tv_score));
  }
}
