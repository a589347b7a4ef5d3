/*
 * Binds the profile page's scroll view, a header background view and two FrameLayouts under a
 * FrameLayout root, found by id in bind without null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

/** 个人主页(ProfileFragment):滚动区与其头部,两层标题栏 */
public final class FragmentProfileBinding implements ViewBinding {
    public final FrameLayout root;
    public final NestedScrollView scrollView;
    public final View bgUserContent;
    public final FrameLayout fl;
    public final FrameLayout flTopBlack;

    public FragmentProfileBinding(FrameLayout root, NestedScrollView scrollView, View bgUserContent, FrameLayout fl, FrameLayout flTopBlack) {
        this.root = root;
        this.scrollView = scrollView;
        this.bgUserContent = bgUserContent;
        this.fl = fl;
        this.flTopBlack = flTopBlack;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * A missing id leaves its field null rather than throwing, and a root that is not a
     * FrameLayout throws ClassCastException. There is no inflate, so the caller supplies the
     * inflated root.
     */
    public static FragmentProfileBinding bind(View rootView) {
        return new FragmentProfileBinding((FrameLayout) rootView, rootView.findViewById(R.id.scroll_view),
                rootView.findViewById(R.id.bg_user_content), rootView.findViewById(R.id.fl), rootView.findViewById(R.id.fl_top_black));
    }
}
