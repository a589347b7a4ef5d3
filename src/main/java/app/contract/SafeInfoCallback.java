package app.contract;

import com.fendedex.comic.mvvm.model.bean.SafeInfo;
import com.shulin.tools.bean.Bean;

public interface SafeInfoCallback {
    void onBindChanged(Bean<Object> bean);

    void onError(Throwable th);

    void onSafeChanged(Bean<Object> bean);

    void onSafeInfo(Bean<SafeInfo> bean);
}
