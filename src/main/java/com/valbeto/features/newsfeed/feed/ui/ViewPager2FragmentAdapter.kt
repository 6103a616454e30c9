/*
 * Adapts FragmentStateAdapter so that pages come from an ItemListInteractor and fragment identity
 * comes from subclass-supplied stable ids. The item count and the data for each page are read from
 * the interactor, while the id for each position, whether an id is still present, and the building
 * of each fragment are left to subclasses. Ids returned by getItemId and checked by containsItem
 * must agree, or FragmentStateAdapter will discard or mix up fragments and their saved state.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.logging.ExceptionLogger

abstract class ViewPager2FragmentAdapter<T>(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val itemListInteractor: ItemListInteractor<T>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    abstract fun getFragmentItemId(position: Int): Long
    abstract fun containsFragmentDataItem(itemId: Long): Boolean
    abstract fun getFragmentFromData(data: T, position: Int): Fragment

    /**
     * FragmentStateAdapter keys its fragments and their saved state by this id. The id must
     * therefore be unique and stay with the same data item when the item moves.
     */
    override fun getItemId(position: Int): Long {
        return getFragmentItemId(position)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getFragmentByPositionByReflection(position: Int): Fragment? {
        return try {
            val field = FragmentStateAdapter::class.java.getDeclaredField("mFragments")
            field.isAccessible = true
            val fragments = field.get(this)
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.collection.LongSparseArray<androidx.fragment.app.Fragment>")

            fragments as LongSparseArray<Fragment>
            fragments[getItemId(position)]
        } catch (e: Exception) {
            ExceptionLogger.logNormal("news_feed_exception", "getFragmentByPosition ${e.message}", e)
            null
        }
    }

    /**
     * This returns null when the page's fragment has not been created yet or has already been
     * removed from the manager.
     */
    fun getFragmentByPosition(position: Int): Fragment? {
        // FragmentStateAdapter tags its fragments as "f" + item id
        return fragmentManager.findFragmentByTag("f" + getItemId(position))

    }

    override fun getItemCount(): Int {
        return itemListInteractor.getItemCount()
    }

    /**
     * After a data change, FragmentStateAdapter calls this to decide which fragments and saved
     * states to keep. Its default check treats ids as positions, which the custom ids here do not
     * satisfy.
     */
    override fun containsItem(itemId: Long): Boolean {
        return containsFragmentDataItem(itemId)
    }

    /**
     * The interactor is read at creation time, so its list must already hold the new data when the
     * adapter is told about changes.
     */
    override fun createFragment(position: Int): Fragment {
        val data = itemListInteractor.getItem(position)
        return getFragmentFromData(data, position)
    }
}
