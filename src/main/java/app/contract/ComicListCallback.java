/*
 * Receives a wrapped list of Comic objects, or a Throwable through onError.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.Comic;
import com.shulin.tools.bean.Bean;

import java.util.List;

public interface ComicListCallback {
    void onComics(Bean<List<Comic>> bean);

    void onError(Throwable th);
}
