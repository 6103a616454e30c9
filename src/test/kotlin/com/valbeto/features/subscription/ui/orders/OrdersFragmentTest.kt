/*
 * Creates an order on the server through the app's own create-order use case, then opens the order
 * history by its dbapp link. It checks that the first row shows that order's id and the CREATED
 * status. The order is made before the screen opens, so the history's first load already holds it.
 * The use case's flow is collected to its last value, which the test expects to be a success
 * carrying the order data.
 */
package com.valbeto.features.subscription.ui.orders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.service.SubscriptionTracker
import app.network.result.Result
import app.premium.CreateOrderUsecase
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The order history, opened by its dbapp:// link, lists the orders the stand-in server holds for the user */
@RunWith(RobolectricTestRunner::class)
class OrdersFragmentTest {
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun anOrderedPlanIsListed() {
        server.startForApp()
        val app = ApplicationProvider.getApplicationContext<DBApplication>()
        app.onCreate()
        LocationScreens.device()
        // Plan 101 and UPI are only the values the order is made with; the history row is checked
        // for the id and status, not for these.
        val request = CreateOrderRequestDTO(planId = 101, subscriptionType = "PREMIUM", method = "UPI", recurring = true, source = "Profile Page")
        val order = runBlocking {
            val tracker = SubscriptionTracker(ScreenInfo("Profile", "Subscription", null))
            (CreateOrderUsecase(SubscriptionGraph(app).commonRepository, tracker, Dispatchers.IO)(request).last() as Result.Success<CreateOrderData>).data
        }
        val screens = LocationScreens("dbapp://subscription/orders?source=Profile")
        val list = screens.current()!!.requireView().findViewById<RecyclerView>(R.id.recycler_orders)
        // The list fills after its load returns, so the test waits for a first row.
        screens.waitUntil { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("Order ID: ${order.orderId}", row.findViewById<TextView>(R.id.text_order_id).text.toString())
        assertEquals("CREATED", row.findViewById<TextView>(R.id.text_order_status).text.toString())
    }
}
