/* Stand-in for Fetch2's (fetch2core) Downloader interface with its server request (c_2) and response (b_2). */
package su;

import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Only execute is declared here, while Fetch2's Downloader also declares methods for
 * disconnecting, content hashes and file slicing, and its execute also takes an interrupt monitor.
 */
public interface d_2 {
    b_2 execute(c_2 request) throws IOException;

    final class c_2 {
        public final int id;
        public final String url;
        public final Map<String, String> headers;
        public final String file;
        public final Uri fileUri;
        public final String tag;
        public final long identifier;
        public final String requestMethod;
        public final Map<String, String> extras;
        public final String redirectUrl;
        public final int segment;

        public c_2(int id, String url, Map<String, String> headers, String file, Uri fileUri, String tag,
                   long identifier, String requestMethod, Map<String, String> extras, String redirectUrl, int segment) {
            this.id = id;
            this.url = url;
            this.headers = headers;
            this.file = file;
            this.fileUri = fileUri;
            this.tag = tag;
            this.identifier = identifier;
            this.requestMethod = requestMethod;
            this.extras = extras;
            this.redirectUrl = redirectUrl;
            this.segment = segment;
        }
    }

    /** a is the HTTP status code. */
    final class b_2 implements Closeable {
        public final int a;
        public final long contentLength;
        public final InputStream body;
        private final Closeable owner;

        public b_2(int code, long contentLength, InputStream body, Closeable owner) {
            this.a = code;
            this.contentLength = contentLength;
            this.body = body;
            this.owner = owner;
        }

        @Override
        public void close() throws IOException {
            if (owner != null) owner.close();
        }
    }
}
