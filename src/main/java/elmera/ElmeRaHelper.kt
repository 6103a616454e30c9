/*
 * Groups app-level actions around a stored context: sharing an invite, opening the Play Store,
 * logging a share and sending feedback. Invite sharing and share logging both read the invite
 * template from config through NotificationHelper. Feedback builds an intent through
 * FeedbackHelper and launches it only when some activity can handle it. Every launch adds
 * FLAG_ACTIVITY_NEW_TASK because the stored context need not be an Activity.
 */
package elmera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.f_2
import androidx.core.content.ContextCompat
import app.core.NotificationHelper
import app.feedback2.FeedbackHelper
import app.share.InviteViaApkAction
import app.share.ShareManager
import app.share.ShareOptions
import app.support.DeepLinks
import com.bhaskar.divyamarathi.R
import appinfo.IApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking3.TrackingData

class ElmeRaHelper(
    internal val appContext: Context,
    private val appInfo: IApp<String, Int, Boolean, Float>
) {
    /** The app context, which the screens' mail actions start their intents from */
    val context: Context get() = appContext

    fun shareInviteLink(trackingData: TrackingData) {

        // Both config reads use unchecked casts, so a missing or non-String value throws here.
        val link = NotificationHelper.getConfigValue(DeepLinks.dbAppUrlKey) as String

        // The template's <applink> placeholder is replaced with the app URL before f_2.b is
        // applied with a space. For example, a template "Get it: <applink>" with link L becomes
        // "Get it: L".
        val inviteText = f_2.b(
            (NotificationHelper.getConfigValue(DeepLinks.inviteFriendsTemplateKey)
                    as String).replace("<applink>", link), " "
        )

        ShareManager.shareRepository.shareWithTracking(
            context = appContext,
            message = inviteText,
            uri = null,
            mimeType = "text/plain",
            trackingData = trackingData,
            htmlAction = "invite_link",
            null
        )
    }

    fun openPlayStore() {
        // Tries the Play Store app's market scheme first. Any exception here, such as no activity
        // handling that scheme, falls through to the web URL for the same package.
        try {
            val uri = Uri.parse(
                "market://details?id=${appContext.applicationContext.packageName}"
            )
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ContextCompat.startActivity(appContext, intent, null)
        } catch (e: Exception) {
            // If this fails, we will open the play store in browser.
            val uri = Uri.parse(
                "http://play.google.com/store/apps/details?id=${appContext.applicationContext.packageName}"
            )
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ContextCompat.startActivity(appContext, intent, null)
        }
    }

    fun logShareEvent(trackingData: TrackingData) {
        val shareRepository = ShareManager.shareRepository
        val options = ShareOptions(trackingData = trackingData)
        val inviteTemplate = NotificationHelper.getConfigValue(
            DeepLinks.inviteFriendsTemplateKey
        ) as String
        // Starts a new scope on the IO dispatcher that no caller holds, so the work is not
        // cancelled with any screen, and its failures never reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            InviteViaApkAction(
                context = appContext,
                shareManager = shareRepository,
                message = inviteTemplate,
                shareData = options
            )()
        }
    }

    fun sendFeedback(feedbackData: String): Boolean {
        val intent = FeedbackHelper(appContext).createFeedbackIntent(
            subjectRes = R.string.feedback_subject,
            feedbackData = feedbackData,
            null
        )
        // Checks for a handler first so that startActivity is never called with an intent nothing
        // can resolve. A false result tells the caller that no app took the feedback.
        return if (intent.resolveActivity(appContext.packageManager) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * Same flow as sendFeedback, differing only in the news-specific subject resource.
     */
    fun sendNewsFeedback(feedbackData: String): Boolean {
        val intent = FeedbackHelper(appContext).createFeedbackIntent(
            subjectRes = R.string.feedback_news_subject,
            feedbackData = feedbackData,
            null
        )
        return if (intent.resolveActivity(appContext.packageManager) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
            true
        } else {
            false
        }
    }
}
