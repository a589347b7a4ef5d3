/*
 * Carries the generic type List<BannerInfo>, which StatisticsHelper.convert receives.
 */
package app.home.recommend;

import com.google.gson.reflect.TypeToken;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import java.util.List;

public final class BannerListTypeToken extends TypeToken<List<BannerInfo>> {
}
