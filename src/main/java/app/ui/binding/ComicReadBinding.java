/*
 * Gathers the views of the comic reading screen behind one object so the screen code can reach its
 * bars, panels, seek bars, reader list and floating widgets as fields. bind looks up 26 child IDs
 * in a single call and passes them by position to the constructor. No lookup is checked, so the
 * binding is created even when some IDs are absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.fendedex.comic.mvvm.view.widget.CouponFloatView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * View binding for the comic reading screen.
 */
public final class ComicReadBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final ImageView backButton;

    public final LinearLayout topBar;

    public final TextView titleText;

    public final ImageView menuButton;

    public final ComicReadRecyclerView recyclerView;

    public final FrameLayout loadingContainer;

    public final LinearLayout bottomBar;

    public final LinearLayout pageInfoBar;

    public final TextView pageNumberText;

    public final ImageView shareButton;

    public final View divider;

    public final LinearLayout settingsPanel;

    public final LinearLayout progressPanel;

    public final ConstraintLayout contentLayout;

    public final ImageView coverImage;

    public final SpringLayout springLayout;

    public final FrameLayout errorContainer;

    public final ImageView nextButton;

    public final ImageView prevButton;

    public final SeekBar brightnessSeekBar;

    public final SeekBar progressSeekBar;

    /**
     * ContentLoadingProgressBar, from AndroidX, delays showing and hiding so brief operations do
     * not flash the indicator.
     */
    public final ContentLoadingProgressBar scrollIndicator;

    /** 悬浮的限时优惠券 */
    public final CouponFloatView couponFloatView;

    // leftIcon, rightIcon and maskView are accepted but not kept as fields
    public ComicReadBinding(
            FrameLayout rootFrame,
            LinearLayout bottomBar,
            LinearLayout pageInfoBar,
            LinearLayout progressPanel,
            LinearLayout settingsPanel,
            LinearLayout topBar,
            ConstraintLayout contentLayout,
            ComicReadRecyclerView recyclerView,
            ImageView leftIcon,
            ImageView rightIcon,
            ImageView backButton,
            ImageView coverImage,
            ImageView menuButton,
            ImageView nextButton,
            ImageView prevButton,
            FrameLayout loadingContainer,
            SeekBar brightnessSeekBar,
            SeekBar progressSeekBar,
            SpringLayout springLayout,
            FrameLayout errorContainer,
            ImageView shareButton,
            TextView pageNumberText,
            TextView titleText,
            View maskView,
            View divider,
            ContentLoadingProgressBar scrollIndicator,
            CouponFloatView couponFloatView) {
        // Every kept field is assigned exactly once here; because they are final, a binding keeps
        // pointing at the views present when it was built.
        this.rootFrame = rootFrame;
        this.bottomBar = bottomBar;
        this.pageInfoBar = pageInfoBar;
        this.progressPanel = progressPanel;
        this.settingsPanel = settingsPanel;
        this.topBar = topBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.menuButton = menuButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.loadingContainer = loadingContainer;
        this.brightnessSeekBar = brightnessSeekBar;
        this.progressSeekBar = progressSeekBar;
        this.springLayout = springLayout;
        this.errorContainer = errorContainer;
        this.shareButton = shareButton;
        this.pageNumberText = pageNumberText;
        this.titleText = titleText;
        this.divider = divider;
        this.scrollIndicator = scrollIndicator;
        this.couponFloatView = couponFloatView;
    }

    @Override
    public View getRoot() {
        // rootFrame is the cast view given to bind, so the screen's content view is the same
        // object bind searched.
        return rootFrame;
    }

    /**
     * findViewById returns null for any ID not found under rootView, and nothing here checks that,
     * so callers must handle null fields; the root cast throws ClassCastException when rootView is
     * not a FrameLayout. Arguments match parameters by position alone, so moving one line either
     * shifts views into the wrong fields or, when the found view has another type, throws
     * ClassCastException here.
     */
    public static ComicReadBinding bind(View rootView) {
        return new ComicReadBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.bottom_bar),
                rootView.findViewById(R.id.page_info_bar),
                rootView.findViewById(R.id.brightness_panel),
                rootView.findViewById(R.id.settings_panel),
                rootView.findViewById(R.id.top_bar),
                rootView.findViewById(R.id.content_layout),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.iv_dark),
                rootView.findViewById(R.id.iv_light),
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.iv_brightness),
                rootView.findViewById(R.id.iv_catalog),
                rootView.findViewById(R.id.iv_next),
                rootView.findViewById(R.id.iv_prev),
                rootView.findViewById(R.id.loading_container),
                rootView.findViewById(R.id.brightness_seek_bar),
                rootView.findViewById(R.id.progress_seek_bar),
                rootView.findViewById(R.id.spring_layout),
                rootView.findViewById(R.id.error_container),
                rootView.findViewById(R.id.iv_share),
                rootView.findViewById(R.id.tv_page),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.mask_view),
                rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.scroll_indicator),
                rootView.findViewById(R.id.coupon_float_view));
    }
}
