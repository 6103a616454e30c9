/*
 * Decides whether the offer flow continues, and reports subscription status to observers through
 * two LiveData streams. Nothing runs unless the SubsHyb remote flag is true. A logged-out user
 * gets a Dismiss navigation, and a logged-in user starts a subscription fetch.
 * SubscriptionFetchCollector turns each emitted result into a Status2 event. Success always
 * re-reads premium data through a separate use case rather than using the emitted
 * SubscriptionData.
 */
package app.provider4

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.flags.RemoteConfigFlag
import event.Event
import app.features.FeatureRegistry
import timber.log.Timber
import app.login3.IsLoggedInUseCase
import app.network.result.Result
import app.premium.GetSubscriptionUseCase
import app.premium.IsPremiumActiveUserDataUseCase
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import retrofit2.HttpException

class OfferControllerViewModel(
    private val getUserLoggedInUseCase: IsLoggedInUseCase,
    private val isPremiumActiveUserDataUseCase: IsPremiumActiveUserDataUseCase,
    private val fetchSubscriptionStatusUseCase: GetSubscriptionUseCase
) : ViewModel() {
    private val _navigation = MutableLiveData<Event<OfferNavigation>>()
    val navigation: LiveData<Event<OfferNavigation>>
        get() = _navigation

    val mutableNavigation get() = _navigation

    private val _status = MutableLiveData<Event<Status2>>()
    val status: LiveData<Event<Status2>>
        get() = _status

    /**
     * This runs once when the view model is created. A false flag returns early, so neither
     * navigation nor status is ever posted.
     */
    init {
        viewModelScope.launch {
            if (!FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()) return@launch
            // Only an explicit true counts as logged in, so both false and a missing value lead to
            // Dismiss.
            if ((getUserLoggedInUseCase.invoke(Unit) as? Result.Success)?.data == true) {
                checkSubscriptionStatus()
            } else {
                _navigation.value = Event(OfferNavigation.Dismiss)
            }
        }
    }

    /**
     * This is public, so it can be called again after init. Each call launches a new coroutine
     * with its own collector, and each of those collectors writes to the same _status.
     */
    fun checkSubscriptionStatus() {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "SubsTrigger: checkSubscriptionStatus")
        }
        viewModelScope.launch {
            // Inside this block the local name shadows the constructor property and refers to the
            // returned flow. The string passed in is the caller tag given to the use case.
            val fetchSubscriptionStatusUseCase =
                fetchSubscriptionStatusUseCase.invoke("checkSubscriptionStatus")
            fetchSubscriptionStatusUseCase.collect(SubscriptionFetchCollector(this@OfferControllerViewModel))
        }
    }

    private class SubscriptionFetchCollector(private val viewModel: OfferControllerViewModel) :
        FlowCollector<Result<SubscriptionData>> {
        override suspend fun emit(value: Result<SubscriptionData>) {
            handleSubscription(value)
        }

        /**
         * The collector is nested in the view model, so it can write the private _status directly.
         * The writes run in viewModelScope, which runs on the main thread, so setting value is
         * allowed.
         */
        private suspend fun handleSubscription(value: Result<SubscriptionData>) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "SubsTrigger: fetchSubscriptionStatusUseCase $value")
            }
            when (value) {
                is Result.Error -> {
                    // The HTTP status code is kept only for retrofit HttpException, for example
                    // 401 becomes StatusError(401). Any other exception gives StatusError(null).
                    viewModel._status.value = Event(
                        Status2.StatusError(
                            if (value.exception is HttpException) value.exception.code() else null
                        )
                    )
                }

                is Result.Loading, is Result.SuccessAndLoading -> viewModel._status.value =
                    Event(Status2.StatusLoading)

                is Result.Success -> {
                    // If the premium lookup returns no data, isPremium and renewEnabled are both
                    // null and are still sent as StatusSuccess.
                    val isPremiumActiveUserResult = viewModel.isPremiumActiveUserDataUseCase(Unit)
                    val isPremiumActiveUserData = (isPremiumActiveUserResult as? Result.Success)?.data
                    viewModel._status.value = Event(
                        Status2.StatusSuccess(
                            isPremium = isPremiumActiveUserData?.premium,
                            renewEnabled = isPremiumActiveUserData?.renewable,
                        )
                    )
                }
            }
        }
    }
}
