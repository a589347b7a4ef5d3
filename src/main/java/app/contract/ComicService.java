/*
 * RxJava calls for comics, each returning an Observable that emits a Bean: search and search
 * recommendations, comic detail, liked comics, downloads, chapter lists and details, and unlocking
 * or buying a chapter.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.Page;
import com.fendedex.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface ComicService {
    Observable<Bean<List<BannerInfo>>> fetchSearchRecommends(String str);

    Observable<Bean<Comic>> fetchComic(String str);

    Observable<Bean<List<Comic>>> fetchLikedComics();

    Observable<Bean<ComicDownloadBean>> fetchDownload(int i);

    Observable<Bean<Page>> searchComics(String str, int i, int i2);

    /**
     * Emits an Integer bean, unlike buyChapter, which emits an untyped one.
     */
    Observable<Bean<Integer>> unlockChapterByAd(String str, int i);

    Observable<Bean<String>> getChapterDetail(String str, String str2, int i);

    /**
     * The chapter list arrives as a Bean of String rather than as a typed list.
     */
    Observable<Bean<String>> fetchChapterList(String str);

    /** 用金币购买一章 */
    Observable<Bean<Object>> buyChapter(String workId, String chapterId);
}
