/*
 * Receives the wrapped Config, or a Throwable through onError.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

public interface ConfigCallback {
    void onConfig(Bean<Config> bean);

    void onError(Throwable th);
}
