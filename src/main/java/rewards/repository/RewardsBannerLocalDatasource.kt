/*
 * The rewards banner's local side: the analytics preferences that keep when the banners were last
 * fetched.
 */
package rewards.repository

import settings.AnalyticsTracker

class RewardsBannerLocalDatasource(val analyticsTracker: AnalyticsTracker)
