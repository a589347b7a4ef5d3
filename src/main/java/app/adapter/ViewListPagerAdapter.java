/*
 * PagerAdapter that shows prebuilt views, adding a view to the container when its page is
 * instantiated and removing it when the page is destroyed; the view itself serves as the page key.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
    public final List<View> views;

    public ViewListPagerAdapter(@NonNull List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(this.views.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(this.views.get(position));
        return this.views.get(position);
    }
}
