/*
 * Runs ReferralRewardsValidationUseCase over a real ReferralRepository whose API is an in-process
 * fake returning a chosen answer or throwing. Each call to the fake records the msisdn and link it
 * was sent. Onboarding preferences hold the stored referral link, which the clear use case removes
 * on a valid award. Each test checks the final response the flow emits and what is left in those
 * preferences.
 */
package app.providers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.login3.LoginLocalDataSource
import app.login3.LoginSharedPreferences
import app.network.result.Result
import app.referral.ReferralApiHolder
import app.referral.ReferralValidationApi
import app.referral.repository.ReferralRepository
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.CtaData
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralGetBranchUrlFallbackRequestDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralGetBranchUrlFallbackResponseDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralValidationRequestDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralValidationResponseDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralValidationResponseResult
import com.valbeto.libraries.actions.ActionTarget
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The referral check's rules: what each server answer becomes, and when the stored link is cleared. */
@RunWith(RobolectricTestRunner::class)
class ReferralRewardsValidationUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shared by the fake onboarding source and the assertions, so the link the use case clears is
     * the one the test reads.
     */
    private val onboarding = UserPreferences(app)
    /**
     * One entry per validation call, holding the msisdn and the link URL.
     */
    private val sent = mutableListOf<Pair<String?, String>>()

    private fun useCaseAnswering(answer: () -> ReferralValidationResponseResult): ReferralRewardsValidationUseCase {
        val api = object : ReferralValidationApi {
            override suspend fun getCheckReferralValidation(msisdn: String?, request: ReferralValidationRequestDTO): ReferralValidationResponseDTO {
                // Calls answer after recording, so a throwing answer is still recorded as sent.
                sent += msisdn to request.url
                return ReferralValidationResponseDTO(answer())
            }
            // The fallback call always answers false, and these tests never depend on it.
            override suspend fun getBranchUrlFallback(request: ReferralGetBranchUrlFallbackRequestDTO) =
                ReferralGetBranchUrlFallbackResponseDTO(false)
        }
        val onboardLocal = OnboardLocalDataSource(Lazy { onboarding }, Dispatchers.IO)
        // A fixed msisdn, so the recorded request can be compared exactly.
        val login = LoginSharedPreferences(app).apply { msisdn = "9876543210" }
        val repository = ReferralRepository(ReferralApiHolder(api), LoginLocalDataSource(Lazy { login }), onboardLocal)
        // The clear use case shares the same onboarding source, so clearing shows in onboarding.
        return ReferralRewardsValidationUseCase(repository, Dispatchers.IO, ClearReferralValidationDataUseCase(onboardLocal, Dispatchers.IO))
    }

    /** The answer the screen acts on: the last one, after the empty one the loading state gives. */
    private fun run(useCase: ReferralRewardsValidationUseCase) = runBlocking {
        // The single response is put in a list, so a mismatch prints the whole value.
        listOf((useCase("https://link.example/r/abc").toList().last() as Result.Success).data)
    }

    @Test
    fun awardWithActionOpensItAndClearsTheStoredLink() {
        onboarding.branchReferralLink = "https://link.example/r/abc"
        // A status-1 answer that carries an action, and it becomes an actionable response.
        val answer = ReferralValidationResponseResult(1, "scratchcard", "1", "ok", CtaData("Open", "dbapp://rewards", "app_native"))

        val responses = run(useCaseAnswering { answer })

        assertEquals(listOf(ReferralResponse.ReferralActionableResponse("dbapp://rewards", ActionTarget.APP_NATIVE, "scratchcard")), responses)
        // Exactly one call, with the login's msisdn and the link passed to the use case.
        assertEquals(listOf<Pair<String?, String>>("9876543210" to "https://link.example/r/abc"), sent)
        // A valid award clears the stored link and marks the install as coming through a valid
        // link.
        assertNull(onboarding.branchReferralLink)
        assertEquals("1", onboarding.referralInstallViaValidLink)
    }

    @Test
    fun refusalShowsTheServersMessageAndKeepsTheLink() {
        onboarding.branchReferralLink = "https://link.example/r/abc"

        // A status-3 refusal without an action becomes a message response with the server's text.
        val responses = run(useCaseAnswering { ReferralValidationResponseResult(3, "scratchcard", null, "Already used") })

        assertEquals(listOf(ReferralResponse.ReferralMessageResponse(3, "Already used", "scratchcard")), responses)
        // A refusal leaves the stored link in place.
        assertEquals("https://link.example/r/abc", onboarding.branchReferralLink)
    }

    @Test
    fun failedCallBecomesAMessageWithStatusMinusOne() {
        // The IOException comes from inside the API call, and the use case turns it into a result
        // instead of failing the flow.
        val responses = run(useCaseAnswering { throw java.io.IOException("no network") })

        // A failed call gives status -1 with an empty message and no type.
        assertEquals(listOf(ReferralResponse.ReferralMessageResponse(-1, "", null)), responses)
    }
}
