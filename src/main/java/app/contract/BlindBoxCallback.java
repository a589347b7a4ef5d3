/*
 * onBlindBox gets the fetched bean, onResult gets an untyped result, and onError gets the
 * Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BlindBoxBean;
import com.shulin.tools.bean.Bean;

public interface BlindBoxCallback {
    void onBlindBox(Bean<BlindBoxBean> bean);

    void onError(Throwable th);

    void onResult(Bean<Object> bean);
}
