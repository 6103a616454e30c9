/*
 * Implements cache-then-network loading as a flow of Result values. asFlow emits Loading and reads
 * the first database value, then asks shouldFetch whether to fetch. If not, it streams the
 * database. If so, it fetches, processes the response on the default dispatcher, saves it and
 * streams the database again. On fetch failure it emits Error results that carry database values
 * when those values qualify. Subclasses supply fetch, process, save and load, and tune behaviour
 * through the open flags.
 */
package network.datasources

import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import app.core.logging.ExceptionLogger
import coroutines.CoroutinesModule
import app.di4.MembersInjector
import timber.log.Timber
import app.network.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// ResultType: Type for the Resource data in database.
// RequestType: Type for the response from network.

abstract class NetworkBoundResource<RequestType, ResultType>
{
    private val dispatcherProvider = DispatcherProvider()
    /**
     * Read on first use, not in the constructor: loadFromDb reads the subclass's own properties,
     * which are set only after this base constructor has run.
     */
    private val dbFlow: Flow<ResultType?> by lazy { loadFromDb() }

    init {
        // Injection must run before asFlow builds its flowOn, which reads ioDispatcher; if
        // ioDispatcher is unset at that point, an UninitializedPropertyAccessException is thrown.
        MembersInjector(CoroutinesModule()).injectMembers(dispatcherProvider)
    }

    private suspend fun emitAllFromDb(
        downstream: FlowCollector<Result<ResultType>>,
        flow: Flow<ResultType?>
    ) {
        // Each database value is mapped to Success, or to Error when null, and this call suspends
        // for as long as the database flow keeps emitting.
        flow.collect(MappingCollector(downstream))
    }

    private suspend fun emitFromNetworkResponse(
        downstream: FlowCollector<Result<ResultType>>,
        flow: Flow<ResultType?>
    )  {
        // runCatching also captures CancellationException, which is why the failure branch
        // rethrows it first.
        kotlin.runCatching { fetchFromNetwork() }
            .onSuccess { network ->
                val processedResponse = withContext(dispatcherProvider.defaultDispatcher) {
                    processResponse(network)
                }
                // Saving before streaming lets the database flow deliver the freshly stored data.
                saveCallResult(data = processedResponse)
                emitAllFromDb(downstream, flow)
            }
            .onFailure { throwable ->
                if (throwable is CancellationException) {
                    // Rethrowing keeps cancellation from being reported as a network failure.
                    throw throwable
                }
                // Throwables of type KotlinNullPointerException skip onFetchFailed but still lead to error emission
                // and logging.
                if (throwable !is kotlin.KotlinNullPointerException) {
                    onFetchFailed(throwable)
                }
                // This collects the database flow, so the logging below runs only after that flow
                // completes.
                emitOnNetworkFailure(downstream, flow, throwable)
                ExceptionLogger.logNormal("core_exception", "NetworkBoundResource process response", throwable)
            }
    }

    /**
     * The whole pipeline, including the database reads and the network call, runs on the injected
     * IO dispatcher.
     */
    fun asFlow(): Flow<Result<ResultType>> = flow{
        // emit loading and get data from local database
        emit(Result.Loading)
        // Only the first database value decides the fetch; later values arrive by collecting
        // dbFlow again.
        val initialValue = dbFlow.first()

        // decide whether to fetch new data
        if (!shouldFetch(initialValue)) {
            emitAllFromDb(downstream = this@flow, flow = dbFlow)
            return@flow
        }
        // For example, with the collection check on and the flag off, a non-empty list emits
        // SuccessAndLoading(list) while an empty list emits Loading. A failed emit is wrapped so
        // that the catch below can still run the network step; a cancelled collector is not.
        kotlin.runCatching {
            emit(
                when {
                    initialValue == null -> Result.Loading
                    !initialValue.isValidCollection() -> Result.Loading
                    !shouldEmitFromDbOnNetworkSuccessOnly() -> Result.SuccessAndLoading(initialValue)
                    else -> Result.Loading
                },
            )
        }.getOrElse { throw if (it is CancellationException) it else InitialResultFailedException(it) }

        // fetch from network and save into local database
        emitFromNetworkResponse(downstream = this, flow = dbFlow)
    }.catch { throwable ->
        if (throwable is InitialResultFailedException) {
            // The network step emits into the catch collector. Any other exception is logged and
            // ends the flow with an Error result; catch rethrows a cancelled collector's own.
            emitFromNetworkResponse(downstream = this, flow = dbFlow)
        }else {
            if (Timber.treeCount > 0) {
                Timber.tag("NetworkBoundResource process response asFlow").log(Log.ERROR, throwable, null)
            }
            emit(Result.Error(throwable))
        }
    }.flowOn(dispatcherProvider.ioDispatcher)

    /**
     * This is where we save the data from the network result into the database.
     */
    @WorkerThread
    abstract suspend fun saveCallResult(data: ResultType)

    /**
     * This should abstract the place where data from the network is processed before being stored in the database.
     */
    @WorkerThread
    abstract suspend fun processResponse(response: RequestType): ResultType


    /**
     * It fetches data from the network and returns RequestType.
     */
    @MainThread
    abstract suspend fun fetchFromNetwork(): RequestType

    /**
     * This is called to load the ResultType from the local DB and is returned as a Flow.
     * This will be used by the asFlow method to emit the ResultType.
     */
    @MainThread
    abstract fun loadFromDb(): Flow<ResultType?>

    /**
     * This is called to determine whether we should fetch data from the network or not and is to
     * be implemented by the developer.
     * This will be used by the asFlow method.
     */
    @MainThread
    abstract suspend fun shouldFetch(data: ResultType?): Boolean

    /**
     * Returns false only when the collection check is enabled and the data is not a non-empty collection.
     */
    @Suppress("UNCHECKED_CAST")
    @MainThread
    internal fun ResultType.isValidCollection(): Boolean {
        // With checkForCollection false, any value passes. With it true, an empty list and a
        // non-collection value both fail, and a non-empty list passes.
        return if (!checkForCollection()) true else (this as? Collection<*>)?.isNotEmpty() ?: false
    }

    /**
     * The default implementation only logs, as an error, when a logging tree is installed.
     */
    open fun onFetchFailed(throwable: Throwable) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.ERROR, null as Throwable?, throwable.toString())
        }
    }

    /**
     * ResultType is not checked for Collection by default.
     * You can override this function and make it return true to check it.
     */
    @MainThread
    open fun checkForCollection(): Boolean {
        return false
    }

    /**
     * Returns whether we should emit the [ResultType] from the local database when the [fetchFromNetwork] succeeds.
     */
    @MainThread
    open fun shouldEmitFromDbOnNetworkSuccessOnly(): Boolean {
        return false
    }

    private suspend fun emitOnNetworkFailure(
        downstream: FlowCollector<Result<ResultType>>,
        flow: Flow<ResultType?>,
        throwable: Throwable
    ) {
        // With the flag set, a failure yields a single Error without data, and the database is not
        // read.
        if (shouldEmitFromDbOnNetworkSuccessOnly()) {
            downstream.emit(Result.Error(throwable))
            return
        }
        flow.collect(
            object : FlowCollector<ResultType?> {
                override suspend fun emit(value: ResultType?) {
                    // A non-null valid value, such as a non-empty list, is attached as the error's
                    // data. A null value, or an empty list under the check, gives a bare Error.
                    val newValue = if (value != null && value.isValidCollection()) {
                        Result.Error(throwable = throwable, data = value)
                    } else {
                        Result.Error(throwable)
                    }
                    downstream.emit(newValue)
                }
            },
        )
    }

}
