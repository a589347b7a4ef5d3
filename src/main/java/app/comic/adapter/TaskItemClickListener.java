/*
 * Click handler for a task row's action button. After ClickTracker logs the view, it hands the
 * view, binding, task item and bind-time position to TaskAdapter's item listener, which is read
 * fresh on each click. If no listener is set, nothing happens beyond the tracking.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.track.ClickTracker;
import app.ui.binding.ImageThreeTextBinding;

import com.fendedex.comic.mvvm.model.bean.Task;

public final class TaskItemClickListener implements View.OnClickListener {
    public final TaskAdapter adapter;

    public final ImageThreeTextBinding binding;

    public final Task.Item item;

    public final int position;

    public TaskItemClickListener(TaskAdapter taskAdapter, ImageThreeTextBinding imageThreeTextBinding, Task.Item item2, int i) {
        this.adapter = taskAdapter;
        this.binding = imageThreeTextBinding;
        this.item = item2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BaseRecyclerAdapter.OnItemClickListener<ImageThreeTextBinding, Task.Item> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.item, this.position);
        }
    }
}
