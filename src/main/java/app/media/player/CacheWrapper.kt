/*
 * Implements the media3 Cache interface by forwarding each call unchanged to one wrapped
 * SimpleCache. Return values, nulls and exceptions are therefore those of SimpleCache. The
 * companion holds a single volatile, nullable CacheWrapper slot that this class never assigns, so
 * readers must handle null. The WorkerThread annotations carry over the threading expectations of
 * the wrapped calls.
 */
package app.media.player

import androidx.annotation.Nullable
import androidx.annotation.WorkerThread
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.ContentMetadataMutations
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import java.util.NavigableSet

/**
 * release() here releases the wrapped SimpleCache itself, which affects any other code that holds
 * the same instance.
 */
class CacheWrapper(private val cache: SimpleCache) : Cache {

    override fun addListener(key: String, listener: Cache.Listener): NavigableSet<CacheSpan> {
        return cache.addListener(key, listener)
    }

    /** @see androidx.media3.datasource.cache.Cache.applyContentMetadataMutations
     */
    @Throws(Cache.CacheException::class)
    @WorkerThread
    override fun applyContentMetadataMutations(
        key: String,
        mutations: ContentMetadataMutations,
    ) {
        cache.applyContentMetadataMutations(key, mutations)
    }

    /** @see androidx.media3.datasource.cache.Cache.commitFile
     */
    @Throws(Cache.CacheException::class)
    @WorkerThread
    override fun commitFile(file: File, length: Long) {
        // Completes a file obtained from startFile; length is the number of bytes written into it.
        cache.commitFile(file, length)
    }

    /**
     * Kotlin property syntax, so cache.cacheSpace calls getCacheSpace() on the SimpleCache; uid
     * below works the same way.
     */
    override fun getCacheSpace(): Long {
        return cache.cacheSpace
    }

    override fun getCachedBytes(key: String, position: Long, length: Long): Long {
        return cache.getCachedBytes(key, position, length)
    }

    override fun getCachedLength(key: String, position: Long, length: Long): Long {
        return cache.getCachedLength(key, position, length)
    }

    override fun getCachedSpans(key: String): NavigableSet<CacheSpan> {
        return cache.getCachedSpans(key)
    }

    override fun getContentMetadata(key: String): ContentMetadata {
        return cache.getContentMetadata(key)
    }

    override fun getKeys(): Set<String> {
        return cache.getKeys()
    }

    override fun getUid(): Long {
        return cache.uid
    }

    override fun isCached(key: String, position: Long, length: Long): Boolean {
        return cache.isCached(key, position, length)
    }

    @WorkerThread
    override fun release() {
        cache.release()
    }

    /**
     * Hole spans obtained from startReadWrite or startReadWriteNonBlocking are handed back here
     * once the caller is done with them.
     */
    override fun releaseHoleSpan(holeSpan: CacheSpan) {
        cache.releaseHoleSpan(holeSpan)
    }

    override fun removeListener(key: String, listener: Cache.Listener) {
        cache.removeListener(key, listener)
    }

    /** @see androidx.media3.datasource.cache.Cache.removeResource
     */
    @WorkerThread
    override fun removeResource(key: String) {
        cache.removeResource(key)
    }

    /** @see androidx.media3.datasource.cache.Cache.removeSpan
     */
    @WorkerThread
    override fun removeSpan(span: CacheSpan) {
        cache.removeSpan(span)
    }

    /** @see androidx.media3.datasource.cache.Cache.startFile
     */
    @WorkerThread
    @Throws(Cache.CacheException::class)
    override fun startFile(key: String, position: Long, length: Long): File {
        return cache.startFile(key, position, length)
    }

    /** @see androidx.media3.datasource.cache.Cache.startReadWrite
     */
    @WorkerThread
    @Throws(InterruptedException::class, Cache.CacheException::class)
    override fun startReadWrite(key: String, position: Long, length: Long): CacheSpan {
        // Can block until the span is available, which is why InterruptedException is declared.
        return cache.startReadWrite(key, position, length)
    }

    /** @see androidx.media3.datasource.cache.Cache.startReadWriteNonBlocking
     */
    @Nullable
    @WorkerThread
    @Throws(Cache.CacheException::class)
    override fun startReadWriteNonBlocking(key: String, position: Long, length: Long): CacheSpan? {
        // Non-waiting counterpart of startReadWrite: when the span cannot be obtained right away,
        // it returns null instead of blocking.
        return cache.startReadWriteNonBlocking(key, position, length)
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to reads on others. The slot starts null.
         */
        @Volatile
        var cacheWrapper: CacheWrapper? = null
    }
}
