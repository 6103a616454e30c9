/*
 * Walks the offer screen from choosing a plan to the checkout payload. Once the second plan card
 * is bound, a tap on it must show only that card's selected mark. Continuing then creates an order
 * on the server for that plan's amount and validity, read back from the user's stored orders. The
 * view model's payment state becomes a create-order state whose payload carries the plan's one
 * payment method.
 */
package com.valbeto.features.subscription.ui.offer

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.offer.ui.PaymentState
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** On the offer screen, opened by its dbapp:// link, the tapped plan card is shown selected and continuing orders that plan with its one payment method */
@RunWith(RobolectricTestRunner::class)
class OfferPlanSelectionTest {
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theTappedPlanIsSelectedAndOrdered() {
        server.startForApp()
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        LocationScreens.device()
        val screens = LocationScreens("dbapp://subscription/offer?source=Profile&showMastHead=true&contentId=42")
        val view = screens.current()!!.requireView()
        val cards = listOf(R.id.layout_offer_plan_1, R.id.layout_offer_plan_2).map { view.findViewById<View>(it) }
        // A card's tag being set is taken as the sign that its plan is bound, so the click is not
        // sent to an empty card.
        screens.waitUntil { cards[1].tag != null }
        cards[1].performClick()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), cards.map { it.findViewById<View>(R.id.iv_plan_selected).visibility })
        view.findViewById<View>(R.id.btn_subscribe).performClick()
        // The order is created on the server for the second plan
        val user = server.state.user(ApplicationProvider.getApplicationContext<DBApplication>().getCoreComponent().provideAuthUidProvider().getUid())!!
        screens.waitUntil { user.store["subscriptionOrders"] != null }
        // single() also checks that exactly one order was created for this user.
        val order = (user.store["subscriptionOrders"] as JsonArray).single().jsonObject
        assertEquals("999" to "1 year", order["amount"]!!.jsonPrimitive.content to order["validity"]!!.jsonPrimitive.content)
        // Returns null until the payment state is a create-order state, so the wait below polls on
        // it.
        fun checkout() = ((screens.current() as OfferFragment).viewModel.paymentResultLive.value?.peekContent() as? PaymentState.CreateOrder)?.pgPayload
        screens.waitUntil { checkout() != null }
        assertEquals("UPI", checkout()!!["method"]!!.jsonPrimitive.content)
    }
}
