/*
 * The article header's local source, as the article's image gallery and the component providers
 * name it: fetch gives the header stored with a story, as a Result flow (NewsDetailHeaderInfoFlow
 * over the story's stored row, kept up to date as the row changes).
 */
package newsdetail2

import news.detail.NewsDetailDaoHolder

class NewsDetailHeaderDataSource(private val newsDetailDaoHolder: NewsDetailDaoHolder) {
    internal fun fetch(newsId: Long): NewsDetailHeaderInfoFlow = NewsDetailHeaderInfoFlow(
        newsDetailDaoHolder.newsDetailDao.findByStoryId(newsId),
        NewsDetailHeaderRepository(newsDetailDaoHolder),
        newsId,
    )
}
