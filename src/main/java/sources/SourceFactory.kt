/*
 * The magazine list's local source (kind 0: the stored magazines).
 */
package sources

import di.factories.MagazineLocalDataSource
import javax.inject.Provider
import source.StorageSource

/**
 * Each get builds a new MagazineLocalDataSource over the storage's magazine DAO. Kind 0 is the
 * only case, so any other kind throws AssertionError(kind), and it does so when get is called, not
 * at construction.
 */
class SourceFactory(private val storage: Provider<StorageSource>, private val kind: Int) : Provider<MagazineLocalDataSource> {
    override fun get(): MagazineLocalDataSource = when (kind) {
        0 -> MagazineLocalDataSource(storage.get().magazineDao())
        else -> throw AssertionError(kind)
    }
}
