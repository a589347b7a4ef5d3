/*
 * Holds the views of a comic detail screen whose root is a ConstraintLayout. bind looks up every
 * id in one expression and passes the results by position into the constructor, which assigns its
 * final fields from them, and getRoot returns the root. None of the lookups here is checked, so
 * bind never raises the missing-view exception and each field takes whatever findViewById
 * returned. Several views are custom widgets, and each must have the declared class in the layout
 * or bind fails with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

import com.fendedex.comic.mvvm.view.widget.MarqueeButton;
import com.fendedex.comic.mvvm.view.widget.StretchTextView;
import com.shulin.tools.widget.RatioImageView;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;
import com.shulin.tools.widget.tag.TagView;

public final class ComicDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * marqueeButton, ratioImage, scrollView, springLayout, tagView and descText use custom widget
     * classes. The view under each matching id must be exactly that class or a subclass.
     */
    @NonNull
    public final MarqueeButton marqueeButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RatioImageView ratioImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final LinearLayout buyLayout;

    @NonNull
    public final LinearLayout readLayout;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout shelfLayout;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RecyclerView chapterList;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final RecyclerView recommendList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView priceText;

    /**
     * authorText is filled from the constructor parameter named detailText, which bind feeds from
     * R.id.author_text.
     */
    @NonNull
    public final TextView authorText;

    @NonNull
    public final StretchTextView descText;

    /**
     * ratingLabel and ratingText come from the parameters named sizeText and typeText. bind fills
     * those from rating_label and rating_text, so the field names, not the parameter names, match
     * the ids.
     */
    @NonNull
    public final TextView ratingLabel;

    @NonNull
    public final TextView ratingText;

    /**
     * viewCountText is assigned from the genreText parameter, which receives the view_count_text
     * lookup.
     */
    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView followText;

    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    /**
     * shadowView is assigned from the shadowTop parameter, which bind fills from R.id.shadow_view.
     */
    @NonNull
    public final View shadowView;

    /**
     * Arguments are positional, and many neighbours share a type such as TextView, ImageView or
     * LinearLayout. Swapping two of bind's lookups would still compile and silently bind the wrong
     * view, so keep bind's list in exactly this parameter order.
     */
    public ComicDetailBinding(@NonNull ConstraintLayout rootView,
                               @NonNull View titleBar,
                               @NonNull Banner banner,
                               @NonNull MarqueeButton marqueeButton,
                               @NonNull TextView titleView,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull ConstraintLayout bottomLayout,
                               @NonNull CardView cardContainer,
                               @NonNull CardView actionCard,
                               @NonNull EditText searchInput,
                               @NonNull FrameLayout frameContainer,
                               @NonNull ConstraintLayout toolbarLayout,
                               @NonNull FrameLayout overlayFrame,
                               @NonNull FrameLayout bannerFrame,
                               @NonNull ImageView coverImage,
                               @NonNull ImageView badgeImage,
                               @NonNull ImageView avatarImage,
                               @NonNull ImageView backImage,
                               @NonNull RatioImageView ratioImage,
                               @NonNull ImageView closeImage,
                               @NonNull ImageView shareImage,
                               @NonNull ImageView coverMask,
                               @NonNull ImageView playImage,
                               @NonNull ImageView favoriteImage,
                               @NonNull ImageView moreImage,
                               @NonNull LinearLayout actionLayout,
                               @NonNull CardView infoCard,
                               @NonNull ConstraintLayout infoLayout,
                               @NonNull LinearLayout tagLayout,
                               @NonNull LinearLayout priceLayout,
                               @NonNull LinearLayout buyLayout,
                               @NonNull LinearLayout readLayout,
                               @NonNull LinearLayout downloadLayout,
                               @NonNull LinearLayout menuLayout,
                               @NonNull LinearLayout shelfLayout,
                               @NonNull LinearLayout commentLayout,
                               @NonNull LinearLayout layout,
                               @NonNull SpringScrollView scrollView,
                               @NonNull ImageView arrowImage,
                               @NonNull TextView countText,
                               @NonNull ImageView levelImage,
                               @NonNull RelativeLayout headerLayout,
                               @NonNull RecyclerView chapterList,
                               @NonNull RecyclerView commentList,
                               @NonNull RecyclerView recommendList,
                               @NonNull SpringLayout springLayout,
                               @NonNull TagView tagView,
                               @NonNull TextView priceTitle,
                               @NonNull TextView priceText,
                               @NonNull TextView detailText,
                               @NonNull StretchTextView descText,
                               @NonNull TextView sizeText,
                               @NonNull TextView typeText,
                               @NonNull TextView genreText,
                               @NonNull TextView statusText,
                               @NonNull TextView followText,
                               @NonNull View divider,
                               @NonNull View bottomDivider,
                               @NonNull View shadowTop) {
        // Assignments follow the field declaration order, not always the parameter order. When
        // adding a view, add the field, the parameter, this assignment and the lookup in bind
        // together.
        this.rootView = rootView;
        this.marqueeButton = marqueeButton;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.cardContainer = cardContainer;
        this.searchInput = searchInput;
        this.frameContainer = frameContainer;
        this.toolbarLayout = toolbarLayout;
        this.overlayFrame = overlayFrame;
        this.bannerFrame = bannerFrame;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.ratioImage = ratioImage;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.playImage = playImage;
        this.favoriteImage = favoriteImage;
        this.moreImage = moreImage;
        this.actionLayout = actionLayout;
        this.infoCard = infoCard;
        this.infoLayout = infoLayout;
        this.tagLayout = tagLayout;
        this.priceLayout = priceLayout;
        this.buyLayout = buyLayout;
        this.readLayout = readLayout;
        this.downloadLayout = downloadLayout;
        this.shelfLayout = shelfLayout;
        this.commentLayout = commentLayout;
        this.scrollView = scrollView;
        this.arrowImage = arrowImage;
        this.countText = countText;
        this.levelImage = levelImage;
        this.headerLayout = headerLayout;
        this.chapterList = chapterList;
        this.commentList = commentList;
        this.recommendList = recommendList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.priceText = priceText;
        this.authorText = detailText;
        this.descText = descText;
        this.ratingLabel = sizeText;
        this.ratingText = typeText;
        this.viewCountText = genreText;
        this.statusText = statusText;
        this.followText = followText;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.shadowView = shadowTop;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout that bind cast from its argument, typed as View to satisfy
        // the ViewBinding interface.
        return rootView;
    }

    public static ComicDetailBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the root cast runs before any lookup, and a
        // root that is not a ConstraintLayout throws ClassCastException at once. Each findViewById
        // result type is inferred from the matching constructor parameter, so a view of the wrong
        // class fails at that argument.
        return new ComicDetailBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.title_bar),
                rootView.findViewById(R.id.banner),
                rootView.findViewById(R.id.marquee_button),
                rootView.findViewById(R.id.title_view),
                rootView.findViewById(R.id.content_layout),
                rootView.findViewById(R.id.bottom_layout),
                rootView.findViewById(R.id.card_container),
                rootView.findViewById(R.id.action_card),
                rootView.findViewById(R.id.search_input),
                rootView.findViewById(R.id.frame_container),
                rootView.findViewById(R.id.toolbar_layout),
                rootView.findViewById(R.id.overlay_frame),
                rootView.findViewById(R.id.banner_frame),
                rootView.findViewById(R.id.cover_image),
                rootView.findViewById(R.id.badge_image),
                rootView.findViewById(R.id.avatar_image),
                rootView.findViewById(R.id.back_image),
                rootView.findViewById(R.id.ratio_image),
                rootView.findViewById(R.id.close_image),
                rootView.findViewById(R.id.share_image),
                rootView.findViewById(R.id.cover_mask),
                rootView.findViewById(R.id.play_image),
                rootView.findViewById(R.id.favorite_image),
                rootView.findViewById(R.id.more_image),
                rootView.findViewById(R.id.action_layout),
                rootView.findViewById(R.id.info_card),
                rootView.findViewById(R.id.info_layout),
                rootView.findViewById(R.id.tag_layout),
                rootView.findViewById(R.id.price_layout),
                rootView.findViewById(R.id.buy_layout),
                rootView.findViewById(R.id.read_layout),
                rootView.findViewById(R.id.download_layout),
                rootView.findViewById(R.id.menu_layout),
                rootView.findViewById(R.id.shelf_layout),
                rootView.findViewById(R.id.comment_layout),
                rootView.findViewById(R.id.layout),
                rootView.findViewById(R.id.scroll_view),
                rootView.findViewById(R.id.arrow_image),
                rootView.findViewById(R.id.count_text),
                rootView.findViewById(R.id.level_image),
                rootView.findViewById(R.id.header_layout),
                rootView.findViewById(R.id.chapter_list),
                rootView.findViewById(R.id.comment_list),
                rootView.findViewById(R.id.recommend_list),
                rootView.findViewById(R.id.spring_layout),
                rootView.findViewById(R.id.tag_view),
                rootView.findViewById(R.id.price_title),
                rootView.findViewById(R.id.price_text),
                rootView.findViewById(R.id.author_text),
                rootView.findViewById(R.id.desc_text),
                rootView.findViewById(R.id.rating_label),
                rootView.findViewById(R.id.rating_text),
                rootView.findViewById(R.id.view_count_text),
                rootView.findViewById(R.id.status_text),
                rootView.findViewById(R.id.follow_text),
                rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.bottom_divider),
                rootView.findViewById(R.id.shadow_view));
    }
}
