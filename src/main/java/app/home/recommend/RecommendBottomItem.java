/*
 * Footer item of a home section that shows the section name and, for types 0 and 1 only, a button
 * opening the category screen filtered by that type.
 */
package app.home.recommend;

import app.track.ClickTracker;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseItemHolder;
import app.navigation.ActivityNavigator;
import app.ui.binding.ItemHomeRecommendBottomBinding;


import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.activity.CategoryActivity;

public final class RecommendBottomItem extends BaseItemHolder {
    /**
     * Read when the view is bound, to set the button's visibility, and again on each click, to
     * pick the category.
     */
    public int type;

    public RecommendBottomItem(String name,int type) {
        super(name);
        this.type = type;
    }

    @Override
    public ViewBinding createBinding(View view) {
        ItemHomeRecommendBottomBinding bind = ItemHomeRecommendBottomBinding.bind(view);
        return bind;
    }

    @Override
    public void initView() {
        ItemHomeRecommendBottomBinding binding = (ItemHomeRecommendBottomBinding) getBinding();
        // The holder's data is the name passed to the constructor, so the cast to CharSequence
        // holds.
        binding.tv.setText((CharSequence) data);
        binding.tvBt.setVisibility(type ==0 || type ==1 ? View.VISIBLE : View.GONE);
        binding.tvBt.setOnClickListener(v -> {
            ClickTracker.trackViewOnClick(v);
            Bundle extras = new Bundle();
            // Type 0 sends "hot" and type 1 sends "tanbi" under the "type" extra; any other type
            // does nothing, and its button is hidden anyway.
            switch (type) {
                case 0:

                    extras.putString("type", "hot");
                    ActivityNavigator.startActivity(CategoryActivity.class,extras);
                    break;
                case 1:

                    extras.putString("type", "tanbi");
                    ActivityNavigator.startActivity(CategoryActivity.class,extras);

                    break;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_bottom;
    }
}
