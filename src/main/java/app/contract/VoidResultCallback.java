/*
 * onResult receives an untyped Bean; onError receives a Throwable instead.
 */
package app.contract;

import com.shulin.tools.bean.Bean;

public interface VoidResultCallback {
    void onError(Throwable th);

    void onResult(Bean<Object> bean);
}
