package app.contract;

import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

public interface PageCallback {
    void onError(Throwable th);

    void onPage(Bean<Page> bean);

    void onPageUrl(Bean<String> bean);
}
