/*
 * Collects results for one comic: the comic, its chapter details, a download bean, the chapter
 * list as a String bean, or a Throwable through onError.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

public interface ComicDetailCallback {
    void onChapter(Bean<ChapterDetails> bean);

    void onComic(Bean<Comic> bean);

    void onDownload(Bean<ComicDownloadBean> bean);

    void onError(Throwable th);

    void onChapterList(Bean<String> bean);
}
