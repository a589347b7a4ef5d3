/*
 * Receives a wrapped JointMemberBean through onMember, or a Throwable through onError.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.JointMemberBean;
import com.shulin.tools.bean.Bean;

public interface JointMemberCallback {
    void onError(Throwable th);

    void onMember(Bean<JointMemberBean> bean);
}
