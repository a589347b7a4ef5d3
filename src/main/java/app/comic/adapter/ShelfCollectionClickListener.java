/*
 * Handles a tap on a shelf collection cell. Outside edit mode it builds a Bundle with comicId,
 * fade=true and, when a reading-history record exists, its chapterId. It then captures the cover's
 * screen position and a bitmap of it, and posts an OpenComicEvent on the default EventBus for
 * whichever subscriber handles it. In edit mode it toggles the cell's flag in
 * adapter.checkedStates and rebinds that row. In both modes the adapter's item listener, if set,
 * is called afterwards.
 */
package app.comic.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.state2.UserSession;
import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.comic.core.data.db.AppDatabase;
import app.data.event.OpenComicEvent;
import app.ui.binding.ItemShelfCollectionBinding;

import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public final class ShelfCollectionClickListener implements View.OnClickListener {
    public final ShelfCollectionAdapter adapter;
    public final Comic comic;
    public final ItemShelfCollectionBinding binding;
    public final int position;

    @Override 
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        ShelfCollectionAdapter adapter = this.adapter;
        // editMode is read at tap time, so the same listener switches behavior when the mode
        // changes.
        if (!adapter.editMode) {
            Bundle bundle = new Bundle();
            bundle.putString("comicId", comic.getId());
            String id = comic.getId();
            DtoComicHistory history;
            try {
                // 查询当前用户（或未登录）的阅读记录
                DaoSession daoSession = AppDatabase.daoSession;
                QueryBuilder<DtoComicHistory> queryBuilder = daoSession.getDtoComicHistoryDao().queryBuilder();
                WhereCondition idCondition = DtoComicHistoryDao.Properties.Id.eq(id);
                Property property = DtoComicHistoryDao.Properties.Uid;
                // This matches the history record with this comic's id whose Uid is either
                // UserSession.uid or the empty string.
                queryBuilder.where(idCondition, queryBuilder.or(property.eq(UserSession.uid), property.eq("")));
                // greenDAO's unique() gives null when no record matches and throws when more than
                // one matches; the catch below turns that into null.
                history = queryBuilder.build().unique();
            } catch (Exception e) {
                e.printStackTrace();
                // Any query failure only leaves out chapterId; the comic is still opened.
                history = null;
            }
            if (history != null) {
                // For example, a stored record with chapter "c12" adds chapterId "c12" to the
                // bundle.
                bundle.putString("chapterId", history.getChapterId());
            }
            bundle.putBoolean("fade", true);
            int[] location = new int[2];
            // Fills location with the cover's screen x and y, which go into the event beside the
            // bitmap.
            binding.iv.getLocationOnScreen(location);
            Log.d("getLocationOnScreen", " x = " + location[0] + " y = " + location[1]);
            View coverView = binding.iv;
            // The drawing cache is switched on only for this capture and turned off right after
            // Bitmap.createBitmap reads it.
            coverView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(coverView.getDrawingCache());
            coverView.setDrawingCacheEnabled(false);
            OpenComicEvent event = new OpenComicEvent(bitmap, location[0], location[1], bundle);
            EventBus.getDefault().post(event);
        } else {
            List<Boolean> checkedStates = adapter.checkedStates;
            // Flips this row's flag, e.g. false becomes true, and the rebind then shows the
            // checked icon and overlay.
            checkedStates.set(position, !checkedStates.get(position).booleanValue());
            this.adapter.notifyItemChanged(position);
        }
        // Runs after either branch, so the listener sees taps in both normal and edit mode.
        BaseRecyclerAdapter.OnItemClickListener<ItemShelfCollectionBinding, Comic> listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, comic, position);
        }
    }

    public ShelfCollectionClickListener(ShelfCollectionAdapter adapter, Comic comic, ItemShelfCollectionBinding binding, int position) {
        this.adapter = adapter;
        this.comic = comic;
        this.binding = binding;
        this.position = position;
    }
}
