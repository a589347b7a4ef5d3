/*
 * Home column callbacks: errors, a list of BannerInfo for the carousel, and a list of Recommend
 * slots, each wrapped in Bean.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Recommend;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 首页栏目(推荐、新作、会员):轮播图与推荐位
 */
public interface HomeView {
    void onError(Throwable th);

    void onBannersLoaded(Bean<List<BannerInfo>> bean);

    void onRecommendsLoaded(Bean<List<Recommend>> bean);
}
