/*
 * Shows a chart component as a half-donut pie chart using MPAndroidChart. The init block fixes the
 * chart's look once per holder: no entry labels, legend, description or touch rotation, a
 * transparent hole, and a 180° arc. bind rebuilds the data set from the component's values on
 * every call, pairing each value's percentage with its parsed color, and then redraws. The
 * companion object is the factory that binds the chart view and creates the holder.
 */
package app.ui.render

import android.graphics.Color
import android.view.View
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.uicomponents.models.DChartUiComponent
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class PieChartUiComponentViewHolder<UC : DChartUiComponent, VB : PieChartUiComponentViewHolder.ViewBinding>(
    viewBinding: VB,
) : BaseUiComponentViewHolder<UC, VB>(viewBinding) {

    val chart: PieChart = viewBinding.chart

    init {
        // Configure PieChart
        chart.setDrawEntryLabels(false)
        // Slices are sized by their share of the total. For example, per values 30 and 10 take 75%
        // and 25% of the arc.
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.isRotationEnabled = false
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.TRANSPARENT)
        // Both radii are percentages of the chart radius; making them equal leaves no translucent
        // ring around the hole.
        chart.holeRadius = 58f
        chart.transparentCircleRadius = 58f
        // A 180° sweep starting at 180° (the left side) draws a semicircle over the top, ending on
        // the right.
        chart.maxAngle = 180f
        chart.rotationAngle = 180f
    }

    override fun bind(data: UC) {
        // entries and colors stay index-aligned, so color i paints slice i.
        val entries: MutableList<PieEntry> = ArrayList()
        val colors: MutableList<Int> = ArrayList()

        for (graphValue in data.values) {
            entries.add(PieEntry(graphValue.per))
            // Color.parseColor throws IllegalArgumentException on an unrecognised string, so one
            // bad color aborts the whole bind.
            colors.add(Color.parseColor(graphValue.color))
        }

        val dataSet = PieDataSet(entries, "Election results")
        dataSet.colors = colors
        dataSet.sliceSpace = 0f
        // Slices touch with no gap and do not pop outward when selected.
        dataSet.selectionShift = 0f

        val pieData = PieData(dataSet)
        pieData.setDrawValues(false)

        chart.data = pieData
        chart.invalidate()
    }

    companion object : ViewHolderFactory(R.layout.item_piechart_ui_component) {
        override fun createBinding(view: View): ViewBinding {
            val chart = view.findViewById<PieChart>(R.id.d_chart)
            return ViewBinding(view, chart)
        }

        override fun createViewHolder(viewBinding: ViewBinding2): PieChartUiComponentViewHolder<DChartUiComponent, ViewBinding> {
            return PieChartUiComponentViewHolder(viewBinding as ViewBinding)
        }
    }

    data class ViewBinding(
        override val itemView: View,
        val chart: PieChart,
    ) : ViewBinding2
}
