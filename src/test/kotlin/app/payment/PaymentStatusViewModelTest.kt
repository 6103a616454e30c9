package app.payment

import androidx.test.core.app.ApplicationProvider
import app.di.service.SubscriptionTracker
import app.feedback2.FeedbackHelper
import app.login3.LoginLocalDataSource
import app.network.result.Result
import app.offer.deps.OfferDependencies
import app.premium.CreateOrderUsecase
import app.profile.domain.GetFeedbackPremiumDataUseCase
import app.subscription.usecase.PaymentRequestUseCase
import app.ui.base.ScreenInfo
import app.user.local.UserLocalDataSources
import com.valbeto.DBApplication
import com.valbeto.libraries.actions.data.PaymentStatusDeeplinkData
import com.valbeto.libraries.actions.data.PgSuccesDeeplinkData
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import deviceinfo.DeviceInfoDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import onboard.data.OnboardLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The payment status screen's view model: the checkout's result is sent to the payment handler and its unpaid answer shown */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val tracker = SubscriptionTracker(ScreenInfo("Subscription", "Payment", null))

    @Before
    fun start() { server.startForApp(); app.onCreate() }

    @After
    fun stop() = server.stop()

    @Test
    fun theCheckoutsResultIsShownAsFailed() {
        val graph = SubscriptionGraph(app)
        val core = app.getCoreComponent()
        val order = runBlocking {
            (CreateOrderUsecase(graph.commonRepository, tracker, Dispatchers.IO)(CreateOrderRequestDTO(planId = 102, subscriptionType = "PREMIUM")).last() as Result.Success).data
        }
        val profile = UserLocalDataSources(
            OfferDependencies(core.provideAuthUidProvider(), core.provideIApp(), { FeedbackHelper(app) }, { core.getSensor() }, DeviceInfoDataSource(app, Dispatchers.IO)),
            LoginLocalDataSource { core.provideLoginSharedPreference() },
            OnboardLocalDataSource({ core.provideOnboardSharedPreference() }, Dispatchers.IO),
        )
        val vm = PaymentStatusViewModel(
            PaymentRequestUseCase(graph.dataRepository, Dispatchers.IO),
            GetFeedbackPremiumDataUseCase(graph.commonRepository, profile, Dispatchers.IO),
            tracker,
        )
        val link = PaymentStatusDeeplinkData("Plans", order.orderId!!, "SUCCESS", "1 year", "999",
            paymentSuccessData = PgSuccesDeeplinkData(paymentId = "pay_1", orderId = order.orderId!!, signature = "sig"))
        runBlocking { PaymentStatusFetchJob(link, vm).fetch() }
        val shown = vm.statusLiveData.value as PaymentStatus.SuccessData
        assertEquals("FAILED", shown.data.paymentStatus)

        runBlocking { PremiumFeedbackFetchJob(vm).fetch() }
        assertTrue(vm.feedbackLiveData.value!!.peekContent().contains("Device Name"))
    }
}
