/*
 * One RxJava call that takes book, qq_num and sign strings and emits a wrapped JointMemberBean.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.JointMemberBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface JointMemberService {
    Observable<Bean<JointMemberBean>> createConversionCode(String book, String qq_num, String sign);
}
