/*
 * onSignIn and onSignInfo both receive a SignIn bean; onError receives the Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.SignIn;
import com.shulin.tools.bean.Bean;

public interface SignInCallback {
    void onError(Throwable th);

    void onSignIn(Bean<SignIn> bean);

    void onSignInfo(Bean<SignIn> bean);
}
