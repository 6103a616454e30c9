/*
 * Maps each upstream profile DTO result to a profile data result and forwards it downstream. Every
 * result that carries data also reports subscription details to the use case's telemetry. Error
 * and Loading pass through unchanged.
 */
package app.login.domain

import app.di.service.SubscriptionTracker
import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import kotlinx.coroutines.flow.FlowCollector
import login.remote.UserProfileData

class UserProfileCollector(
    private val collector: FlowCollector<Result<UserProfileData>>,
    private val useCase: GetUserProfileUseCase,
) : FlowCollector<Result<UserProfileDTO>> {

    override suspend fun emit(value: Result<UserProfileDTO>) {
        val transformedValue = when (value) {
            is Result.Error -> value
            is Result.Loading -> value
            is Result.Success -> {
                val data = value.data
                // Telemetry runs before the downstream emit, so it is recorded even if the
                // downstream collector then throws. A null subscription status or subsData reports
                // null for both type and expiry.
                SubscriptionTracker.trackSubscriptionPlan(
                    data.subscriptionStatus?.subsData?.subscriptionType,
                    data.subscriptionStatus?.subsData?.expiryDate,
                )
                // Only name, picture, date of birth and gender are copied. Subscription fields are
                // dropped here, so they reach downstream only through telemetry.
                val newData = UserProfileData(
                    name = data.name,
                    pic = data.picUrl,
                    dob = data.dob,
                    gender = data.gender,
                )
                Result.Success(newData)
            }

            is Result.SuccessAndLoading -> {
                val data = value.data
                SubscriptionTracker.trackSubscriptionPlan(
                    data.subscriptionStatus?.subsData?.subscriptionType,
                    data.subscriptionStatus?.subsData?.expiryDate,
                )
                val newData = UserProfileData(
                    name = data.name,
                    pic = data.picUrl,
                    dob = data.dob,
                    gender = data.gender,
                )
                // Rebuilds a SuccessAndLoading rather than a Success, so downstream can still tell
                // the two cases apart.
                Result.SuccessAndLoading(newData)
            }
        }
        // Exactly one downstream emit per upstream item, in the same order.
        collector.emit(transformedValue)
    }

}
