package com.valbeto.features.subscription.ui.payment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.service.SubscriptionTracker
import app.network.result.Result
import app.premium.CreateOrderUsecase
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The payment status screen as the checkout's return opens it: the handler's unpaid answer is shown as failed */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPaymentThatTheHandlerDoesNotConfirmIsShownAsFailed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup()
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
        val tracker = SubscriptionTracker(ScreenInfo("Plans", "Payment", null))
        val order = runBlocking {
            (CreateOrderUsecase(SubscriptionGraph(app).commonRepository, tracker, Dispatchers.IO)(
                CreateOrderRequestDTO(planId = 102, subscriptionType = "PREMIUM")).last() as Result.Success).data.orderId!!
        }
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://subscription/payment/status/" +
            "?source=Plans&pgOrderId=$order&paymentStatus=SUCCESS&durationText=1%20year&amount=999&paymentId=pay_1&orderId=$order&signature=sig")))
        fun screen() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<PaymentStatusFragment>().singleOrNull()?.view
        idleUntil { screen()?.findViewById<View>(R.id.progress_bar)?.visibility == View.GONE }
        val view = screen()!!
        assertEquals("Payment failed", view.findViewById<TextView>(R.id.text_view_header).text.toString())
        assertEquals(order, view.findViewById<TextView>(R.id.text_view_transaction_id).text.toString())
        assertEquals("Try again", view.findViewById<TextView>(R.id.btn_try_again).text.toString())
        assertEquals(1, (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<PaymentStatusFragment>().single()).viewModel.counter)
    }
}
