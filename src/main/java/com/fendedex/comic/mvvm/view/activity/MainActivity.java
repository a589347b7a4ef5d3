/*
 * Hosts the bottom tab pager and a floating popup button. initView builds one fragment per title
 * in the main_tabs array. initData obtains the popup view model and requests the interstitial ad.
 * The view model reports back through the AdCallback methods: onPopSwitch calls onShow only for
 * status 1. onPopContent fills and shows the floating button, whose click opens a comic according
 * to dumpType.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseActivity;
import app.adapter.TabPagerAdapter;
import app.adapter.ViewModelHelper;
import app.ads.AdLoader;
import app.contract.AdCallback;
import app.contract.AdDialogCallback;
import app.comic.listener.MainAdListener;
import app.navigation.ActivityNavigator;
import app.presenter.PopViewModel;
import app.comic.ui.HomePageFragment;
import app.comic.ui.VideoFragment;
import app.ui.binding.MainTabsBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.PopContentBean;
import com.fendedex.comic.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

import kotlin.Unit;

/**
 * 主页:底部标签承载各个标签页;弹窗开着时(popup/index)悬浮按钮显示弹窗内容(popup/get_content),点开它的漫画
 */
public final class MainActivity extends BaseActivity<MainTabsBinding> implements AdCallback {
    /**
     * Typed as the AdDialogCallback interface and null until initData runs, so onPopSwitch relies
     * on initData having run first.
     */
    private AdDialogCallback popViewModel;

    @Override
    public MainTabsBinding createBinding() {
        return MainTabsBinding.bind(getLayoutInflater().inflate(R.layout.activity_main, null, false));
    }

    @Override
    public void initView() {
        String[] titles = getResources().getStringArray(R.array.main_tabs);
        // 标签页的 Fragment 随各自的功能接入,未接入的标签先是空白页
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomePageFragment());
        // Fills slots 1 to n-1 with blank fragments so the list size matches the title count; for
        // example, 4 titles give the home page plus three blanks.
        for (int i = 1; i < titles.length; i++) {
            fragments.add(new Fragment());
        }
        // Replaces indexes 1 to 3 in place, so main_tabs must hold at least four titles or set
        // throws IndexOutOfBoundsException. Any titles beyond the fourth stay blank pages.
        fragments.set(1, new app.comic.ui.ShelfFragment());
        fragments.set(2, new VideoFragment());
        fragments.set(3, new app.comic.ui.MineFragment());
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The limit equals the tab count, so every tab page stays alive while switching tabs
        // instead of being recreated.
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.tabBar.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initData() {
        popViewModel = ViewModelHelper.getViewModel(this, PopViewModel.class);
        popViewModel.onHide();
        // 主页的插屏广告(类型 0,新用户也请求)
        AdLoader.loadInterstitialAd(this, 0, new MainAdListener(this));
    }

    @Override
    public void onPopSwitch(Bean<PopSwitchBean> bean) {
        // Integer.valueOf(1).equals also tolerates a null status, which keeps the popup hidden, as
        // does a non-200 code or missing data.
        if (bean.getCode() == 200 && bean.getData() != null && Integer.valueOf(1).equals(bean.getData().getStatus())) {
            popViewModel.onShow();
        }
    }

    /** 悬浮按钮显示弹窗的封面;点它打开漫画(dumpType 1 详情,2 阅读这一话) */
    @Override
    public void onPopContent(Bean<PopContentBean> bean) {
        PopContentBean content = bean.getData();
        if (bean.getCode() != 200 || content == null) {
            return;
        }
        binding.floatActionView.setVisibility(View.VISIBLE);
        binding.floatActionView.setImageResource(content.getCover());
        binding.floatActionView.setClickIcon(() -> {
            Bundle bundle = new Bundle();
            // dumpType 1 opens the detail page with the book id under "id". dumpType 2 opens the
            // reader with "comicId" and "chapterId". Any other value, including null, makes the
            // click do nothing.
            if (Integer.valueOf(1).equals(content.getDumpType())) {
                bundle.putString("id", String.valueOf(content.getBookId()));
                ActivityNavigator.startActivity(ComicDetailsActivity.class, bundle);
            } else if (Integer.valueOf(2).equals(content.getDumpType())) {
                bundle.putString("comicId", String.valueOf(content.getBookId()));
                bundle.putString("chapterId", String.valueOf(content.getChapterId()));
                ActivityNavigator.startActivity(ComicReadActivityV2.class, bundle);
            }
            // The click callback is a Kotlin function type returning Unit, so the Java lambda has
            // to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onClick(View v) {
    }
}
