/*
 * Builds a reflection-based platform by passing only the socket class to BaseReflectivePlatform.
 */
package alpn

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class ReflectivePlatform(
    socketClass: Class<in SSLSocket>,
    factoryClass: Class<in SSLSocketFactory>,
    paramsClass: Class<*>,
) : BaseReflectivePlatform(socketClass)
