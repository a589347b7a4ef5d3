/*
 * onLoggedOut receives an untyped Bean; onError receives a Throwable.
 */
package app.contract;

import com.shulin.tools.bean.Bean;

public interface DataCallback {
    void onLoggedOut(Bean<Object> bean);

    void onError(Throwable th);
}
