/*
 * Decides whether the news feed should show a notification-permission prompt, and emits
 * Result.Success with either a prompt or the DUMMY_NOTIFICATION_BANNER_PROMPT marker. execute
 * combines the not-dismissed banner flow for an id with the stored widget flow. Only when both
 * resolve to their dummy values does it check notification permission. A granted permission is
 * recorded in the prompt repository, which later lets a missing permission be classed as
 * RESCINDED. Otherwise the matching stored prompt is gated by its enabled flag and by session
 * counts from the repository and the app session props.
 */
package com.valbeto.features.newsfeed.banner.domain

import android.os.Build
import android.util.Log
import tracking.dedupe.IdDeduper as NewsFeedAppSessionProps
import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository
import com.valbeto.features.newsfeed.banner.data.repository.NotificationBannerPromptRepository
import com.valbeto.features.newsfeed.banner.utils.NotificationBannerUtils
import contenttype.ContentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import app.network.result.Result
import app.update.getOrNull
import app.domain.usecase.FlowUseCase
import app.widget.WidgetMapper

class NotificationBannerPromptUseCase(
    private val bannerRepository: BannerRepository,
    private val widgetRepository: WidgetMapper,
    private val notificationBannerPromptRepository: NotificationBannerPromptRepository,
    private val notificationBannerUtils: NotificationBannerUtils,
    private val newsFeedAppSessionProps: NewsFeedAppSessionProps,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, NotificationBannerPrompt>(dispatcher) {

    /**
     * combine re-runs the lambda whenever either source emits, using the latest value of the
     * other, so the decision is recomputed on every banner or widget change.
     */
    override fun execute(id: Long): Flow<Result<NotificationBannerPrompt>> = combine(
        bannerRepository.getNotDismissedBanners(id),
        widgetRepository.widgetLocalDataSource.let { source ->
            source.widgetInfoDao.getWidgetsForAppVersion(source.appInfo.versionCode().toLong())
        }
    ) { banners, widgets ->
        val selectedBanner = banners.getOrNull()?.firstOrNull()?.banner ?: Banner.dummyBanner
        // Only the first stored widget is parsed; an empty list gives ContentType.dummy.
        val selectedWidget = widgets.firstOrNull()?.let {
            widgetRepository.parseWidget(it)
        } ?: ContentType.dummy
        // The logger-count check avoids building the log string when nothing would record it.
        if (Timber.treeCount > 0) {
            Timber.log(
                3,
                null as Throwable?,
                "Notification-Banner-Prompt:  Banner-> ${selectedBanner == Banner.dummyBanner}  - Widget->  ${selectedWidget == ContentType.dummy} "
            )
        }
        val notificationBannerPrompt = when {
            // A real banner or widget always wins: the permission prompt is considered only when
            // neither is present.
            selectedBanner == Banner.dummyBanner && selectedWidget == ContentType.dummy -> {
                val notificationPermissionStatus = checkNotificationPermissionStatus()
                when (notificationPermissionStatus) {
                    NotificationPermissionStatus.GRANTED -> {
                        // Recording the grant is what lets a later loss of permission on API 33
                        // and above be reported as RESCINDED instead of NEVER_GIVEN.
                        notificationBannerPromptRepository.markNotificationPermissionGranted()
                        NotificationBannerPrompt.DUMMY_NOTIFICATION_BANNER_PROMPT
                    }
                    NotificationPermissionStatus.NEVER_GIVEN,
                    NotificationPermissionStatus.RESCINDED -> {
                        getNotificationBannerPromptWhilePermissionNotGranted(notificationPermissionStatus)
                    }
                }
            }
            else -> NotificationBannerPrompt.DUMMY_NOTIFICATION_BANNER_PROMPT
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "Notification-Banner-Prompt:  BannerPrompt-> $notificationBannerPrompt")
        }
        Result.Success(notificationBannerPrompt)
    }

    /**
     * On API 33 and above, granted gives GRANTED; not granted but previously recorded as granted
     * gives RESCINDED; otherwise it gives NEVER_GIVEN. Below API 33 a missing permission is always
     * RESCINDED, so NEVER_GIVEN is never returned there.
     */
    private fun checkNotificationPermissionStatus(): NotificationPermissionStatus {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> when {
                notificationBannerUtils.isNotificationPermissionGranted(
                    true
                ) -> NotificationPermissionStatus.GRANTED
                notificationBannerPromptRepository.notificationPermissionGranted ->
                    NotificationPermissionStatus.RESCINDED
                else -> NotificationPermissionStatus.NEVER_GIVEN
            }
            else -> when {
                notificationBannerUtils.isNotificationPermissionGranted(false) -> {
                    NotificationPermissionStatus.GRANTED
                }
                else -> NotificationPermissionStatus.RESCINDED
            }
        }
    }

    /**
     * Picks the stored prompt for the status and returns it only when it is enabled and the
     * session rules allow it, else the dummy prompt.
     */
    private fun getNotificationBannerPromptWhilePermissionNotGranted(
        notificationPermissionStatus: NotificationPermissionStatus
    ): NotificationBannerPrompt {
        var notificationBannerPromptValue =
            (
                when (notificationPermissionStatus) {
                    NotificationPermissionStatus.RESCINDED -> notificationBannerPromptRepository.rescindedNotificationBannerPrompt
                    else -> notificationBannerPromptRepository.neverGivenNotificationBannerPrompt
                }
                )
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "Notification-Banner-Prompt:  localNotificationBanner-> $notificationBannerPromptValue")
        }
        // The logged shown count is the stored banner session count plus the prompt's
        // sessionCount, the same threshold the eligibility check uses.
        if (Timber.treeCount > 0) {
            Timber.log(
                3,
                null as Throwable?,
                "Notification-Banner-Prompt:  Shown Session Count-> ${
                notificationBannerPromptRepository.bannerSessionCount + notificationBannerPromptValue.sessionCount
                }"
            )
        }
        notificationBannerPromptValue = if (notificationBannerPromptValue.isEnabled) {
            val appSessionCount = notificationBannerPromptRepository.appSessionCount
            // When the stored banner session count is zero, the current app session count is
            // passed to setNotificationShownSessionCount before the eligibility checks run.
            if (notificationBannerPromptRepository
                .bannerSessionCount == 0L
            ) {
                notificationBannerPromptRepository.setNotificationShownSessionCount(appSessionCount)
            }
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "Notification-Banner-Prompt:  AppSession Count-> $appSessionCount")
            }
            // The prompt is hidden only if both checks fail. Example: a banner session count of 5
            // and a prompt sessionCount of 3 give a threshold of 8. At app session 7 the result is
            // the dummy unless notificationSession already equals 7, and from session 8 on the
            // prompt is returned.
            if (!ifAlreadyNotificationSessionSetInThisSession(appSessionCount) &&
                !ifCurrentAppSessionEligibleToShowBanner(
                    appSessionCount,
                    notificationBannerPromptValue.sessionCount
                )
            ) {
                NotificationBannerPrompt.DUMMY_NOTIFICATION_BANNER_PROMPT
            } else {
                notificationBannerPromptValue
            }
        } else {
            // A disabled prompt is never shown, whatever the session counts.
            NotificationBannerPrompt.DUMMY_NOTIFICATION_BANNER_PROMPT
        }
        return notificationBannerPromptValue
    }

    /**
     * True when newsFeedAppSessionProps.notificationSession already holds this app session count,
     * which keeps the prompt available while that count is unchanged.
     */
    private fun ifAlreadyNotificationSessionSetInThisSession(appSessionCount: Long) =
        newsFeedAppSessionProps.lastTimestamp == appSessionCount

    /**
     * Eligible once the app session count reaches the stored banner session count plus
     * sessionCount; the stored count is re-read from the repository on each call.
     */
    private fun ifCurrentAppSessionEligibleToShowBanner(appSessionCount: Long, sessionCount: Int) =
        (
            appSessionCount >=
                notificationBannerPromptRepository.bannerSessionCount +
                sessionCount
            )
}
