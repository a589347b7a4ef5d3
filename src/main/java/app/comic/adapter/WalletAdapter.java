/*
 * Lists recharge options. Each PayItem shows an optional first-purchase note, a coin icon picked
 * by row position, its title after an "x" prefix and its price as a whole number. Taps go through
 * PayItemClickListener to the item click listener set on the adapter.
 */
package app.comic.adapter;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.FrameTextBinding;

import app.util.BannerIndexUtil;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.PayItem;

public final class WalletAdapter extends BaseRecyclerAdapter {

    public WalletAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(R.layout.item_wallet, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return FrameTextBinding.bind(itemView);
    }

    @Override
    public ViewBinding bindView(View view) {
        return FrameTextBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, final int position) {
        FrameTextBinding rvBinding = (FrameTextBinding) binding;
        PayItem b = (PayItem) data;
        // Only an is_first value of 1 shows the center info text; any other value hides the
        // subtitle.
        if (b.is_first() == 1) {
            rvBinding.subtitleText.setText(b.getCenter_info());
            rvBinding.subtitleText.setVisibility(View.VISIBLE);
        }else {
            rvBinding.subtitleText.setVisibility(View.GONE);
        }
        // A null price shows 0, and a non-numeric string makes Integer.parseInt throw
        // NumberFormatException during binding.
        int price = b.getPrice() != null ? Integer.parseInt(b.getPrice()) : 0;

        // Icons are set only when the position lies within the item list.
        if (items.size() >= position + 1) {
            // Rows 0 to 5 get icons 1 to 6 in order, and any later row repeats the sixth, so row 7
            // shows the same icon as row 5.
            switch (position) {
                case 0:
                    rvBinding.icon.setImageResource(R.drawable.icon_rmb_1);
                    break;
                case 1:
                    rvBinding.icon.setImageResource(R.drawable.icon_rmb_2);
                    break;
                case 2:
                    rvBinding.icon.setImageResource(R.drawable.icon_rmb_3);
                    break;
                case 3:
                    rvBinding.icon.setImageResource(R.drawable.icon_rmb_4);
                    break;
                case 4:
                    rvBinding.icon.setImageResource(R.drawable.icon_rmb_5);
                    break;
                case 5:
                    rvBinding.icon.setImageResource(R.drawable.icon_rmb_6);
                    break;
                default:
                    rvBinding.icon.setImageResource(R.drawable.icon_rmb_6);
                    break;
            }
        }
        String count = BannerIndexUtil.buildText("x").append(b.getTitle()).toString();
        rvBinding.titleText.setText(count);
        // The footer shows the parsed integer, so a price of "30" reads 30 and a missing price
        // reads 0.
        rvBinding.footerText.setText(String.valueOf(price));
        rvBinding.frame.setOnClickListener(new PayItemClickListener(this, rvBinding, b, position));
    }
}
