/*
 * Outcome pair: onResult receives an untyped Bean, and onError receives a Throwable.
 */
package app.contract;

import com.shulin.tools.bean.Bean;

public interface BooleanResultCallback {
    void onError(Throwable th);

    void onResult(Bean<Object> bean);
}
