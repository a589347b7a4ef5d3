/*
 * Keeps final references to a ConstraintLayout root and fifteen child views of one item layout.
 * These are two plain Views (bgFreeDelivery and bgFreeDeliveryStroke), a set of views whose names
 * carry a Free prefix together with a ConstraintLayout Group, and a second set of title and price
 * texts with a selectIcon image. bind looks up all fifteen by id in declaration order and returns
 * a filled instance, or throws naming the first id not found. Only rootView refers to the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/item_vip.xml}.
 */
public final class ItemVipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts any widget with this id, and only View methods
     * are reachable through the field.
     */
    @NonNull
    public final View bgFreeDelivery;

    @NonNull
    public final View bgFreeDeliveryStroke;

    @NonNull
    public final ImageView ivFreeBackground;

    @NonNull
    public final TextView tvFreeTitle;

    @NonNull
    public final TextView tvFreePrice;

    @NonNull
    public final TextView tvFreeOriginal;

    @NonNull
    public final TextView tvFreeSubTitle;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout, so one call can show or hide several views at once.
     */
    @NonNull
    public final Group freeGroup;

    @NonNull
    public final TextView tvItem;

    @NonNull
    public final TextView svipItemTitle;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView svipItemSubtitle;

    @NonNull
    public final TextView tvSvipSuggestions;

    @NonNull
    public final ImageView selectIcon;

    /**
     * Takes sixteen references in a fixed order that the call in bind must match. Swapping two
     * TextView arguments would still compile but would bind the wrong views.
     */
    public ItemVipBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bgFreeDelivery,
            @NonNull View bgFreeDeliveryStroke,
            @NonNull ImageView ivFreeBackground,
            @NonNull TextView tvFreeTitle,
            @NonNull TextView tvFreePrice,
            @NonNull TextView tvFreeOriginal,
            @NonNull TextView tvFreeSubTitle,
            @NonNull Group freeGroup,
            @NonNull TextView tvItem,
            @NonNull TextView svipItemTitle,
            @NonNull TextView tvPrice,
            @NonNull TextView originalPrice,
            @NonNull TextView svipItemSubtitle,
            @NonNull TextView tvSvipSuggestions,
            @NonNull ImageView selectIcon) {
        this.rootView = rootView;
        this.bgFreeDelivery = bgFreeDelivery;
        this.bgFreeDeliveryStroke = bgFreeDeliveryStroke;
        this.ivFreeBackground = ivFreeBackground;
        this.tvFreeTitle = tvFreeTitle;
        this.tvFreePrice = tvFreePrice;
        this.tvFreeOriginal = tvFreeOriginal;
        this.tvFreeSubTitle = tvFreeSubTitle;
        this.freeGroup = freeGroup;
        this.tvItem = tvItem;
        this.svipItemTitle = svipItemTitle;
        this.tvPrice = tvPrice;
        this.originalPrice = originalPrice;
        this.svipItemSubtitle = svipItemSubtitle;
        this.tvSvipSuggestions = tvSvipSuggestions;
        this.selectIcon = selectIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a root inflated from this layout; any other tree ends in the NullPointerException
     * below or a ClassCastException.
     */
    @NonNull
    public static ItemVipBinding bind(@NonNull View rootView) {
        // Fifteen lookups follow, each resetting id first so that a break out of the block reports
        // the right view.
        int id;
        missingId: {
            id = R.id.bg_free_delivery;
            View bgFreeDelivery = rootView.findViewById(id);
            if (bgFreeDelivery == null) {
                break missingId;
            }

            id = R.id.bg_free_delivery_stroke;
            View bgFreeDeliveryStroke = rootView.findViewById(id);
            if (bgFreeDeliveryStroke == null) {
                break missingId;
            }

            id = R.id.iv_free_background;
            ImageView ivFreeBackground = rootView.findViewById(id);
            if (ivFreeBackground == null) {
                break missingId;
            }

            id = R.id.tv_free_title;
            TextView tvFreeTitle = rootView.findViewById(id);
            if (tvFreeTitle == null) {
                break missingId;
            }

            id = R.id.tv_free_price;
            TextView tvFreePrice = rootView.findViewById(id);
            if (tvFreePrice == null) {
                break missingId;
            }

            id = R.id.tv_free_original;
            TextView tvFreeOriginal = rootView.findViewById(id);
            if (tvFreeOriginal == null) {
                break missingId;
            }

            id = R.id.tv_free_sub_title;
            TextView tvFreeSubTitle = rootView.findViewById(id);
            if (tvFreeSubTitle == null) {
                break missingId;
            }

            // Looked up through findViewById like the others, because a Group is itself a View in
            // the hierarchy; the same null check applies.
            id = R.id.free_group;
            Group freeGroup = rootView.findViewById(id);
            if (freeGroup == null) {
                break missingId;
            }

            id = R.id.tv_item;
            TextView tvItem = rootView.findViewById(id);
            if (tvItem == null) {
                break missingId;
            }

            id = R.id.svip_item_title;
            TextView svipItemTitle = rootView.findViewById(id);
            if (svipItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.original_price;
            TextView originalPrice = rootView.findViewById(id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.svip_item_subtitle;
            TextView svipItemSubtitle = rootView.findViewById(id);
            if (svipItemSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_svip_suggestions;
            TextView tvSvipSuggestions = rootView.findViewById(id);
            if (tvSvipSuggestions == null) {
                break missingId;
            }

            id = R.id.select_icon;
            ImageView selectIcon = rootView.findViewById(id);
            if (selectIcon == null) {
                break missingId;
            }

            // The root is cast rather than found by id, so it must be a ConstraintLayout. The
            // argument order here matches the constructor parameter list one for one.
            return new ItemVipBinding((ConstraintLayout) rootView, bgFreeDelivery, bgFreeDeliveryStroke, ivFreeBackground, tvFreeTitle, tvFreePrice, tvFreeOriginal, tvFreeSubTitle, freeGroup, tvItem, svipItemTitle, tvPrice, originalPrice, svipItemSubtitle, tvSvipSuggestions, selectIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With tv_free_price and select_icon both missing, only tv_free_price is named, since the
        // ten later lookups never run. The message ends in id/tv_free_price.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
