/*
 * App code that R8 merged into one click listener and placed in this library package: the kind
 * given at construction picks the screen's handler. Kind 1 is the explore screen's clear icon: it
 * empties the search field (the field's watcher then hides the icon and, while the field has
 * focus, lists every category again).
 */
package androidx.navigation

import android.view.View
import com.valbeto.features.explore.ui.ExploreFragment

class b_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as ExploreFragment).binding?.editTextSearch?.setText("")
            else -> throw IllegalArgumentException("no click handler of kind $kind")
        }
    }
}
