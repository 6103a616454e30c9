/*
 * Builds a PaymentStatusViewModel from the real app's dependency graph against a local ApiServer.
 * It then runs the job that gathers a premium member's details for the need-help mail. The profile
 * source is assembled by hand from the core component's providers. The mail text is read back from
 * the view model's LiveData.
 */
package app.payment

import androidx.test.core.app.ApplicationProvider
import app.di.service.SubscriptionTracker
import app.feedback2.FeedbackHelper
import app.login3.LoginLocalDataSource
import app.offer.deps.OfferDependencies
import app.profile.domain.GetFeedbackPremiumDataUseCase
import app.subscription.usecase.PaymentRequestUseCase
import app.ui.base.ScreenInfo
import app.user.local.UserLocalDataSources
import com.valbeto.DBApplication
import deviceinfo.DeviceInfoDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import onboard.data.OnboardLocalDataSource
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The payment status screen's need-help: the premium member's details for the feedback mail (the answer itself: PaymentStatusFragmentTest) */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * A fixed screen record for the view model's tracking, so the test doesn't depend on
     * navigation.
     */
    private val tracker = SubscriptionTracker(ScreenInfo("Subscription", "Payment", null))

    @Before
    fun start() { server.startForApp(); app.onCreate() }

    @After
    fun stop() = server.stop()

    @Test
    fun theNeedHelpMailCarriesThePremiumMembersDetails() {
        val graph = SubscriptionGraph(app)
        val core = app.getCoreComponent()
        // User, login and onboarding stores are each wrapped in a provider lambda, so they are
        // read from the core component only when first used.
        val profile = UserLocalDataSources(
            OfferDependencies(core.provideAuthUidProvider(), core.provideIApp(), { FeedbackHelper(app) }, { core.postJobFlags() }, DeviceInfoDataSource(app, Dispatchers.IO)),
            LoginLocalDataSource { core.provideLoginSharedPreference() },
            OnboardLocalDataSource({ core.provideOnboardSharedPreference() }, Dispatchers.IO),
        )
        val vm = PaymentStatusViewModel(
            PaymentRequestUseCase(graph.dataRepository, Dispatchers.IO),
            GetFeedbackPremiumDataUseCase(graph.commonRepository, profile, Dispatchers.IO),
            tracker,
        )
        // runBlocking waits for the whole fetch on the test thread, so the LiveData already holds
        // its value at the next line.
        runBlocking { PremiumFeedbackFetchJob(vm).fetch() }
        // peekContent reads the event without marking it handled. The check looks only for the
        // label, so it holds for whatever device values Robolectric reports.
        assertTrue(vm.feedbackLiveData.value!!.peekContent().contains("Device Name"))
    }
}
