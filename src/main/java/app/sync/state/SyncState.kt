/*
 * Mutable holder for a name, an insertion-ordered tag set and two flags.
 */
package app.sync.state

class SyncState {
    var name: String = ""
    var tags: LinkedHashSet<String> = LinkedHashSet()
    var isEnabled: Boolean = false
    var isHidden: Boolean = false
}
