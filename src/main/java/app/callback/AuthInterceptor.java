/*
 * Adds device, app and session headers to every outgoing OkHttp request, then passes the request
 * on down the chain. Device and app values come from the App's header object. Session values come
 * from UserSession's static fields, so they are read fresh on every request.
 */
package app.callback;

import com.fendedex.comic.app.App;

import app.state2.UserSession;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    /**
     * This is the source of the header object that is read on each call.
     */
    public final App app;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // String.valueOf turns a null value into the text "null" rather than failing. The token,
        // however, goes through toString, so UserSession.token must not be null. City and province
        // are URL-encoded as UTF-8, so non-ASCII names are sent as percent escapes.
        return chain.proceed(
                chain.request().newBuilder()
                        .addHeader("applicationId", String.valueOf(app.header.getApplicationId()))
                        .addHeader("versionCode", String.valueOf(app.header.getVersionCode()))
                        .addHeader("versionName", String.valueOf(app.header.getVersionName()))
                        .addHeader("deviceId", String.valueOf(app.header.getDeviceId()))
                        .addHeader("brand", String.valueOf(app.header.getBrand()))
                        .addHeader("model", String.valueOf(app.header.getModel()))
                        .addHeader("release", String.valueOf(app.header.getRelease()))
                        .addHeader("channel", String.valueOf(app.header.getChannel()))
                        .addHeader("os", String.valueOf(app.header.getOs()))
                        .addHeader("mac", String.valueOf(app.header.getMac()))
                        .addHeader("imei", String.valueOf(app.header.getImei()))
                        .addHeader("md5", String.valueOf(app.header.getMd5()))
                        .addHeader("token", UserSession.token.toString())
                        .addHeader("age", "2")
                        .addHeader("appName", String.valueOf(app.header.getAppName()))
                        .addHeader("casualToken", String.valueOf(UserSession.casualToken))
                        .addHeader("city", URLEncoder.encode(String.valueOf(UserSession.city), "UTF-8"))
                        .addHeader("prov", URLEncoder.encode(String.valueOf(UserSession.province), "UTF-8"))
                        .build()
        );
    }

    public AuthInterceptor(App app) {
        this.app = app;
    }
}
