/*
 * Binds ranking rows: each BannerInfo fills a CardTagBinding with cover, title, description,
 * category tags, a new badge, a VIP icon and a rank marker. rankingMode, fixed at construction,
 * picks the colours. Mode 1 gives white text on a dark card and white-text tags on rotating
 * backgrounds. Any other mode gives a light card, and mode 0 gives grey tags on one background.
 * The rank shown comes from the banner's own position field, while the row index only goes to the
 * click listener.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.model.TextItem;
import app.ui.binding.CardTagBinding;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RankingAdapter extends BaseRecyclerAdapter {
    public final int rankingMode;

    public RankingAdapter(Context context, int i) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.rankingMode = i;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        CardTagBinding cardTagBinding = (CardTagBinding) viewBinding;
        BannerInfo bannerInfo = (BannerInfo) obj;
        Intrinsics.checkNotNullParameter(cardTagBinding, "binding");
        Intrinsics.checkNotNullParameter(bannerInfo, "data");
        // Only mode 1 gets the dark card; every other value, including 0, falls to the light card
        // with color_title text.
        if (this.rankingMode != 1) {
            cardTagBinding.timeTextThree.setTextColor(ContextCompat.getColor(this.context, R.color.color_title));
            cardTagBinding.cardView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
        } else {
            cardTagBinding.timeTextThree.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            cardTagBinding.cardView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_card_dark));
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the VIP marker takes no space when isShowVipIc
        // is false.
        cardTagBinding.recommendImage.setVisibility(bannerInfo.isShowVipIc() ? 0 : 8);
        GlideImageLoader.with(this.context).load(bannerInfo.getThumb()).into(cardTagBinding.comicImage);
        cardTagBinding.timeTextThree.setText(bannerInfo.getTitle());
        List<String> categories = bannerInfo.getCategories();
        // With null categories tagLayout is not touched and keeps whatever tags it held before; an
        // empty list sets an empty tag list.
        if (categories != null) {
            ArrayList<TextItem> arrayList = new ArrayList<>();
            int size = categories.size();
            for (int i2 = 0; i2 < size; i2++) {
                // TextItem's position field receives a text colour and its count field a
                // background drawable id; modes other than 0 and 1 leave both at their defaults.
                TextItem textItem = new TextItem(categories.get(i2));
                int i3 = this.rankingMode;
                if (i3 != 0) {
                    if (i3 == 1) {
                        // cycle through three tag backgrounds
                        int i4 = i2 % 3;
                        // Tag index 4 gives 4 % 3 = 1 and so bg_tag_4; index 5 gives bg_tag_6, and
                        // index 6 starts again at bg_tag_1.
                        if (i4 == 0) {
                            textItem.position = ContextCompat.getColor(this.context, R.color.white);
                            textItem.count = R.drawable.bg_tag_1;
                        } else if (i4 == 1) {
                            textItem.position = ContextCompat.getColor(this.context, R.color.white);
                            textItem.count = R.drawable.bg_tag_4;
                        } else if (i4 == 2) {
                            textItem.position = ContextCompat.getColor(this.context, R.color.white);
                            textItem.count = R.drawable.bg_tag_6;
                        }
                    }
                } else {
                    textItem.count = R.drawable.bg_tag_2;
                    textItem.position = ContextCompat.getColor(this.context, R.color.text_light);
                }
                arrayList.add(textItem);
            }
            cardTagBinding.tagLayout.setTags(arrayList);
        }
        cardTagBinding.timeText.setText(bannerInfo.getDesc());
        cardTagBinding.name.setVisibility(bannerInfo.is_new() == 0 ? 8 : 0);
        // Positions 0 to 2 show a medal image and hide the number text; from 3 on the number is
        // shown instead.
        if (bannerInfo.getPosition() < 3) {
            cardTagBinding.delImage.setVisibility(View.VISIBLE);
            cardTagBinding.timeTextTwo.setVisibility(View.GONE);
        } else {
            cardTagBinding.delImage.setVisibility(View.GONE);
            cardTagBinding.timeTextTwo.setVisibility(View.VISIBLE);
        }
        int position = bannerInfo.getPosition();
        if (position == 0) {
            cardTagBinding.delImage.setImageResource(R.mipmap.ic_rank_first);
        } else if (position == 1) {
            cardTagBinding.delImage.setImageResource(R.mipmap.ic_rank_second);
        } else if (position != 2) {
            TextView textView6 = cardTagBinding.timeTextTwo;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvRanking");
            int position2 = bannerInfo.getPosition() + 1;
            // The shown rank is position + 1, padded to two digits: position 3 shows "04",
            // position 9 shows "10", position 12 shows "13".
            textView6.setText(position2 < 10 ? "0" + position2 : String.valueOf(position2));
        } else {
            cardTagBinding.delImage.setImageResource(R.mipmap.ic_rank_third);
        }
        // The listener gets the adapter row index i, not bannerInfo's position.
        cardTagBinding.rootView.setOnClickListener(new RankingClickListener(this, cardTagBinding, bannerInfo, i));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with attach false still uses the parent to build layout params. The view is
        // added to the parent by hand only when attachToRoot is true, and the binding is made from
        // the inflated root either way.
        View inflate = layoutInflater.inflate(R.layout.item_home_recommend_list_ranking_child, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        CardTagBinding bind = CardTagBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListRan…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardTagBinding bind = CardTagBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListRan…ngChildBinding.bind(view)");
        return bind;
    }
}
