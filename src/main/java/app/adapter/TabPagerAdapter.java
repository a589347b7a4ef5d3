/*
 * FragmentPagerAdapter over a caller-supplied fragment list, with optional tab titles taken from
 * an array at the same position.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public String[] titles;
    public List<? extends Fragment> fragments;
    public FragmentManager fragmentManager;

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager, String[] titles,
                           @NonNull List<? extends Fragment> fragmentList) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.titles = titles;
        this.fragments = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * Returns the superclass answer, which keeps existing pages in place on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array gives no page titles; otherwise titles needs at least as many entries as
        // the fragment list.
        return this.titles == null ? null : this.titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        return item;
    }

    /**
     * Does nothing and skips the super call, so fragments scrolled out of range stay attached
     * rather than being detached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @Nullable Object object) {
    }
}
