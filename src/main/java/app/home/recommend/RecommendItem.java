/*
 * Binds one recommend section of the home list as a header, a "more" view and a nested vertical
 * list of BannerInfo rows, using the compact child_1a row layout. initView sets header colors from
 * the style and visibility from the title type. It then builds a new RecommendBannerAdapter, fills
 * it from Recommend.getList and sets BannerItemClickHandler as its item listener. Each row's bind
 * reads the outer style for colors and tag backgrounds, and hands clicks on its container to
 * BannerClickListener.
 */
package app.home.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseItemHolder;
import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.model.TextItem;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.TagItemBinding;
import app.util.BannerIndexUtil;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Recommend;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecommendItem extends BaseItemHolder {

    /**
     * Theme value fixed at construction. The header reacts only to 0 and 1. Row colors treat every
     * value except 1 like 0. Tag colors are assigned only for 0 and 1.
     */
    public final int style;

    // Default-argument form: when bit 2 of the mask is set, the style falls back to 0.
    public RecommendItem(Recommend recommend, int i2, int defaultsMask) {
        // For example, (r, 1, 2) gives style 0, while (r, 1, 0) gives style 1.
        this(recommend, (defaultsMask & 2) != 0 ? 0 : i2);
    }

    public RecommendItem(Recommend recommend, int i2) {
        super(recommend);
        this.style = i2;
        // The layout is the same for every instance and is what getLayoutId returns.
        this.layoutId = R.layout.item_home_recommend_list;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // initView later casts getBinding() to this RecyclerPanelBinding type.
        RecyclerPanelBinding bind = RecyclerPanelBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListBinding.bind(view)");
        return bind;
    }

    public int layoutId;

    /**
     * Replaced on every initView call. The old instance has its item listener nulled before being
     * dropped.
     */
    public RecommendBannerAdapter bannerAdapter;

    @Override
    public void initView() {
        ((RecyclerPanelBinding) getBinding()).divider.setOnClickListener(null);
        // Handlers are cleared first so that a bind with null data leaves no click behavior from
        // earlier data.
        RecommendBannerAdapter bannerAdapter = this.bannerAdapter;
        if (bannerAdapter != null) {
            bannerAdapter.listener = null;
        }
        // Null data skips all binding, leaving header text, colors and visibility as they were.
        Recommend recommend = (Recommend) this.data;
        if (recommend != null) {
            int i2 = this.style;
            // Style 0 keeps the "more" view at full opacity with title-colored text; style 1 drops
            // it to 0.1 alpha with white text. Other values change neither.
            if (i2 == 0) {
                View view = ((RecyclerPanelBinding) getBinding()).divider;
                Intrinsics.checkNotNullExpressionValue(view, "binding.llMore");
                view.setAlpha(1.0f);
                ((RecyclerPanelBinding) getBinding()).text1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_title));
            } else if (i2 == 1) {
                View view2 = ((RecyclerPanelBinding) getBinding()).divider;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.llMore");
                view2.setAlpha(0.1f);
                ((RecyclerPanelBinding) getBinding()).text1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            int titleType = recommend.getTitleType();
            // Type 1 hides text1 and shows image2 loaded from getTitleImg, with the title in
            // text2. Type 0 hides image2 and text2 and shows text1. Other types change no
            // visibility.
            if (titleType != 0) {
                if (titleType == 1) {
                    TextView textView = ((RecyclerPanelBinding) getBinding()).text1;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
                    textView.setVisibility(View.GONE);
                    ImageView imageView = ((RecyclerPanelBinding) getBinding()).image2;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivTitImg");
                    imageView.setVisibility(View.VISIBLE);
                    GlideImageLoader.with(getContext()).load(recommend.getTitleImg()).into(((RecyclerPanelBinding) getBinding()).image2);
                    TextView textView2 = ((RecyclerPanelBinding) getBinding()).text2;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSubTitle");
                    textView2.setVisibility(View.VISIBLE);
                    TextView textView3 = ((RecyclerPanelBinding) getBinding()).text2;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvSubTitle");
                    textView3.setText(recommend.getTitle());
                }
            } else {
                TextView textView4 = ((RecyclerPanelBinding) getBinding()).text2;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvSubTitle");
                textView4.setVisibility(View.GONE);
                ImageView imageView2 = ((RecyclerPanelBinding) getBinding()).image2;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivTitImg");
                imageView2.setVisibility(View.GONE);
                TextView textView5 = ((RecyclerPanelBinding) getBinding()).text1;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.tv");
                textView5.setVisibility(View.VISIBLE);
            }
            // The comparison is case-sensitive. Only an icon exactly equal to the empty string
            // hides image1; anything else is loaded and shown.
            if (!StringsKt.equals(recommend.getIcon(), "", false)) {
                GlideImageLoader.with(getContext()).load(recommend.getIcon()).into(((RecyclerPanelBinding) getBinding()).image1);
                ImageView imageView3 = ((RecyclerPanelBinding) getBinding()).image1;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.iv");
                imageView3.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView4 = ((RecyclerPanelBinding) getBinding()).image1;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.iv");
                imageView4.setVisibility(View.GONE);
            }
            // The title is written to text1 whether or not text1 is visible.
            TextView textView6 = ((RecyclerPanelBinding) getBinding()).text1;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.tv");
            textView6.setText(recommend.getTitle());
            ((RecyclerPanelBinding) getBinding()).divider.setOnClickListener(new RecommendMoreClickListener(recommend));
            // A new adapter is created each time, and setAdapter below discards the previous one
            // whose listener was cleared.
            this.bannerAdapter = new RecommendBannerAdapter(getContext());
            RecyclerView recyclerView = ((RecyclerPanelBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            // A context-only LinearLayoutManager gives a vertical list.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = ((RecyclerPanelBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            // Turning off nested scrolling keeps this inner list out of nested scroll handling
            // with its enclosing list.
            recyclerView2.setNestedScrollingEnabled(false);
            RecyclerView recyclerView3 = ((RecyclerPanelBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
            recyclerView3.setAdapter(this.bannerAdapter);
            // If the section has no list, the new adapter gets no items.
            List<BannerInfo> list = recommend.getList();
            if (list != null) {
                RecommendBannerAdapter recommendListAdapter = this.bannerAdapter;
                if (recommendListAdapter != null) {
                    recommendListAdapter.setItems(list);
                }
            }
            RecommendBannerAdapter bannerAdapter3 = this.bannerAdapter;
            if (bannerAdapter3 != null) {
                // Rows look up this listener only on click, so assigning it after setItems still
                // covers all rows.
                bannerAdapter3.listener = new BannerItemClickHandler();
            }
        }
    }

    /**
     * Inner, non-static adapter whose rows read RecommendItem.this.style while binding, so it
     * belongs to the item that created it.
     */
    public final class RecommendBannerAdapter extends BaseRecyclerAdapter<TagItemBinding, BannerInfo> {
        public RecommendBannerAdapter(Context context) {
            super(context, null, 2);
        }

        @Override
        public TagItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
            // BannerIndexUtil inflates the child_1a layout with attach set to false. The view is
            // added to parent here only when attachToRoot is true.
            View Q = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_home_recommend_child_1a, parent, false);
            if (attachToRoot) {
                parent.addView(Q);
            }
            TagItemBinding bind = TagItemBinding.bind(Q);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild1a…er, parent, attachToRoot)");
            return bind;
        }

        @Override
        public TagItemBinding bindView(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Wraps an already inflated row view without inflating.
            TagItemBinding bind = TagItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild1aBinding.bind(view)");
            return bind;
        }

        @Override
        public void bindItem(TagItemBinding viewBinding, BannerInfo obj, int i2) {
            TagItemBinding tagItemBinding = (TagItemBinding) viewBinding;
            BannerInfo bannerInfo = (BannerInfo) obj;
            Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
            // Style 1 uses white title text, the dark card background and the time color. Every
            // other style uses title-colored text, a white background and text_dark.
            if (RecommendItem.this.style != 1) {
                tagItemBinding.count.setTextColor(ContextCompat.getColor(this.context, R.color.color_title));
                tagItemBinding.container.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
                tagItemBinding.time.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark));
            } else {
                tagItemBinding.count.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                tagItemBinding.container.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_card_dark));
                tagItemBinding.time.setTextColor(ContextCompat.getColor(this.context, R.color.color_time));
            }
            ImageView imageView = tagItemBinding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVipTag");
            // Visibility 0 is VISIBLE and 8 is GONE, so the VIP badge appears only when
            // isShowVipIc returns true.
            imageView.setVisibility(bannerInfo.isShowVipIc() ? 0 : 8);
            // The cover placeholder stays until the thumbnail loads.
            GlideImageLoader.with(this.context).load(bannerInfo.getThumb()).placeholder(R.mipmap.ic_placeholder_cover).into(tagItemBinding.avatar);
            TextView textView = tagItemBinding.count;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(bannerInfo.getTitle());
            TextView textView2 = tagItemBinding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDesc");
            textView2.setText(bannerInfo.getDesc());
            TextView textView3 = tagItemBinding.title;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
            // Any non-zero is_new, for example 1 or -1, shows the title view; 0 hides it.
            textView3.setVisibility(bannerInfo.is_new() != 0 ? 0 : 8);
            List<String> categories = bannerInfo.getCategories();
            // Tags are replaced only when categories is non-null. A null list leaves setTags
            // uncalled for this bind.
            if (categories != null) {
                ArrayList<TextItem> arrayList = new ArrayList<>();
                int size = categories.size();
                for (int i3 = 0; i3 < size; i3++) {
                    TextItem textItem = new TextItem(categories.get(i3));
                    int i4 = RecommendItem.this.style;
                    // Style 0 gives each tag bg_tag_2 and text_light. Style 1 picks a background
                    // by index modulo 3 with white text, so five tags get bg_tag_1, bg_tag_4,
                    // bg_tag_6, bg_tag_1 and bg_tag_4. Any other style leaves TextItem defaults.
                    // The position field holds the color and count the drawable id.
                    if (i4 != 0) {
                        if (i4 == 1) {
                            int i5 = i3 % 3;
                            if (i5 != 0) {
                                if (i5 != 1) {
                                    if (i5 == 2) {
                                        textItem.position = ContextCompat.getColor(this.context, R.color.white);
                                        textItem.count = R.drawable.bg_tag_6;
                                    }
                                } else {
                                    textItem.position = ContextCompat.getColor(this.context, R.color.white);
                                    textItem.count = R.drawable.bg_tag_4;
                                }
                            } else {
                                textItem.position = ContextCompat.getColor(this.context, R.color.white);
                                textItem.count = R.drawable.bg_tag_1;
                            }
                        }
                    } else {
                        textItem.count = R.drawable.bg_tag_2;
                        textItem.position = ContextCompat.getColor(this.context, R.color.text_light);
                    }
                    arrayList.add(textItem);
                }
                tagItemBinding.tags.setTags(arrayList);
            }
            // Setting a new listener on every bind replaces the one from the row's earlier use
            // with this item and position.
            tagItemBinding.container.setOnClickListener(new BannerClickListener(this, tagItemBinding, bannerInfo, i2));
        }
    }

}
