/*
 * Shows the VIP benefits grid, where a row's position picks one of six fixed benefits, each with
 * an icon, a title and an optional corner label. The row content comes from the position, not from
 * the bound item, so the list handed to the adapter only sets how many rows appear.
 */
package app.comic.adapter;

import kotlin.collections.ArraysKt;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ImageTextItemBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.VipUpdateBean;

import java.util.ArrayList;
import java.util.List;

public final class VipUpdateAdapter extends BaseRecyclerAdapter {

    public VipUpdateAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(R.layout.item_vip_update, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return ImageTextItemBinding.bind(itemView);
    }

    @Override
    public ViewBinding bindView(View view) {
        return ImageTextItemBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, final int position) {
        ImageTextItemBinding bind = (ImageTextItemBinding) binding;
        String msg = (String) data;
        // The six entries are rebuilt on every bind from parallel icon and title lists of equal
        // length.
        List<VipUpdateBean> vipInfo = new ArrayList<>();
        List<Integer> icon = ArraysKt.asList(new Integer[]{R.drawable.ic_vip_have_video, R.drawable.ic_vip_new_make_money,
                R.drawable.ic_vip_yinsi_mode, R.drawable.ic_vip_update_first,
                R.drawable.ic_vip_comic_download, R.drawable.ic_vip_original_video});
        List<String> title = ArraysKt.asList(new String[]{"终身免费看", "赠送精彩小说VIP", "隐私模式", "闪亮头衔", "免费下载漫画", "有料视频免费看"});
        // Only two corner labels exist, so entries 0 and 1 get the hot corner and entries 2 to 5
        // get null.
        List<Integer> corner = ArraysKt.asList(new Integer[]{R.drawable.vip_corner_hot, R.drawable.vip_corner_hot});
        for (int i = 0; i < icon.size(); i++) {
            vipInfo.add(new VipUpdateBean(icon.get(i), title.get(i), i < 0 || corner.size() <= i ? null : corner.get(i)));
        }

        // Positions outside 0 to 5 return before any view is touched, so such a row keeps whatever
        // it last showed.
        if (vipInfo.size() <= position || position < 0) {
            return;
        }

        VipUpdateBean b = vipInfo.get(position);
        // A null corner label hides the corner image; for example, position 3 shows no corner
        // while position 1 does.
        if (b.getCornerLabels() != null) {
            bind.image.setVisibility(View.VISIBLE);
            bind.image.setImageResource(b.getCornerLabels());
        }else {
            bind.image.setVisibility(View.GONE);
        }
        bind.badge.setImageResource(b.getIcon());
        bind.label.setText(b.getTitle());
    }

}
