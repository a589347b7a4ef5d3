/*
 * Handles the server reply to unlocking the reader's current chapter. On code 200 it stores a
 * decremented unlock count, asks the reader service to load the chapter and marks it bought. It
 * then refreshes the chapter's catalog row, posts an event naming the chapter and shows a success
 * toast. Any other code shows the server's message instead. Each step reads
 * activity.currentChapter again rather than holding one copy.
 */
package app.comic.listener;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.adapter.BaseObserver;
import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.contract.ReaderService;
import app.event.EventMessage;
import app.share.ChapterCatalog;

import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.shulin.tools.bean.Bean;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class UnlockResultCallback extends BaseObserver {
   public final ComicReadActivityV2 activity;

   public UnlockResultCallback(ComicReadActivityV2 activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object result) {
      Bean bean = (Bean)result;
      Intrinsics.checkNotNullParameter(bean, "bean");
      // Only 200 counts as success; any other code shows bean.getMsg() as a toast.
      if (bean.getCode() == 200) {
         Integer data = (Integer)bean.getData();
         // The returned count is stored minus one in the private preferences file unLockTimes,
         // under a key of the same name, so data 3 stores 2. Null data skips the write, but the
         // unlock still goes ahead.
         if (data != null) {
            int remaining = data.intValue();
            Context context = this.activity;
            Objects.requireNonNull(context);
            Intrinsics.checkNotNullParameter(context, "context");
            String title = "unLockTimes";
            Intrinsics.checkNotNullParameter(title, "title");
            SharedPreferences.Editor editor = context.getSharedPreferences(title, 0).edit();
            editor.putInt(title, remaining - 1);
            editor.apply();
         }

         ReaderService readerService = ComicReadActivityV2.getReaderService(this.activity);
         ChapterList chapter = this.activity.currentChapter;
         String workId;
         if (chapter != null) {
            workId = chapter.getWork_id();
         } else {
            workId = null;
         }

         // Throws NullPointerException before any load when there is no current chapter or it has
         // no work id. The chapter id check below works the same way.
         Intrinsics.checkNotNull(workId);
         chapter = this.activity.currentChapter;
         String chapterId = null;
         if (chapter != null) {
            chapterId = chapter.getChapter_id();
         }

         Intrinsics.checkNotNull(chapterId);
         readerService.loadChapter(workId, chapterId);
         chapter = this.activity.currentChapter;
         if (chapter != null) {
            // Sets the bought flag on the local chapter object; the catalog row at that chapter's
            // index is then redrawn below.
            chapter.set_buy(1);
         }

         chapter = this.activity.currentChapter;
         if (chapter != null) {
            String unlockedId = chapter.getChapter_id();
            if (unlockedId != null) {
               ChapterCatalog catalog = this.activity.catalog;
               if (catalog != null) {
                  catalog.getAdapter().notifyItemChanged(catalog.indexOfChapter(unlockedId));
               }
            }
         }

         // The event payload is "workId/chapterId", so work 12 and chapter 345 give "12/345". It
         // is posted under code 114 on the default EventBus.
         StringBuilder key = new StringBuilder();
         chapter = this.activity.currentChapter;
         String eventWorkId;
         if (chapter != null) {
            eventWorkId = chapter.getWork_id();
         } else {
            eventWorkId = null;
         }

         key.append(eventWorkId).append("/");
         chapter = this.activity.currentChapter;
         String eventChapterId = null;
         if (chapter != null) {
            eventChapterId = chapter.getChapter_id();
         }

         key.append(eventChapterId);
         EventMessage event = new EventMessage<>(114, key.toString());
         EventBus.getDefault().post(event);
         ComicReadActivityV2 toastContext = this.activity;
         Objects.requireNonNull(toastContext);
         String message = this.activity.getString(R.string.unlock_success);
         if (message != null) {
            message = StringCodec.decodeWithSalt(message, "lf");
         } else {
            message = "";
         }

         // The toast is skipped when the decoded text is empty. setDuration(1) keeps
         // Toast.LENGTH_LONG, whose value is 1.
         if (!Intrinsics.areEqual(message, "")) {
            Toast toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
            Intrinsics.checkNotNullExpressionValue(toast, "toast");
            toast.setDuration(1);
            toast.setText(message);
            toast.show();
         }
      } else {
         ToastUtils.show(bean.getMsg());
      }

   }

   @Override
   public void onError(Throwable e) {
      // Errors are only null-checked; no message is shown.
      Intrinsics.checkNotNullParameter(e, "e");
   }
}
