/*
 * Binds a tabbed screen rooted in a FrameLayout. bind looks up eight child views, including a
 * TabLayout, a ViewPager and a draggable float view, and passes them to the constructor, which
 * assigns the fields; getRoot returns the root. None of the lookups is null-checked, so a missing
 * id does not stop bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendedex.comic.R;
import com.google.android.material.tabs.TabLayout;
import com.fendedex.comic.mvvm.view.widget.DragFloatActionView;
import com.fendedex.comic.mvvm.view.widget.MyFrameLayout;

public final class MainTabsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DragFloatActionView floatActionView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final MyFrameLayout myFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout navLayout;

    @NonNull
    public final TabLayout tabBar;

    @NonNull
    public final ViewPager viewPager;

    public MainTabsBinding(@NonNull FrameLayout rootView,
                            @NonNull DragFloatActionView floatActionView,
                            @NonNull FrameLayout frameContainer,
                            @NonNull MyFrameLayout myFrame,
                            @NonNull FrameLayout bottomFrame,
                            @NonNull ImageView coverImage,
                            @NonNull LinearLayout listLayout,
                            @NonNull TabLayout tabBar,
                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.floatActionView = floatActionView;
        // Parameter and field names differ: frameContainer becomes contentFrame, coverImage
        // becomes iconImage and listLayout becomes navLayout.
        this.contentFrame = frameContainer;
        this.myFrame = myFrame;
        this.bottomFrame = bottomFrame;
        this.iconImage = coverImage;
        this.navLayout = listLayout;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabsBinding bind(@NonNull View rootView) {
        // The root cast comes first, so a root that is not a FrameLayout throws ClassCastException
        // before any lookup. Each later result is cast to its constructor parameter's type, so for
        // example tab_bar must be a TabLayout and view_pager a ViewPager.
        return new MainTabsBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.float_action_view),
                rootView.findViewById(R.id.content_frame),
                rootView.findViewById(R.id.my_frame),
                rootView.findViewById(R.id.bottom_frame),
                rootView.findViewById(R.id.icon_image),
                rootView.findViewById(R.id.nav_layout),
                rootView.findViewById(R.id.tab_bar),
                rootView.findViewById(R.id.view_pager));
    }

}
