/*
 * RxJava calls for payment: create an order from a string, an int and a string, list PayItems by
 * an int, fetch a checkout string, and fetch the displayed PayItem and the PayResult.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.PayResult;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface PayService {
    Observable<Bean<String>> createOrder(String str, int i, String str2);

    Observable<Bean<List<PayItem>>> fetchPayItems(int i);

    Observable<Bean<String>> fetchCheckoutDesk(String str);

    Observable<Bean<PayItem>> fetchDisplayPayItem();

    Observable<Bean<PayResult>> fetchPayResult();
}
