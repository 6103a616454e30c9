/*
 * Runs subscription flows through view models and use cases against a local API server. They cover
 * offer plans, order creation, a payment the server reports failed, the order history, the status
 * screen, refusals for unknown plans or orders, and cancelling with no subscription. Each test
 * starts the server and the app, then builds a SubscriptionGraph so all repositories share the
 * core component and database. waitFor idles the main looper and polls a getter until it returns
 * non-null, so values posted by background work can be read.
 */
package subscription.payment

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.result.Result
import app.offer.ui.OfferState
import app.offer.ui.PaymentState
import app.offer.ui.fetchLatestOfferData
import app.orders.ui.OrdersState
import app.orders.ui.OrdersViewModel
import app.di.service.SubscriptionTracker
import app.premium.CreateOrderUsecase
import app.premium.GetSubscriptionUseCase
import app.premium.IsRecurringPaymentUseCase
import app.provider4.FetchSubscriptionConfigJob
import app.provider4.SubscriptionStatus
import app.provider4.SubscriptionStatusViewModel
import app.premium.IsPremiumActiveUserDataUseCase
import app.premium.PremiumData
import app.subscription.usecase.OfferDataUseCase
import app.subscription.usecase.PaymentRequestUseCase
import app.subscription3.ObserveSubscriptionStateUseCase
import app.subscription3.ObserveSubscriptionUpdatesUseCase
import app.subscription3.ObserveSubscriptionUseCase
import app.ui.base.ScreenInfo
import com.valbeto.DBApplication
import com.valbeto.features.subscription.ui.offer.OfferViewModel
import com.valbeto.features.subscription.data.dataSource.remote.PaymentRequestDTO
import com.valbeto.features.subscription.data.dataSource.remote.PaymentSuccessRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.last
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import server.ApiServer
import subscription.cancel.CancelSubscriptionConsentState
import subscription.cancel.CancelSubscriptionConsentViewModel
import subscription.cancel.CancelSubscriptionResult
import subscription.cancel.CancelSubscriptionViewModel

