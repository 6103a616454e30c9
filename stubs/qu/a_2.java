/*
 * Stand-in for Fetch2's queue processor and download manager: runs queued downloads, at most the
 * configured number at once, through the configured downloader, and reports their events.
 */
package qu;

import com.tonyodev.fetch2.database.DownloadInfo;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each started download on a fixed thread pool sized by config.concurrentLimit. A queued
 * download is fetched with a Range header when a partial file already exists. Its bytes are
 * written through the storage resolver, and progress ticks are reported along the way. Each
 * download ends as completed or failed, with every event dispatched through the coordinator.
 */
public class a_2 {
    public final iu.e_2 config;
    public final ju.j_2 database;
    public final app.download.l0_2 coordinator;
    public final lu.b_2 networkInfoProvider;
    private final ExecutorService executor;

    public a_2(iu.e_2 config, ju.j_2 database, app.download.l0_2 coordinator, lu.b_2 networkInfoProvider) {
        this.config = config;
        this.database = database;
        this.coordinator = coordinator;
        this.networkInfoProvider = networkInfoProvider;
        this.executor = Executors.newFixedThreadPool(Math.max(1, config.concurrentLimit));
    }

    public void start(DownloadInfo info) {
        executor.execute(() -> run(info));
    }

    private void run(DownloadInfo info) {
        if (info.status != DownloadInfo.QUEUED) return;
        if (!networkInfoProvider.isNetworkAvailable(config.a)) {
            fail(info, new iu.c_2(14, "NO_NETWORK_CONNECTION", null, null), null);
            return;
        }
        info.status = DownloadInfo.DOWNLOADING;
        coordinator.dispatch(l -> l.z(info, Collections.emptyList(), 1));
        File file = su.f_2.i(info.file);
        long offset = file.exists() ? file.length() : 0L;
        Map<String, String> headers = new HashMap<>(info.headers);
        if (offset > 0L) headers.put("Range", "bytes=" + offset + "-");
        su.d_2.c_2 request = new su.d_2.c_2(info.id, info.url, headers, info.file, su.f_2.l(info.file), info.tag,
                info.identifier, "GET", info.extras, "", 1);
        su.d_2.b_2 response = null;
        try {
            response = config.downloader.execute(request);
            boolean partial = response.a == 206;
            if (response.a != 200 && !partial) {
                fail(info, new iu.c_2(response.a == 404 ? 15 : 6, response.a == 404 ? "HTTP_NOT_FOUND" : "UNKNOWN_SERVER_ERROR",
                        response, null), null);
                return;
            }
            if (!partial) offset = 0L;
            info.downloaded = offset;
            info.total = response.contentLength >= 0L ? offset + response.contentLength : -1L;
            long started = System.currentTimeMillis();
            long lastReport = started;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body; OutputStream out = config.storageResolver.open(info.file, partial)) {
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    if (info.status != DownloadInfo.DOWNLOADING) return; // paused, cancelled or deleted meanwhile
                    out.write(buffer, 0, read);
                    info.downloaded += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= config.progressIntervalMillis) {
                        lastReport = now;
                        long elapsed = Math.max(1L, now - started);
                        long bytesPerSecond = (info.downloaded - offset) * 1000L / elapsed;
                        long eta = info.total > 0L && bytesPerSecond > 0L ? (info.total - info.downloaded) * 1000L / bytesPerSecond : -1L;
                        coordinator.dispatch(l -> l.f(info, eta, bytesPerSecond));
                    }
                }
            }
            if (info.total < 0L) info.total = info.downloaded;
            info.status = DownloadInfo.COMPLETED;
            coordinator.dispatch(l -> l.t(info));
        } catch (Exception e) {
            if (info.status == DownloadInfo.DOWNLOADING) {
                fail(info, new iu.c_2(1, "CONNECTION_ERROR", response, e), e);
            }
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void fail(DownloadInfo info, iu.c_2 error, Throwable throwable) {
        info.status = DownloadInfo.FAILED;
        info.error = error;
        coordinator.dispatch(l -> l.l(info, error, throwable));
    }
}
