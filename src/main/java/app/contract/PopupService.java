/*
 * RxJava calls for popups and ads: fetchAds takes one string and emits an AD list, and the other
 * two take nothing and emit the pop content and switch beans.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.AD;
import com.fendedex.comic.mvvm.model.bean.PopContentBean;
import com.fendedex.comic.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface PopupService {
    Observable<Bean<List<AD>>> fetchAds(String str);

    Observable<Bean<PopContentBean>> fetchPopContent();

    Observable<Bean<PopSwitchBean>> fetchPopSwitch();
}
