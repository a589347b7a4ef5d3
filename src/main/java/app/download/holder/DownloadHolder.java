/*
 * Recycler adapter for the download queue, where each row shows a comic's cover, its title and how
 * many of its queued chapters are complete. A parallel list of check flags, one per item and
 * indexed by position, is rebuilt as all false whenever items are set. The public selected flag
 * switches rows between normal mode and a selection mode that shows a check icon. Each bind
 * installs a fresh DownloadClickListener that reads both the flags and the mode when tapped.
 */
package app.download.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.CardConstraintBinding;
import app.util.BannerIndexUtil;
import app.image.GlideImageLoader;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DownloadHolder extends BaseRecyclerAdapter {
    /**
     * Same length and order as the items. bindItem indexes it by position, so items must arrive
     * through setItems for the sizes to match.
     */
    public final List<Boolean> checkStates;
    /**
     * Selection mode. It is read on every bind and click, so rows already on screen only change
     * look once they are rebound.
     */
    public boolean selected;

    public DownloadHolder(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.checkStates = new ArrayList<>();
    }

    @Override
    public void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "lists");
        super.setItems(items);
        // Cleared before refilling so flags from an earlier list never survive; three items give
        // [false, false, false].
        this.checkStates.clear();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            it.next();
            this.checkStates.add(false);
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; when the caller asks for attachment, the view is added to
        // the parent by hand.
        View inflate = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_fragment_download, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        CardConstraintBinding bind = CardConstraintBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemFragmentDownloadBind\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardConstraintBinding bind = CardConstraintBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemFragmentDownloadBinding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int position) {
        CardConstraintBinding binding = (CardConstraintBinding) viewBinding;
        ComicDownloadQueueBean item = (ComicDownloadQueueBean) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "comicDownloadQueueBean");
        GlideImageLoader.with(context).load(item.getThumb()).placeholder(R.mipmap.ic_placeholder_cover).into(binding.imageA);
        binding.textB.setText(item.getComicTitle());
        // Created fresh on each bind and handed to the click listener, which sends it on as the
        // completed count.
        Ref.IntRef completedCount = new Ref.IntRef();
        completedCount.element = 0;
        Iterable<DownloadComicBean> downloadComics = item.getDownloadComics();
        Intrinsics.checkNotNullExpressionValue(downloadComics, "comicDownloadQueueBean.downloadComics");
        for (DownloadComicBean downloadComicBean : downloadComics) {
            Integer status = downloadComicBean.getStatus();
            // Only status 5 counts, and null statuses are skipped; statuses [5, 3, null, 5] give
            // 2.
            if (status != null && status == 5) {
                completedCount.element++;
            }
        }
        binding.textA.setText("\u5df2\u5b8c\u6210\uff1a" + completedCount.element + "话");
        // In selection mode the check icon replaces linearLayout; otherwise linearLayout shows and
        // the icon is hidden.
        if (this.selected) {
            binding.imageB.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = binding.linearLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llReadContinue");
            linearLayout.setVisibility(View.GONE);
        } else {
            binding.imageB.setVisibility(View.GONE);
            binding.linearLayout.setVisibility(View.VISIBLE);
        }
        // checked or unchecked icon
        if (this.checkStates.get(position).booleanValue()) {
            binding.imageB.setImageResource(R.mipmap.ic_item_checked);
        } else {
            binding.imageB.setImageResource(R.mipmap.ic_item_unchecked);
        }
        binding.layout.setOnClickListener(new DownloadClickListener(this, item, completedCount, position, binding));
    }
}
