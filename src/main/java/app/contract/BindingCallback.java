/*
 * Separates a plain Bean<Object> success from a Bean<BindingInfo> result, with one shared onError
 * for failures of either kind.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BindingInfo;
import com.shulin.tools.bean.Bean;

/**
 * Binding result callback.
 */
public interface BindingCallback {
    void onSuccess(Bean<Object> success);
    void onBindingSuccess(Bean<BindingInfo> bindingInfo);
    void onError(Throwable error);
}
