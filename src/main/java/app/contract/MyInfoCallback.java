/*
 * Receives a wrapped MyInfo through onMyInfo, or a Throwable through onError.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.message.MyInfo;
import com.shulin.tools.bean.Bean;

public interface MyInfoCallback {
    void onError(Throwable th);

    void onMyInfo(Bean<MyInfo> bean);
}
