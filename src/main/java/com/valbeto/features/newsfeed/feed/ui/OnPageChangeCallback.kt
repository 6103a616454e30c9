/*
 * Wraps page-selection events so that a subclass sees each newly selected page together with the
 * previously selected one. Callers pass selections to the two-argument onPageSelected. It forwards
 * them to the abstract four-argument version and then records the current item and position for
 * the next call.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import timber.log.Timber
import java.lang.ref.WeakReference

abstract class OnPageChangeCallback<T> {

    private var lastSelectedItem: T? = null
    var lastPosition: Int = -1
        private set

    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    fun onPageSelected(position: Int, item : T) {
        if (Timber.treeCount > 0) Timber.log(
            2,
            null as Throwable?,
            " Viewpager2Handler current position $position last position $lastSelectedItem"
        )
        // On the first selection lastItem is null and lastPosition is -1.
        onPageSelected(position,item, lastSelectedItem, lastPosition)
        lastSelectedItem = item
        lastPosition = position
    }

    abstract fun onPageSelected(position: Int, currentItem : T,lastItem : T?,lastPosition : Int)
    open fun onPrePageSelected(position: Int, fragment: WeakReference<Fragment>?){

    }
    open fun onPostPageSelected(position: Int, fragment: WeakReference<Fragment>?){
    }


}
