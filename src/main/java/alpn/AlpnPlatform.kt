/*
 * Declares how a platform checks ALPN support on an SSL socket, offers protocols and reads the
 * negotiated one.
 */
package alpn

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface AlpnPlatform {
    fun isSocketSupported(sslSocket: SSLSocket): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun configureProtocols(sslSocket: SSLSocket,hostname: String?, protocols: List<Protocol>)
    fun isSupported(): Boolean
}
