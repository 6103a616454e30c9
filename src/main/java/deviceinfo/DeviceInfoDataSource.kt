/*
 * Supplies device identifiers from the application context: the Android ID as a cached token and
 * the advertising ID, fetched directly or by reflection, plus the cache path.
 */
package deviceinfo

import android.content.Context
import android.provider.Settings
import androidx.annotation.WorkerThread
import app.net.AppInfoSource
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DeviceInfoDataSource(val appContext: Context, val ioDispatcher: CoroutineDispatcher) : AppInfoSource {

    /**
     * Computed once on first access and reused for the life of this instance.
     */
    @get:JvmName("androidId") private val token: String by lazy { runBlocking { Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID) } }

    override fun getToken(): String = token

    @WorkerThread
    override suspend fun fetchToken(): String? = withContext(ioDispatcher) {
        AdvertisingIdClient.getAdvertisingIdInfo(appContext)?.id
    }

    /**
     * Same advertising ID as getToken, but looked up by method name and run on the calling thread;
     * failures are thrown to the caller.
     */
    override fun invokeReflective(): String =
        AdvertisingIdClient::class.java.getMethod("getAdvertisingIdInfo", Context::class.java)
            .invoke(null, appContext).let {
                infoObj -> infoObj.javaClass.getMethod("getId").invoke(infoObj) as String
        }

    fun getCacheDirPath(): String = appContext.cacheDir?.absolutePath ?: ""

    /** The advertising id, or null where Play services gives none */
    suspend fun getAdvertisingId(): String? = runCatching { fetchToken() }.getOrNull()

    fun getDeviceId(): String? = token

    /** Whether an su binary stands on one of the usual paths, as on a rooted device */
    fun isDeviceRooted(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { java.io.File(it).exists() }

    /** Whether the build's fingerprint, model or hardware is an emulator's */
    fun isEmulator(): Boolean {
        val fingerprint = android.os.Build.FINGERPRINT.orEmpty()
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
            android.os.Build.MODEL.orEmpty().contains("Emulator") || android.os.Build.HARDWARE.orEmpty().contains("goldfish")
    }
}
