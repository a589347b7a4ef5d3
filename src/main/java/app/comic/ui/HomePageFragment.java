package app.comic.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseFragment;
import app.adapter.TabPagerAdapter;
import app.ui.binding.TabPagerBinding;

import com.fendedex.comic.R;

/**
 * 主页的第一个标签:首页。顶部标签切换首页的各页:会员 (HomeVipFragment)、限免 (HomeFragment,
 * 由本页的标签栏代替它自己的标题栏)。
 */
public final class HomePageFragment extends BaseFragment<TabPagerBinding> {

    @Override
    public TabPagerBinding createBinding() {
        return TabPagerBinding.bind(getLayoutInflater().inflate(R.layout.fragment_home, null, false));
    }

    @Override
    public void initView() {
        Context context = getNonNullContext();
        // 标签栏让出状态栏的高度
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        binding.topFrame.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        HomeFragment freeFragment = new HomeFragment();
        freeFragment.hideTitleBar = true;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeVipFragment());
        fragments.add(freeFragment);
        String[] titles = getResources().getStringArray(R.array.home_tabs);
        binding.pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), titles, fragments));
        binding.rightPanel.setupWithViewPager(binding.pager);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
