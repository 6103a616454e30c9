/*
 * Wraps a KeyValueDao so it can be passed around as one dependency.
 */
package app.bookmark.data

import app.keyvalue.KeyValueDao

class KeyValueStore(val dao: KeyValueDao) {
    /** The store's DAO, as the bookmark repository reads it */
    val transientStringKeyValueDao get() = dao
}
