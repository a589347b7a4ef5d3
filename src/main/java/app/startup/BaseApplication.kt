/*
 * Sets up process-wide networking when the application starts. On API 28 and later, it first finds
 * the current process name so that secondary processes get their own WebView data directory. It
 * then fills the App's request header with build and device details, and configures a shared
 * OkHttp builder with interceptors, TLS settings and a connect timeout. Finally it builds the
 * default Retrofit from that builder. createRetrofit and getRetrofit depend on onCreate having
 * assigned httpBuilder and retrofit, and onCreate casts itself to App, so the running subclass
 * must be App.
 */
package app.startup

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDex
import app.adapter.CommonInterceptor
import app.callback.AuthInterceptor
import app.state2.UserSession
import app.startup.util.DeviceInfo
import app.startup.util.HostVerifier
import app.startup.util.TrustAllManager
import com.google.gson.Gson
import com.fendedex.comic.R
import com.fendedex.comic.app.App
import com.ut.device.UTDevice
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

abstract class BaseApplication : Application() {

    companion object {
        /**
         * This is assigned only on the last line of onCreate, so calling getRetrofit before then
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var retrofit: Retrofit
        lateinit var httpBuilder: OkHttpClient.Builder
        @JvmStatic
        fun getRetrofit(): Retrofit {
            return retrofit
        }

        @JvmStatic
        fun createRetrofit(requestHeader: String): Retrofit {
            val builder = Retrofit.Builder()
            // Each call builds a new OkHttpClient from the shared builder, so settings added to
            // httpBuilder before a call apply to that client.
            builder.client(httpBuilder.build())
            builder.baseUrl(requestHeader)
            builder.addConverterFactory(ScalarsConverterFactory.create())
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            return builder.build()
        }

    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)

    }

    override fun onCreate() {
        super.onCreate()
        // WebView.setDataDirectorySuffix is available only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            // Secondary processes need their own WebView data directory
            var processName: String? = null
            try {
                val activityManager =
                    this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo> =
                    activityManager.runningAppProcesses
                // The main process name equals packageName, so only other processes, such as one
                // named packageName plus ":remote", get a suffix.
                for (procInfo in runningAppProcesses) {
                    if (procInfo.pid == android.os.Process.myPid()) {
                        processName = procInfo.processName
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If the lookup failed or found no matching pid, processName stays null and nothing is
            // set.
            if (packageName != processName && processName != null) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // This must be created before the interceptors are added below and before createRetrofit
        // runs on the last line.
        httpBuilder = OkHttpClient.Builder()
        (this as App).run {
            header.applicationId = "com.fendedex.comic"
            header.versionName = "8.6.0"
            header.versionCode = 172
            header.deviceId = UTDevice.getUtdid(this.applicationContext)
            header.brand = Build.BRAND
            header.model = Build.MODEL
            header.release = Build.VERSION.RELEASE
            header.channel = DeviceInfo.channel(this.applicationContext)
            header.os = "Android"
            header.mac = DeviceInfo.getMacAddress(this.applicationContext)
            header.imei = ""
            header.age = 2
            header.casualToken = UserSession.casualToken
            // The hash input is the channel string concatenated with the app name.
            header.md5 = DeviceInfo.getMd5(
                this.applicationContext.getString(com.shulin.tools.R.string.channel) + resources.getString(
                    R.string.app_name
                )
            )
            header.appName = DeviceInfo.getAppName(resources.getString(R.string.app_name))
            val authInterceptor = AuthInterceptor(this)
            val trustManager = TrustAllManager()
            httpBuilder.run {
                // OkHttp runs application interceptors in the order they were added, so
                // authInterceptor runs before CommonInterceptor.
                addInterceptor(authInterceptor)
                    .addInterceptor(CommonInterceptor)
                    .sslSocketFactory(
                        try {
                            // The same trustManager instance is used for init and is passed to
                            // sslSocketFactory. Any failure here is rethrown as RuntimeException,
                            // which stops startup.
                            SSLContext.getInstance("SSL").run {
                                init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                                socketFactory
                            }
                        } catch (e: Exception) {
                            throw RuntimeException(e)
                        },
                        trustManager
                    )
                    .hostnameVerifier(HostVerifier)
                    .connectTimeout(5, TimeUnit.SECONDS)
            }
        }

        // A "comic.baseUrl" system property overrides the default base URL.
        retrofit= createRetrofit(System.getProperty("comic.baseUrl", "https://api.comics.example/"))
    }


}
