/*
 * Hosts four child pages in a ViewPager whose tab strip is rightPanel. Page order comes from the
 * fragments list and tab titles from the home_tabs string array, matched by index. Bus events on
 * the main thread switch the shown page, and a tap on the title view opens search.
 */
package app.comic.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseFragment;
import app.adapter.TabPagerAdapter;
import app.event.EventMessage;
import app.navigation.ActivityNavigator;
import app.track.ClickTracker;
import app.ui.binding.TabPagerBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.activity.SearchActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页的第一个标签:首页。顶部标签切换首页的各页:推荐 (RecommendFragment)、新作 (NewWorksFragment)、
 * 会员 (HomeVipFragment)、限免 (HomeFragment,由本页的标签栏代替它自己的标题栏)。
 * 首页按钮的"会员"发来事件 137,带要切到的页。标签栏旁的"搜索"打开搜索页。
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
        // The flag is set on the instance before it is handed to the pager, so it is in place
        // before the page builds its view.
        freeFragment.hideTitleBar = true;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RecommendFragment());
        fragments.add(new NewWorksFragment());
        fragments.add(new HomeVipFragment());
        fragments.add(freeFragment);
        // Titles pair with fragments by index, so home_tabs needs a title for each of the four
        // pages, in the same order.
        String[] titles = getResources().getStringArray(R.array.home_tabs);
        // 各页在可见前已建好视图(HomeFragment 的 setUserVisibleHint 就这样假定),所以全部保留
        binding.pager.setOffscreenPageLimit(fragments.size() - 1);
        binding.pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), titles, fragments));
        binding.rightPanel.setupWithViewPager(binding.pager);
    }

    @Override
    public void initData() {
        binding.title.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> event) {
        // The payload is used as a page index: 0 recommend, 1 new works, 2 VIP, 3 free. Other
        // codes and non-Integer data are ignored.
        if (event.code == 137 && event.data instanceof Integer) {
            binding.pager.setCurrentItem((Integer) event.data);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the tracker before it is dispatched, including clicks that
        // match no view here.
        ClickTracker.trackViewOnClick(v);
        if (v == binding.title) {
            ActivityNavigator.startActivity(SearchActivity.class);
        }
    }
}
