/*
 * Holds references to a layout with a container, a spring layout, a title, an indicator view and a
 * ViewPager2. Only the constructor fills it, so a caller must supply every view in parameter
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class ViewPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final View indicator;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Positions matter: container is the third argument, springLayout the fifth, title the
     * seventh, indicator the ninth and pager the tenth. The remaining slots feed no field.
     */
    public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull SpringLayout springLayout, @NonNull TextView textView2,
      @NonNull TextView title, @NonNull View view,
      @NonNull View indicator, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.container = container;
        this.springLayout = springLayout;
        this.title = title;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
