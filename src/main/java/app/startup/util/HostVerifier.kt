/*
 * Rejects a null hostname or session, and otherwise returns whatever HttpsURLConnection's default
 * hostname verifier decides for that pair.
 */
package app.startup.util

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * 按默认规则校验主机名
 */
object HostVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        hostname != null && session != null &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
