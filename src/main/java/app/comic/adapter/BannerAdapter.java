/*
 * Binds ranked leaderboard detail cards, where each BannerInfo supplies a thumbnail, title,
 * description and category tags. The banner's index in the list copied by setItems decides whether
 * the card shows a medal image for the top three or a two-digit rank number. setItems must run
 * before ranks can appear, because bindItem reads that copy. Taps go through BannerClickListener
 * to the item click listener stored on the base adapter.
 */
package app.comic.adapter;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.model.TextItem;
import app.ui.binding.RatioCardBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader;

public final class BannerAdapter extends BaseRecyclerAdapter {

    /**
     * Copy of the last list passed to setItems; it stays null until then, and while it is null
     * bindItem leaves the rank image and rank text as they were.
     */
    public List<BannerInfo> banners;

    public BannerAdapter(Context context) {        super(context, null, 2);
    }

    @Override
    public void setItems(List lists) {
        // Copied before the base class stores the list, so ranks are looked up in this separate
        // copy.
        this.banners = CollectionsKt.toList(lists);
        super.setItems(lists);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand only when asked, so one path serves
        // both cases.
        View itemView = inflater.inflate(R.layout.item_leaderboard_detail, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return RatioCardBinding.bind(itemView);
    }

    @Override
    public ViewBinding bindView(View view) {
        return RatioCardBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        RatioCardBinding rvBinding = (RatioCardBinding) binding;
        BannerInfo b = (BannerInfo) data;
        GlideImageLoader.with(context).load(b.getThumb()).placeholder(R.drawable.ic_default).into(rvBinding.comicImage);
        rvBinding.timeTextTwo.setText(b.getTitle());
        rvBinding.name.setText(b.getDesc());
        List<String> categories = b.getCategories();
        // With null categories the tag view is not reset and keeps the tags it last showed.
        if (categories != null) {
            List<TextItem> tags = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                TextItem item = new TextItem(categories.get(i));
                // The tag colour goes into the position field and the background drawable resource
                // into the count field.
                item.position = ContextCompat.getColor(context, R.color.colorTag);
                item.count= (R.drawable.txt_circle_tag_bg);
                tags.add(item);
            }
            rvBinding.delText.setTags(tags);
        }
        if (banners != null) {
            // The rank is the index of the first element equal to this banner, so two equal
            // banners share one rank.
            if (banners.indexOf(b) < 3) {
                rvBinding.delImage.setVisibility(View.VISIBLE);
                rvBinding.timeText.setVisibility(View.GONE);
            }else {
                rvBinding.delImage.setVisibility(View.GONE);
                rvBinding.timeText.setVisibility(View.VISIBLE);
            }
            switch (banners.indexOf(b)) {
                case 0:
                    rvBinding.delImage.setImageResource(R.drawable.icon_rank_1);
                    break;
                case 1:
                    rvBinding.delImage.setImageResource(R.drawable.icon_rank_2);
                    break;
                case 2:
                    rvBinding.delImage.setImageResource(R.drawable.icon_rank_3);
                    break;
                default:
                    // The number is index plus one, zero-padded below ten: index 3 gives "04",
                    // index 9 gives "10".
                    int num = banners.indexOf(b) + 1;
                    rvBinding.timeText.setText(num < 10 ? "0"+ num :String.valueOf(num));
                    break;
            }
        }
        rvBinding.constraintLayout.setOnClickListener(new BannerClickListener( this, rvBinding, b, position));
    }
}
