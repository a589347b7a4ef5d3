/*
 * Implements the PageService contract by delegating to a Retrofit proxy of ShelfApi made in the
 * constructor. fetchFollows maps to listMyComics, and the other methods keep their names.
 */
package app.binding;

import app.adapter.BaseModel;
import app.contract.PageService;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ShelfService extends BaseModel implements PageService {
    public final ShelfApi api;

    public ShelfService() {
        Object create = BaseApplication.getRetrofit().create(ShelfApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…ApiUrl.Shelf::class.java)");
        this.api = (ShelfApi) create;
    }

    @Override
    public Observable<Bean<String>> follow(String str) {
        Intrinsics.checkNotNullParameter(str, "work_id");
        return this.api.follow(str);
    }

    @Override
    public Observable<Bean<Page>> fetchFollows(int i, int i2) {
        return this.api.listMyComics(i, i2);
    }

    @Override
    public Observable<Bean<String>> batchUnfollow(String str) {
        Intrinsics.checkNotNullParameter(str, "word_ids");
        return this.api.batchUnfollow(str);
    }

    @Override
    public Observable<Bean<String>> unfollow(String str) {
        Intrinsics.checkNotNullParameter(str, "work_id");
        return this.api.unfollow(str);
    }
}
