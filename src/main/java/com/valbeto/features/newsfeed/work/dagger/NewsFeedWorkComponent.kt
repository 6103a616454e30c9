/*
 * The graph that the generated DaggerNewsFeedWorkComponent builds; it injects the NewsFeedSyncWorker.
 */
package com.valbeto.features.newsfeed.work.dagger

import com.valbeto.features.newsfeed.work.NewsFeedSyncWorker

interface NewsFeedWorkComponent {
    fun inject(worker: NewsFeedSyncWorker)
}
