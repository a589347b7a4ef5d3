/*
 * Passes every outgoing request to the rest of the OkHttp chain unchanged.
 */
package app.adapter

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共拦截器:请求原样发出
 */
object CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
