/*
 * Stand-in for Fetch2's download database (manager wrapper): the namespace's downloads, kept in
 * memory for the life of the process.
 */
package ju;

import com.tonyodev.fetch2.database.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps downloads in memory keyed by id, in order of first insertion, with every method holding
 * the instance lock; a repeated id replaces the entry in place, and the lists returned are fresh
 * copies that callers can change without touching the map.
 */
public class j_2 {
    public final i config;
    private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();

    public j_2(i config) {
        this.config = config;
    }

    public synchronized DownloadInfo get(int id) {
        DownloadInfo info = downloads.get(id);
        // A completed download whose file is gone no longer counts, as the file checks ask.
        if (info != null && config.fileExistChecksEnabled && info.status == DownloadInfo.COMPLETED
                && !new File(info.file).exists()) {
            downloads.remove(id);
            return null;
        }
        return info;
    }

    public synchronized void put(DownloadInfo info) {
        downloads.put(info.id, info);
    }

    public synchronized List<DownloadInfo> all() {
        return new ArrayList<>(downloads.values());
    }

    public synchronized List<DownloadInfo> byTag(String tag) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (tag.equals(info.tag)) result.add(info);
        }
        return result;
    }

    public synchronized List<DownloadInfo> byGroup(int group) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (info.group == group) result.add(info);
        }
        return result;
    }

    public synchronized List<DownloadInfo> remove(Collection<Integer> ids) {
        List<DownloadInfo> removed = new ArrayList<>();
        for (Integer id : ids) {
            DownloadInfo info = downloads.remove(id);
            if (info != null) removed.add(info);
        }
        return removed;
    }
}
