package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.mvvm.view.widget.ComicReadRecyclerView;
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

    public final ComicReadRecyclerView pageList;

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

    // leftIcon, rightIcon and maskView are accepted but not kept as fields
    public ComicReadBinding(
            FrameLayout rootFrame,
            LinearLayout bottomBar,
            LinearLayout pageInfoBar,
            LinearLayout progressPanel,
            LinearLayout settingsPanel,
            LinearLayout topBar,
            ConstraintLayout contentLayout,
            ComicReadRecyclerView pageList,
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
            View divider) {
        this.rootFrame = rootFrame;
        this.bottomBar = bottomBar;
        this.pageInfoBar = pageInfoBar;
        this.progressPanel = progressPanel;
        this.settingsPanel = settingsPanel;
        this.topBar = topBar;
        this.contentLayout = contentLayout;
        this.pageList = pageList;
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
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }

}
