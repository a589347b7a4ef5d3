/*
 * Receives payment results, each wrapped in a Bean: an order string, a URL string, one PayItem or
 * a list of them, a PayResult, or a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.PayResult;
import com.shulin.tools.bean.Bean;

import java.util.List;

public interface PayCallback {
    void onError(Throwable th);

    void onOrder(Bean<String> bean);

    void onPayItem(Bean<PayItem> bean);

    void onPayItems(Bean<List<PayItem>> bean);

    void onPayResult(Bean<PayResult> bean);

    void onPayUrl(Bean<String> bean);
}
