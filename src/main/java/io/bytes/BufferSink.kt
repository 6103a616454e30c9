/*
 * Contract for a destination that takes bytes from a Buffer, with flush, close and a Timeout; each
 * I/O method may throw IOException.
 */
package io.bytes

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer
import okio.Timeout

interface BufferSink : Closeable, Flushable {

    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()

}
