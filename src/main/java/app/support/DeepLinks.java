/*
 * Holds the app's setting keys and two attribute-id arrays as static constants, plus converters
 * that turn stored entities, image transforms and serialized keys into the objects other code
 * consumes. The same class also implements several interfaces. One method resolves a hostname to
 * every address the system lookup returns, and another shortens stack traces by collapsing
 * repeated runs of frames. The rest hand back fixed or delegated values. All static state,
 * including two shared instances, is built once in the static initializer, so no setup call is
 * needed before use.
 */
package app.support;

import app.core.logging.ExceptionLogger;
import app.deeplink6.DeepLinkUtils;
import app.deeplink6.Openable;
import app.notification3.StickyNotificationInfo;
import app.preferences.keys.PrefKey;
import app.serialization2.TypedSerializerKey;
import app.update.ResultUnwrapper;
import com.valbeto.features.login.data.sources.remote.CountryCodeData;
import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity;
import com.valbeto.notification.model.StickyNotificationInfoEntity;
import image.transform.ImageTransform;
import kotlin.NoWhenBranchMatchedException;
import qo.w9_2;
import migration.MigrationHolder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements five interfaces at once and declares no instance fields, so every instance behaves
 * the same and each overridden method below serves one of those interfaces.
 */
public final class DeepLinks implements pr.b_2, wo.e_2, wo.m2_2, okhttp3.Dns {
    /**
     * Entries must stay in this order, because an index into the array picks the attribute. For
     * example, index 4 is spi_dotSize and index 11 is spi_visibleDotThreshold.
     */
    public static final int[] spiDotAttrs;
    public static final PrefKey.IntKey notTrayLimitKey;
    public static final PrefKey.LongKey collapsedShareIconKey;
    public static final PrefKey.LongKey articleShareNudgeTimeSpentKey;
    public static final PrefKey.LongKey articleShareNudgeScrollDepthKey;
    public static final PrefKey.LongKey impressionLogMinVisibleTimeKey;
    public static final PrefKey.LongKey autostartNextSessionDaysKey;
    public static final PrefKey.LongKey newsFeedLiveblogPrefetchThresholdKey;
    public static final PrefKey.LongKey deprioritizedVideoWatchedDurationThresholdKey;
    public static final PrefKey.IntKey notDbLimitKey;
    public static final PrefKey.LongKey autostartDisplayCountKey;
    public static final PrefKey.LongKey blogAutoRefreshThresholdKey;
    public static final PrefKey.IntKey configIntervalMinKey;
    public static final PrefKey.IntKey referralLinkFetchTrySessionCountKey;
    public static final PrefKey.IntKey deprioritizedArticleReadScrollPercentageKey;
    public static final PrefKey.LongKey nonSubscribedVideoThresholdKey;
    public static final PrefKey.BooleanPrefKey videoIconPositionFlagKey;
    public static final PrefKey.LongKey nextArticleRefreshThresholdKey;
    public static final PrefKey.LongKey inAppUpdateIntervalInDaysKey;
    public static final PrefKey.LongKey videoFeedPrefetchThresholdKey;
    public static final PrefKey.LongKey newsFeedPrefetchThresholdKey;
    public static final PrefKey.StringKey socialDbAppUrlKey;
    public static final PrefKey.IntKey countryCodeVersionKey;
    public static final PrefKey.StringKey notificationBannerRescindedJsonKey;
    public static final PrefKey.IntKey imageStoryAutoTimerKey;
    public static final PrefKey.LongKey notificationTrackingBatchHoursKey;
    public static final PrefKey.ImpressionHeightKey impressionHeightKey;
    public static final PrefKey.StringKey dbAppUrlKey;
    public static final PrefKey.StringKey activityFeedFriendCommentKey;
    public static final PrefKey.BooleanPrefKey notificationOldTrackingEnableKey;
    public static final PrefKey.LongKey videoFeedAutoRefreshThresholdKey;
    public static final PrefKey.StringKey newsShareEmailSubjectKey;
    public static final PrefKey.BooleanPrefKey shareSmartUrlKey;
    public static final PrefKey.BooleanPrefKey homeHideVideoTabKey;
    public static final PrefKey.IntKey epaperBelveVanVersionKey;
    public static final PrefKey.StringKey contentFeedbackQuestionsFileKey;
    public static final PrefKey.StringKey shareWatermarkTitleKey;
    public static final PrefKey.LongKey prilaViaIntervalInDaysKey;
    public static final PrefKey.LongKey autostartFirstSessionMinutesKey;
    public static final PrefKey.StringKey inviteFriendSubjectKey;
    public static final PrefKey.StringKey seriesShareTemplateKey;
    public static final PrefKey.BooleanPrefKey deprioritizeContentEnableKey;
    public static final PrefKey.StringKey inAppUpdateTypeKey;
    public static final PrefKey.LongKey newsFeedAutoRefreshThresholdKey;
    public static final PrefKey.StringKey shareAppTemplateKey;
    public static final PrefKey.IntKey notificationTrackingBatchCountKey;
    public static final PrefKey.StringKey imageShareWithoutStoryTemplateKey;
    public static final PrefKey.LongKey notificationAutoRefreshTimeKey;
    public static final PrefKey.BooleanPrefKey hideNewspaperSubscriptionKey;
    public static final PrefKey.StringKey activityFeedFriendLikeKey;
    public static final PrefKey.LongKey notificationsSystemTrackThresholdKey;
    public static final PrefKey.StringKey newsShareTemplateKey;
    /**
     * Index 0 is progressBackgroundColor, 1 is progressColor and 2 is progressCount.
     */
    public static final int[] progressAttrs;
    public static final PrefKey.BooleanPrefKey isRewardEnableKey;
    public static final PrefKey.StringKey autostartFileKey;
    public static final PrefKey.StringKey epaperShareTemplateKey;
    public static final PrefKey.StringKey socialInviteFriendsTemplateKey;
    public static final PrefKey.StringKey shareWatermarkSubtitleKey;
    public static final PrefKey.StringKey notificationBannerNeverJsonKey;
    public static final PrefKey.StringKey inviteFriendsTemplateKey;
    public static final DeepLinks instance;
    public static final DeepLinks secondaryInstance;
    public static final ResultUnwrapper notificationDispatcher;
    public static final MigrationHolder bufferPool;

