/*
 * RxJava calls for follows: a page fetch that takes two ints, follow and unfollow by one string,
 * and a batch unfollow that also takes one string.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface PageService {
    Observable<Bean<Page>> fetchFollows(int i, int i2);

    Observable<Bean<String>> unfollow(String str);

    Observable<Bean<String>> follow(String str);

    Observable<Bean<String>> batchUnfollow(String str);
}
