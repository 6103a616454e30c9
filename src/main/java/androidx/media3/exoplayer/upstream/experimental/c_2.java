/*
 * Serves two unrelated callbacks from the same two fields, chosen by constructor. The EventSink
 * constructor sets up apply, which purges database events older than cutoffMs, and the Clock
 * constructor sets up shouldEvictSample for a sliding bandwidth average. Calling the other
 * constructor's method fails with ClassCastException on owner.
 */
package androidx.media3.exoplayer.upstream.experimental;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.Clock;

import app.model.EventLog;

import java.util.Deque;

import jn.EventSink;

import com.google.android.datatransport.Encoding;

public final class c_2
        implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction,
                EventSink.EventSinkListener {
    public final long cutoffMs;
    public final Object owner;

    @Override
    public final Object apply(Object sqLiteDatabase) {
        EventSink eventSink = (EventSink) this.owner;
        long j = this.cutoffMs;
        SQLiteDatabase database = (SQLiteDatabase) sqLiteDatabase;
        Encoding i = EventSink.logger;
        eventSink.getClass();
        // One argument array feeds both the count query and the delete, so the drops recorded and
        // the rows removed use the same cutoff.
        String[] strArr = {String.valueOf(j)};
        Cursor cursorRawQuery =
                database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms <"
                                + " ? GROUP BY transport_name",
                        strArr);
        try {
            Encoding i2 = EventSink.logger;
            // Each row reports one transport's count; e.g. with cutoff 1000 and events at 500 and
            // 800 for transport A and 1500 for B, recordDrop(2, MESSAGE_TOO_OLD, "A") is called
            // once and B is untouched.
            while (cursorRawQuery.moveToNext()) {
                eventSink.recordDrop(
                        cursorRawQuery.getInt(0),
                        EventLog.DropReason.MESSAGE_TOO_OLD,
                        cursorRawQuery.getString(1));
            }
        } finally {
            // Closed in finally so the cursor is released even if recordDrop throws.
            cursorRawQuery.close();
        }
        // Counting before deleting keeps the recorded drops equal to the rows removed; the result
        // is the deleted row count, 2 in the example above.
        return database.delete("events", "timestamp_ms < ?", strArr);
    }

    public c_2(long millis, Clock clock) {
        this.cutoffMs = millis;
        this.owner = clock;
    }

    public c_2(EventSink eventSink, long j) {
        this.owner = eventSink;
        this.cutoffMs = j;
    }

    @Override
    public final boolean shouldEvictSample(Deque previousSamples) {
        return SlidingWeightedAverageBandwidthStatistic.a(
                this.cutoffMs, (Clock) this.owner, previousSamples);
    }
}
