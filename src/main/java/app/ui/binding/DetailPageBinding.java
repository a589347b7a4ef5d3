/*
 * Holds typed references to the views of one screen layout: a spring scroll container, two panels
 * each with a background image and a list, a footer, and several text views. The static bind
 * method looks each view up by resource id under a given root and passes the results by position
 * to the constructor. The constructor stores them in public final fields. getRoot hands back the
 * root so a caller can attach the whole tree, and the binding keeps no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class DetailPageBinding implements ViewBinding {

    /**
     * Outermost view and the object getRoot returns; bind fills it by casting its argument to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frame;

    /**
     * Found under R.id.cl_sign; bottomPanel below comes from R.id.cl_task.
     */
    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final FrameLayout footer;

    /**
     * image1, image2 and image3 come from R.id.iv_back, R.id.iv_sign_bg and R.id.iv_task_bg, in
     * that order.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ConstraintLayout panel1;

    @NonNull
    public final ConstraintLayout panel2;

    @NonNull
    public final SpringScrollView scrollView;

    /**
     * list1 is found under R.id.rv_sign and list2 under R.id.rv_task.
     */
    @NonNull
    public final RecyclerView list1;

    @NonNull
    public final RecyclerView list2;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * text1 through text5 map to R.id.tv_title, tv_gold, tv_sign_days, tv_sign and tv_task_title.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    /**
     * Each field takes the parameter of the same name. bind fills this list purely by position, so
     * adding or reordering a parameter means changing that call to match.
     */
    public DetailPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout topPanel,
      @NonNull ConstraintLayout bottomPanel, @NonNull FrameLayout footer,
      @NonNull ImageView imageView, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ConstraintLayout panel1,
      @NonNull ConstraintLayout panel2, @NonNull SpringScrollView scrollView,
      @NonNull RecyclerView list1, @NonNull RecyclerView list2,
      @NonNull SpringLayout springLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView text1, @NonNull TextView textView, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView textView2) {
        this.rootView = rootView;
        this.frame = frame;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.footer = footer;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.scrollView = scrollView;
        this.list1 = list1;
        this.list2 = list2;
        this.springLayout = springLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** 福利页(WelfareFragment):顶栏、签到(金币、连续天数、签到按钮、日历)、任务列表 */
    @NonNull
    public static DetailPageBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the cast runs first and a root that is not a
        // ConstraintLayout throws ClassCastException before any lookup. Each findViewById result
        // is cast to its parameter's type, so a view of another class under that id also throws.
        // The null literals sit in parameter slots that no field takes, for example the sixth
        // slot, just before R.id.iv_back.
        return new DetailPageBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.fl),
                rootView.findViewById(R.id.cl_sign), rootView.findViewById(R.id.cl_task),
                rootView.findViewById(R.id.fl_footer), null, rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.iv_sign_bg), rootView.findViewById(R.id.iv_task_bg),
                rootView.findViewById(R.id.cl_panel1), rootView.findViewById(R.id.cl_panel2),
                rootView.findViewById(R.id.scrollView), rootView.findViewById(R.id.rv_sign),
                rootView.findViewById(R.id.rv_task), rootView.findViewById(R.id.springLayout), null, null,
                rootView.findViewById(R.id.tv_title), null, rootView.findViewById(R.id.tv_gold),
                rootView.findViewById(R.id.tv_sign_days), rootView.findViewById(R.id.tv_sign),
                rootView.findViewById(R.id.tv_task_title), null);
    }
}
