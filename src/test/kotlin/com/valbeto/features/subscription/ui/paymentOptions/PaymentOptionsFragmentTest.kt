/*
 * Follows the offer screen into the payment options list and on to checkout. With no plan tapped,
 * continuing must open the options screen without creating an order. The list must show four
 * methods in a fixed order. Tapping the last row must create exactly one order on the server for
 * the plan's amount. The offer's view model then holds a create-order payload that names that
 * order and the tapped method.
 */
package com.valbeto.features.subscription.ui.paymentOptions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.offer.ui.PaymentState
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.ui.offer.OfferFragment
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runFollowingLinks
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Continuing on the offer screen with a plan of several payment methods opens their options: one-time methods, then autopay ones; a tapped method orders the plan with it */
@RunWith(RobolectricTestRunner::class)
class PaymentOptionsFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun thePlansMethodsAreListedAndATappedOneOrdersThePlanWithIt() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        controller.openLink("dbapp://subscription/offer?source=Profile&showMastHead=true&contentId=42")
        runUntil { activity.shownFragment<OfferFragment>()?.view?.findViewById<TextView>(R.id.text_view_header)?.text?.isNotEmpty() == true }
        val offer = activity.shownFragment<OfferFragment>()!!
        val user = running.server.state.user(running.app.getCoreComponent().provideAuthUidProvider().getUid())!!
        // Reads the user's server store on every call; an absent orders entry counts as none, so
        // the check made before any order reads zero.
        fun orders() = (user.store["subscriptionOrders"] as? JsonArray).orEmpty().map { it.jsonObject }
        offer.requireView().findViewById<View>(R.id.btn_subscribe).performClick()
        controller.runFollowingLinks { activity.shownFragment<PaymentOptionsFragment>()?.view != null }
        assertEquals(0, orders().size)
        val list = activity.shownFragment<PaymentOptionsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_payment_options)
        // Only child views that hold an option text are kept, so rows of any other kind in the
        // list are skipped.
        fun rows() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_view_payment_option) }
        runUntil { rows().size == 4 }
        assertEquals(listOf("netbanking", "wallet", "upi", "card"), rows().map { it.text.toString() })

        // findContainingItemView climbs from the text view to the row the adapter bound, which is
        // the view that takes the click.
        list.findContainingItemView(rows().last())!!.performClick()
        runUntil { orders().size == 1 }
        val order = orders().last()
        assertEquals("99", order["amount"]!!.jsonPrimitive.content)
        fun checkout() = (offer.viewModel.paymentResultLive.value?.peekContent() as? PaymentState.CreateOrder)?.pgPayload
        // Waiting on the order id, not just on a non-null payload, ties the checkout to the order
        // just made.
        runUntil { checkout()?.get("order_id") == order["orderId"] }
        assertEquals("CARD", checkout()!!["method"]!!.jsonPrimitive.content)
    }
}
