/*
 * App code that R8 merged into one click listener and placed in this library package: the kind
 * given at construction picks the screen's handler. Kind 1 is the explore screen's clear icon: it
 * empties the search field (the field's watcher then hides the icon and, while the field has
 * focus, lists every category again). Kind 5 is the state screen's skip: it asks first, and yes skips
 * the state choice (bookmark.ui.NegativeDialogClickListener's kind 1), no only closes the question.
 * Kind 15 is the feedback screen's toolbar back: it goes up.
 */
package androidx.navigation

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.ui.citylocation.RajyaDismissDialogListener
import bookmark.ui.NegativeDialogClickListener
import com.bhaskar.divyamarathi.R
import com.valbeto.features.explore.ui.ExploreFragment
import com.valbeto.features.profile.ui.profile.FeedbackFragment
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment

class b_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as ExploreFragment).binding?.editTextSearch?.setText("")
            5 -> with(target as RajyaSelectionFragment) {
                dialog = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.msg_skip_rajya_selection)
                    .setPositiveButton(R.string.action_yes, NegativeDialogClickListener(this, 1))
                    .setNegativeButton(R.string.action_no, RajyaDismissDialogListener())
                    .show()
            }
            15 -> (target as FeedbackFragment).findNavController().navigateUp()
            else -> throw IllegalArgumentException("no click handler of kind $kind")
        }
    }
}
