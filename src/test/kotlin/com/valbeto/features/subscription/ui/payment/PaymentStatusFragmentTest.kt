package com.valbeto.features.subscription.ui.payment

import android.view.View
import android.widget.TextView
import app.di.service.SubscriptionTracker
import app.network.result.Result
import app.premium.CreateOrderUsecase
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.payment.SubscriptionGraph

/** The payment status screen as the checkout's return opens it: the handler's unpaid answer is shown as failed */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun aPaymentThatTheHandlerDoesNotConfirmIsShownAsFailed() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        val tracker = SubscriptionTracker(ScreenInfo("Plans", "Payment", null))
        val order = runBlocking {
            (CreateOrderUsecase(SubscriptionGraph(running.app).commonRepository, tracker, Dispatchers.IO)(
                CreateOrderRequestDTO(planId = 102, subscriptionType = "PREMIUM")).last() as Result.Success).data.orderId!!
        }
        controller.openLink("dbapp://subscription/payment/status/" +
            "?source=Plans&pgOrderId=$order&paymentStatus=SUCCESS&durationText=1%20year&amount=999&paymentId=pay_1&orderId=$order&signature=sig")
        fun screen() = activity.shownFragment<PaymentStatusFragment>()?.view
        runUntil { screen()?.findViewById<View>(R.id.progress_bar)?.visibility == View.GONE }
        val view = screen()!!
        assertEquals("Payment failed", view.findViewById<TextView>(R.id.text_view_header).text.toString())
        assertEquals(order, view.findViewById<TextView>(R.id.text_view_transaction_id).text.toString())
        assertEquals("Try again", view.findViewById<TextView>(R.id.btn_try_again).text.toString())
        assertEquals(1, activity.shownFragment<PaymentStatusFragment>()!!.viewModel.counter)
    }
}
