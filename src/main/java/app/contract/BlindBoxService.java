/*
 * RxJava calls for blind boxes: one fetches a BlindBoxBean by an int, and one creates a box from
 * an int, three strings and an int and emits an untyped result.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.BlindBoxBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface BlindBoxService {
    Observable<Bean<BlindBoxBean>> fetchBlindBox(int i);

    Observable<Bean<Object>> createBlindBox(int i, String str, String str2, String str3, int i2);
}
