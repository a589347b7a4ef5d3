/*
 * Looks up twenty child views of one inflated layout by resource ID and keeps them, together with
 * the RelativeLayout root, in public final fields, so callers read them without searching the tree
 * again. A caller passes the root to bind, which checks each ID in a fixed order and hands all
 * found views to the constructor in one call. If any lookup fails, no object is built and a
 * NullPointerException names the first absent ID. Instances share no state, and their fields never
 * change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding for {@code res/layout/fragment_shelf_collection.xml}.
 */
public final class FragmentShelfCollectionBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, cast to RelativeLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Each child field is filled once from one ID's lookup in bind, here R.id.b_ad. Because the
     * fields are final, a view that is later replaced in the layout is not picked up unless bind
     * runs again.
     */
    @NonNull
    public final Banner bannerA;

    @NonNull
    public final Banner bannerB;

    @NonNull
    public final CardView cardA;

    @NonNull
    public final CardView cardB;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView imageC;

    @NonNull
    public final LinearLayout linearA;

    @NonNull
    public final LinearLayout linearB;

    @NonNull
    public final LinearLayout linearC;

    @NonNull
    public final LinearLayout linearD;

    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final SpaceRecyclerView spaceRecycler;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    @NonNull
    public final ImageView image;

    public FragmentShelfCollectionBinding(@NonNull RelativeLayout rootView,
            @NonNull Banner bannerA,
            @NonNull Banner bannerB,
            @NonNull CardView cardA,
            @NonNull CardView cardB,
            @NonNull ImageView imageA,
            @NonNull ImageView imageB,
            @NonNull ImageView imageC,
            @NonNull LinearLayout linearA,
            @NonNull LinearLayout linearB,
            @NonNull LinearLayout linearC,
            @NonNull LinearLayout linearD,
            @NonNull SpringScrollView scrollView,
            @NonNull SpaceRecyclerView spaceRecycler,
            @NonNull RecyclerView recycler,
            @NonNull SpringLayout springLayout,
            @NonNull TextView textA,
            @NonNull TextView textB,
            @NonNull TextView textC,
            @NonNull TextView textD,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.bannerA = bannerA;
        this.bannerB = bannerB;
        this.cardA = cardA;
        this.cardB = cardB;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.linearA = linearA;
        this.linearB = linearB;
        this.linearC = linearC;
        this.linearD = linearD;
        this.scrollView = scrollView;
        this.spaceRecycler = spaceRecycler;
        this.recycler = recycler;
        this.springLayout = springLayout;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves every child view with findViewById, which searches rootView itself and all of its
     * descendants. It succeeds only if all twenty IDs are present with the expected types.
     */
    @NonNull
    public static FragmentShelfCollectionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed and can be turned into a readable name below.
        int id;
        missingId: {
            // Each step sets id before its lookup, so the order of the steps decides which ID is
            // reported when several are absent: if b_ad and b_ad_null are both absent, only b_ad
            // is named.
            id = R.id.b_ad;
            // findViewById casts its result to the declared type, so a view found under this ID
            // but of another class fails with ClassCastException rather than the missing-view
            // error.
            Banner bannerA = rootView.findViewById(id);
            if (bannerA == null) {
                break missingId;
            }

            id = R.id.b_ad_null;
            Banner bannerB = rootView.findViewById(id);
            if (bannerB == null) {
                break missingId;
            }

            id = R.id.cv_ad;
            CardView cardA = rootView.findViewById(id);
            if (cardA == null) {
                break missingId;
            }

            id = R.id.cv_ad_null;
            CardView cardB = rootView.findViewById(id);
            if (cardB == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView imageA = rootView.findViewById(id);
            if (imageA == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView imageB = rootView.findViewById(id);
            if (imageB == null) {
                break missingId;
            }

            id = R.id.iv_scroll_top;
            ImageView imageC = rootView.findViewById(id);
            if (imageC == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout linearA = rootView.findViewById(id);
            if (linearA == null) {
                break missingId;
            }

            id = R.id.ll3;
            LinearLayout linearB = rootView.findViewById(id);
            if (linearB == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout linearC = rootView.findViewById(id);
            if (linearC == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout linearD = rootView.findViewById(id);
            if (linearD == null) {
                break missingId;
            }

            id = R.id.nsv_null;
            SpringScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.rv;
            SpaceRecyclerView spaceRecycler = rootView.findViewById(id);
            if (spaceRecycler == null) {
                break missingId;
            }

            id = R.id.rv_like;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.springLayout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }

            id = R.id.tv_check_all;
            TextView textA = rootView.findViewById(id);
            if (textA == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView textB = rootView.findViewById(id);
            if (textB == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView textC = rootView.findViewById(id);
            if (textC == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView textD = rootView.findViewById(id);
            if (textD == null) {
                break missingId;
            }

            id = R.id.iv_check_all;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast of rootView happens here,
            // after all children were found, so a root of the wrong class fails last.
            return new FragmentShelfCollectionBinding((RelativeLayout) rootView, bannerA, bannerB, cardA, cardB, imageA, imageB, imageC, linearA, linearB, linearC, linearD, scrollView, spaceRecycler, recycler, springLayout, textA, textB, textC, textD, image);
        }
        // getResourceName gives the full package:type/entry form of the ID left in id. For
        // example, if every view up to cv_ad exists and cv_ad_null does not, id still equals
        // R.id.cv_ad_null and its full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
