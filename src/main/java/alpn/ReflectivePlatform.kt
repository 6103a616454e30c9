/*
 * Builds a reflection-based platform by passing only the socket class to AndroidSocketAdapter.
 */
package alpn

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.internal.platform.android.AndroidSocketAdapter

class ReflectivePlatform(
    socketClass: Class<in SSLSocket>,
    factoryClass: Class<in SSLSocketFactory>,
    paramsClass: Class<*>,
) : AndroidSocketAdapter(socketClass)
