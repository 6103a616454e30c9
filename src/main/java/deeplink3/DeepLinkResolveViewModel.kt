/*
 * Resolves an incoming deep link into an Openable and publishes it once through LiveData, wrapped
 * in an Event together with whether the link came from outside the app. On creation it also checks
 * the stored session count and sends a tech log when the app is being opened for the first time.
 * resolveDeepLinkUri runs the resolve use case in viewModelScope. Any non-success result falls
 * back to a default openable, so observers always receive a value.
 */
package deeplink3

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink6.DeepLinkUtils
import app.deeplink6.Openable
import app.di3.ReferringParamsLogger
import app.update.dataOrNull
import timber.log.Timber
import deeplink.RootDeepLinkHandler
import deeplink2.OnboardUseCase
import deeplink2.ResolveDeepLinkUseCase
import deeplink2.ResolveDeepLinkUseCaseData
import event.Event
import kotlinx.coroutines.launch
import org.json.JSONObject

class DeepLinkResolveViewModel(
    private val resolveDeepLinkUseCase: ResolveDeepLinkUseCase,
    private val getSessionCountUseCase: OnboardUseCase,
    private val deepLinkTelemetry: ReferringParamsLogger,
) : ViewModel() {

    private val resultLiveData = MutableLiveData<Event<ResolvedDeepLink>>()
    val result: MutableLiveData<Event<ResolvedDeepLink>> = resultLiveData

    init {
        // A session count of zero means the app was first opened through a deep link.
        viewModelScope.launch {
            val sessionCount = getSessionCountUseCase(Unit).dataOrNull()
            // Only exactly 0L counts here; a failed lookup gives null through dataOrNull and is
            // ignored.
            if (sessionCount == 0L) {
                // Skips building the debug message when Timber reports no planted trees.
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "BaseDeepLinkActivity validateNTrackIfFirstOpenViaDeeplink : firstOpenedViaExternalSource")
                }
                // "Tech Property 1" carries the current epoch time in milliseconds.
                deepLinkTelemetry.sendTechLog(
                    mapOf(
                        "Tech Event Name" to "firstOpenedViaExternalSource",
                        "Tech Property 1" to System.currentTimeMillis(),
                    ),
                )
            }
        }
    }

    fun resolveDeepLink(
        rootDeepLinkHandler: RootDeepLinkHandler,
        uri: Uri,
        jsonObject: JSONObject?,
        isFromOutsideApp: Boolean,
    ) {
        viewModelScope.launch {
            val result = resolveDeepLinkUseCase(
                ResolveDeepLinkUseCaseData(
                    uri = uri,
                    data = jsonObject,
                    rootDeepLinkHandler = rootDeepLinkHandler,
                ),
            )
            // Errors and any other non-Success result are logged, then replaced by a fallback
            // openable from DeepLinkUtils.
            val deepLink = when (result) {
                is app.network.result.Result.Success -> result.data
                else -> {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "resolveDeepLinkUri  result $result")
                    }
                    DeepLinkUtils.deepLinkOpenable("deeplinkresolvevm")
                }
            }
            // Assigning value needs the main thread, which viewModelScope's default dispatcher
            // provides.
            resultLiveData.value =
                Event(ResolvedDeepLink(openable = deepLink, isFromOutsideApp = isFromOutsideApp))
        }
    }

    data class ResolvedDeepLink(
        val openable: Openable,
        val isFromOutsideApp: Boolean,
    )
}
