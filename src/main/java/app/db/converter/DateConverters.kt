/*
 * Room type converters that store a Date as epoch milliseconds and read it back, passing null
 * through unchanged.
 */
package app.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverters {
    companion object {
    @JvmStatic
    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @JvmStatic
    @TypeConverter
    fun toDate(value: Long?): Date? {
        return if (value != null) {
            Date(value)
        } else {
            null
        }
    }
}
}
