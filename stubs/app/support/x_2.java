/*
 * Stand-in for Play Asset Delivery's internal pack storage on disk: c gives a pack version's
 * folder, j its extraction folder, and g deletes a folder with everything in it.
 */
package app.support;

import android.content.Context;

import java.io.File;

public final class x_2 {
    public final File root;

    public x_2(Context context) {
        this.root = new File(context.getFilesDir(), "assetpacks");
    }

    public File c(int version, long timestamp, String packName) {
        return new File(new File(new File(root, packName), String.valueOf(version)), String.valueOf(timestamp));
    }

    public File j(int version, long timestamp, String packName) {
        return new File(c(version, timestamp, packName), "_extraction");
    }

    public static boolean g(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                g(child);
            }
        }
        return file.delete();
    }
}
