/*
 * Holds two untyped slots whose meaning is chosen by kind, so one class serves several unrelated
 * roles. With kind 2 it wraps the FileChannel and FileLock on a lock file in the app's files
 * directory; acquireFileLock obtains them and releaseLock frees them. With kind 4 it maps integer
 * prefixes onto an array of dt.d_2 slots offset by a stored range, and findTable searches
 * neighbouring slots when one is empty. With kind 5 it keeps case-insensitive string fields,
 * written by putField and read through b, e and f. Other kinds built by the version constructor
 * fill two parallel lists through addEntry and populate.
 */
package app.installation

import android.content.Context
import android.util.Log
import app.city.CityDataDao
import app.support.i0_2
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Formatter
import java.util.TreeMap
import wo.y3_2

open class TableHolder : st.d_2 {
    // Selects the role of this holder: 2 = file lock, 4 = codeword column, 5 = header fields.
    @JvmField
    var kind: Int
    /**
     * The payload's type depends on kind: a FileChannel, a dt.c_2 range, null, a list, or a
     * constructor argument. Every accessor casts it without checking kind.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?

    companion object {
        @JvmStatic
        fun acquireFileLock(context: Context): TableHolder? {
            var channel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                val fos = RandomAccessFile(file, "rw")
                channel = fos.channel
                fileLock = channel.lock()
                return TableHolder(2, channel, fileLock)
            } catch (e: Throwable) {
                // Only these three failure types are absorbed; any other throwable, such as a
                // RuntimeException, is rethrown unchanged.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Each cleanup step has its own try, so a failed release still lets the channel
                // close.
                try {
                    fileLock?.release()
                } catch (_: IOException) {
                }
                try {
                    channel?.close()
                } catch (_: IOException) {
                }
                return null
            }
        }
    }

    constructor(
        kind: Int,
        first: Any?,
        second: Any?
    ) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(
        value: y3_2,
        label: String
    ) {
        kind = 1
        first = label
        second = value
    }

    constructor(
        store: InstallationStore,
        dao: CityDataDao
    ) {
        kind = 0
        first = store
        second = dao
    }

    /**
     * Kind 5 gets a case-insensitive TreeMap, so putField("Name", v) and f("NAME") reach the same
     * entry. Every other value gets two empty ArrayLists for addEntry.
     */
    constructor(version: Int) {
        kind = version
        if (version == 5) {
            first = null
            second = TreeMap<String, String?>(String.CASE_INSENSITIVE_ORDER)
        } else {
            first = ArrayList<Any>()
            second = ArrayList<Any>()
        }
    }

    constructor(range: dt.c_2) {
        this.kind = 4
        first = dt.c_2(range)
        // Allocates one slot per value from h to i inclusive: for h = 10 and i = 14 that is 5
        // slots, all null at first.
        second = arrayOfNulls<dt.d_2>(range.i - range.h + 1)
    }

    /**
     * Delegates with kind 6, keeping loader in first and an i0_2 built from source, cache and a
     * new hv.d_2 in second.
     */
    constructor(
        loader: hv.h_2,
        source: dv.a_2,
        cache: gv.b_2
    ) : this(6, loader, i0_2(source, cache, hv.d_2(hv.c_2()))) {
    }

    final override fun b(): Iterator<*> {
        return Collections.unmodifiableSet((second as TreeMap<*, *>).keys).iterator()
    }

    final override fun d(): ByteArray? {
        return first as ByteArray?
    }

    final override fun e(str: String): Boolean {
        return (second as TreeMap<String, String>).containsKey(str)
    }

    final override fun f(str: String): String {
        // Returns an empty string both for an absent name and for one stored with a null value;
        // use e to tell the two cases apart.
        return (second as TreeMap<String, String>).get(str) ?: ""
    }

    /**
     * Appends to both lists together, so position n in the int-array list and position n in the
     * label list describe the same entry.
     */
    fun addEntry(
        countries: String,
        entries: IntArray
    ) {
        (first as MutableList<Any>).add(entries)
        (second as MutableList<Any>).add(countries)
    }

