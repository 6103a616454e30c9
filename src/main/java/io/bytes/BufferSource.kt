/*
 * Contract for a closable producer that reads into a Buffer for a given byte count, returns a Long
 * and exposes a Timeout.
 */
package io.bytes

import java.io.Closeable
import java.io.IOException
import okio.Buffer
import okio.Timeout

interface BufferSource : Closeable {

    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long


    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()

}
