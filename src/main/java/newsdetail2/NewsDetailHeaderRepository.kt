/*
 * Wraps a NewsDetailDaoHolder and declares no methods of its own.
 */
package newsdetail2

import news.detail.NewsDetailDaoHolder

internal class NewsDetailHeaderRepository(
    private val newsDetailHeaderLocalDataSource: NewsDetailDaoHolder,
)
