/* Stand-in for Fetch2's (fetch2core) default storage resolver: opens the download's file, creating its folder. */
package su;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This stub opens every path as a plain file, while Fetch2's resolver also opens content Uris.
 */
public class b_2 {
    public final Context context;
    public final String tempDir;

    public b_2(Context context, String tempDir) {
        this.context = context;
        this.tempDir = tempDir;
    }

    public OutputStream open(String path, boolean append) throws IOException {
        File file = f_2.i(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        return new FileOutputStream(file, append);
    }

    public boolean delete(String path) {
        return f_2.i(path).delete();
    }
}
