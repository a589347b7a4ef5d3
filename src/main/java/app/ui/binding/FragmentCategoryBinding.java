/*
 * Binds the category fragment layout: a LinearLayout root holding a tag list, a SpringLayout and a
 * SpaceRecyclerView, each found once by id in bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * View binding for {@code res/layout/fragment_category.xml}.
 */
public final class FragmentCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final SpaceRecyclerView rv;

    public FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTag,
            @NonNull SpringLayout springLayout, @NonNull SpaceRecyclerView rv) {
        this.rootView = rootView;
        this.rvTag = rvTag;
        this.springLayout = springLayout;
        this.rv = rv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View rootView) {
        return new FragmentCategoryBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.rv_tag),
                rootView.findViewById(R.id.springLayout),
                rootView.findViewById(R.id.rv));
    }
}
