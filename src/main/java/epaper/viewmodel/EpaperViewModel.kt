/*
 * Loads and presents an e-paper screen. On creation it starts collecting the e-paper stream for
 * the current city, records screen views and schedules a delayed image-file cleanup job. When a
 * remote flag resolves to true, it also mirrors the premium-active flag into subscriptionStatus.
 * fetchEpaper turns every result of the stream into one EpaperUiState in which a single flag is
 * set, and posts the list separately. Screen actions such as the trial button and the FTUE
 * acknowledgement run on viewModelScope, and onCleared swaps the delayed cleanup for an immediate
 * one under the same unique work name.
 */
package epaper.viewmodel

import analytics.Analytics2
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.config.flags.RemoteConfigFlag
import coroutine.cancelIfActive
import app.di.service.SubscriptionTracker
import app.epaper.repository.EpaperDataSources
import app.features.FeatureRegistry
import app.network.result.Result
import app.premium.CreateOrderUsecase
import app.premium.ObservePremiumActiveUseCase
import app.update.ResultUnwrapper
import com.valbeto.epaper.epapermain.data.model.EpaperInfo
import com.valbeto.epaper.work.DeleteEpaperImageFilesWorker
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderData
import epaper.ftue.GetEpaperDataChangeFtueUsecase
import epaper.ftue.GetEpaperUsecase
import epaper.ftue.MarkEpaperDateChangeFtueUsecase
import event.Event
import featureflags.providers.FeatureFlagProvider
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import tracking.DayEventTracking

/**
 * dayEventTracking and epaperDataChangeFtueUsecase are plain parameters because they are only used
 * while the model is being built: one in init and one for the FTUE flow.
 */
