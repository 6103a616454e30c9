/*
 * Reads the device brand and three auto-start string resources once, at construction, and keeps
 * them as read-only values.
 */
package app.notifications

import android.content.Context
import android.os.Build
import com.bhaskar.divyamarathi.R
import java.util.Locale

class AutoStartInfo(context: Context) {
  val brand: String = Build.BRAND.lowercase(Locale.ENGLISH)
  /**
   * Each string is resolved through the given Context when the object is built, so later
   * configuration changes are not reflected.
   */
  val title: String = context.getString(R.string.autostart_title)
  val message: String = context.getString(R.string.autostart_msg)
  val imageUrl: String = context.getString(R.string.autostart_image_url)
}
