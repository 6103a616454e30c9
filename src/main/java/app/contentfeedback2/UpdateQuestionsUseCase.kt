/*
 * Refreshes the content feedback questions only when the remote-config file name differs from the
 * name last stored in the key-value table. On a mismatch it emits the results of a repository
 * built for that file. After each Success it stores the name, so later runs with the same name
 * emit nothing. The config name is read when execute runs, but the stored name is read only when
 * the flow is collected.
 */
package app.contentfeedback2

import android.util.Log
import app.data.feedback2.ContentFeedbackDataSources
import app.data.feedback2.ContentFeedbackRepositoryImpl
import app.domain.usecase.FlowUseCase
import timber.log.Timber
import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class UpdateQuestionsUseCase(
    private val contentFeedbackRepository: ContentFeedbackDataSources,
    private val contentFeedbackConfig: ContentFeedbackConfig,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Int>(coroutineDispatcher) {

    private val KEY_QUESTION_FILE_VERSION = "newsFeed_questionsFileName"

    override fun execute(parameters: Unit): Flow<Result<Int>> {
        val fileNameFromRemoteConfig = contentFeedbackConfig.remoteFileName
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "fileNameFromRemoteConfig $fileNameFromRemoteConfig")
        }
        return flow {
            // A missing entry yields null, which never equals the non-null config name, so the
            // first run always loads.
            val savedVersionFileName =
                contentFeedbackRepository.localDataSource.keyValueDao.getByKey(KEY_QUESTION_FILE_VERSION)?.value
            val flow =
                if (fileNameFromRemoteConfig != savedVersionFileName) {
                    ContentFeedbackRepositoryImpl(contentFeedbackRepository, fileNameFromRemoteConfig).asFlow()
                        .onEach { result ->
                            if (result is Result.Success) {
                                if (Timber.treeCount > 0) {
                                    Timber.log(Log.VERBOSE, null as Throwable?, "UpdateQuestionsUsecase : $fileNameFromRemoteConfig")
                                }
                                // The name is stored only on Success, so an Error or Loading
                                // result leaves the old name and the next run retries.
                                contentFeedbackRepository.localDataSource.keyValueDao.insert(
                                    StringKeyValuePair(
                                        KEY_QUESTION_FILE_VERSION, fileNameFromRemoteConfig
                                    )
                                )
                            }
                        }
                } else {
                    emptyFlow()
                }
            emitAll(flow)
        }
    }
}
