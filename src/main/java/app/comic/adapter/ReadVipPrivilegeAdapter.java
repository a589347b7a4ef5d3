/*
 * Shows VIP privileges in rows of up to four. Each item is itself a list of VipPrivilege entries,
 * and bindItem puts each entry's title and icon into a fixed text and image slot of one row.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ChapterItemBinding;

import app.util.BannerIndexUtil;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.VipPrivilege;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReadVipPrivilegeAdapter extends BaseRecyclerAdapter<ChapterItemBinding, List<VipPrivilege>> {
    public ReadVipPrivilegeAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public ChapterItemBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = BannerIndexUtil.inflate(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_read_vip_priviege, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ChapterItemBinding bind = ChapterItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemReadVipPriviegeBindi…er, parent, attachToRoot)");
        return bind;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public ChapterItemBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ChapterItemBinding bind = ChapterItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemReadVipPriviegeBinding.bind(view)");
        return bind;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public void bindItem(ChapterItemBinding chapterItemBinding, List<VipPrivilege> list, int i) {
        Intrinsics.checkNotNullParameter(chapterItemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "data");
        // Entries 0 and 1 are always read, so each list needs at least two entries, or list.get
        // throws. Entry 0 fills titleText and likeImage, and entry 1 fills authorText and
        // commentImage.
        chapterItemBinding.titleText.setText(((VipPrivilege) list.get(0)).getTitle());
        Number valueOf = ((VipPrivilege) list.get(0)).getIcon();
        // The icon is used as a drawable resource id; a null icon leaves the image view unchanged.
        if (valueOf != null) {
            chapterItemBinding.likeImage.setImageResource(valueOf.intValue());
        }
        chapterItemBinding.authorText.setText(((VipPrivilege) list.get(1)).getTitle());
        Number valueOf2 = ((VipPrivilege) list.get(1)).getIcon();
        if (valueOf2 != null) {
            chapterItemBinding.commentImage.setImageResource(valueOf2.intValue());
        }
        // The cover and badge views of this row layout are not used here, so they are hidden for
        // every row.
        chapterItemBinding.coverImage.setVisibility(View.GONE);
        chapterItemBinding.badgeImage.setVisibility(View.GONE);
        // The third and fourth slots are filled only when there are at least four entries. A list
        // of three shows just the first two and leaves dateText, shareImage, countText and
        // moreImage untouched.
        if (list.size() >= 4) {
            chapterItemBinding.dateText.setText(((VipPrivilege) list.get(2)).getTitle());
            Number valueOf3 = ((VipPrivilege) list.get(2)).getIcon();
            if (valueOf3 != null) {
                chapterItemBinding.shareImage.setImageResource(valueOf3.intValue());
            }
            chapterItemBinding.countText.setText(((VipPrivilege) list.get(3)).getTitle());
            Number valueOf4 = ((VipPrivilege) list.get(3)).getIcon();
            if (valueOf4 != null) {
                chapterItemBinding.moreImage.setImageResource(valueOf4.intValue());
            }
        }
    }
}
