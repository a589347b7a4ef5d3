/*
 * Receives account-safety results: bind and unbind outcomes as untyped beans, the SafeInfo bean,
 * or a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.SafeInfo;
import com.shulin.tools.bean.Bean;

public interface SafeInfoCallback {
    void onThirdLoginBound(Bean<Object> bean);

    void onError(Throwable th);

    void onThirdLoginUnbound(Bean<Object> bean);

    void onSafeInfo(Bean<SafeInfo> bean);
}
