/* Stand-in for Fetch2's FetchConfiguration (its 18-value constructor): b the namespace, h the logger. */
package iu;

import android.content.Context;

/**
 * Keeps each of the eighteen constructor arguments as given in a public final field, with nothing
 * checked or derived from them.
 */
public class e_2 {
    public final Context a;
    public final String b;
    public final int concurrentLimit;
    public final long progressIntervalMillis;
    public final boolean loggingEnabled;
    public final su.d_2 downloader;
    public final int networkType;
    public final su.q_2 h;
    public final boolean autoStart;
    public final boolean retryOnNetworkGain;
    public final f_2 fileServerDownloader;
    public final boolean hashCheckingEnabled;
    public final su.b_2 storageResolver;
    public final l_2 prioritySort;
    public final long activeDownloadsCheckInterval;
    public final boolean createFileOnEnqueue;
    public final int maxAutoRetryAttempts;
    public final boolean preAllocateFileOnCreation;

    public e_2(Context appContext, String namespace, int concurrentLimit, long progressIntervalMillis,
               boolean loggingEnabled, su.d_2 downloader, int networkType, su.q_2 logger, boolean autoStart,
               boolean retryOnNetworkGain, f_2 fileServerDownloader, boolean hashCheckingEnabled,
               su.b_2 storageResolver, l_2 prioritySort, long activeDownloadsCheckInterval,
               boolean createFileOnEnqueue, int maxAutoRetryAttempts, boolean preAllocateFileOnCreation) {
        this.a = appContext;
        this.b = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressIntervalMillis = progressIntervalMillis;
        this.loggingEnabled = loggingEnabled;
        this.downloader = downloader;
        this.networkType = networkType;
        this.h = logger;
        this.autoStart = autoStart;
        this.retryOnNetworkGain = retryOnNetworkGain;
        this.fileServerDownloader = fileServerDownloader;
        this.hashCheckingEnabled = hashCheckingEnabled;
        this.storageResolver = storageResolver;
        this.prioritySort = prioritySort;
        this.activeDownloadsCheckInterval = activeDownloadsCheckInterval;
        this.createFileOnEnqueue = createFileOnEnqueue;
        this.maxAutoRetryAttempts = maxAutoRetryAttempts;
        this.preAllocateFileOnCreation = preAllocateFileOnCreation;
    }
}
