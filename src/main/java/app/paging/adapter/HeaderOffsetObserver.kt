/*
 * Wraps another adapter data observer and shifts every reported position by the current header
 * count, so changes from an inner list land on the right rows of an outer list that puts header
 * rows first.
 */
package app.paging.adapter

import androidx.recyclerview.widget.RecyclerView

internal class HeaderOffsetObserver(
    internal val dataObserver: RecyclerView.AdapterDataObserver,
    internal val getHeaderCount: Function0<Int>) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = dataObserver.onChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = dataObserver.onItemRangeChanged(positionStart + getHeaderCount(), itemCount)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = dataObserver.onItemRangeInserted(positionStart + getHeaderCount(), itemCount)

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // The header count is read once so both positions get the same offset; with 2 headers, a
        // move from 0 to 3 is forwarded as 2 to 5.
        val headerCount = getHeaderCount()
        dataObserver.onItemRangeMoved(fromPosition + headerCount, toPosition + headerCount, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = dataObserver.onItemRangeRemoved(positionStart + getHeaderCount(), itemCount)

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // A single-item header change is forwarded without the header offset
        if (itemCount == 1 && payload === Footer.StateChange.CHANGED) {
            // The payload is dropped here, so the receiver sees a plain change with no payload.
            dataObserver.onItemRangeChanged(positionStart, itemCount, null)
        } else {
            dataObserver.onItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload)
        }
    }
}
