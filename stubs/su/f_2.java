/* Stand-in for Fetch2's (fetch2core) file helpers: the default temp folder, a path's Uri and a path's File. */
package su;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class f_2 {
    private f_2() {
    }

    public static String k(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/_fetchData/temp";
    }

    public static Uri l(String path) {
        return path.startsWith("content://") || path.startsWith("file://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    public static File i(String path) {
        return new File(path);
    }
}
