/*
 * The magazine list's stored magazines, from its storage.
 */
package source

import storage.AppStorage

class StorageSource(private val storage: AppStorage) {
    fun magazineDao() = storage.database.getMagazineDao()
}
