/*
 * Binds one score string per day. The label comes from the position, and the colour comes from
 * signedDays, which is read at bind time, so it must be set before items are bound.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ItemSignDayBinding;

import com.fendedex.comic.R;

/**
 * 福利页的签到日历:一轮 7 天,每天的金币(SignIn.scoreList);本轮已签到的天数标为金色
 */
public final class SignDayAdapter extends BaseRecyclerAdapter<ItemSignDayBinding, String> {
    /** 本轮已签到的天数 */
    public int signedDays;

    public SignDayAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ItemSignDayBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attachToParent argument is ignored: the view is always inflated unattached and then
        // bound.
        return ItemSignDayBinding.bind(inflater.inflate(R.layout.item_sign_day, parent, false));
    }

    @Override
    public ItemSignDayBinding bindView(View view) {
        return ItemSignDayBinding.bind(view);
    }

    @Override
    public void bindItem(ItemSignDayBinding binding, String score, int position) {
        // Position is zero-based, so position 0 reads "第1天", and a score of "10" reads "+10".
        binding.textA.setText("第" + (position + 1) + "天");
        binding.textB.setText("+" + score);
        // With signedDays at 3, positions 0 to 2 are gold and 3 to 6 are grey; a change to
        // signedDays shows only after a rebind.
        int color = ContextCompat.getColor(context, position < signedDays ? R.color.color_vip_gold : R.color.color_999);
        binding.textA.setTextColor(color);
        binding.textB.setTextColor(color);
    }
}
