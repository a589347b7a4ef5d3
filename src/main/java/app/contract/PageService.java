package app.contract;

import com.fendedex.comic.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface PageService {
    Observable<Bean<Page>> fetchPage(int i, int i2);

    Observable<Bean<String>> fetchName(String str);

    Observable<Bean<String>> fetchText(String str);

    Observable<Bean<String>> fetchUrl(String str);
}
