/*
 * Shows table rows as an expandable list: each entry of tableRows is a group, and the entries in a
 * GroupedRow's group become that group's children. Row views are built in code: createRowLayout
 * makes a horizontal LinearLayout, and addCellViews fills it with columnCount text cells, each
 * given an id from tableCellIds and tagged with its own ParagraphViewHolder. bindRow later finds
 * the cells by those ids, binds paragraph data through the tags, and sets the arrow, the bullet
 * and the column weight. Expanding or collapsing a group is reported to updateRowStateInSet, and
 * the arrow is swapped in place.
 */
package app.decor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import app.uicomponents.TableComponent
import app.ui.render.LinkTextViewHolder
import app.ui.render.ParagraphViewHolder
import app.util.AppUtils
import app.util.px
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.uicomponents.models.GroupedRow
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.google.android.material.textview.MaterialTextView
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * columnCount fixes how many cells every row view gets, whatever a row's own column list holds;
 * updateRowStateInSet receives a row id and that row's new expanded state.
 */
class RowTableAdapter(val columnCount: Int,
                      private val updateRowStateInSet: (String, Boolean) -> Unit): ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * Rows indexed by group position; getRow reads from it directly, so a position outside the
     * list throws IndexOutOfBoundsException. Nothing in this class notifies anyone of changes to
     * it.
     */
    val tableRows = ArrayList<TableComponent>()

    override fun getGroupCount(): Int = tableRows.size

    /**
     * Only a GroupedRow has children, one per group entry: a GroupedRow with a group of 3 gives 3,
     * while any other row, or a null group, gives 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int =
        (getRow(groupPosition) as? GroupedRow)?.group?.size ?: 0

    /**
     * isSortable is tested first, so a sortable GroupedRow gets the header type and is built
     * without the expand arrow; non-sortable grouped rows are parents, and all other rows are
     * children.
     */
    override fun getChildType(groupPosition: Int): Int {
        return when {
            getRow(groupPosition).isSortable -> VIEW_TYPE_HEADER
            getRow(groupPosition) is GroupedRow -> VIEW_TYPE_PARENT
            else -> VIEW_TYPE_CHILD
        }

    }

    override fun onBindGroupViewHolder(
        holder: ExpandableAdapter.ViewHolder,
        groupPosition: Int,
        payloads: List<Any>,
    ) {
        val row = getRow(groupPosition)
        // Rebinds fully only when there are no payloads; a bind that carries payloads leaves the
        // views as they are.
        if (payloads.isEmpty()) bindRow(row, holder, groupPosition)
    }

    override fun onBindChildViewHolder(
        holder: ExpandableAdapter.ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>,
    ) {
        val row = getRow(groupPosition)
        // get throws if childPosition is outside the group; childRow is null only when the row
        // isn't grouped or its group is null.
        val childRow = (row as? GroupedRow)?.group?.get(childPosition)
        if (childRow != null && payloads.isEmpty()) {
            // The parent's groupPosition is passed, so if the child is itself a GroupedRow, its
            // arrow follows the parent's expanded state.
            bindRow(childRow, holder, groupPosition)
        }
    }

    private fun bindRow(
        row: TableComponent,
        holder: ExpandableAdapter.ViewHolder,
        groupPosition: Int,
    ) {
        // Walks the row's own columns, not columnCount. Cell n is found through tableCellIds[n],
        // so a row with more than 20 columns throws ArrayIndexOutOfBoundsException, and a column
        // with no matching cell in this view (findViewById returns null) is skipped. Cells past
        // the row's column count are not touched.
        for ((currentColumn, column) in row.columns.withIndex()) {
            val cellView = holder.itemView.findViewById<TextView>(tableCellIds[currentColumn])
            if (cellView != null) {
                // Column data is cast to ParagraphUiComponent without a check, so any other data
                // type throws ClassCastException; the holder comes from the tag that addCellViews
                // set under the same id.
                row.columns[currentColumn].data?.let {
                    (cellView.getTag(tableCellIds[currentColumn]) as? ParagraphViewHolder)?.bind(it as ParagraphUiComponent)
                }
                val drawableEndOfArrow: Drawable?
                if (row is GroupedRow && !row.isSortable && currentColumn == 0) {
                    val isExpanded = isGroupExpanded(groupPosition)
                    val imageRes =
                        if (isExpanded) R.drawable.ic_small_up_arrow else R.drawable.ic_small_down_arrow
                    drawableEndOfArrow =
                        AppCompatResources.getDrawable(cellView.context, imageRes)?.apply {
                            DrawableCompat.setTint(
                                this,
                                AppUtils.resolveThemeColor(com.razorpay.R.attr.colorAccent, cellView.context)
                            )
                        }
                } else {
                    // Null here removes any arrow left from an earlier bind when the view is
                    // recycled for a plain row.
                    drawableEndOfArrow = null
                }
                // Reuses the start drawable already on the cell, which is the circle that
                // addCellViews puts on column 0. bulletColor, a string Color.parseColor accepts
                // such as "#FF0000", retints it, and a string it can't parse throws
                // IllegalArgumentException. When bulletColor is null, the drawable is tinted
                // transparent again.
                val drawableStart =
                    cellView.compoundDrawables.getOrNull(DRAWABLE_START)?.apply {
                        val bulletColor = row.columns[currentColumn].bulletColor
                        setTintList(
                            ColorStateList.valueOf(
                                if (bulletColor != null) Color.parseColor(bulletColor) else Color.TRANSPARENT
                            )
                        )
                    }
                // Both slots are set on every bind; mutate gives each drawable instance its own
                // state.
                cellView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableStart?.mutate(),
                    null,
                    drawableEndOfArrow?.mutate(),
                    null
                )

                val cellLayoutParams = cellView.layoutParams
                (cellLayoutParams as? LinearLayout.LayoutParams)?.apply {
                    // Cells are created with width 0, so the weight sets each cell's share of the
                    // row: with four columns of weight 25, each cell gets 0.25 and a quarter of
                    // the row width.
                    weight = column.weight / 100f
                }
            }
        }
    }

    /**
     * Child and group holders share createRow; isChildType changes only the font size and the
     * background.
     */
    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): LayoutHolder =
        createRow(viewGroup, viewType = viewType, isChildType = true)

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): LayoutHolder =
        createRow(viewGroup, viewType = viewType, isChildType = false)

    override fun onGroupExpandChanged(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, expanded: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onGroupViewHolderExpandChange : $groupPosition $expanded")
        }

        // Passes the row's id and new state to the constructor callback, then swaps the arrow on
        // the bound holder instead of rebinding it.
        updateRowStateInSet(getRow(groupPosition).id, expanded)

        val viewType = getChildType(groupPosition)
        // Only parent rows carry an arrow; a sortable GroupedRow is typed as a header and is
        // skipped here.
        if (viewType == VIEW_TYPE_PARENT) {
            val arrowView = holder.itemView.findViewById<TextView>(tableCellIds[0])
            if (arrowView != null) {
                val imageRes =
                    if (expanded) R.drawable.ic_small_up_arrow else R.drawable.ic_small_down_arrow
                val drawable = AppCompatResources.getDrawable(holder.itemView.context, imageRes)
                drawable?.let {
                    DrawableCompat.setTint(
                        it,
                        AppUtils.resolveThemeColor(com.razorpay.R.attr.colorAccent, holder.itemView.context)
                    )
                }
                if (drawable != null) {
                    // Keeps the cell's existing start drawable so the bullet survives; if the
                    // arrow drawable can't be loaded, the cell is left unchanged.
                    arrowView.setCompoundDrawablesWithIntrinsicBounds(
                        arrowView.compoundDrawables.getOrNull(DRAWABLE_START),
                        null,
                        drawable,
                        null,
                    )
                }
            }
        }

    }

    /**
     * Builds one row view: the layout first, then columnCount cells added to it in order, all
     * wrapped in a LayoutHolder.
     */
    private fun createRow(
        parent: ViewGroup,
        viewType: Int,
        isChildType: Boolean,
    ): LayoutHolder {

        val view = createRowLayout(parent, viewType, isGroupType = !isChildType)

        addCellViews(
            itemView = view,
            viewType = viewType,
            context = parent.context,
            isChildType = isChildType
        )
        return LayoutHolder(view)
    }

    private fun addCellViews(
        itemView: LinearLayout,
        viewType: Int,
        context: Context,
        isChildType: Boolean,
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "viewType $viewType")
        }
        // Adds columnCount cells from left to right. Only the first 20 get an id and a
        // ParagraphViewHolder tag, so with columnCount 22 the last two cells are added but bindRow
        // can never find them.
        for (i in 0 until columnCount) {
            val textView = MaterialTextView(context)
            val paragraphView = ParagraphViewHolder.ViewBinding(itemView, textView)
            val paragraphViewHolder = ParagraphViewHolder.create(
                paragraphView,
                LinkTextViewHolder.MovementMethodState.ON,
                LinkTextViewHolder.NoOpLinkClickHandler
            )
            // Width 0 lets LinearLayout size the cell by its weight, which bindRow sets; until
            // then the weight is 0.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)

            if (i < tableCellIds.size) {
                textView.apply {
                    maxLines = 2
                    setTag(tableCellIds[i], paragraphViewHolder)
                    id = tableCellIds[i]
                }
            }
            // Converts 8 dp into pixels for the current display; this is the gap between the text
            // and its drawables.
            textView.compoundDrawablePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                context.resources.displayMetrics
            ).toInt()

            // Parent rows start with a down arrow at creation, before any bind sets it from the
            // expanded state.
            if (viewType == VIEW_TYPE_PARENT && i == 0) {
                val drawableEndOfArrow = AppCompatResources.getDrawable(context,
                    R.drawable.ic_small_down_arrow)?.apply {
                    DrawableCompat.setTint(
                        this,
                        AppUtils.resolveThemeColor(com.razorpay.R.attr.colorAccent, context)
                    )
                }
                if (drawableEndOfArrow != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        textView.compoundDrawables.getOrNull(DRAWABLE_START),
                        null,
                        drawableEndOfArrow,
                        null,
                    )
                }
            }

            // Column 0 gets a transparent circle at its start. The circle still takes up its
            // intrinsic width, so column 0 text starts at the same offset whether or not bindRow
            // later tints it with a bullet color. Because this runs after the arrow step, it keeps
            // the DRAWABLE_END slot, so the arrow stays.
            if (i == 0) {
                textView.gravity = Gravity.CENTER_VERTICAL
                val drawableStart =
                    AppCompatResources.getDrawable(context, R.drawable.ic_circle_8_dp)
                        ?.apply {
                            DrawableCompat.setTint(
                                this,
                                Color.TRANSPARENT
                            )
                        }?.mutate()
                if (drawableStart != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        drawableStart,
                        null,
                        textView.compoundDrawables.getOrNull(DRAWABLE_END),
                        null
                    )
                }
            } else textView.gravity = Gravity.CENTER
            // Cells take no focus, clicks or long clicks of their own.
            textView.layoutParams = params
            textView.isEnabled = false;
            textView.isFocusable = false;
            textView.isClickable= false;
            textView.isLongClickable = false;

            // Headers use colorOnPrimaryTwo and the child font size; other rows use
            // colorOnPrimary, with the child size for child holders and the parent size for group
            // holders.
            if (viewType == VIEW_TYPE_HEADER) {
                textView.setTextColor(
                    AppUtils.resolveThemeColor(
                        R.attr.colorOnPrimaryTwo,
                        context
                    )
                )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.child_row_font_size))
            } else {
                textView.setTextColor(
                    AppUtils.resolveThemeColor(R.attr.colorOnPrimary, context)
                )

                if (isChildType) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.child_row_font_size))
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.parent_row_font_size))
                }
            }
            textView.typeface = ResourcesCompat.getFont(
                context,
                R.font.font_semi_bold
            )
            textView.includeFontPadding = false
            // The order of addView sets the column order, which matches the index order of
            // tableCellIds.
            itemView.addView(textView)
        }
    }

    /**
     * Makes the row container: a LinearLayout in its default horizontal orientation, as wide as
     * the parent, with side margins of tableBorderWidth. Header rows get the header background,
     * child rows get the child background, and non-header group rows get none.
     */
    private fun createRowLayout(
        parent: ViewGroup,
        viewType: Int,
        isGroupType: Boolean,
    ): LinearLayout {

        val layout = LinearLayout(parent.context).apply {
            val layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val horizontalMargin =
                    parent.context.resources.getDimension(R.dimen.tableBorderWidth).toInt()
                setMargins(
                    horizontalMargin,
                    0,
                    horizontalMargin,
                    0
                )
            }

            setPadding(11.px, 8.px, 5.px, 8.px)
            this.layoutParams = layoutParams
            when (viewType) {
                VIEW_TYPE_HEADER -> {
                    setBackgroundResource(R.drawable.row_table_header)
                }
                else -> {
                    if (!isGroupType) {
                        setBackgroundResource(R.drawable.row_child_table)
                    }
                }
            }
        }
        return layout
    }

    private fun getRow(groupPosition: Int) = tableRows[groupPosition]

    companion object {
        // slots for cell view
        private val tableCellIds = intArrayOf(
            R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7,
           R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14,
           R.id.tv15, R.id.tv16, R.id.tv17, R.id.tv18, R.id.tv19, R.id.tv20
        )

        /**
         * 0 and 2 are the left and right slots of the four-entry compoundDrawables array (left,
         * top, right, bottom), which matches the argument order of
         * setCompoundDrawablesWithIntrinsicBounds.
         */
        private const val DRAWABLE_START = 0
        private const val DRAWABLE_END = 2

        /**
         * View type values returned by getChildType and passed to createRow; they only need to
         * differ from one another.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_CHILD = 2
        private const val VIEW_TYPE_PARENT = 3
    }

}
