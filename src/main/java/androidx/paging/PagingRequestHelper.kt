/*
 * The app's helper for the network side of a paged list (kept in the androidx.paging package with
 * the app's other paging helpers): it runs at most one request of each type (initial, before,
 * after) at a time, remembers the last failed request of each type so retryAllFailed can run it
 * again on the retry executor, and tells its listeners the status of every type after each change.
 * A request's callback must record exactly one success or failure.
 */
package androidx.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class PagingRequestHelper(private val retryService: Executor) {

    enum class RequestType { INITIAL, BEFORE, AFTER }

    enum class Status { RUNNING, SUCCESS, FAILED }

    interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    fun interface Request {
        fun run(callback: Callback)

        class Callback internal constructor(
            private val helper: PagingRequestHelper,
            private val type: RequestType,
            private val request: Request,
        ) {
            private val recorded = AtomicBoolean()

            fun recordSuccess() = record(null)

            fun recordFailure(throwable: Throwable) = record(throwable)

            private fun record(throwable: Throwable?) {
                check(recorded.compareAndSet(false, true)) { "already recorded" }
                helper.finish(type, request, throwable)
            }
        }
    }

    class StatusReport internal constructor(
        private val statuses: Map<RequestType, Status>,
        private val errors: Map<RequestType, Throwable>,
    ) {
        fun statusOf(type: RequestType): Status = statuses.getValue(type)

        fun hasRunning(): Boolean = statuses.values.any { it == Status.RUNNING }

        fun hasError(): Boolean = statuses.values.any { it == Status.FAILED }

        fun getErrorFor(type: RequestType): Throwable? = errors[type]

        override fun toString(): String = "StatusReport($statuses, $errors)"
    }

    private val lock = Any()
    private val statuses = RequestType.values().associateWith { Status.SUCCESS }.toMutableMap()
    private val running = mutableSetOf<RequestType>()
    private val failed = mutableMapOf<RequestType, Pair<Request, Throwable>>()
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

    /** Runs the request on the calling thread unless one of its type is running; returns whether it ran. */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report = synchronized(lock) {
            if (type in running) return false
            running += type
            failed.remove(type)
            statuses[type] = Status.RUNNING
            report()
        }
        dispatch(report)
        request.run(Request.Callback(this, type, request))
        return true
    }

    /** Runs again, on the retry executor, the last failed request of each type; returns whether any was. */
    fun retryAllFailed(): Boolean {
        val toRetry = synchronized(lock) { failed.entries.map { it.key to it.value.first }.also { failed.clear() } }
        toRetry.forEach { (type, request) -> retryService.execute { runIfNotRunning(type, request) } }
        return toRetry.isNotEmpty()
    }

    private fun finish(type: RequestType, request: Request, throwable: Throwable?) {
        val report = synchronized(lock) {
            running -= type
            if (throwable == null) {
                statuses[type] = Status.SUCCESS
            } else {
                statuses[type] = Status.FAILED
                failed[type] = request to throwable
            }
            report()
        }
        dispatch(report)
    }

    private fun report() = StatusReport(statuses.toMap(), failed.mapValues { it.value.second })

    private fun dispatch(report: StatusReport) = listeners.forEach { it.onStatusChange(report) }
}
