/*
 * Owns the data list behind a ViewPager2 and its TabLayout, and keeps both in step with it. The
 * first submitList stores the list and calls setup(). setup() builds a ViewPager2FragmentAdapter
 * that reads ids, membership and fragments from this handler, then links the tabs and the pager by
 * hand. Later submitList calls diff the old list against the new one with
 * ViewPager2FragmentDiffUtilsCallback, swap in the new list, and dispatch the changes to the
 * adapter. Page-selection callbacks keep a weak reference to the current fragment, and onDestroy
 * drops the pager, adapter and fragment references.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.core.logging.ExceptionLogger
import timber.log.Timber
import java.lang.ref.WeakReference

/*
 * Declares a private fragment tag prefix that only code in this file can reference.
 */
private const val PREFIX_FRAGMENT_TAG = "f"

// Drives a ViewPager2 and its TabLayout from a list of data items
abstract class Viewpager2Handler<T>(
    private var viewPager2: ViewPager2?,
    private val tabLayout: TabLayout,
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,

    ) : TabLayoutMediator.TabConfigurationStrategy, ItemListInteractor<T> {
    /**
     * This stays null until the first submitList, and again after onDestroy. Its being null is
     * what makes submitList run setup() instead of diffing.
     */
    var viewPager2Adapter: ViewPager2FragmentAdapter<T>? = null


    abstract fun getFragment(data: T, position: Int): Fragment
    abstract fun getFragmentItemId(data: T, position: Int): Long
    abstract fun areDataItemsTheSame(oldItem: T, newItem: T): Boolean
    abstract fun areDataContentsTheSame(oldItem: T, newItem: T): Boolean
    abstract fun isSameFragmentDataItem(data: T, itemId: Long): Boolean
    /**
     * The tab mediator calls this for each position. The position indexes dataList directly, so
     * the list must hold the new data before any tab rebuild is triggered.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        onConfigureTab(tab, dataList[position], position)
    }

    abstract fun onConfigureTab(tab: TabLayout.Tab, data: T, position: Int)

    private var dataList: List<T> = emptyList()

    @SuppressLint("PrivateApi")
    private fun resetPendingAdapterState(viewPager2: ViewPager2, e: IllegalStateException) {
        try {
            // Accessing the private field mPendingAdapterState of the ViewPager2 class
            val field = ViewPager2::class.java
                .getDeclaredField("mPendingAdapterState")
            field.isAccessible = true
            val adapterState = Bundle()
            field[viewPager2] = adapterState
            field.isAccessible = false
            // Re-attach the adapter to the ViewPager2
            viewPager2.adapter = viewPager2Adapter
            ExceptionLogger.logNormal(
                "news_feed_exception",
                "setup ${e.message}",
                e
            )
        } catch (e: Exception) {
            ExceptionLogger.logNormal(
                "news_feed_exception",
                "resetPendingStAdap ${e.message}",
                e
            )
        }
    }

    /**
     * setup() must run after dataList is set, because the adapter's id lookups and the tab
     * configuration both read it.
     */
    private fun setup() {
        val viewPager2Adapter = object : ViewPager2FragmentAdapter<T>(
            fragmentManager,
            lifecycle,
            this
        ) {
            override fun getFragmentItemId(position: Int): Long {
                return getFragmentItemId(dataList[position], position)
            }

            override fun containsFragmentDataItem(itemId: Long): Boolean {
                // This is a linear scan of the current list for each id that FragmentStateAdapter
                // checks. It returns true on the first match.
                dataList.forEach {
                    val isSame = isSameFragmentDataItem(it, itemId)
                    if (isSame) return true
                }
                return false
            }

            override fun getFragmentFromData(data: T, position: Int): Fragment {
                return getFragment(data, position)
            }

        }
        this.viewPager2Adapter = viewPager2Adapter
        // When the pager is already gone, only the adapter is created, and no tabs or listeners
        // are wired.
        viewPager2?.let { viewPager2 ->
            try {
                viewPager2.adapter = viewPager2Adapter
            } catch (e: IllegalStateException) {
                resetPendingAdapterState(viewPager2, e)
            }

            // This handler acts as the TabConfigurationStrategy, so each tab's title comes from
            // onConfigureTab.
            val mediator = TabLayoutMediator(
                tabLayout,
                viewPager2,
                this
            )
            mediator.attach()
        }
    }

    val currentItem: T? get() {
        return viewPager2?.let {
            // This returns null when the pager is gone or its current index is outside the list.
            // For example, currentItem 3 with a list of 3 items gives null.
            if (it.currentItem >= 0 && it.currentItem < dataList.size) getItem(it.currentItem) else null
        }
    }

    /**
     * This gives null when there is no adapter or the page's fragment is not in the fragment
     * manager. The reference is weak, so it does not keep the fragment alive.
     */
    fun getFragmentByPosition(position: Int): WeakReference<Fragment?>? {
        return viewPager2Adapter?.getFragmentByPosition(position)?.let {
            return WeakReference(it)
        }
    }

    /**
     * This is updated only by the callback built in registerOnPageChangeCallback, so it stays null
     * if no callback was registered.
     */
    var currentFragmentRef: WeakReference<Fragment>? = null
    fun getCurrentFragment(): WeakReference<Fragment>? {
        return currentFragmentRef
    }

    /**
     * After this, getCurrentItem returns null and the page-callback methods do nothing. A later
     * submitList would rebuild the adapter with no pager attached.
     */
    fun onDestroy() {
        viewPager2 = null
        viewPager2Adapter = null
        currentFragmentRef?.clear()
        currentFragmentRef = null
    }

    /**
     * This returns the index of the first item that matches the id, or null when no item matches.
     */
    fun getPositionByContentId(contentId: Long): Int? {
        val firstIndexOrNull = dataList.indexOfFirst {
            isSameFragmentDataItem(it, contentId)
        }
        return if (firstIndexOrNull == -1) null else firstIndexOrNull
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * An out-of-range position throws, because the list is indexed without a bounds check.
     */
    override fun getItem(position: Int): T {
        return dataList[position]
    }

    fun registerOnPageChangeCallback(onPageChangeCallback: OnPageChangeCallback<T>) {
        onPageChangeCallback.pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // The order of calls is fixed: the pre hook gets the previous position and fragment,
            // then the reference moves to the new page's fragment, then the selection and post
            // hooks run with it.
            override fun onPageSelected(position: Int) {
                onPageChangeCallback.onPrePageSelected(
                    onPageChangeCallback.lastPosition,
                    currentFragmentRef
                )
                // The fragment can still be missing when selection fires, in which case the
                // reference holds null.
                currentFragmentRef = WeakReference(viewPager2Adapter?.getFragmentByPosition(position))
                onPageChangeCallback.onPageSelected(position, getItem(position))
                onPageChangeCallback.onPostPageSelected(position, currentFragmentRef)

                if (Timber.treeCount > 0) Timber.log(
                    Log.VERBOSE,
                    null as Throwable?,
                    "registerOnPageChangeCallback : ${currentFragmentRef?.get()}"
                )
            }
        }
        // When the pager is null, the wrapper is stored but never registered.
        onPageChangeCallback.pageChangeCallback?.let { viewPager2?.registerOnPageChangeCallback(it) }
    }

    fun unRegisterOnPageChangeCallback(onPageChangeCallback: OnPageChangeCallback<T>) {
        // Clearing pageChangeCallback makes a second unregister call do nothing.
        onPageChangeCallback.pageChangeCallback?.let {
            viewPager2?.unregisterOnPageChangeCallback(it)
            onPageChangeCallback.pageChangeCallback = null
        }
    }

    fun submitList(dataList: List<T>) {
        if (Timber.treeCount > 0) Timber.log(
            Log.VERBOSE,
            null as Throwable?,
            "Viewpager2Handler  size :: ${dataList.size}"
        )
        if (viewPager2Adapter == null) {
            if (Timber.treeCount > 0) Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "Viewpager2Handler  viewPager2Adapter == null"
            )
            this.dataList = dataList
            setup() //set up first time
        } else {
            if (Timber.treeCount > 0) Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "Viewpager2Handler  viewPager2Adapter != null"
            )
            val diffUtilCallback =
                object : ViewPager2FragmentDiffUtilsCallback<T>(this.dataList, dataList) {
                    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                        return areDataItemsTheSame(oldItem, newItem)
                    }

                    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                        return areDataContentsTheSame(oldItem, newItem)
                    }
                }
            // The diff is computed on the calling thread, so its cost grows with the size of both
            // lists.
            val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
            // The list has to be swapped before dispatching, because the adapter's count, ids and
            // containsItem read dataList while it handles the notifications. For example, going
            // from [A, B] to [A, C, B] dispatches a single insert at position 1.
            this.dataList = dataList
            viewPager2Adapter?.let {
                diffResult.dispatchUpdatesTo(it)
            }
        }
    }
}
