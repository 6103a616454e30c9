/*
 * Wraps the FeedCategoryVisitedHolder used as the login data reset source.
 */
package app.repo

import app.factory.FeedCategoryVisitedHolder

class LoginResetHolder(
    val loginDataResetLocalDataSource: FeedCategoryVisitedHolder,
)
