/*
 * Loads paged video data for VideoContract callers through a VideoApi proxy. That proxy is built
 * on its own Retrofit instance, whose base URL comes from the comic.videoBaseUrl system property
 * or falls back to a built-in default.
 */
package app.binding;

import com.shulin.tools.bean.Bean;

import app.adapter.BaseModel;
import app.contract.VideoContract;
import app.startup.BaseApplication;

import io.reactivex.Observable;

/**
 * 视频页数据仓库
 */
public final class VideoRepository extends BaseModel implements VideoContract {

    public final VideoApi api;

    public VideoRepository() {
        this.api = BaseApplication.createRetrofit(System.getProperty("comic.videoBaseUrl", "http://service.example/")).create(VideoApi.class);
    }

    @Override
    public Observable<Bean<String>> fetchVideos(int page, int limit) {
        return api.getVideoList(page, limit);
    }
}
