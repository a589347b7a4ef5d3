/*
 * Receives a Task bean, an Integer bean after gold is added, or a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.Task;
import com.shulin.tools.bean.Bean;

public interface TaskCallback {
    void onError(Throwable th);

    void onTaskGoldAdded(Bean<Integer> bean);

    void onTask(Bean<Task> bean);
}
