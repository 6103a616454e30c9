/*
 * Defers creating the real ALPN delegate until a socket the factory accepts is seen, then sends
 * protocol configuration and queries to that one cached delegate. Whichever of configureProtocols
 * or getSelectedProtocol runs first builds it.
 */
package alpn

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class LazyAlpnPlatform(private val matchesSocket: PlatformFactory) : AlpnPlatform {
        // Delegate created on first use with a socket the factory supports
        private var selectProtocol: AlpnPlatform? = null

        override fun isSocketSupported(sslSocket: SSLSocket) = matchesSocket.isSocketSupported(sslSocket)

        override fun isSupported() = true

        override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
            // Only the lookup and creation run under the lock. The delegate call happens after the
            // block returns its value.
            synchronized(this) {
                // Creation happens at most once. If the socket isn't supported and no delegate
                // exists yet, the call does nothing, and getSelectedProtocol returns null.
                if (selectProtocol == null && matchesSocket.isSocketSupported(sslSocket)) {
                    selectProtocol = matchesSocket.createSelector(sslSocket)
                }
                selectProtocol
            }?.configureProtocols(sslSocket, hostname, protocols)
        }

        override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
            return synchronized(this) {
                if (selectProtocol == null && matchesSocket.isSocketSupported(sslSocket)) {
                    selectProtocol = matchesSocket.createSelector(sslSocket)
                }

                selectProtocol
            }?.getSelectedProtocol(sslSocket)
        }

        /**
         * Supplies the support check and builds the delegate for a given socket.
         */
        interface PlatformFactory {
            fun isSocketSupported(sslSocket: SSLSocket): Boolean

            fun createSelector(sslSocket: SSLSocket): AlpnPlatform
        }
    }
