/*
 * onMobileBound receives an untyped Bean; onError receives a Throwable.
 */
package app.contract;

import com.shulin.tools.bean.Bean;

public interface OperationCallback {
    void onError(Throwable th);

    void onMobileBound(Bean<Object> bean);
}
