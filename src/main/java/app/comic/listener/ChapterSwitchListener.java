/*
 * Turns the reader's spring overscroll into chapter navigation. Pulling down asks the read adapter
 * for the previous chapter, and pulling up asks for the next one. If that chapter exists and the
 * activity's canSwitchChapter check passes, with direction -1 or 1, the view model loads it by
 * work id and chapter id. With no adapter or no neighbouring chapter, a toast shows the
 * first-chapter or last-chapter tip instead.
 */
package app.comic.listener;

import app.ads.StringCodec;
import app.ads.ToastUtils;

import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.fendedex.comic.R;

public final class ChapterSwitchListener implements SpringLayout.OnSpringListener {
    public final ComicReadActivityV2 activity;

    public ChapterSwitchListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onPullDown() {
        // A missing adapter is treated the same as having no previous chapter, so the
        // first-chapter tip is shown.
        ChapterList previousChapter = this.activity.readAdapter != null ? this.activity.readAdapter.getPreviousChapter() : null;
        if (previousChapter != null) {
            if (ComicReadActivityV2.canSwitchChapter(this.activity, previousChapter, -1)) {
                String work_id = previousChapter.getWork_id();
                // Both ids must be present; if either is null, the pull is dropped without any
                // feedback.
                if (work_id != null) {
                    String chapter_id = previousChapter.getChapter_id();
                    if (chapter_id != null) {
                        ComicReadActivityV2.getViewModel(this.activity).loadPreviousChapter(work_id, chapter_id);
                    }
                }
            }
        } else {
            ComicReadActivityV2 comicReadActivityV2 = this.activity;
            String str = "";
            // The tip resource is passed through StringCodec.decodeWithSalt with salt "lf" before
            // display; the toast text stays empty if getString yields null.
            String string = comicReadActivityV2.getString(R.string.first_chapter_tip);
            if (string != null) {
                str = StringCodec.decodeWithSalt(string, "lf");
            }
            ToastUtils.show(comicReadActivityV2, str);
        }
    }

    @Override
    public void onPullUp() {
        ChapterList nextChapter = this.activity.readAdapter != null ? this.activity.readAdapter.getNextChapter() : null;
        if (nextChapter != null) {
            // Direction 1 marks a forward switch, mirroring the -1 used in onPullDown.
            if (ComicReadActivityV2.canSwitchChapter(this.activity, nextChapter, 1)) {
                String work_id = nextChapter.getWork_id();
                if (work_id != null) {
                    String chapter_id = nextChapter.getChapter_id();
                    if (chapter_id != null) {
                        ComicReadActivityV2.getViewModel(this.activity).loadNextChapter(work_id, chapter_id);
                    }
                }
            }
        } else {
            ComicReadActivityV2 comicReadActivityV2 = this.activity;
            String str = "";
            // Same decode and empty fallback as the first-chapter tip, applied to the
            // last_chapter_tip resource.
            String string = comicReadActivityV2.getString(R.string.last_chapter_tip);
            if (string != null) {
                str = StringCodec.decodeWithSalt(string, "lf");
            }
            ToastUtils.show(comicReadActivityV2, str);
        }
    }
}
