package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fendedex.comic.R;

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

  /** 签到日历的一天(SignDayAdapter):第几天、金币 */
  public static TwoTextBinding2 bind(View rootView) {
    return new TwoTextBinding2((ConstraintLayout) rootView, rootView.findViewById(R.id.tv_day),
        rootView.findViewById(R.id.tv_score));
  }
}
