/*
 * Gathers values for request headers: the channel string resource, the Wi-Fi MAC address, a
 * lowercase hex MD5 of a string and a URL-encoded app name. The functions are @JvmStatic on a
 * stateless object, so Java calls them as static methods.
 */
package app.startup.util

import android.content.Context
import android.net.wifi.WifiManager
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * 请求头用到的设备与应用信息
 */
object DeviceInfo {

    /** 渠道号 */
    @JvmStatic
    fun channel(context: Context): String = context.getString(com.shulin.tools.R.string.channel)

    @JvmStatic
    fun getMacAddress(context: Context): String {
        // Any exception from the service lookup or the cast yields an empty string, as does a null
        // connection info or address, so the result is never null.
        return try {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifi.connectionInfo?.macAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** 32 位小写 md5 */
    @JvmStatic
    fun getMd5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** 请求头只能是 ASCII,应用名按 UTF-8 编码 */
    @JvmStatic
    fun getAppName(name: String): String = URLEncoder.encode(name, "UTF-8")
}
