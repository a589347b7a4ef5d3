/*
 * Receives leaderboard data in two parts, a BannerInfo list and a LeaderboardBean list, each
 * wrapped in a Bean, or a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.LeaderboardBean;
import com.shulin.tools.bean.Bean;

import java.util.List;

public interface LeaderboardCallback {
    void onBanners(Bean<List<BannerInfo>> bean);

    void onError(Throwable th);

    void onLeaderboards(Bean<List<LeaderboardBean>> bean);
}
