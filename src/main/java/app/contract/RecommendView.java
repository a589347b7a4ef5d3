/*
 * Recommend list callbacks: an error, or banners delivered as a Bean around a List of BannerInfo.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 推荐列表页
 */
public interface RecommendView {
    void onError(Throwable th);

    void onBanners(Bean<List<BannerInfo>> bean);
}
