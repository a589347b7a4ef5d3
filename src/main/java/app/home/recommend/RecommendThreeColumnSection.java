/*
 * Binds a recommendation section as a heading plus a three-column grid of banner tiles. initView
 * first detaches the old heading and tile click handlers, then styles the heading by mode and
 * shows a text title or title image by title type. It also loads an optional icon and builds a
 * fresh ChildAdapter over a 3-span GridLayoutManager. The inner ChildAdapter reads the outer mode
 * to color each tile and hands taps to ChildItemClickListener, which forwards them to the
 * adapter's listener, set last to ThreeColumnBannerClick. Tapping the divider view opens the full
 * list through ThreeColumnOpenListClick.
 */
package app.home.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseItemHolder;
import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.ui.binding.ItemHomeRecommendChild3Binding;
import app.ui.binding.RecyclerPanelBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Recommend;

import java.util.List;

public final class RecommendThreeColumnSection extends BaseItemHolder {
    /**
     * Mode 1 gives white on a dark card, and mode 0 the title color on white. Any other value
     * leaves the heading unstyled and gives tiles the mode-0 colors.
     */
    public final int mode;
    public int layoutId;
    /**
     * Replaced on every initView and kept so that the next initView can clear its listener.
     */
    public ChildAdapter adapter;

    public RecommendThreeColumnSection(Recommend data, int mode, int flags) {
        super(data);
        // flag bit 2 set: mode was not given, fall back to 0
        this.mode = (flags & 2) != 0 ? 0 : mode;
        layoutId = R.layout.item_home_recommend_list;
    }
    /**
     * Behaves like the three-argument form with flags 0, so mode is taken as given.
     */
    public RecommendThreeColumnSection(Recommend data, int mode) {
        super(data);
        layoutId = R.layout.item_home_recommend_list;
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        RecyclerPanelBinding bind = RecyclerPanelBinding.bind(view);

        return bind;
    }


    @Override
    public void initView() {

        ((RecyclerPanelBinding)getBinding()).divider.setOnClickListener(null);
        // Detaches the previous adapter's listener before a new adapter replaces it, so taps on
        // tiles from the last bind do nothing.
        if (this.adapter != null) {
            this.adapter.listener = null;
        }
        final Recommend data = (Recommend) this.data;

        if (data != null) {
            // Mode 1 dims the divider to 0.1 alpha and whitens the heading, mode 0 restores full
            // alpha and the title color, and other modes change neither.
            if (this.mode != 0) {
                if (this.mode == 1) {
                    final View llMore = ((RecyclerPanelBinding) this.getBinding()).divider;
                    llMore.setAlpha(0.1f);

                    ((RecyclerPanelBinding) this.getBinding()).text1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
                }
            } else {
                final View llMore2 = ((RecyclerPanelBinding) this.getBinding()).divider;
                llMore2.setAlpha(1.0f);
                ((RecyclerPanelBinding) this.getBinding()).text1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_title));
            }

            // Title type 0 shows only the text title. Type 1 hides it, shows the title image and
            // repeats the title in text2. Any other type changes no visibility.
            switch (data.getTitleType()){
                case 0:
                    TextView tvSubTitle = ((RecyclerPanelBinding) this.getBinding()).text2;
                    tvSubTitle.setVisibility(View.GONE);

                    final ImageView ivTitImg = ((RecyclerPanelBinding) this.getBinding()).image2;
                    ivTitImg.setVisibility(View.GONE);

                    final TextView tv = ((RecyclerPanelBinding) this.getBinding()).text1;
                    tv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    final TextView tv2 = ((RecyclerPanelBinding) this.getBinding()).text1;
                    tv2.setVisibility(View.GONE);

                    final ImageView ivTitImg2 = ((RecyclerPanelBinding) this.getBinding()).image2;
                    ivTitImg2.setVisibility(View.VISIBLE);
                    GlideImageLoader.with(this.getContext()).load(data.getTitleImg()).into(((RecyclerPanelBinding) this.getBinding()).image2);

                    TextView tvSubTitle2 = ((RecyclerPanelBinding) this.getBinding()).text2;
                    tvSubTitle2.setVisibility(View.VISIBLE);
                    TextView tvSubTitle3 = ((RecyclerPanelBinding) this.getBinding()).text2;
                    tvSubTitle3.setText(data.getTitle());
                    break;
            }


            // A null or empty icon hides image1; any other value is loaded and shown.
            if (data.getIcon() == null || data.getIcon().length() == 0) {
                ((RecyclerPanelBinding) this.getBinding()).image1.setVisibility(View.GONE);
            } else {
                GlideImageLoader.with(this.getContext()).load(data.getIcon()).into(((RecyclerPanelBinding) this.getBinding()).image1);
                ((RecyclerPanelBinding) this.getBinding()).image1.setVisibility(View.VISIBLE);
            }
            // Both text1 and text2 receive the title whatever the title type, so text2 shows it
            // whenever it is visible.
            TextView tv3 = ((RecyclerPanelBinding) this.getBinding()).text1;
            tv3.setText(data.getTitle());

