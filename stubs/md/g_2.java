/* Stand-in for Fetch2's download provider: reads downloads from the namespace's database. */
package md;

import com.tonyodev.fetch2.database.DownloadInfo;

import java.util.List;

public class g_2 {
    public final ju.j_2 database;

    public g_2(ju.j_2 database) {
        this.database = database;
    }

    public DownloadInfo get(int id) {
        return database.get(id);
    }

    public List<DownloadInfo> byGroup(int group) {
        return database.byGroup(group);
    }
}
