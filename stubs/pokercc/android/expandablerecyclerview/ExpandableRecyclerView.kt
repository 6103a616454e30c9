/*
 * Stand-in for the ExpandableRecyclerView library (a GitHub-hosted library that no registry here
 * serves): the list view that the widget's table draws its rows in. It is a plain RecyclerView;
 * the expanding and collapsing of row groups is the ExpandableAdapter's work.
 */
package pokercc.android.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr)
