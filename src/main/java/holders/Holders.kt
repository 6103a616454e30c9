/*
 * The table's row holders: a row is a horizontal layout of cell views, held as the expandable
 * adapter's holder.
 */
package holders

import android.widget.LinearLayout
import pokercc.android.expandablerecyclerview.ExpandableAdapter

object Holders {
    open class LayoutHolderBase(val layout: LinearLayout) : ExpandableAdapter.ViewHolder(layout)
}
