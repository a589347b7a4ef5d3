/*
 * Maps the app.contract.ComicService contract onto a Retrofit proxy of ComicApi that the
 * constructor creates once and keeps in the final api field. Several methods only rename the call,
 * for example fetchComic to getComicDetail and unlockChapterByAd to watchAdUnlockChapter.
 * Arguments pass through unchanged, and each proxy Observable comes back with no operators added,
 * so threading, error handling and subscription are left to callers.
 */
package app.binding;

import app.adapter.BaseModel;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.fendedex.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ComicService extends BaseModel implements app.contract.ComicService {
    public final ComicApi api;

    public ComicService() {
        Object create = BaseApplication.getRetrofit().create(ComicApi.class);
        // checkNotNullExpressionValue throws at once if create returned null, so api is never null
        // once construction finishes.
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…ComicChapter::class.java)");
        this.api = (ComicApi) create;
    }

    @Override
    public Observable<Bean<Integer>> unlockChapterByAd(String str, int i) {
        // String parameters are checked before the proxy is called, so a null argument throws here
        // and no request is built for it.
        Intrinsics.checkNotNullParameter(str, "chapter_id");
        return this.api.watchAdUnlockChapter(str, i);
    }

    @Override
    public Observable<Bean<Comic>> fetchComic(String str) {
        Intrinsics.checkNotNullParameter(str, "work_id");
        return this.api.getComicDetail(str);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchSearchRecommends(String str) {
        return this.api.searchRecommend(str);
    }

    @Override
    public Observable<Bean<List<Comic>>> fetchLikedComics() {
        return this.api.getLikedComics();
    }

    @Override
    public Observable<Bean<String>> fetchChapterList(String str) {
        Intrinsics.checkNotNullParameter(str, "work_id");
        return this.api.getChapterList(str);
    }

    @Override
    public Observable<Bean<Page>> searchComics(String str, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "value");
        return this.api.searchComics(str, i, i2);
    }

    @Override
    public Observable<Bean<ComicDownloadBean>> fetchDownload(int i) {
        return this.api.getDownloadHandle(i);
    }

    @Override
    public Observable<Bean<String>> getChapterDetail(String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(str, "work_id");
        Intrinsics.checkNotNullParameter(str2, "chapter_id");
        return this.api.getChapterDetail(str, str2, i);
    }

    @Override
    public Observable<Bean<Object>> buyChapter(String workId, String chapterId) {
        return this.api.buyChapter(workId, chapterId);
    }
}
