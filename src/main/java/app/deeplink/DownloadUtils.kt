/*
 * Groups static download, coroutine, collection and split-APK helpers in the companion with an
 * instance that is both the markup serializer factory and a fixed download status. The temp-file
 * helpers share one naming scheme: slice files are <id>.<slice>.data and the meta file is
 * <id>.meta.data, so deleteTempFiles finds every file of a download by its id prefix. buildRequest
 * funnels into buildRangeRequest. getSerializer and getDeserializer are the two directions of one
 * mapping between markup classes and discriminator strings.
 */
package app.deeplink

import app.markup.MarkupItem
import app.markup.render.SerializerFactory
import app.update2.DownloadStatus
import com.valbeto.libraries.markupprocessor.markup.models.AbsoluteSizeMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BackgroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BoldMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BulletMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ForegroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ItalicMarkup
import com.valbeto.libraries.markupprocessor.markup.models.RoundedWithGradientMarkup
import com.valbeto.libraries.markupprocessor.markup.models.StringBulletMarkup
import com.valbeto.libraries.markupprocessor.markup.models.UnknownMarkup
import kotlinx.coroutines.internal.Symbol
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import java.io.File
import java.io.RandomAccessFile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

open class DownloadUtils : su.p_2, SerializerFactory, wo.m2_2, DownloadStatus {

    companion object {
        @JvmField
        val collectionHelper = bm.a_2()

        @JvmField
        val nullSymbol = Symbol("NULL")

        @JvmField
        val uninitializedSymbol = Symbol("UNINITIALIZED")

        @JvmField
        val doneSymbol = Symbol("DONE")

        @JvmField
        val emptySerializers = arrayOf<KSerializer<*>>()

        @JvmField
        val defaultInstance = DownloadUtils()

        @JvmField
        val alternateInstance = DownloadUtils()

        /**
         * Creates the coroutine without starting it or attaching a dispatcher; it runs only when
         * the returned continuation is resumed, and its result goes to completion.
         */
        @JvmStatic
        fun <R, T> createUninterceptedCoroutine(
            receiver: R,
            completion: Continuation<T>,
            block: suspend R.() -> T,
        ): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, completion)

