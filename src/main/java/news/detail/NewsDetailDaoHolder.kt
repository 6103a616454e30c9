/*
 * Holds a single NewsDetailDao reference as a read-only property.
 */
package news.detail

import newsdetail.NewsDetailDao

class NewsDetailDaoHolder(val newsDetailDao: NewsDetailDao)
