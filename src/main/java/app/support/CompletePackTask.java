/*
 * Marks a pack complete. a() looks up the pack's latest entry by name through a LatestEntryFilter
 * query and logs a message when the pack is absent or already at status 4, 5 or 6. It then deletes
 * the storage entry at x_2.c(version, timestamp, name) if that exists, and finally sets the pack's
 * status to 4.
 */
package app.support;

import app.support2.LatestEntryFilter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CompletePackTask implements d1_2 {
    public final long timestamp;
    public final String packName;
    public final int version;
    public final e1_2 packStore;

    public CompletePackTask(e1_2 packStore, String packName, int version, long timestamp) {
        this.packStore = packStore;
        this.packName = packName;
        this.version = version;
        this.timestamp = timestamp;
    }

    @Override
    public final Object a() {
        e1_2 store = packStore;
        String name = packName;
        int packVersion = version;
        long packTimestamp = timestamp;

        // Fails at once with a NullPointerException if the store is null.
        store.getClass();
        // The query takes a list of names, so the single name is wrapped, and the map it returns
        // is keyed by name.
        List list = Arrays.asList(new String[] {name});
        b1_2 pack = (b1_2) ((Map)store
                .c(new LatestEntryFilter(store, list))).get(name);
        if (pack != null) {
            int status = pack.c.d;
            if (status == 5 || status == 6 || status == 4) {
                e1_2.g.b(String.format("Could not find pack %s while trying to complete it", name));
            }
        }else {
            e1_2.g.b(String.format("Could not find pack %s while trying to complete it", name));
        }
        x_2 storage = store.a;
        if (storage.c(packVersion, packTimestamp, name).exists()) {
            x_2.g(storage.c(packVersion, packTimestamp, name));
        }
        // Status 4 is written last, after the deletion, so a failure while deleting leaves the
        // status unchanged.
        if (pack != null) {
            pack.c.d = 4;
        }

        return null;
    }
}