    static {
        spiDotAttrs = new int[] {
                com.bhaskar.divyamarathi.R.attr.spi_dotColor,
                com.bhaskar.divyamarathi.R.attr.spi_dotMinimumSize,
                com.bhaskar.divyamarathi.R.attr.spi_dotSelectedColor,
                com.bhaskar.divyamarathi.R.attr.spi_dotSelectedSize,
                com.bhaskar.divyamarathi.R.attr.spi_dotSize,
                com.bhaskar.divyamarathi.R.attr.spi_dotSpacing,
                com.bhaskar.divyamarathi.R.attr.spi_firstDotDrawable,
                com.bhaskar.divyamarathi.R.attr.spi_lastDotDrawable,
                com.bhaskar.divyamarathi.R.attr.spi_looped,
                com.bhaskar.divyamarathi.R.attr.spi_orientation,
                com.bhaskar.divyamarathi.R.attr.spi_visibleDotCount,
                com.bhaskar.divyamarathi.R.attr.spi_visibleDotThreshold
        };
        progressAttrs = new int[] {
                com.bhaskar.divyamarathi.R.attr.progressBackgroundColor,
                com.bhaskar.divyamarathi.R.attr.progressColor,
                com.bhaskar.divyamarathi.R.attr.progressCount};
        // Each key is known by the literal passed in, and the field name and literal often differ:
        // notTrayLimitKey uses "notTrayLmt" and notDbLimitKey uses "notDbLmt". Search by literal
        // when tracing a setting.
        notTrayLimitKey = new PrefKey.IntKey("notTrayLmt");
        notDbLimitKey = new PrefKey.IntKey("notDbLmt");
        dbAppUrlKey = new PrefKey.StringKey("dbAppUrl");
        socialDbAppUrlKey = new PrefKey.StringKey("social_dbAppUrl");
        newsShareTemplateKey = new PrefKey.StringKey("newsShareTemplate");
        newsShareEmailSubjectKey = new PrefKey.StringKey("newsShareEmailSubject");
        epaperShareTemplateKey = new PrefKey.StringKey("epaperShareTemplate");
        inviteFriendsTemplateKey = new PrefKey.StringKey("inviteFriendsTemplate");
        socialInviteFriendsTemplateKey = new PrefKey.StringKey("social_inviteFriendsTemplate");
        shareAppTemplateKey = new PrefKey.StringKey("shareAppTemplate");
        inviteFriendSubjectKey = new PrefKey.StringKey("inviteFriendSubject");
        // Units appear only in the literal's suffix. Most thresholds are InMin,
        // blog_autoRefreshThresholdInSec is seconds, nonSubscribedVideoThresholdInMillis and
        // impression_log_min_visible_time_ms are milliseconds, and the deprioritized video key is
        // in_sec. Convert before comparing one threshold with another.
        newsFeedPrefetchThresholdKey = new PrefKey.LongKey("newsFeed_prefetchThresholdInMin");
        newsFeedAutoRefreshThresholdKey = new PrefKey.LongKey("newsFeed_autoRefreshThresholdInMin");
        videoFeedPrefetchThresholdKey = new PrefKey.LongKey("videoFeed_prefetchThresholdInMin");
        videoFeedAutoRefreshThresholdKey = new PrefKey.LongKey("videoFeed_autoRefreshThresholdInMin");
        epaperBelveVanVersionKey = new PrefKey.IntKey("epaperBelveVanVersion");
        inAppUpdateTypeKey = new PrefKey.StringKey("inAppUpdate_type");
        inAppUpdateIntervalInDaysKey = new PrefKey.LongKey("inAppUpdate_intervalInDays");
        homeHideVideoTabKey = new PrefKey.BooleanPrefKey("home_hideVideoTab");
        nextArticleRefreshThresholdKey = new PrefKey.LongKey("nextArticle_refreshThresholdInMin");
        contentFeedbackQuestionsFileKey = new PrefKey.StringKey("contentFeedback_questionsFile");
        autostartFileKey = new PrefKey.StringKey("autostart_file");
        autostartFirstSessionMinutesKey = new PrefKey.LongKey("autostart_firstSessionMinutes");
        autostartDisplayCountKey = new PrefKey.LongKey("autostart_displayCount");
        autostartNextSessionDaysKey = new PrefKey.LongKey("autostart_nextSessionDays");
        notificationsSystemTrackThresholdKey = new PrefKey.LongKey("notifications_systemNotifTrackThreshold");
        prilaViaIntervalInDaysKey = new PrefKey.LongKey("prilaVia_intervalInDays");
        collapsedShareIconKey = new PrefKey.LongKey("notification_collapsedShareIcon");
        shareSmartUrlKey = new PrefKey.BooleanPrefKey("share_smartUrl");
        shareWatermarkTitleKey = new PrefKey.StringKey("share_watermarkTitle");
        shareWatermarkSubtitleKey = new PrefKey.StringKey("share_watermarkSubtitle");
        activityFeedFriendCommentKey = new PrefKey.StringKey("activityFeed_friend_comment");
        activityFeedFriendLikeKey = new PrefKey.StringKey("activityFeed_friend_like");
        articleShareNudgeTimeSpentKey = new PrefKey.LongKey("article_share_nudge_time_spent");
        articleShareNudgeScrollDepthKey = new PrefKey.LongKey("article_share_nudge_scroll_depth");
        // This is the only key built without a literal, so whatever name it uses is fixed inside
        // ImpressionHeightKey rather than in this list.
        impressionHeightKey = new PrefKey.ImpressionHeightKey();
        impressionLogMinVisibleTimeKey = new PrefKey.LongKey("impression_log_min_visible_time_ms");
        configIntervalMinKey = new PrefKey.IntKey("config_interval_min");
        notificationAutoRefreshTimeKey = new PrefKey.LongKey("notification_autoRefreshTimeInMin");
        hideNewspaperSubscriptionKey = new PrefKey.BooleanPrefKey("hide_newspaper_subscription");
        isRewardEnableKey = new PrefKey.BooleanPrefKey("isRewardEnable");
        referralLinkFetchTrySessionCountKey = new PrefKey.IntKey("referralLinkFetchTrySessionCount");
        countryCodeVersionKey = new PrefKey.IntKey("countryCodeVersion");
        nonSubscribedVideoThresholdKey = new PrefKey.LongKey("nonSubscribedVideoThresholdInMillis");
        videoIconPositionFlagKey = new PrefKey.BooleanPrefKey("news_videoIconPositionFlag");
        deprioritizeContentEnableKey = new PrefKey.BooleanPrefKey("deprioritize_content_enable");
        deprioritizedArticleReadScrollPercentageKey = new PrefKey.IntKey("deprioritized_article_read_scroll_percentage");
        deprioritizedVideoWatchedDurationThresholdKey = new PrefKey.LongKey("deprioritized_video_watched_duration_threshold_in_sec");
        seriesShareTemplateKey = new PrefKey.StringKey("seriesShareTemplate");
        imageShareWithoutStoryTemplateKey = new PrefKey.StringKey("videoGallery_imageShareWithoutStoryTemplate");
        imageStoryAutoTimerKey = new PrefKey.IntKey("image_story_auto_timer");
        notificationBannerNeverJsonKey = new PrefKey.StringKey("notification_banner_never_json");
        notificationBannerRescindedJsonKey = new PrefKey.StringKey("notification_banner_rescinded_json");
        notificationTrackingBatchCountKey = new PrefKey.IntKey("notification_tracking_batch_count");
        notificationTrackingBatchHoursKey = new PrefKey.LongKey("notification_tracking_batch_hours");
        notificationOldTrackingEnableKey = new PrefKey.BooleanPrefKey("notification_old_tracking_enable");
        newsFeedLiveblogPrefetchThresholdKey = new PrefKey.LongKey("newsFeed_liveblog_prefetchThresholdInMin");
        blogAutoRefreshThresholdKey = new PrefKey.LongKey("blog_autoRefreshThresholdInSec");
        // The two instances are separate objects, but with no instance state they are
        // interchangeable.
        instance = new DeepLinks();
        secondaryInstance = new DeepLinks();
        notificationDispatcher = new ResultUnwrapper();
        bufferPool = new MigrationHolder(8);
    }

