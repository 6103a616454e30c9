/*
 * What the payment status screen shows of the payment handler's answer: the view effects it
 * handles, and the view model's status, effects and fetch as the screen reads them. The effects
 * follow the fetched PaymentStatus: loading, the error panel, or the answer; a FAILED or PENDING
 * answer fills the failure part (need-help on for PENDING), and the status sets the close counter
 * (SUCCESS 3, FAILED 1, PENDING 2).
 */
package com.valbeto.features.subscription.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.payment.PaymentStatus
import app.payment.PaymentStatusFetchJob
import app.payment.PaymentStatusViewModel
import com.valbeto.features.subscription.data.repository.PaymentCommonFailureData
import com.valbeto.libraries.actions.data.PaymentStatusDeeplinkData

sealed class PaymentFeedback

object UiActiveScreen : PaymentFeedback()

object UiPendingScreen : PaymentFeedback()

object UiCurrentScreen : PaymentFeedback()

class UiFailedScreen(val data: PaymentCommonFailureData, val needHelpEnabled: Boolean) : PaymentFeedback()

object ShowError : PaymentFeedback()

object ShowLoading : PaymentFeedback()

object ShowContent : PaymentFeedback()

/** The answer's status string, once an answer has come */
val PaymentStatusViewModel.status: LiveData<String>
    get() = MediatorLiveData<String>().apply {
        addSource(statusLiveData) { (it as? PaymentStatus.SuccessData)?.let { success -> value = success.data.paymentStatus } }
    }

val PaymentStatusViewModel.feedback: LiveData<PaymentFeedback>
    get() = MediatorLiveData<PaymentFeedback>().apply {
        addSource(statusLiveData) { value = toFeedback(it) }
    }

private fun PaymentStatusViewModel.toFeedback(status: PaymentStatus): PaymentFeedback = when (status) {
    PaymentStatus.Loading -> ShowLoading
    is PaymentStatus.ErrorData -> ShowError
    is PaymentStatus.SuccessData -> {
        val data = status.data
        counter = when (data.paymentStatus) {
            "SUCCESS" -> 3
            "FAILED" -> 1
            "PENDING" -> 2
            else -> counter
        }
        when (data.paymentStatus) {
            "FAILED" -> data.failureData?.let { UiFailedScreen(it, false) }
            "PENDING" -> data.pendingData?.let { UiFailedScreen(it, true) }
            else -> null
        } ?: UiCurrentScreen
    }
}

suspend fun PaymentStatusViewModel.fetchPaymentStatus(deeplinkData: PaymentStatusDeeplinkData) =
    PaymentStatusFetchJob(deeplinkData, this).fetch()
