/*
 * Gives the notification pager exactly one page, the news feed fragment. FragmentStateAdapter
 * creates that fragment and keeps its state.
 */
package app.notification5

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cyvonia.ui.NotificationNewsFeedFragment

class NotificationPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Any position other than 0 throws, which matches the item count of 1.
            0 -> NotificationNewsFeedFragment()
            else -> throw IndexOutOfBoundsException(
                "fragment requested for pos: $position but item count is $itemCount",
            )
        }
    }
}
