/*
 * One RxJava call that takes no arguments and emits the wrapped Config.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface ConfigService {
    Observable<Bean<Config>> fetchConfig();
}
