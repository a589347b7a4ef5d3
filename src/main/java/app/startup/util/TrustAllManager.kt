/*
 * Checks certificate chains by passing every call to the platform's default X509 trust manager, so
 * chains pass or fail exactly as they would with that manager.
 */
package app.startup.util

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 按系统信任的证书校验
 */
class TrustAllManager : X509TrustManager {
    /**
     * A null KeyStore makes the factory load the system's default trust store; first throws if the
     * factory yields no X509TrustManager.
     */
    private val systemTrust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        init(null as KeyStore?)
        trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = systemTrust.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = systemTrust.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = systemTrust.acceptedIssuers
}
