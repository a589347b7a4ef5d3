package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseActivity;
import app.adapter.TabPagerAdapter;
import app.comic.ui.VideoFragment;
import app.ui.binding.MainTabsBinding;

import com.fendedex.comic.R;

/**
 * 主页:底部标签承载各个标签页
 */
public final class MainActivity extends BaseActivity<MainTabsBinding> {

    @Override
    public MainTabsBinding createBinding() {
        return MainTabsBinding.bind(getLayoutInflater().inflate(R.layout.activity_main, null, false));
    }

    @Override
    public void initView() {
        String[] titles = getResources().getStringArray(R.array.main_tabs);
        // 标签页的 Fragment 随各自的功能接入,未接入的标签先是空白页
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(new Fragment());
        }
        fragments.set(2, new VideoFragment());
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.tabBar.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
