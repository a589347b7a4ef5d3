/*
 * Shows leaderboard category tabs as text rows. The checked bean gets white text on a button
 * background and every other bean gets light text on white. Taps go to
 * LeaderboardItemClickListener with the bean and its position.
 */
package app.comic.adapter;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.SimpleTextBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.LeaderboardBean;

public final class LeaderboardAdapter extends BaseRecyclerAdapter {

    public LeaderboardAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is set.
        View itemView = inflater.inflate(R.layout.item_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return SimpleTextBinding.bind(itemView);
    }

    @Override
    public ViewBinding bindView(View view) {
        return SimpleTextBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding binding, final Object data, final int position) {
        SimpleTextBinding rvBinding = (SimpleTextBinding) binding;
        final LeaderboardBean b = (LeaderboardBean) data;
        //设置文字
        rvBinding.text.setText(b.getTitle());
        //设置颜色
        rvBinding.text.setTextColor((ContextCompat.getColor(context, b.isCheck() ? R.color.white : R.color.colorText_light)));
        //设置背景
        if (b.isCheck()) {
            // isCheck drives both the colour and the background, so a rebound row switches its
            // whole look in one pass.
            rvBinding.text.setBackgroundResource(R.drawable.leaderboard_btn_bg);
        }else {
            // A plain white colour replaces the drawable, so a recycled row that was checked loses
            // its button background.
            rvBinding.text.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        rvBinding.contentLayout.setOnClickListener(new LeaderboardItemClickListener( this, rvBinding, b, position));
    }
}
