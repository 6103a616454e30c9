/*
 * Connects a web page's bridge calls to the app through three paths. Plain actions are wrapped in
 * a new Event and posted to a matching LiveData for the screen to observe. The synchronous getters
 * block their worker thread with runBlocking until the bridge data source answers. Category
 * opening, tracking and local-data writes run use cases or DAO calls in viewModelScope, and only
 * successful results take effect.
 */
package app.observers2

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink6.Openable
import app.inject.providers.getDeviceInfoData
import app.inject.providers.getAppUserData
import app.network.result.Result
import app.tracking.CategoryOpenAction
import app.tracking.TrackEventAction
import app.bridge.BridgeDataSourceHolder
import com.valbeto.libraries.webbridge.data.models.CategoryOpenData
import com.valbeto.libraries.webbridge.data.models.WebLocalRepoData
import com.valbeto.library.web.data.datasource.local.database.model.WebKeyValuePair
import event.Event
import tracking.TrackingFacade
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

open class BaseWebBridgeViewModel internal constructor(
    private val trackingDataUseCase: TrackEventAction,
    private val categoryOpenUseCase: CategoryOpenAction,
    private val baseBridgeRepository: BridgeDataSourceHolder,
) : ViewModel() {

    /**
     * Built with JsonConfigurer and used only by setLocalData to parse the web payload.
     */
    private val json = Json(builderAction = JsonConfigurer)

    /**
     * Each channel pairs a private MutableLiveData with a read-only LiveData, so only this class
     * can emit and observers can only read.
     */
    private val _showToastLiveData = MutableLiveData<Event<String>>()
    val showToastLiveData: LiveData<Event<String>> = _showToastLiveData
    private val _navigateLiveData = MutableLiveData<Event<Openable>>()
    val navigateLiveData: LiveData<Event<Openable>> = _navigateLiveData
    private val _shareArticleLiveData = MutableLiveData<Event<String>>()
    val shareArticleLiveData: LiveData<Event<String>> = _shareArticleLiveData

    private val _openLinkLiveData = MutableLiveData<Event<String>>()
    val openLinkLiveData: LiveData<Event<String>> = _openLinkLiveData

    private val _openFullWebLiveData = MutableLiveData<Event<String>>()
    val openFullWebLiveData: LiveData<Event<String>> = _openFullWebLiveData

    private val _openArticleFromWebLiveData = MutableLiveData<Event<String>>()
    val openArticleFromWebLiveData: LiveData<Event<String>> = _openArticleFromWebLiveData

    private val _openViaDeepLinkJsonDataLiveData = MutableLiveData<Event<String>>()
    val openViaDeepLinkJsonDataLiveData: LiveData<Event<String>> = _openViaDeepLinkJsonDataLiveData

    private val _genericShareV1LiveData = MutableLiveData<Event<String>>()
    val genericShareV1LiveData: LiveData<Event<String>> = _genericShareV1LiveData

    private val _clipboardLiveData = MutableLiveData<Event<String>>()
    val clipboardLiveData: LiveData<Event<String>> = _clipboardLiveData

    /**
     * postValue lets a bridge thread emit. If two posts land before the main thread runs,
     * observers receive only the last one.
     */
    @WorkerThread
    fun genericShareV1(shareJsonObjectString: String) {
        _genericShareV1LiveData.postValue(Event(shareJsonObjectString))
    }

    @WorkerThread
    fun getAppUserData(): String {
        // runBlocking holds the calling worker thread until the lambda finishes on
        // defaultDispatcher, so the string can be returned synchronously to the web page.
        return runBlocking {
            baseBridgeRepository.bridgeDataSource.run {
                withContext(defaultDispatcher) {
                    // this@run passes the bridgeDataSource itself, not the coroutine scope, into
                    // the lambda.
                    this@run.getAppUserData()
                }
            }
        }
    }

    @WorkerThread
    fun getDeviceInfoData(): String {
        return runBlocking {
            baseBridgeRepository.bridgeDataSource.run {
                withContext(defaultDispatcher) {
                    // Same blocking pattern as getAppUserData, using DeviceInfoLambda instead.
                    this@run.getDeviceInfoData()
                }
            }
        }
    }

    @WorkerThread
    fun getLocalData(key: String): String? {
        // Blocks until the DAO read finishes and returns its result unchanged, including null.
        return runBlocking {
            baseBridgeRepository.bridgeDataSource.webKeyValueDao.getValueByKey(key)
        }
    }

    fun handleCategoryOpen(categoryOpenData: CategoryOpenData) {
        // Runs on viewModelScope, so it is cancelled when the ViewModel is cleared. The main
        // dispatcher is why setting .value directly is allowed. Non-success results are dropped
        // without notice.
        viewModelScope.launch {
            val result = categoryOpenUseCase(categoryOpenData)
            if (result is Result.Success)
                _navigateLiveData.value = Event((result).data)
        }
    }

    fun openArticle(dictionary: String) {
        _openArticleFromWebLiveData.postValue(Event(dictionary))
    }

    fun openFullWeb(webFullUrl: String) {
        _openFullWebLiveData.postValue(Event(webFullUrl))
    }

    fun openLink(dictionary: String) {
        _openLinkLiveData.postValue(Event(dictionary))
    }

    fun openViaDeepLinkJsonData(dictionary: String) {
        _openViaDeepLinkJsonDataLiveData.postValue(Event(dictionary))
    }

    fun sendWebEventsTracking(jsonObjectString: String) {
        viewModelScope.launch {
            // The use case parses the JSON string. Only a Success is forwarded to TrackingFacade,
            // and the trailing false is passed as a positional flag.
            val result = trackingDataUseCase(jsonObjectString)
            if (result is Result.Success) {
                result.data.let {
                    TrackingFacade.trackWithFlags(
                        eventName = it.eventName,
                        it.properties,
                        it.superProperties,
                        it.people,
                        it.peopleOnce,
                        it.peopleIncrementMap,
                        it.trackingOptions,
                        false
                    )
                }
            }
        }
    }

    fun setLocalData(dictionary: String) {
        viewModelScope.launch {
            // Lenient parsing accepts unquoted keys and strings, and extra fields are ignored.
            // Malformed JSON or a missing key field ends this coroutine early, so nothing is
            // stored or deleted.
            val dataObj = try {
                json.decodeFromString(WebLocalRepoData.serializer(), dictionary)
            } catch (e: SerializationException) {
                return@launch
            }
            val key = dataObj.key
            val value = dataObj.value
            // A missing value removes the stored key.
            if (value != null) {
                baseBridgeRepository.bridgeDataSource
                    .webKeyValueDao.insertPair(WebKeyValuePair(key, value))
            } else {
                baseBridgeRepository.bridgeDataSource.webKeyValueDao.deleteByKey(key)
            }
        }
    }

    fun shareArticle(dictionary: String) {
        _shareArticleLiveData.postValue(Event(dictionary))
    }

    fun showToast(message: String) {
        _showToastLiveData.postValue(Event(message))
    }

    fun writeToClipboard(clipData: String){
        _clipboardLiveData.postValue(Event(clipData))
    }

    /**
     * Dismiss and Retry are stateless singletons, so equality checks by identity are enough.
     */
    sealed class ViewAction {
        object Dismiss : ViewAction()
        object Retry : ViewAction()
    }

    /**
     * Passed to Json as a configuration function. ignoreUnknownKeys keeps extra web fields
     * from failing decoding, and isLenient relaxes quoting rules.
     */
    object JsonConfigurer : (JsonBuilder) -> Unit {
        override fun invoke(jsonBuilder: JsonBuilder) {
            jsonBuilder.apply {
                ignoreUnknownKeys = true
                isLenient = true
            }
        }
    }

}