    fun indexOf(prefix: Int): Int {
        // Subtracts the range's h: with h = 10, prefix 12 gives index 2, and prefixes below h give
        // negative indices.
        return prefix - (first as dt.c_2).h
    }

    // Falls back to the nearest filled slot up to four positions away.
    fun findTable(prefix: Int): dt.d_2? {
        val charSequences = second as Array<dt.d_2?>
        // The prefix must fall inside the range, because this first read has no bounds check and
        // throws for an index outside the array.
        val table = charSequences[indexOf(prefix)]
        if (table != null) return table

        // At each distance it probes below before above, so for index 5 the order is 4, 6, 3, 7,
        // 2, 8, 1, 9. It skips out-of-bounds probes and returns null when no slot within four is
        // filled.
        for (distance in 1..4) {
            val i1 = indexOf(prefix) - distance
            if (i1 >= 0) {
                val result = charSequences[i1]
                if (result != null) return result
            }
            val i2 = indexOf(prefix) + distance
            if (i2 < charSequences.size) {
                val result = charSequences[i2]
                if (result != null) return result
            }
        }
        return null
    }

    @Synchronized
    fun populate() {
        // Fills the table only once, because a non-empty list means it is already filled.
        // @Synchronized stops two threads from both seeing it empty.
        if (!(first as MutableList<Any>).isEmpty()) return
        // Entries are added in ascending order of their first number. A label can recur, as JP and
        // AZ do, and each occurrence stays a separate entry.
        addEntry("US/CA", intArrayOf(0, 19))
        addEntry("US", intArrayOf(30, 39))
        addEntry("US/CA", intArrayOf(60, 139))
        addEntry("FR", intArrayOf(300, 379))
        addEntry("BG", intArrayOf(380))
        addEntry("SI", intArrayOf(383))
        addEntry("HR", intArrayOf(385))
        addEntry("BA", intArrayOf(387))
        addEntry("DE", intArrayOf(400, 440))
        addEntry("JP", intArrayOf(450, 459))
        addEntry("RU", intArrayOf(460, 469))
        addEntry("TW", intArrayOf(471))
        addEntry("EE", intArrayOf(474))
        addEntry("LV", intArrayOf(475))
        addEntry("AZ", intArrayOf(476))
        addEntry("LT", intArrayOf(477))
        addEntry("UZ", intArrayOf(478))
        addEntry("LK", intArrayOf(479))
        addEntry("PH", intArrayOf(480))
        addEntry("BY", intArrayOf(481))
        addEntry("UA", intArrayOf(482))
        addEntry("MD", intArrayOf(484))
        addEntry("AM", intArrayOf(485))
        addEntry("GE", intArrayOf(486))
        addEntry("KZ", intArrayOf(487))
        addEntry("HK", intArrayOf(489))
        addEntry("JP", intArrayOf(490, 499))
        addEntry("GB", intArrayOf(500, 509))
        addEntry("GR", intArrayOf(520))
        addEntry("LB", intArrayOf(528))
        addEntry("CY", intArrayOf(529))
        addEntry("MK", intArrayOf(531))
        addEntry("MT", intArrayOf(535))
        addEntry("IE", intArrayOf(539))
        addEntry("BE/LU", intArrayOf(540, 549))
        addEntry("PT", intArrayOf(560))
        addEntry("IS", intArrayOf(569))
        addEntry("DK", intArrayOf(570, 579))
        addEntry("PL", intArrayOf(590))
        addEntry("RO", intArrayOf(594))
        addEntry("HU", intArrayOf(599))
        addEntry("ZA", intArrayOf(600, 601))
        addEntry("GH", intArrayOf(603))
        addEntry("BH", intArrayOf(608))
        addEntry("MU", intArrayOf(609))
        addEntry("MA", intArrayOf(611))
        addEntry("DZ", intArrayOf(613))
        addEntry("KE", intArrayOf(616))
        addEntry("CI", intArrayOf(618))
        addEntry("TN", intArrayOf(619))
        addEntry("SY", intArrayOf(621))
        addEntry("EG", intArrayOf(622))
        addEntry("LY", intArrayOf(624))
        addEntry("JO", intArrayOf(625))
        addEntry("IR", intArrayOf(626))
        addEntry("KW", intArrayOf(627))
        addEntry("SA", intArrayOf(628))
        addEntry("AE", intArrayOf(629))
        addEntry("FI", intArrayOf(640, 649))
        addEntry("CN", intArrayOf(690, 695))
        addEntry("NO", intArrayOf(700, 709))
        addEntry("IL", intArrayOf(729))
        addEntry("SE", intArrayOf(730, 739))
        addEntry("GT", intArrayOf(740))
        addEntry("SV", intArrayOf(741))
        addEntry("HN", intArrayOf(742))
        addEntry("NI", intArrayOf(743))
        addEntry("CR", intArrayOf(744))
        addEntry("PA", intArrayOf(745))
        addEntry("DO", intArrayOf(746))
        addEntry("MX", intArrayOf(750))
        addEntry("CA", intArrayOf(754, 755))
        addEntry("VE", intArrayOf(759))
        addEntry("CH", intArrayOf(760, 769))
        addEntry("CO", intArrayOf(770))
        addEntry("UY", intArrayOf(773))
        addEntry("PE", intArrayOf(775))
        addEntry("BO", intArrayOf(777))
        addEntry("AR", intArrayOf(779))
        addEntry("CL", intArrayOf(780))
        addEntry("PY", intArrayOf(784))
        addEntry("PE", intArrayOf(785))
        addEntry("EC", intArrayOf(786))
        addEntry("BR", intArrayOf(789, 790))
        addEntry("IT", intArrayOf(800, 839))
        addEntry("ES", intArrayOf(840, 849))
        addEntry("CU", intArrayOf(850))
        addEntry("SK", intArrayOf(858))
        addEntry("CZ", intArrayOf(859))
        addEntry("YU", intArrayOf(860))
        addEntry("MN", intArrayOf(865))
        addEntry("KP", intArrayOf(867))
        addEntry("TR", intArrayOf(868, 869))
        addEntry("NL", intArrayOf(870, 879))
        addEntry("KR", intArrayOf(880))
        addEntry("TH", intArrayOf(885))
        addEntry("SG", intArrayOf(888))
        addEntry("IN", intArrayOf(890))
        addEntry("VN", intArrayOf(893))
        addEntry("PK", intArrayOf(896))
        addEntry("ID", intArrayOf(899))
        addEntry("AT", intArrayOf(900, 919))
        addEntry("AU", intArrayOf(930, 939))
        addEntry("AZ", intArrayOf(940, 949))
        addEntry("MY", intArrayOf(955))
        addEntry("MO", intArrayOf(958))
    }

    /**
     * Replaces the value of any name that matches case-insensitively; the key keeps the spelling
     * from its first insertion.
     */
    fun putField(key: String, value: String?) {
        (second as TreeMap<String, String?>).put(key, value)
    }

    /**
     * Releases the lock before closing its channel; an IOException is logged and not rethrown.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    override fun toString(): String {
        when (kind) {
            4 -> {
                val formatter = Formatter()
                val ranges = second as Array<dt.d_2?>
                var index = 0
                for (range in ranges) {
                    if (range == null) {
                        // An empty slot prints only its index with blank columns so rows stay
                        // aligned. A filled slot prints its fields e and d in three-wide columns.
                        formatter.format("%3d:    |   %n", index++)
                    } else {
                        formatter.format("%3d: %3d|%3d%n", index++, range.e, range.d)
                    }
                }
                val text = formatter.toString()
                formatter.close()
                return text
            }
            else -> {
                return super.toString()
            }
        }
    }
}
