/* Stand-in for Fetch2's stored download record: the state of one download in a fetch namespace. */
package com.tonyodev.fetch2.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Public fields back the b_2 getters; getProgress gives 100 once COMPLETED, -1 while total is
 * unknown, else whole percent (50 of 200 bytes gives 25).
 */
public class DownloadInfo implements iu.b_2 {
    public static final int QUEUED = 1, DOWNLOADING = 2, PAUSED = 3, COMPLETED = 4, CANCELLED = 5, FAILED = 6, ADDED = 9;

    public int id;
    public String namespace = "";
    public String url = "";
    public String file = "";
    public int group;
    public String tag;
    public Map<String, String> headers = new HashMap<>();
    public long identifier;
    public volatile long downloaded;
    public volatile long total = -1L;
    public volatile int status;
    public iu.c_2 error;
    public Map<String, String> extras = new HashMap<>();
    public long created = System.currentTimeMillis();

    @Override public int getId() { return id; }
    @Override public String getNamespace() { return namespace; }
    @Override public String getUrl() { return url; }
    @Override public String G() { return file; }
    @Override public int B() { return group; }
    @Override public String g() { return tag; }
    @Override public Map<String, String> d() { return headers; }
    @Override public long n() { return identifier; }
    @Override public long Y() { return downloaded; }
    @Override public long getTotal() { return total; }
    @Override public int getStatus() { return status; }
    @Override public Map<String, String> getExtras() { return extras; }

    @Override
    public int getProgress() {
        if (status == COMPLETED) return 100;
        if (total <= 0L) return -1;
        return (int) (downloaded * 100L / total);
    }

    @Override
    public String toString() {
        return "DownloadInfo(id=" + id + ", url=" + url + ", file=" + file + ", group=" + group + ", tag=" + tag
                + ", status=" + status + ", downloaded=" + downloaded + ", total=" + total + ")";
    }
}
