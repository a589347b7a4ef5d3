package app.startup.util

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * 接受所有主机名
 */
object HostVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