        /**
         * Deletes every file in the directory whose name without extension starts with the id and
         * a dot. A missing directory or a null listing does nothing, and any exception is
         * swallowed.
         */
        @JvmStatic
        fun deleteTempFiles(id: Int, fileTempDir: String) {
            try {
                val dir = File(fileTempDir)
                if (dir.exists()) {
                    val files = dir.listFiles()
                    if (files != null) {
                        val matches = ArrayList<File>()
                        for (file in files) {
                            // For id 7, 7.3.data and 7.meta.data (giving 7.3 and 7.meta) match.
                            // 17.3.data is kept because the dot must follow the id directly.
                            if (file.nameWithoutExtension.startsWith("$id.", false)) {
                                matches.add(file)
                            }
                        }
                        for (file in matches) {
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // failures while deleting are ignored
            }
        }

        // Encodes the millisecond value shifted left with the low bit set
        @JvmStatic
        fun millisToDurationRaw(millis: Long): Long = (millis shl 1) + 1L

        /**
         * Identity is checked first, so two nulls are equal; a null first argument never equals a
         * non-null second.
         */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean =
            first === second || first != null && first.equals(second)

        /**
         * Example: id 7 and slice 2 in directory d give d/7.2.data.
         */
        @JvmStatic
        fun getSliceFilePath(id: Int, sliceNumber: Int, fileTempDir: String): String =
            "$fileTempDir/$id.$sliceNumber.data"

        @JvmStatic
        fun <T> lastElement(iterable: Iterable<T>): T {
            // Lists read the last index directly and throw when empty. Other iterables are walked
            // to the end, and an empty one throws from the first next call.
            if (iterable is List) {
                if (iterable.isEmpty()) {
                    throw NoSuchElementException()
                }
                return iterable[iterable.size - 1]
            }
            val iterator = iterable.iterator()
            var element: T
            do {
                element = iterator.next()
            } while (iterator.hasNext())
            return element
        }

        @JvmStatic
        fun getMetaFilePath(id: Int, fileTempDir: String): String = "$fileTempDir/$id.meta.data"

        @JvmStatic
        fun buildRequest(download: iu.b_2, requestMethod: String): su.d_2.c_2 =
            buildRangeRequest(download, -1L, -1L, requestMethod)

        /**
         * A bound of -1 leaves that side open: the defaults give bytes=0-, while 100 and 199 give
         * bytes=100-199.
         */
        @JvmStatic
        fun buildRangeRequest(
            download: iu.b_2,
            rangeStart: Long = -1L,
            rangeEnd: Long = -1L,
            requestMethod: String = "GET",
            segment: Int = 1,
        ): su.d_2.c_2 {
            val start = if (rangeStart == -1L) 0L else rangeStart
            val end = if (rangeEnd == -1L) "" else rangeEnd.toString()
            // The headers are copied into a new map, so adding Range leaves the download's map
            // untouched and overrides any Range already present.
            val headers = download.d().toMutableMap()
            headers["Range"] = "bytes=$start-$end"
            return su.d_2.c_2(
                download.id, download.url, headers, download.G(), su.f_2.l(download.G()),
                download.g(), download.n(), requestMethod, download.extras, "", segment,
            )
        }

        @JvmStatic
        fun <T> interceptedContinuation(continuation: Continuation<T>): Continuation<T> =
            continuation.intercepted()

        @JvmStatic
        fun <T> linkedSetOfAll(vararg elements: T): Set<T> = linkedSetOf(*elements)

        /**
         * Replaces the meta file's contents with the value widened to an 8-byte long. Nothing is
         * written when the file is absent, and ordinary exceptions are swallowed.
         */
        @JvmStatic
        fun writeMetaFileValue(id: Int, value: Int, fileTempDir: String) {
            try {
                val path = getMetaFilePath(id, fileTempDir)
                val file = su.f_2.i(path)
                if (file.exists()) {
                    val randomAccessFile = RandomAccessFile(file, "rw")
                    try {
                        randomAccessFile.seek(0L)
                        randomAccessFile.setLength(0L)
                        randomAccessFile.writeLong(value.toLong())
                    } catch (e: Exception) {
                        // write failures are ignored
                    } catch (e: Throwable) {
                        // Only throwables that are not exceptions reach here: the file is closed
                        // and the throwable rethrown past the outer catch.
                        try {
                            randomAccessFile.close()
                        } catch (closeError: Exception) {
                            // close failures are ignored
                        }
                        throw e
                    }
                    randomAccessFile.close()
                }
            } catch (e: Exception) {
                // failures while saving are ignored
            }
        }

        @JvmStatic
        fun <T> setOfAll(vararg elements: T): Set<T> = setOf(*elements)

        // Tests the elements after `end` against the predicate, then drops the range [start, end)
        @JvmStatic
        fun <T> removeMatching(list: MutableList<T>, predicate: com.google.common.base.Predicate<T>, start: Int, end: Int) {
            // Walks down from the last index to end + 1, so removals never shift an index still to
            // be visited. The element at end is neither tested nor removed.
            var index = list.size
            while (--index > end) {
                if (predicate.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            // Example: [a,b,c,d,e] with start 1 and end 3 tests only e, then removes c and b.
            var removeIndex = end
            while (--removeIndex >= start) {
                list.removeAt(removeIndex)
            }
        }

        @JvmStatic
        fun readUnsignedShortLe(offset: Int, bytes: ByteArray): Int {
            // Masking with 0xff stops sign extension, so byte -1 counts as 255. Bytes 0x34 then
            // 0x12 give 0x1234, and offset + 1 must be inside the array.
            val low = bytes[offset].toInt() and 0xff
            return ((bytes[offset + 1].toInt() and 0xff) shl 8) or low
        }

        @JvmStatic
        fun splitNameFromApk(file: File): String {
            if (!file.name.endsWith(".apk")) {
                throw IllegalArgumentException("Non-apk found in splits directory.")
            }
            // The optional underscore-and-digits part and .apk are stripped together, so a-b_2.apk
            // becomes a-b.
            val name = file.name.replaceFirst(Regex("(_\\d+)?\\.apk"), "")
            if (name != "base-master" && name != "base-main") {
                // Example: base-hi becomes config.hi, while base-master and base-main give an
                // empty string.
                if (name.startsWith("base-")) {
                    return name.replace("base-", "config.")
                }
                // Example: feature-xxhdpi becomes feature.config.xxhdpi, and feature-master
                // becomes just feature.
                return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
            }
            return ""
        }
    }

    override fun a(): Any = qo.w9_2.b.a().n()

    /**
     * The status members are constants: always enabled, never paused, zero elapsed time, and reset
     * does nothing.
     */
    override fun isEnabled() = true

    override fun reset() = Unit

    override fun elapsedTime() = 0L

    override fun isPaused() = false

    /**
     * The cast throws for anything that is not a MarkupItem. The first matching type wins, and
     * unlisted types get the unknown markup serializer.
     */
    override fun getSerializer(obj: Any): SerializationStrategy<*> {
        obj as MarkupItem
        return when (obj) {
            is BoldMarkup -> BoldMarkup.serializer()
            is ItalicMarkup -> ItalicMarkup.serializer()
            is ForegroundColorMarkup -> ForegroundColorMarkup.serializer()
            is BackgroundColorMarkup -> BackgroundColorMarkup.serializer()
            is AbsoluteSizeMarkup -> AbsoluteSizeMarkup.serializer()
            is RoundedWithGradientMarkup -> RoundedWithGradientMarkup.serializer()
            is BulletMarkup -> BulletMarkup.serializer()
            is StringBulletMarkup -> StringBulletMarkup.serializer()
            is HyperlinkMarkup -> HyperlinkMarkup.serializer()
            else -> UnknownMarkup.serializer()
        }
    }

    /**
     * Inverse of getSerializer: color means foreground color and number_bullet means the string
     * bullet markup. Unrecognized discriminators still get the unknown markup serializer instead
     * of failing.
     */
    override fun getDeserializer(classDiscriminator: String) =
        when (classDiscriminator) {
            "bold" -> BoldMarkup.serializer()
            "italic" -> ItalicMarkup.serializer()
            "color" -> ForegroundColorMarkup.serializer()
            "bgColor" -> BackgroundColorMarkup.serializer()
            "absoluteTextSize" -> AbsoluteSizeMarkup.serializer()
            "roundGradientBgColor" -> RoundedWithGradientMarkup.serializer()

            "bullet" -> BulletMarkup.serializer()
            "number_bullet" -> StringBulletMarkup.serializer()
            "hyperlink" -> HyperlinkMarkup.serializer()

            else -> UnknownMarkup.serializer()
        }
}
