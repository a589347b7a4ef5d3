/*
 * Receives a wrapped list of AD items through onAdList, or a Throwable through onError.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.AD;
import com.shulin.tools.bean.Bean;

import java.util.List;

public interface AdListCallback {
    void onAdList(Bean<List<AD>> bean);

    void onError(Throwable th);
}
