/*
 * Stand-in for Fetch2's fetch handler: the work behind each fetch call, on the namespace's
 * downloads. Runs on the fetch instance's background thread.
 */
package nu;

import com.tonyodev.fetch2.database.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final String namespace;
    public final ju.j_2 database;
    public final qu.a_2 queue;
    public final app.download.l0_2 coordinator;

    public a_2(String namespace, ju.j_2 database, qu.a_2 queue, app.download.l0_2 coordinator) {
        this.namespace = namespace;
        this.database = database;
        this.queue = queue;
        this.coordinator = coordinator;
    }

    static iu.c_2 missing() {
        return new iu.c_2(3, "REQUEST_DOES_NOT_EXIST", null, null);
    }

    public DownloadInfo enqueue(iu.m_2 request) {
        DownloadInfo existing = database.get(request.y);
        if (existing != null && existing.status == DownloadInfo.DOWNLOADING) existing.status = DownloadInfo.CANCELLED;
        DownloadInfo info = new DownloadInfo();
        info.id = request.y;
        info.namespace = namespace;
        info.url = request.url;
        info.file = request.file;
        info.group = request.b;
        info.tag = request.f;
        info.headers.putAll(request.headers);
        info.identifier = request.identifier;
        info.status = DownloadInfo.QUEUED;
        database.put(info);
        coordinator.dispatch(l -> l.w(info));
        coordinator.dispatch(l -> l.y(info, false));
        if (queue.config.autoStart) queue.start(info);
        return info;
    }

    public DownloadInfo resume(int id) {
        DownloadInfo info = database.get(id);
        if (info == null || info.status != DownloadInfo.PAUSED) return null;
        info.status = DownloadInfo.QUEUED;
        coordinator.dispatch(l -> l.o(info));
        queue.start(info);
        return info;
    }

    public DownloadInfo retry(int id) {
        DownloadInfo info = database.get(id);
        if (info == null || (info.status != DownloadInfo.FAILED && info.status != DownloadInfo.CANCELLED)) return null;
        info.status = DownloadInfo.QUEUED;
        info.error = null;
        coordinator.dispatch(l -> l.y(info, false));
        queue.start(info);
        return info;
    }

    public List<iu.b_2> pause(List<Integer> ids) {
        List<iu.b_2> paused = new ArrayList<>();
        for (Integer id : ids) {
            DownloadInfo info = database.get(id);
            if (info != null && (info.status == DownloadInfo.QUEUED || info.status == DownloadInfo.DOWNLOADING)) {
                info.status = DownloadInfo.PAUSED;
                coordinator.dispatch(l -> l.k(info));
                paused.add(info);
            }
        }
        return paused;
    }

    public List<iu.b_2> cancelAll() {
        List<iu.b_2> cancelled = new ArrayList<>();
        for (DownloadInfo info : database.all()) {
            if (info.status != DownloadInfo.COMPLETED && info.status != DownloadInfo.CANCELLED) {
                info.status = DownloadInfo.CANCELLED;
                coordinator.dispatch(l -> l.p(info));
                cancelled.add(info);
            }
        }
        return cancelled;
    }

    public List<iu.b_2> delete(List<Integer> ids) {
        List<iu.b_2> deleted = new ArrayList<>();
        for (DownloadInfo info : database.remove(ids)) {
            // Fetch2 marks a deleted download DELETED and reports it to listeners through
            // onDeleted, whereas this stub marks it CANCELLED and sends the listeners nothing.
            info.status = DownloadInfo.CANCELLED;
            queue.config.storageResolver.delete(info.file);
            deleted.add(info);
        }
        return deleted;
    }

    public List<iu.b_2> byTag(String tag) {
        return new ArrayList<>(database.byTag(tag));
    }
}
