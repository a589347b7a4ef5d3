/*
 * Receiver for popup results: onPopContent and onPopSwitch each get a wrapped bean, and onError
 * gets a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.PopContentBean;
import com.fendedex.comic.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

public interface AdCallback {
    void onError(Throwable th);

    void onPopContent(Bean<PopContentBean> bean);

    void onPopSwitch(Bean<PopSwitchBean> bean);
}