    /**
     * Code and name are copied straight from the entity. Only the third value is derived, from
     * baseUrl, the entity's imgSuffix and the literal ".png".
     */
    public static final CountryCodeData toCountryCodeData(CountryCodeEntity entity, String baseUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        return new CountryCodeData(entity.countryCode,entity.countryName,
                android.support.v4.media.j_2.a(baseUrl,entity.imgSuffix,".png"));
    }
    /**
     * The four singleton transforms are matched by equality and the three parameterized ones by
     * type. Only RoundedCorner forwards a value, its radius. Any transform not listed here throws
     * NoWhenBranchMatchedException, so a new ImageTransform subtype needs its own branch.
     */
    public static final com.bumptech.glide.load.resource.bitmap.BitmapTransformation toShareHandler(ImageTransform transform) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(transform,ImageTransform.CenterCrop.INSTANCE))
            return new com.bumptech.glide.load.resource.bitmap.CenterCrop();
        else if (kotlin.jvm.internal.Intrinsics.areEqual(transform,ImageTransform.FitCenter.INSTANCE))
            return new com.bumptech.glide.load.resource.bitmap.FitCenter();
        else if (kotlin.jvm.internal.Intrinsics.areEqual(transform,ImageTransform.CircleCrop.INSTANCE))
            return new com.bumptech.glide.load.resource.bitmap.CircleCrop();
        else if (kotlin.jvm.internal.Intrinsics.areEqual(transform,ImageTransform.CenterInside.INSTANCE))
            return new com.bumptech.glide.load.resource.bitmap.CenterInside();
        else if (transform instanceof ImageTransform.Rotate) {
            ImageTransform.Rotate rotate = (ImageTransform.Rotate) transform;
            return new com.bumptech.glide.load.resource.bitmap.Rotate(rotate.getDegreesToRotate());
        }else if (transform instanceof ImageTransform.RoundedCorner){
            int radius = ((ImageTransform.RoundedCorner) transform).getRadius();
            return new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius);
        }else if (transform instanceof ImageTransform.GranularRoundedCorners){
            ImageTransform.GranularRoundedCorners corners = (ImageTransform.GranularRoundedCorners) transform;
            return new com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(corners.getTopLeft(), corners.getTopRight(), corners.getBottomRight(), corners.getBottomLeft());
        }else
            throw new NoWhenBranchMatchedException();
    }

    public static final Openable.DeepLinkOpenable toDeepLinkAction(TypedSerializerKey data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "<this>");
        String deepLink;
        try{
            deepLink = DeepLinkUtils.INSTANCE.buildDeepLink(data);
        }catch (Throwable th) {
            ExceptionLogger.INSTANCE.log("actions", "high", "Error processing deep link data", th);
            deepLink = "dbapp://noaction";
        }
        return new Openable.DeepLinkOpenable(deepLink, "com.valbeto.action.INTERNAL_DEEP_LINK");
    }

    /**
     * Arguments are passed by position, and entity.n is the twelfth argument, ahead of l and m.
     * Keep that order in step with the constructor when either side changes.
     */
    public static final StickyNotificationInfo toStickyNotificationInfo(StickyNotificationInfoEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "<this>");
        return new StickyNotificationInfo(entity.getAutoId(),entity.getNId(),
                entity.getTitle(),entity.getMessage(),entity.getContentCategory(),entity.getImageUrl(),entity.getLocalDeepLink(),entity.getServerTime(),entity.getTime(),
                entity.getNotificationId(),entity.getChannelName(),entity.getSource(),entity.getBranchDeeplink(),entity.getContentId());
    }

    @Override
    public Object a() {
        List defaults = wo.o2_2.a;
        // The result comes only from the w9_2.b.a().c() chain, and nothing is cached here, so each
        // call goes through that chain again.
        return w9_2.b.a().c();
    }

    /**
     * Returns every address from InetAddress.getAllByName as a list. A NullPointerException from
     * the lookup is turned into an UnknownHostException that keeps it as the cause, so callers
     * only handle the host-not-found case.
     */
    @Override
    public List lookup(String hostname) {
        try{
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostname, "hostname");
            try{
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(hostname)");
                return kotlin.collections.ArraysKt.toList(allByName);
            }catch (NullPointerException e) {
                Throwable unknownHostException = new UnknownHostException(android.support.v4.media.f_2.b(
                        "Broken system behaviour for dns lookup of ", hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }catch (Throwable th) {
            // rethrow never returns. The throw keyword is only there for the compiler, and the
            // original throwable, checked or not, reaches the caller unwrapped.
            throw rethrow(th);
        }
    }

    // Drops repeated runs of frames once they have been kept a limited number of times.
    @Override
    public StackTraceElement[] c(StackTraceElement[] frames) {
        // Maps each frame to the index where it was last emitted or where its most recent repeated
        // run began. A hit means the frames from that index up to here may form a cycle.
        Map hashMap = new HashMap();
        // Output can never be longer than the input, so a buffer of the same length is enough; it
        // is trimmed to outIndex at the end.
        StackTraceElement[] trimmed = new StackTraceElement[frames.length];
        int outIndex = 0;
        // Counts how often the current run has been kept. It restarts at 1 whenever a frame is
        // emitted on its own, and copies happen only while it is below 10, so a block appears at
        // most 10 times: the first pass plus 9 copies.
        int repeatCount = 1;
        for (int i = 0; i < frames.length; i++) {
            StackTraceElement frame = frames[i];
            Integer num = (Integer) hashMap.get(frame);
            if (num != null) {
                int distance = i - num;
                boolean matches = true;
                // The candidate repeat must fit in the array. For example, with frames A B A, the
                // A at i=2 gives distance 2, and 2+2 exceeds 3, so that trailing A is emitted
                // normally.
                if (i + distance <= frames.length) {
                    int j = 0;
                    while (true) {
                        if (j >= distance) {
                            break;
                        } else if (!frames[num + j].equals(frames[i + j])) {
                            matches = false;
                            break;
                        } else {
                            j++;
                        }
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    int intValue = i - num;
                    if (repeatCount < 10) {
                        System.arraycopy(frames, i, trimmed, outIndex, intValue);
                        outIndex += intValue;
                        repeatCount++;
                    }
                    // Moving the recorded index to this run's start makes the next check compare
                    // against the latest copy, so a chain of back-to-back repeats keeps matching.
                    hashMap.put(frame, Integer.valueOf(i));
                    // Skips the whole block whether or not it was copied, minus one for the loop's
                    // own increment. Trace A B A B C: at i=2, A was seen at 0 and distance is 2.
                    // Frames 0-1 equal frames 2-3, so A B is copied once, i ends at 4, and C is
                    // emitted.
                    i += intValue - 1;
                    continue;
                }
            }
            trimmed[outIndex] = frames[i];
            outIndex++;
            repeatCount = 1;
            hashMap.put(frame, Integer.valueOf(i));
        }
        StackTraceElement[] result = new StackTraceElement[outIndex];
        System.arraycopy(trimmed, 0, result, 0, outIndex);
        // When nothing was dropped, the input array itself is returned, not a copy.
        return outIndex < frames.length ? result : frames;
    }

    @Override
    public String e(String str, String str2) {
        // Always null, whatever the two arguments are.
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the throwable keeps its real type. The RuntimeException return type lets callers write
        // "throw rethrow(th)".
        throw (T) thrown;
    }

}
