/*
 * One Observer class serves two LiveData sources, selected by type: 0 copies an Event's String
 * content to the clipboard, while any other type treats the value as a bookmark count and updates
 * the badge.
 */
package profile.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import event.Event
import com.valbeto.features.profile.ui.profile.ProfileFragment

internal class ProfileFragmentObserver(
    private val fragment: ProfileFragment,
    private val type: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val event = value as Event<*>
                // A null content returns early without touching the clipboard.
                val id = event.getContentIfNotHandled() as String? ?: return
                val clipboard =
                    fragment.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("IDs", id))
            }

            else -> {
                val count = value as Int
                val bookmarkBadge = fragment.binding.bookmarkItem
                // The badge hides for zero or negative counts: 0 hides it, while 3 shows "3". The
                // text is set in both cases.
                bookmarkBadge.indicator.isVisible = count > 0
                bookmarkBadge.indicator.text = count.toString()
            }
        }
    }
}
