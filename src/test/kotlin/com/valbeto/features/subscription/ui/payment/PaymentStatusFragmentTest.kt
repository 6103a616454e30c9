/*
 * Checks how the payment status screen handles a payment that the app's handler does not confirm,
 * reached two ways over a running app at home. The first test creates an order and opens the
 * status link directly with a SUCCESS status and test payment values. The screen must still show
 * the failed header, the order id as the transaction id and a retry label. The second test goes
 * through the offer screen: it picks the second plan, continues, and hands a payment result to the
 * activity as the checkout would. It expects the same failed screen for the pending order.
 */
package com.valbeto.features.subscription.ui.payment

import android.view.View
import android.widget.TextView
import app.di.service.SubscriptionTracker
import app.network.result.Result
import app.offer.ui.PaymentState
import app.premium.CreateOrderUsecase
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.valbeto.features.subscription.ui.offer.OfferFragment
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runFollowingLinks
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

/** The payment status screen as the checkout's return opens it (by its link, and from the offer screen's checkout): the handler's unpaid answer is shown as failed */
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
        // SUCCESS here is only the checkout's report; the screen's outcome follows the handler's
        // answer, so failed is still expected.
        controller.openLink("dbapp://subscription/payment/status/" +
            "?source=Plans&pgOrderId=$order&paymentStatus=SUCCESS&durationText=1%20year&amount=999&paymentId=pay_1&orderId=$order&signature=sig")
        fun screen() = activity.shownFragment<PaymentStatusFragment>()?.view
        // The progress bar hiding marks the end of the status load, and the texts are read only
        // after it.
        runUntil { screen()?.findViewById<View>(R.id.progress_bar)?.visibility == View.GONE }
        val view = screen()!!
        assertEquals("Payment failed", view.findViewById<TextView>(R.id.text_view_header).text.toString())
        assertEquals(order, view.findViewById<TextView>(R.id.text_view_transaction_id).text.toString())
        assertEquals("Try again", view.findViewById<TextView>(R.id.btn_try_again).text.toString())
        assertEquals(1, activity.shownFragment<PaymentStatusFragment>()!!.viewModel.counter)
    }

    @Test
    fun aPaymentReportedByTheCheckoutOfTheOfferScreenIsSentToTheHandlerAndShownUnpaid() {
        val login = running.app.getCoreComponent().provideLoginSharedPreference()
        // The offer's checkout is driven as a logged-in user; the flag is set back to false at the
        // end of the test.
        login.isLoggedInPref = true
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        controller.openLink("dbapp://subscription/offer?source=Profile&showMastHead=true&contentId=42")
        runUntil { activity.shownFragment<OfferFragment>()?.view?.findViewById<View>(R.id.layout_offer_plan_2)?.tag != null }
        val offer = activity.shownFragment<OfferFragment>()!!
        offer.requireView().findViewById<View>(R.id.layout_offer_plan_2).performClick()
        offer.requireView().findViewById<View>(R.id.btn_subscribe).performClick()
        runUntil { offer.viewModel.paymentResultLive.value?.peekContent() is PaymentState.CreateOrder }
        // The pending order id on the view model is the order the checkout would pay, and the
        // status screen must show it.
        val order = offer.viewModel.pendingOrderId!!
        // Razorpay's checkout hands its result to the activity's listener, with the ids that its own setters fill in
        val paid = PaymentData()
        // The setters are called by reflection with access forced on, since the test cannot call
        // them directly; each takes one String.
        listOf("setPaymentId" to "pay_1", "setOrderId" to order, "setSignature" to "sig").forEach { (setter, value) ->
            PaymentData::class.java.getDeclaredMethod(setter, String::class.java).apply { isAccessible = true }.invoke(paid, value)
        }
        (activity as PaymentResultWithDataListener).onPaymentSuccess("pay_1", paid)
        fun screen() = activity.shownFragment<PaymentStatusFragment>()?.view
        // The status screen is reached by a link the activity raises after the payment callback,
        // so this wait also follows opened links.
        controller.runFollowingLinks { screen()?.findViewById<View>(R.id.progress_bar)?.visibility == View.GONE }
        assertEquals("Payment failed", screen()!!.findViewById<TextView>(R.id.text_view_header).text.toString())
        assertEquals(order, screen()!!.findViewById<TextView>(R.id.text_view_transaction_id).text.toString())
        login.isLoggedInPref = false
    }
}
