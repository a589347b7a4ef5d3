package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import r.l.a.v_2;

public final class TabPagerAdapter extends v_2 {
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

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles == null ? null : this.titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @Nullable Object object) {
    }
}
