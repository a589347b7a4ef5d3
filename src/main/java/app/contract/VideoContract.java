/*
 * Contract that VideoRepository implements: a single paged fetch that returns an Observable of
 * Bean<String>.
 */
package app.contract;

import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * Video page contract.
 */
public interface VideoContract {

    Observable<Bean<String>> fetchVideos(int page, int limit);
}