            TextView tv4 = ((RecyclerPanelBinding) this.getBinding()).text2;
            tv4.setText(data.getTitle());

            ((RecyclerPanelBinding) this.getBinding()).divider.setOnClickListener(new ThreeColumnOpenListClick(data));

            // A new adapter on each bind means items and listener never carry over from a previous
            // bind.
            this.adapter = new ChildAdapter(this.getContext());

            RecyclerView rv = ((RecyclerPanelBinding) this.getBinding()).list;
            // Three spans lay tiles out three per row, so seven banners give rows of 3, 3 and 1.
            rv.setLayoutManager(new GridLayoutManager(this.getContext(), 3));

            RecyclerView rv2 = ((RecyclerPanelBinding) this.getBinding()).list;
            // The grid does not take part in nested scrolling, which leaves scrolling to its
            // parent.
            rv2.setNestedScrollingEnabled(false);

            RecyclerView rv3 = ((RecyclerPanelBinding) this.getBinding()).list;
            rv3.setAdapter(this.adapter);

            final List<? extends BannerInfo> list = data.getList();
            // A null list leaves the new adapter with no items.
            if (list != null) {
                this.adapter.setItems(list);
            }
            // ChildItemClickListener reads this field at click time, so every tile routes its taps
            // to ThreeColumnBannerClick.
            this.adapter.listener = new ThreeColumnBannerClick();
        }
    }


    /**
     * A non-static inner class, so bindItem can read the section's mode and context.
     */
    public final class ChildAdapter extends BaseRecyclerAdapter {

        public ChildAdapter(Context context) {
            super(context, null, 2);
        }

        @Override
        public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {

            // Inflates without attaching and adds the view to parent by hand only when asked, so
            // the binding always wraps the item view itself and not the parent.
            View view = inflater.inflate(R.layout.item_home_recommend_child_3, parent, false);
            if(attachToRoot){
                parent.addView(view);
            }
            final ItemHomeRecommendChild3Binding bind = ItemHomeRecommendChild3Binding.bind(view);
            return bind;
        }
        @Override
        public ViewBinding bindView(View view) {
            final ItemHomeRecommendChild3Binding bind = ItemHomeRecommendChild3Binding.bind(view);
            return bind;
        }

        @Override
        public void bindItem(ViewBinding viewBinding, Object o, int position) {
            final ItemHomeRecommendChild3Binding binding = (ItemHomeRecommendChild3Binding) viewBinding;
            final BannerInfo bannerInfo = (BannerInfo) o;

            // Mode 1 gives white text on the dark card color; every other mode, 0 included, gives
            // the title color on white.
            switch (mode){
                default:
                    binding.footer.setTextColor(ContextCompat.getColor(context, R.color.color_title));
                    binding.panel.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case 1:
                    binding.footer.setTextColor(ContextCompat.getColor(context, R.color.white));
                    binding.panel.setBackgroundColor(ContextCompat.getColor(context, R.color.color_card_dark));
                    break;
            }


            final ImageView ivVipTag = binding.icon;
            // The VIP badge is set both ways so a recycled tile never keeps the previous item's
            // badge.
            ivVipTag.setVisibility( bannerInfo.isShowVipIc() ? View.VISIBLE :View.GONE);


            // The placeholder cover shows until the thumbnail has loaded.
            GlideImageLoader.with(RecommendThreeColumnSection.this.getContext())
                    .load( bannerInfo.getThumb())
                    .placeholder(R.mipmap.ic_placeholder_cover)
                    .into( (binding.cover));
            binding.footer.setText(bannerInfo.getTitle());

            final List<String> strings = bannerInfo.getCategories();
            // Categories are joined with single spaces, so ["Action", "Drama", "Comedy"] gives
            // "Action Drama Comedy". A null or empty list leaves the subtitle text unchanged.
            if (strings != null && bannerInfo.getCategories() != null) {
                final boolean empty = strings.isEmpty();
                if (true != empty) {
                    final StringBuilder sb = new StringBuilder(strings.get(0));
                    int i = 1;
                    int size = strings.size();
                    // The loop compares i before incrementing it, so it appends indexes 1 through
                    // size-1 and stops after the last; a single category skips the loop.
                    if (i < size) {
                        do {
                            sb.append(" ");
                            sb.append(strings.get(i));
                        } while (i++ != size - 1);
                    }
                    final TextView tvTag = binding.subtitle;
                    tvTag.setText(sb.toString());
                }
            }
            final TextView ivUpdate = binding.title;
            // A nonzero is_new() shows this label and zero hides it.
            ivUpdate.setVisibility((bannerInfo.is_new() != 0) ? View.VISIBLE : View.GONE);

            // Each bind sets a new listener that captures this tile's banner, binding and
            // position.
            binding.panel.setOnClickListener(new ChildItemClickListener(this, binding, bannerInfo, position));
        }
    }
}