/** Plans, an order, its payment (which no gateway settles here), the order history and cancelling, on the stand-in server */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * One tracker is shared by every view model and use case built here.
     */
    private val tracker = SubscriptionTracker(ScreenInfo("Profile", "Subscription", null))
    /**
     * Set in start, since the graph needs the core component that exists only after onCreate.
     */
    private lateinit var graph: SubscriptionGraph

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        graph = SubscriptionGraph(app)
    }

    @After
    fun stop() = server.stop()

    /**
     * Returns the first non-null value within ten seconds, else throws AssertionError. Callers use
     * a safe cast, so any other state reads as null and polling continues.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value in time")
    }

    /**
     * Only plan and method vary; the order is always recurring PREMIUM from the profile page. The
     * last emission must be a Success, or the cast fails the test.
     */
    private fun order(planId: Long, method: String): CreateOrderData = runBlocking {
        val request = CreateOrderRequestDTO(planId = planId, subscriptionType = "PREMIUM", method = method, recurring = true, source = "Profile Page")
        (CreateOrderUsecase(graph.commonRepository, tracker, Dispatchers.IO)(request).last() as Result.Success).data
    }

    private fun pay(request: PaymentRequestDTO) = runBlocking {
        // Returns the use case's last emission, either a Success with the payment status or an
        // Error.
        PaymentRequestUseCase(graph.dataRepository, Dispatchers.IO)(request).last()
    }

    @Test
    fun aPlanChosenOnTheOfferScreenIsOrderedAndItsPaymentEndsUnpaid() {
        // A user with no subscription (other tests store one in the shared database)
        runBlocking { graph.commonRepository.localDataSource.subscriptionStatusDao.deleteAll() }
        val offer = OfferViewModel(
            OfferDataUseCase(graph.dataRepository, Dispatchers.IO),
            CreateOrderUsecase(graph.commonRepository, tracker, Dispatchers.IO),
            "https://example.invalid/terms", "https://example.invalid/faq", tracker,
        )
        // Run under runBlocking, so the fetch is finished before paymentState is read on the next
        // line.
        runBlocking { offer.fetchLatestOfferData("", "Profile Page") }
        // The cast fails the test unless the payment state holds OfferData.
        val plans = (offer.paymentState.value!!.peekContent() as OfferState.OfferData).offerData.plans
        assertEquals(listOf("UPI", "CARD", "NETBANKING", "WALLET"), plans.first().paymentMethods!!.map { it.methodType })

        // The selected plan must be set first, because createOrder is given only the method and
        // flags.
        offer.selectedPlanLive.value = plans.first()
        offer.createOrder("UPI", true, null, "Profile Page")
        val checkout = waitFor { offer.paymentResultLive.value?.peekContent() as? PaymentState.CreateOrder }
        // The view model keeps the created order's id, and the gateway payload's order_id must
        // match it.
        val orderId = offer.pendingOrderId!!
        assertEquals(orderId, checkout.pgPayload!!["order_id"]!!.jsonPrimitive.content)

        // The checkout's success payload cannot be verified by a gateway here: the payment fails.
        val status = (pay(PaymentRequestDTO(orderId, successRequest = PaymentSuccessRequestDTO("pay_1", orderId, "sig"))) as Result.Success).data
        assertEquals("FAILED", status.paymentStatus)
        assertEquals(null, status.successData)
        // The failure data carries the order id as its transaction id, tying the failed payment
        // back to this order.
        assertEquals(orderId, status.failureData!!.transactionId)
        // After the failed payment the user is neither premium nor renewable.
        assertEquals(PremiumData(premium = false, renewable = false), runBlocking {
            (IsPremiumActiveUserDataUseCase(graph.commonRepository, Dispatchers.IO)(Unit) as Result.Success).data
        })

        val orders = OrdersViewModel(ObserveSubscriptionUpdatesUseCase(graph.dataRepository, Dispatchers.IO))
        val shown = waitFor { orders.ordersData.value as? OrdersState.OrdersData }
        // The history lists exactly one order, this one, with status FAILED.
        assertEquals(listOf(orderId to "FAILED"), shown.subscriptionOrdersData.orderData.map { it.orderId to it.status })
    }

    @Test
    fun theStatusScreenShowsTheServersStatusAndStoresIt() {
        val status = SubscriptionStatusViewModel(
            GetSubscriptionUseCase(graph.commonRepository, Dispatchers.IO),
            IsRecurringPaymentUseCase(graph.commonRepository, Dispatchers.IO),
            "https://example.invalid/terms", "https://example.invalid/faq", tracker,
        )
        // The status stays collected from the database for as long as the screen is there.
        val screen = CoroutineScope(Dispatchers.Main).launch { FetchSubscriptionConfigJob(status, "subscriptionStatus").run() }
        val shown = waitFor { status.subscriptionStatus.value?.peekContent() as? SubscriptionStatus.SubscriptionStatusData }
        screen.cancel()
        assertEquals("INACTIVE", shown.subscriptionData.subscriptionStatusEntity!!.subscriptionStatus)
        // The repository's stored membership reads the same status the screen showed, so the
        // fetched status was saved.
        assertEquals("INACTIVE", runBlocking(Dispatchers.IO) { graph.commonRepository.getMembershipStatus() })
    }

    @Test
    fun unknownPlansAndOrdersAreRefused() {
        // An unknown plan gives a Success whose data has success false, not an Error.
        assertEquals(false, order(999, "CARD").success)
        // An unknown order id surfaces as Result.Error wrapping Retrofit's HttpException, with
        // status 404.
        val error = pay(PaymentRequestDTO("order_unknown")) as Result.Error
        assertEquals(404, (error.exception as HttpException).code())
    }

    @Test
    fun cancellingWithNoActiveSubscriptionShowsTheConsentAndIsRefused() {
        // The consent view model loads its data when created, so waitFor only has to wait for it.
        val consent = CancelSubscriptionConsentViewModel(ObserveSubscriptionStateUseCase(graph.dataRepository, Dispatchers.IO), tracker)
        val data = waitFor { consent.consentData.value as? CancelSubscriptionConsentState.ConsentData }
        assertEquals(2, data.cancelSubscriptionData.cancelPointers.size)

        val cancel = CancelSubscriptionViewModel(ObserveSubscriptionUseCase(graph.dataRepository, Dispatchers.IO), tracker)
        // A Success state can still be a refusal: its data has success false and no subscription
        // status.
        val result = waitFor { cancel.state.value as? CancelSubscriptionResult.Success }
        assertEquals(false, result.data.success)
        assertEquals(null, result.data.subsStatusData)
    }
}
