/* Stand-in for Fetch2's OkHttp downloader: runs a server request through the given OkHttp client. */
package uu;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class a_2 implements su.d_2 {
    public final OkHttpClient client;

    public a_2(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public su.d_2.b_2 execute(su.d_2.c_2 request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.url);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        builder.method(request.requestMethod, null);
        Response response = client.newCall(builder.build()).execute();
        ResponseBody body = response.body();
        // Fetch2's Response also carries a success flag, a content hash and the response headers,
        // which this stub leaves out.
        return new su.d_2.b_2(response.code(), body != null ? body.contentLength() : -1L,
                body != null ? body.byteStream() : null, response);
    }
}
