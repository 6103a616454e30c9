/*
 * Stand-in for Datatransport's SQLite event store as the app's copied clean-up step uses it:
 * EventSinkListener is the store's per-database function, logger its payload encoding, and
 * recordDrop counts events dropped for a reason, per transport.
 */
package jn;

import com.google.android.datatransport.Encoding;

import java.util.HashMap;
import java.util.Map;

public class EventSink {
    public static final Encoding logger = Encoding.of("proto");

    public final Map<String, Long> drops = new HashMap<>();

    public interface EventSinkListener {
        Object apply(Object database);
    }

    public synchronized void recordDrop(long count, Object reason, String transportName) {
        String key = reason + "/" + transportName;
        Long before = drops.get(key);
        drops.put(key, (before == null ? 0L : before) + count);
    }
}
