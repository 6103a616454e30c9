/* Stand-in for Fetch2's group info provider: the downloads of one group, read through the download provider. */
package qo;

import com.tonyodev.fetch2.database.DownloadInfo;

import java.util.List;

public class r3_2 {
    public final String namespace;
    public final md.g_2 downloadProvider;

    public r3_2(String namespace, md.g_2 downloadProvider) {
        this.namespace = namespace;
        this.downloadProvider = downloadProvider;
    }

    public List<DownloadInfo> group(int id) {
        return downloadProvider.byGroup(id);
    }
}
