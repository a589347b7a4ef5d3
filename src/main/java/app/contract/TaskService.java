/*
 * RxJava calls for tasks and account actions, each emitting a Bean: the task list, finished tasks,
 * sign-in detail and sign-in, gold claims, auto-buy, feedback, my-info and logout.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.FinishTaskBean;
import com.fendedex.comic.mvvm.model.bean.SignIn;
import com.fendedex.comic.mvvm.model.bean.Task;
import com.fendedex.comic.mvvm.model.bean.message.MyInfo;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface TaskService {
    Observable<Bean<Object>> updateAutoBuy(String str);

    /**
     * Emits an Integer bean, the same type that TaskCallback.onTaskGoldAdded receives.
     */
    Observable<Bean<Integer>> addTaskGold(String str, String str2);

    Observable<Bean<FinishTaskBean>> fetchFinishTask(String str);

    Observable<Bean<MyInfo>> fetchMyInfo();

    Observable<Bean<Object>> logout();

    Observable<Bean<SignIn>> fetchSignDetail();

    Observable<Bean<SignIn>> signIn(String str);

    Observable<Bean<Task>> fetchTasks();

    Observable<Bean<Object>> submitFeedback(String str, String str2);
}