public class EpaperViewModel(
    internal val appContext: Context,
    private val epaperUsecase: GetEpaperUsecase,
    private val epaperRepository: EpaperDataSources,
    dayEventTracking: DayEventTracking,
    epaperDataChangeFtueUsecase: GetEpaperDataChangeFtueUsecase,
    private val markEpaperDateChangeFtueUsecase: MarkEpaperDateChangeFtueUsecase,
    private val createOrderUsecase: CreateOrderUsecase,
    private val isPremiumActiveUserDataFlowUseCase: ObservePremiumActiveUseCase,
    val subscriptionTelemetry: SubscriptionTracker,
) : ViewModel() {

    /** The date-change FTUE's marker, under the name EpaperDateFtueCoroutine calls it by */
    internal val markDateChangeFtueUseCase get() = markEpaperDateChangeFtueUsecase

    /**
     * Holds the running e-paper collection so that a new fetchEpaper call can cancel it, which
     * keeps only one stream writing uiState at a time.
     */
    private var epaperJob: Job? = null
    /**
     * Read only by fetchEpaper, where null falls back to an empty city string.
     */
    internal var currentCity: String? = null

    /**
     * Calendar.getInstance() captures the current time once, at construction, so this holds that
     * moment unless a caller changes it.
     */
    public val calendar: Calendar = Calendar.getInstance()

    /**
     * asLiveData collects the flow only while observed, so the one-second onStart delay applies
     * again whenever collection restarts. Results other than Success are dropped, so observers get
     * no value until a Success arrives.
     */
    public val epaperHomeFtueState: LiveData<FtueUiState> =
        epaperDataChangeFtueUsecase
            .invoke(Unit)
            .onStart { delay(1000L) } // waits a second before the first FTUE state
            .transform { result ->
                if (result is Result.Success) {
                    val ftueUiState = FtueUiState(result.data)
                    emit(ftueUiState)
                }
            }.asLiveData()

    public val epaperList = MutableLiveData<List<EpaperInfo>?>()
    public val uiState = MutableLiveData<EpaperUiState>()
    public val uiStateLiveData: LiveData<EpaperUiState> = uiState
    public val cityData: MutableLiveData<Any> = MutableLiveData()
    private val trialButtonResult = MutableLiveData<Event<Boolean>>()
    public val trialButtonResultLiveData: LiveData<Event<Boolean>> = trialButtonResult
    private val subscriptionStatus = MutableLiveData<Boolean?>()
    public val subscriptionStatusLiveData: LiveData<Boolean?> = subscriptionStatus

    /**
     * fetchEpaper runs first, so loading starts before the tracking calls and the cleanup
     * scheduling.
     */
    init {
        fetchEpaper()
        Analytics2.trackScreen(1, "e-Paper")
        viewModelScope.launch {
            dayEventTracking.trackContentViewed("e-Paper")
        }
        // Because the work is enqueued with REPLACE, each new model restarts the countdown to the
        // next 3 AM.
        scheduleImageCleanup(false)
        viewModelScope.launch {
            val featureFlagResults: CopyOnWriteArrayList<FeatureFlagProvider> = FeatureRegistry.featureProviders
            val shouldObserve: Boolean =
                FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()
            if (shouldObserve) {
                // The collection lasts until viewModelScope is cancelled. Only Success and
                // SuccessAndLoading carry data, so other results leave the last status in place.
                isPremiumActiveUserDataFlowUseCase.invoke(Unit)
                    .collect { result ->
                        if (result is Result.Success) {
                            subscriptionStatus.value = result.data
                        } else if (result is Result.SuccessAndLoading) {
                            subscriptionStatus.value = result.data
                        }
                    }
            }
        }
    }

    public fun fetchEpaper() {
        // A null city becomes "", so the use case always receives a non-null argument.
        val city = currentCity ?: ""
        // Cancelling first keeps an older stream from overwriting the state produced by a refetch.
        epaperJob.cancelIfActive()
        epaperJob = viewModelScope.launch {
            epaperUsecase.invoke(city).collect { result ->
                if (result is Result.Success) {
                    // This code is checked before the list, so a payload with it shows the city
                    // error and the server message even when it carries infos.
                    if (result.data.code == 2004) {
                        uiState.postValue(
                            EpaperUiState(
                                showError = false,
                                showExpired = false,
                                showEmptyMessage = false,
                                showCityError = true,
                                message = result.data.message,
                                loading = false,
                                showContent = false,
                            )
                        )
                    } else if (result.data.epaperInfos.isNotEmpty()) {
                        // The list is posted only in this branch, and requestPermission is set
                        // only here; other states leave the last posted list unchanged.
                        epaperList.postValue(result.data.epaperInfos)
                        uiState.postValue(
                            EpaperUiState(
                                showError = false,
                                showExpired = false,
                                showEmptyMessage = false,
                                showCityError = false,
                                message = "",
                                loading = false,
                                showContent = true,
                                requestPermission = Event(true),
                            )
                        )
                    } else {
                        // With an empty list, the city message decides the state. For example, a
                        // null or "" cityMessage gives showExpired, while any text gives
                        // showEmptyMessage with that text.
                        val message = result.data.cityMessage
                        if (message.isNullOrEmpty()) {
                            uiState.postValue(
                                EpaperUiState(
                                    showError = false,
                                    showExpired = true,
                                    showEmptyMessage = false,
                                    showCityError = false,
                                    message = "",
                                    loading = false,
                                    showContent = false,
                                )
                            )
                        } else {
                            uiState.postValue(
                                EpaperUiState(
                                    showError = false,
                                    showExpired = false,
                                    showEmptyMessage = true,
                                    showCityError = false,
                                    message = message,
                                    loading = false,
                                    showContent = false,
                                )
                            )
                        }
                    }
                } else if (result is Result.Error) {
                    // The error state always shows a blank message; the error text goes only to
                    // Analytics2.trackError.
                    val errorMessage = result.message
                    uiState.postValue(
                        EpaperUiState(
                            showError = true,
                            showExpired = false,
                            showEmptyMessage = false,
                            showCityError = false,
                            message = "",
                            loading = false,
                            showContent = false,
                        )
                    )
                    val tracking = Analytics2.tracker
                    val screenName = "e-Paper"
                    Analytics2.trackError(screenName, errorMessage)
                } else if (result is Result.Loading) {
                    // Loading hides the content and clears every other flag, so a later Success or
                    // Error fully replaces it.
                    uiState.postValue(
                        EpaperUiState(
                            showError = false,
                            showExpired = false,
                            showEmptyMessage = false,
                            showCityError = false,
                            message = "",
                            loading = true,
                            showContent = false,
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a one-time cleanup request with no network requirement. isImmediate=false delays it
     * to the next 3 AM, and true runs it without delay.
     */
    public fun scheduleImageCleanup(isImmediate: Boolean) {
        val workRequestBuilder = OneTimeWorkRequest.Builder(DeleteEpaperImageFilesWorker::class.java)
            .addTag("DeleteEpaperImageFilesWorker")
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build()
            )
        // Unless run immediately, the cleanup is delayed until the next 3 AM
        if (!isImmediate) {
            // Worked example: at 22:30, dueDate becomes today's 03:00, which is before now, so 24
            // hours are added. Tomorrow's 03:00 is 4.5 h away (16,200,000 ms). At 01:15 the delay
            // is 1 h 45 min, and at exactly 03:00:00.000 it is zero because before() is false.
            val currentDate = Calendar.getInstance()
            val dueDate = Calendar.getInstance()
            dueDate.timeInMillis = currentDate.timeInMillis
            dueDate.set(Calendar.HOUR_OF_DAY, 3)
            dueDate.set(Calendar.MINUTE, 0)
            dueDate.set(Calendar.SECOND, 0)
            dueDate.set(Calendar.MILLISECOND, 0)
            // Moving the due time forward only when it is already past keeps timeDiff
            // non-negative.
            if (dueDate.before(currentDate)) {
                dueDate.add(Calendar.HOUR_OF_DAY, 24)
            }
            val timeDiff: Long = dueDate.timeInMillis - currentDate.timeInMillis
            workRequestBuilder.setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
        }

        // The unique name with REPLACE keeps at most one pending cleanup, so an immediate request
        // cancels any delayed one still waiting.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                "features.epaper.work.deleteEpaperImageFilesWorker",
                ExistingWorkPolicy.REPLACE,
                workRequestBuilder.build()
            )
    }

    /**
     * Sends a default CreateOrderRequestDTO. Every emission yields a new Event, and when
     * dataOrNull gives null the event carries false.
     */
    public fun clickOnTrialButton() {
        viewModelScope.launch {
            createOrderUsecase.invoke(CreateOrderRequestDTO())
                .collect { createOrderData: Result<CreateOrderData?> ->
                    val unwrappedData = ResultUnwrapper.dataOrNull(createOrderData)
                    if (unwrappedData != null) {
                        // The event carries the order's success flag, so a returned order that
                        // reports failure also yields false.
                        trialButtonResult.value = Event(unwrappedData.success)
                    } else {
                        trialButtonResult.value = Event(false)
                    }
                }
        }
    }

    public fun onEpaperCityFtueDisplayed() {
        viewModelScope.launch {
            // The preference write runs in viewModelScope, so it is dropped if the model is
            // cleared before the coroutine starts.
            epaperRepository.ftueLocalDataSource.preferences.hasDisplayedEpaperCityFtue = true
        }
    }

    /** Shares an edition of the list: its share text and image, as EpaperShareCoroutine sends them */
    public suspend fun shareEpaper(epaperInfo: EpaperInfo, shareInfo: com.valbeto.epaper.commons.share.ShareInfo) {
        EpaperShareCoroutine(this, epaperInfo, shareInfo)()
    }

    /** The list's trial nudge: the trial order, as the trial button places it */
    public fun startTrial() {
        clickOnTrialButton()
    }

    override fun onCleared() {
        // Scheduled before super.onCleared() so that cached image files are removed promptly once
        // the screen's model is gone.
        scheduleImageCleanup(true)
        super.onCleared()
    }

    public companion object
}
