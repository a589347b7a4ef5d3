/*
 * Callbacks for the reader's chapter requests. Results arrive wrapped in a Bean, with a separate
 * onError for thrown errors.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.shulin.tools.bean.Bean;

/**
 * 阅读页:本章、上一章、下一章详情与阅读进度、操作结果
 */
public interface ChapterView {
    void onError(Throwable th);

    void onDetails(Bean<ChapterDetails> bean);

    void onPrevChapter(Bean<ChapterDetails> bean);

    void onNextChapter(Bean<ChapterDetails> bean);

    void onActionResult(Bean<Object> bean);

    void onUnlockResult(Bean<Integer> bean);
}
