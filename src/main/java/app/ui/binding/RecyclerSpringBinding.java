/*
 * Holds typed references to a screen built on a RelativeLayout: back and close buttons, four
 * linear sections, a spring scroll view, two lists and text views. The static bind method looks
 * each view up by id and hands the results by position to the constructor. The constructor stores
 * them in public final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;
import com.fendedex.comic.R;

public final class RecyclerSpringBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout section1;

    @NonNull
    public final LinearLayout section2;

    @NonNull
    public final LinearLayout section3;

    @NonNull
    public final LinearLayout section4;

    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final SpaceRecyclerView list;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView closeButton;

    /**
     * Parameters are filled by position. The first image slot receives R.id.iv_vip_bg, and
     * backButton takes the second slot, which bind fills from R.id.iv_back.
     */
    public RecyclerSpringBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView backButton, @NonNull LinearLayout section1,
      @NonNull LinearLayout section2, @NonNull LinearLayout section3,
      @NonNull LinearLayout section4, @NonNull SpringScrollView scrollView,
      @NonNull SpaceRecyclerView list, @NonNull RecyclerView secondList,
      @NonNull SpringLayout springLayout, @NonNull TextView textView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        // section1 to section4 come from R.id.ll_title, ll_vip_items, ll_privilege and ll_pay in
        // that order.
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.scrollView = scrollView;
        // list takes the view found under R.id.rv_vip and secondList the one under
        // R.id.rv_privilege.
        this.list = list;
        this.secondList = secondList;
        this.springLayout = springLayout;
        // titleText comes from R.id.tv_title, subtitleText from R.id.tv_open_vip and closeButton
        // from R.id.iv_close.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSpringBinding bind(@NonNull View rootView) {
        // The root cast is the first argument, so a root that is not a RelativeLayout throws
        // ClassCastException before any lookup. Each findViewById result is cast to its parameter
        // type, so list must be a SpaceRecyclerView in the layout or that cast throws.
        return new RecyclerSpringBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.iv_vip_bg),
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.ll_title),
                rootView.findViewById(R.id.ll_vip_items),
                rootView.findViewById(R.id.ll_privilege),
                rootView.findViewById(R.id.ll_pay),
                rootView.findViewById(R.id.scroll_view),
                rootView.findViewById(R.id.rv_vip),
                rootView.findViewById(R.id.rv_privilege),
                rootView.findViewById(R.id.springLayout),
                rootView.findViewById(R.id.tv_privilege),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_open_vip),
                rootView.findViewById(R.id.iv_close));
    }
}
