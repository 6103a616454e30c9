/*
 * The RecyclerView that a ViewPager2 lays its pages out in (its one child), for listeners that
 * watch the pages' touches and scrolls.
 */
package tracking

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.getRecyclerView(): RecyclerView = getChildAt(0) as RecyclerView
