/*
 * Turns a stream of stored news-detail rows into a stream of parsed header results for one
 * article. Collecting this flow collects the upstream and sends each row through a private
 * collector. That collector decodes the row's JSON header text and emits either Success with the
 * header or Error. Each upstream emission produces exactly one result, so repeated or updated rows
 * emit again.
 */
package newsdetail2

import com.valbeto.features.mediapreview.data.NewsDetailHeader
import com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity
import app.network.result.DataNotFoundException
import app.network.result.Result
import json2.JsonConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

internal class NewsDetailHeaderInfoFlow(
    private val upstream: Flow<NewsDetailEntity?>,
    private val dataSource: NewsDetailHeaderRepository,
    private val newsId: Long,
) : Flow<Result<NewsDetailHeader>> {

    override suspend fun collect(collector: FlowCollector<Result<NewsDetailHeader>>) {
        upstream.collect(
            NewsDetailHeaderCollector(
                collector = collector,
                dataSource = dataSource,
                newsId = newsId
            )
        )
    }

    private class NewsDetailHeaderCollector(
        private val collector: FlowCollector<Result<NewsDetailHeader>>,
        dataSource: NewsDetailHeaderRepository,
        private val newsId: Long,
    ) : FlowCollector<NewsDetailEntity?> {
        /**
         * A null row and a row with a null header both produce Error with a DataNotFoundException
         * that names newsId. Header text that fails to decode makes decodeFromString throw, which
         * ends collection instead of emitting Error.
         */
        override suspend fun emit(value: NewsDetailEntity?) {
            val header = value?.header?.let {
                JsonConfig.json.decodeFromString<NewsDetailHeader>(it)
            }
            when (header) {
                null -> collector.emit(value = Result.Error(DataNotFoundException("No header info found for $newsId")))
                else -> collector.emit(value = Result.Success(header))
            }
        }
    }

}
