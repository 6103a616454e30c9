/*
 * Pins down how the use case base classes turn work into Result values. A SuspendUseCase wraps a
 * return in Success and a thrown exception in a logged Error, but a cancellation propagates. A
 * FlowUseCase ends its flow with an Error when the flow throws. ResultMediatorUseCase runs an
 * inner use case on the data of Success or SuccessAndLoading and keeps the wrapper kind. Error and
 * Loading pass through it unchanged.
 */
package app.domain.usecase

import app.network.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SuspendUseCaseTest {

    /**
     * Parses its parameter, so a non-numeric string makes execute throw NumberFormatException.
     */
    private class Parse : SuspendUseCase<String, Int>(Dispatchers.Default) {
        override suspend fun execute(param: String): Int = param.toInt()
    }

    private class Cancelled : SuspendUseCase<Unit, Unit>(Dispatchers.Default) {
        /**
         * Throws a CancellationException, which must reach the caller rather than become an Error.
         */
        override suspend fun execute(param: Unit) = throw CancellationException("stop")
    }

    private class Pages : FlowUseCase<Int, Int>(Dispatchers.Default) {
        override fun execute(param: Int): Flow<Result<Int>> = flow {
            emit(Result.Loading)
            emit(Result.Success(param))
            // Throws after two emissions, so collection shows Loading, then Success(3), then the
            // Error the base class appends.
            error("page $param broke")
        }
    }

    /**
     * Doubles the parsed number through an inner use case. For Success("4") the inner call gives
     * 8, which returns in the same wrapper kind as the input.
     */
    private class Doubled : ResultMediatorUseCase<String, Int>(object : SuspendUseCase<String, Int>(Dispatchers.Default) {
        override suspend fun execute(param: String): Int = param.toInt() * 2
    }, Dispatchers.Default)

    private val logged = mutableListOf<String?>()
    /**
     * Records only tags, so the test can check the tag an error is logged under.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += tag
        }
    }

    @Test
    fun aUseCaseWrapsItsValueAndTurnsAFailureIntoALoggedError() = runBlocking {
        // Planted for this test alone and uprooted in finally, since Timber's forest is global and
        // would otherwise keep the tree for later tests.
        Timber.plant(tree)
        try {
            assertEquals(7, (Parse()("7") as Result.Success).data)
            val error = Parse()("seven")
            assertTrue(error is Result.Error && error.exception is NumberFormatException)
            // Exactly one entry after one success and one failure, so only the failure was logged.
            assertEquals(listOf<String?>("core_exceptionnormal"), logged)
            assertTrue(runCatching { Cancelled()(Unit) }.exceptionOrNull() is CancellationException)
        } finally {
            Timber.uproot(tree)
        }
    }

    @Test
    fun aFlowUseCaseEndsWithAnErrorWhenItsFlowThrows() = runBlocking {
        val results = Pages().invoke(3).toList()
        assertEquals(Result.Loading, results[0])
        assertEquals(3, (results[1] as Result.Success).data)
        assertTrue(results[2] is Result.Error)
    }

    @Test
    fun theMediatorKeepsLoadingAndPassesErrorsThrough() = runBlocking {
        assertEquals(8, (Doubled()(Result.SuccessAndLoading("4")) as Result.SuccessAndLoading).data)
        assertEquals(8, (Doubled()(Result.Success("4")) as Result.Success).data)
        val failed = Result.Error("down", IllegalStateException())
        assertEquals("down", (Doubled()(failed) as Result.Error).message)
        assertEquals(Result.Loading, Doubled()(Result.Loading))
    }
}
