/*
 * Receives a Page of follows, a String bean after a batch unfollow, or a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

public interface PageCallback {
    void onError(Throwable th);

    void onFollowsLoaded(Bean<Page> bean);

    void onBatchUnfollowed(Bean<String> bean);
}
