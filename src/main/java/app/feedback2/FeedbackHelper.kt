/*
 * Builds the pieces of a feedback email. createFeedbackIntent returns an ACTION_SENDTO intent with
 * recipient, subject and body. buildDeviceInfo returns plain text describing the account, device,
 * app and screen, which a caller can pass in as feedbackData.
 */
package app.feedback2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import appinfo.IApp
import auth3.AuthUidProvider
import com.bhaskar.divyamarathi.R

class FeedbackHelper(private val context: Context) {

    /**
     * All text is resolved through the held Context's resources. A null email falls back to
     * feedback_email_id, and feedbackData fills the format argument of feedback_sub_title to form
     * the body.
     */
    fun createFeedbackIntent(@StringRes subjectRes: Int, feedbackData: String, email: String?): Intent {
        val emailAddress = email ?: context.resources.getString(R.string.feedback_email_id)
        val subject = context.resources.getString(subjectRes)
        val subTitle = context.resources.getString(R.string.feedback_sub_title, feedbackData)

        return Intent(Intent.ACTION_SENDTO).apply {
            // Using SENDTO with a bare mailto: URI limits handlers to email apps, which read the
            // recipients from the EXTRA_EMAIL array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, subTitle)
        }
    }

    /**
     * Each field becomes one line ending in a space and a newline. A null uid prints as empty, as
     * in "DB ID :  \n". Width and height are raw pixels.
     */
    fun buildDeviceInfo(authUidProvider: AuthUidProvider, appInfo: IApp<String, Int, Boolean, Float>): String {
        val builder = StringBuilder()
        builder.append(String.format("DB ID : %s \n", authUidProvider.getUid() ?: ""))
        builder.append(String.format("Device Name : %s \n", appInfo.deviceName()))
        builder.append(String.format("Android Version : %s \n", appInfo.osVersion()))
        builder.append(String.format("App Version : %s \n", appInfo.versionName()))
        builder.append(String.format("App Version Code : %s \n", appInfo.versionCode()))
        builder.append(
            String.format(
                "Device Width (in px) : %s \n",
                context.resources.displayMetrics.widthPixels
            )
        )
        builder.append(
            String.format(
                "Device Height (in px) : %s \n",
                context.resources.displayMetrics.heightPixels
            )
        )
        // The extra newline leaves a blank line after the block, separating it from any text that
        // follows.
        builder.append(
            String.format(
                "Screen Density : %s \n\n",
                context.resources.displayMetrics.density
            )
        )
        return builder.toString()
    }
}
