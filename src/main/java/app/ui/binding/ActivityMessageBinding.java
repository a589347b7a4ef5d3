/*
 * Gathers the views of the message screen from a tree inflated elsewhere. bind is the only way in;
 * there are no inflate helpers, and getRoot returns the root that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

/** 消息中心(MessageActivity):返回、清除未读、两个页签,互动消息的容器与系统消息列表 */
public final class ActivityMessageBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout.
     */
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvClear;
    public final TextView tvInteract;
    public final TextView tvSystem;
    public final FrameLayout flContent;
    public final RecyclerView rvSystem;
    public final TextView tvNull;

    public ActivityMessageBinding(LinearLayout root, ImageView ivBack, TextView tvClear, TextView tvInteract,
                                  TextView tvSystem, FrameLayout flContent, RecyclerView rvSystem, TextView tvNull) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvClear = tvClear;
        this.tvInteract = tvInteract;
        this.tvSystem = tvSystem;
        this.flContent = flContent;
        this.rvSystem = rvSystem;
        this.tvNull = tvNull;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Unlike the other bindings, no lookup here is checked. An id not found under rootView leaves
     * its field null, and no exception names it.
     */
    public static ActivityMessageBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the LinearLayout cast of rootView runs first.
        // A root of another type throws ClassCastException before any lookup.
        return new ActivityMessageBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.tv_clear), rootView.findViewById(R.id.tv_interact),
                rootView.findViewById(R.id.tv_system), rootView.findViewById(R.id.fl_content),
                rootView.findViewById(R.id.rv_system), rootView.findViewById(R.id.tv_null));
    }
}
