/*
 * Backs the notification settings screen by logging an open event, streaming the category list and
 * applying toggles for push categories and notification sound. Each toggle sets isLoading to true
 * and clears it on success or error. On success, it records the change together with the full
 * category list read from the local categories DAO. Autostart availability is read once and
 * exposed as single-value LiveData.
 */
package notificationsettings.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.network.result.NetworkException
import app.network.result.Result
import app.notification.prefs.NotificationPrefsDatabase
import notification3.NotificationPref
import app.notifications.NotificationListItem
import app.notificationsettings.domain.ChangeLocalSettingsUsecase
import app.notificationsettings.domain.GetNotificationCategoriesUseCase
import app.notificationsettings.domain.ObserveNotificationCategoryUseCase
import autostart.AutoStartPermissionHelper
import autostart.NotificationSettingsAnalytics
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notification.NotificationRepository
import notificationsettings2.NotificationSettingsRepository
import tracking.TrackingFacade
import tracking.TrackingOptions

class NotificationSettingsViewModel(
    private val context: Context,
    private val getNotificationUsecase: GetNotificationCategoriesUseCase,
    private val postNotificationUsecase: ObserveNotificationCategoryUseCase,
    private val changeLocalSettingsUsecase: ChangeLocalSettingsUsecase,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    val notificationSettingsTelemetry: NotificationSettingsAnalytics,
    val autoStartPermissionHelper: AutoStartPermissionHelper,
) : ViewModel() {
    /**
     * Runs before the LiveData properties below are initialised, as Kotlin runs initialisers in
     * declaration order; it uses only constructor parameters. Source is fixed to Profile Section
     * rather than taken from the screen info.
     */
    init {
        TrackingFacade.trackEvent(
            eventName = "Notification Settings Opened",
            propertyMap = mapOf(
                "Source" to "Profile Section",
                "Source Section" to
                    notificationSettingsTelemetry.screenInfo.section,
            ),
            trackRequestOption = TrackingOptions(
                firebase = true,
                mixpanel = true,
                cleverTap = false,
            ),
        )
    }

    /**
     * Starts out holding Unit, so switchMap fires as soon as notificationCategories gets an active
     * observer.
     */
    val autostartTrigger = MutableLiveData(Unit)
    /**
     * Each trigger emission starts a fresh use case flow, and switchMap drops the previous source,
     * so only the latest list reaches observers.
     */
    val notificationCategories: LiveData<Result<List<NotificationListItem>>> =
        autostartTrigger.switchMap {
            getNotificationUsecase(Unit).asLiveData()
        }
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading
    private val _errorEvent = MutableLiveData<Event<String>>()
    val errorEvent: MutableLiveData<Event<String>> get() = _errorEvent
    private val _isSaving = MutableLiveData<Boolean>()
    val isSaving: MutableLiveData<Boolean> get() = _isSaving
    var pendingJob: Job? = null

    // The screen's names for the states above: loading, saving, and each error event as an
    // exception carrying its message.
    val isLoadingState: LiveData<Boolean> get() = isLoading
    val isSavingState: LiveData<Boolean> get() = isSaving
    val errorEventState: LiveData<NetworkException> = errorEvent.map { NetworkException(it.peekContent(), null) }

    /** The autostart row's turn-on label opens the phone maker's autostart settings. */
    fun onAutoStartTurnOnClicked() {
        autoStartPermissionHelper.launchAutoStartSettings()
    }

    /**
     * Pushes one category toggle through the observing use case and keeps collecting its results
     * for as long as the flow runs; other result types fall into the else branch and are ignored.
     */
    fun postNotificationCategoryToggle(category: NotificationCategory) {
        viewModelScope.launch { toggleCategory(category) }
    }

    internal suspend fun toggleCategory(category: NotificationCategory) {
        run {
            _isLoading.postValue(true)
            postNotificationUsecase(category).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _isLoading.postValue(false)
                        // The stored category list is read only on success and is tracked together
                        // with the toggled category.
                        notificationSettingsTelemetry.trackToggle(
                            category,
                            notificationSettingsRepository.localDataSource
                                .notificationCategoryDao
                                .getDisabledCategoryNames(),
                        )
                    }

                    is Result.Error -> {
                        _isLoading.postValue(false)
                        _errorEvent.postValue(Event(result.message))
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Unlike the push toggle, this awaits a single result from the local settings use case instead
     * of collecting a flow.
     */
    fun postSoundCategoryToggle(category: NotificationCategory) {
        viewModelScope.launch { toggleSound(category) }
    }

    internal suspend fun toggleSound(category: NotificationCategory) {
        run {
            _isLoading.postValue(true)
            when (val result = changeLocalSettingsUsecase(category)) {
                is Result.Success -> {
                    val notificationRepository = NotificationRepository.getInstance(context)
                    // toggleStatus is stored directly as the sound preference, so a true status
                    // stores notificationSound as true.
                    val soundEnabled = category.toggleStatus
                    var notificationSound by NotificationPrefsDatabase.getInstance(notificationRepository.context)
                        .booleanPref(NotificationPref.NOTIFICATION_SOUND, true)
                    notificationSound = soundEnabled
                    notificationSettingsTelemetry.trackToggle(
                        category,
                        notificationSettingsRepository.localDataSource
                            .notificationCategoryDao
                            .getDisabledCategoryNames(),
                    )
                    // Loading is cleared only after the preference write and the tracking, so it
                    // covers both steps.
                    _isLoading.postValue(false)
                }

                is Result.Error -> {
                    _isLoading.postValue(false)
                    _errorEvent.postValue(Event(result.message))
                }

                else -> Unit
            }
        }
    }

    data class NotificationAutostartState(
        val enable: Boolean,
    )

    /**
     * The liveData builder runs its block when first observed and emits one state; once the block
     * completes it is not re-run, so availability is checked once per view model.
     */
    val autostartViewState: LiveData<NotificationAutostartState> = liveData {
        val autostartState = autoStartPermissionHelper.isAutoStartAvailable()
        val newState = NotificationAutostartState(
            enable = autostartState,
        )
        emit(newState)
    }
}
