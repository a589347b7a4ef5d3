/*
 * Holds the views of a reading screen rooted in a FrameLayout: toolbar and navigation layouts, a
 * reading RecyclerView, floating action and coupon views, two seek bars, a spring layout and
 * several text views. There is no bind method, so the caller must find every view itself and pass
 * it to the constructor, which assigns the fields; getRoot then returns the root. Nothing here
 * checks the views beyond what the parameter types enforce at compile time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.fendedex.comic.mvvm.view.widget.CouponFloatView;
import com.fendedex.comic.mvvm.view.widget.DragFloatActionView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class ReaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final LinearLayout prevLayout;

    @NonNull
    public final LinearLayout nextLayout;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final LinearLayout catalogLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * readRecyclerView has the custom ComicReadRecyclerView type, so the caller must pass that
     * subclass and not a plain RecyclerView.
     */
    @NonNull
    public final ComicReadRecyclerView readRecyclerView;

    @NonNull
    public final DragFloatActionView floatActionView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout searchFrame;

    @NonNull
    public final CouponFloatView couponFloatView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final ImageView lightImage;

    @NonNull
    public final ImageView downloadImage;

    @NonNull
    public final ImageView commentImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView bookmarkImage;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RelativeLayout bottomBarLayout;

    /**
     * brightnessSeek and fontSeek are two separate SeekBars. No range or listener is set on either
     * here, so the caller configures both.
     */
    @NonNull
    public final SeekBar brightnessSeek;

    @NonNull
    public final SeekBar fontSeek;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final FrameLayout panelFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView chapterText;

    @NonNull
    public final TextView pageText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are positional and long runs share a type, such as the ImageViews from sharedImage
     * to bookmarkImage and the TextViews near the end. A caller that swaps two of them still
     * compiles and gets mismatched fields.
     */
    public ReaderBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout prevLayout,
            @NonNull LinearLayout nextLayout, @NonNull LinearLayout settingLayout,
            @NonNull LinearLayout catalogLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ComicReadRecyclerView readRecyclerView,
            @NonNull DragFloatActionView floatActionView, @NonNull EditText searchInput,
            @NonNull FrameLayout searchFrame, @NonNull CouponFloatView couponFloatView,
            @NonNull ImageView sharedImage, @NonNull ImageView noteImage,
            @NonNull ImageView backImage, @NonNull ImageView menuImage,
            @NonNull ImageView lightImage, @NonNull ImageView downloadImage,
            @NonNull ImageView commentImage, @NonNull ImageView shareImage,
            @NonNull ImageView bookmarkImage, @NonNull CardView cardContainer,
            @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame,
            @NonNull ImageView coverImage, @NonNull RelativeLayout bottomBarLayout,
            @NonNull SeekBar brightnessSeek, @NonNull SeekBar fontSeek,
            @NonNull SpringLayout springLayout, @NonNull LinearLayout titleLayout,
            @NonNull FrameLayout panelFrame, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView chapterText, @NonNull TextView pageText,
            @NonNull TextView progressText, @NonNull View topDivider, @NonNull View bottomDivider) {
        // Assignments follow the field declaration order. When adding a view, add the field, the
        // parameter, this assignment and the caller's argument together.
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.prevLayout = prevLayout;
        this.nextLayout = nextLayout;
        this.settingLayout = settingLayout;
        this.catalogLayout = catalogLayout;
        this.contentLayout = contentLayout;
        this.readRecyclerView = readRecyclerView;
        this.floatActionView = floatActionView;
        this.searchInput = searchInput;
        this.searchFrame = searchFrame;
        this.couponFloatView = couponFloatView;
        this.backImage = backImage;
        this.menuImage = menuImage;
        this.lightImage = lightImage;
        this.downloadImage = downloadImage;
        this.commentImage = commentImage;
        this.shareImage = shareImage;
        this.bookmarkImage = bookmarkImage;
        this.cardContainer = cardContainer;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.coverImage = coverImage;
        this.bottomBarLayout = bottomBarLayout;
        this.brightnessSeek = brightnessSeek;
        this.fontSeek = fontSeek;
        this.springLayout = springLayout;
        this.panelFrame = panelFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.chapterText = chapterText;
        this.pageText = pageText;
        this.progressText = progressText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the FrameLayout root given to the constructor, typed as View to satisfy the
        // ViewBinding interface.
        return rootView;
    }

}
