/*
 * Tags a state change with a StateKey naming which area changed.
 */
package app.ui.base

interface KeyedState {
    enum class StateKey {
        VIDEO_STATE_CHANGED,
        NEWS_DETAIL_HEADER_CHANGED,
        FEEDBACK_STATE_CHANGED,
        NEWS_FEED_ITEM_CHANGED,
    }

    val key: StateKey
}
