/*
 * Implements the TaskService contract over a Retrofit proxy of MyApi built in the constructor. It
 * covers tasks, sign-in, gold rewards, auto-buy, feedback, profile info and logout. Each method
 * null-checks its String arguments, then calls the matching proxy method and returns its
 * Observable unchanged, so the request runs only when a caller subscribes.
 */
package app.binding;

import app.adapter.BaseModel;
import app.contract.TaskService;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.FinishTaskBean;
import com.fendedex.comic.mvvm.model.bean.SignIn;
import com.fendedex.comic.mvvm.model.bean.Task;
import com.fendedex.comic.mvvm.model.bean.message.MyInfo;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class MyService extends BaseModel implements TaskService {
    public final MyApi api;

    public MyService() {
        Object create = BaseApplication.getRetrofit().create(MyApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…te(ApiUrl.My::class.java)");
        this.api = (MyApi) create;
    }

    @Override
    public Observable<Bean<FinishTaskBean>> fetchFinishTask(String str) {
        Intrinsics.checkNotNullParameter(str, "taskId");
        return this.api.finishTask(str);
    }

    @Override
    public Observable<Bean<Object>> updateAutoBuy(String str) {
        Intrinsics.checkNotNullParameter(str, "auto_buy");
        return this.api.setAutoBuy(str);
    }

    @Override
    public Observable<Bean<Integer>> addTaskGold(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "task_id");
        Intrinsics.checkNotNullParameter(str2, "isDouble");
        return this.api.addGold(str, str2);
    }

    @Override
    public Observable<Bean<Object>> logout() {
        return this.api.logout();
    }

    @Override
    public Observable<Bean<MyInfo>> fetchMyInfo() {
        return this.api.getMyInfo();
    }

    @Override
    public Observable<Bean<SignIn>> fetchSignDetail() {
        return this.api.getSignDetail();
    }

    @Override
    public Observable<Bean<Object>> submitFeedback(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "content");
        Intrinsics.checkNotNullParameter(str2, "email");
        return this.api.submitFeedback(str, str2);
    }

    @Override
    public Observable<Bean<SignIn>> signIn(String str) {
        Intrinsics.checkNotNullParameter(str, "isDouble");
        return this.api.signIn(str);
    }

    @Override
    public Observable<Bean<Task>> fetchTasks() {
        return this.api.getTaskList();
    }
}
