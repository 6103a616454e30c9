/* Stand-in for Fetch2's database-manager configuration: context, namespace, logger, migrations, live settings, file checks, storage. */
package ju;

import android.content.Context;

/**
 * Only carries its seven arguments unchanged in public final fields.
 */
public class i {
    public final Context context;
    public final String namespace;
    public final su.q_2 logger;
    public final ku.a_2[] migrations;
    public final app.download.m0_2 liveSettings;
    public final boolean fileExistChecksEnabled;
    public final su.b_2 storage;

    public i(Context context, String namespace, su.q_2 logger, ku.a_2[] migrations, app.download.m0_2 liveSettings,
             boolean fileExistChecksEnabled, su.b_2 storage) {
        this.context = context;
        this.namespace = namespace;
        this.logger = logger;
        this.migrations = migrations;
        this.liveSettings = liveSettings;
        this.fileExistChecksEnabled = fileExistChecksEnabled;
        this.storage = storage;
    }
}
