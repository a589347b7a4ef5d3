/*
 * Binds a list screen rooted in a LinearLayout by looking up five child views and passing them
 * straight to the constructor, which stores them, and getRoot returns the root. The lookups are
 * not null-checked, so bind throws no missing-view exception and each field holds whatever
 * findViewById returned for its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class ListFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final SpaceRecyclerView recyclerList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView titleText;

    public ListFragmentBinding(@NonNull LinearLayout rootView,
                                @NonNull FrameLayout frameContainer,
                                @NonNull ImageView emptyImage,
                                @NonNull SpaceRecyclerView recyclerList,
                                @NonNull SpringLayout springLayout,
                                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.emptyImage = emptyImage;
        this.recyclerList = recyclerList;
        this.springLayout = springLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentBinding bind(@NonNull View rootView) {
        // Argument order matches the constructor: emptyImage is the view under iv_back,
        // recyclerList is the SpaceRecyclerView under rv, and titleText is the view under
        // tv_title. A root that is not a LinearLayout throws ClassCastException before any lookup.
        return new ListFragmentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fl),
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.rv),
                rootView.findViewById(R.id.springLayout),
                rootView.findViewById(R.id.tv_title));
    }
}
