/*
 * Loads a remote resource as an InputStream for Glide by sending one HTTP request through the
 * injected call factory and answering asynchronously. loadData copies the URL and every header
 * from b into a request, keeps the Glide callback in e, creates the call in f and hands this
 * object to it, so the outcome arrives in f or c. Those methods keep the body in d and the wrapped
 * stream in c; cleanup closes both and drops the callback.
 */
package n;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import l0.c_2;
import l0.l_2;

import w.g_2;

import xw.c0_2;
import xw.d0_2;
import xw.e_2;
import xw.y_2;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public final class a_2 implements DataFetcher<InputStream>, e_2 {

  public final xw.d_2.a_2 a;
  public final g_2 b;

  public c_2 c;
  public d0_2 d;
  public DataFetcher.DataCallback<? super InputStream> e;
  /**
   * Volatile so that cancel, if run on another thread, sees the call that loadData stored.
   */
  public volatile xw.d_2 f;

  public a_2(xw.d_2.a_2 callFactory, g_2 glideUrl) {
    this.a = callFactory;
    this.b = glideUrl;
  }

  @Override
  public final void loadData(
      @NonNull Priority priority,
      @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
    y_2.a_2 requestBuilder = new y_2.a_2();
    requestBuilder.e(b.d());
    for (Map.Entry<String, String> headerEntry : b.b.d().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.a(key, headerEntry.getValue());
    }

    y_2 request = new y_2(requestBuilder);
    // Stored before the call is created and handed this object, because the response methods
    // dereference e and must not find it null.
    this.e = callback;

    f = a.a(request);
    f.r(this);
  }

  @Override
  public final void cleanup() {
    try {
      InputStream localStream = c;
      if (localStream != null) {
        localStream.close();
      }
    } catch (IOException e) {
      // Ignored
    }

    d0_2 localBody = d;
    if (localBody != null) {
      localBody.close();
    }
    // Clearing the callback after closing means a late result would find e null instead of
    // reaching a finished load.
    this.e = null;
  }

  @Override
  public final void cancel() {
    // Read once into a local, so the null check and the cancel act on the same call even if f is
    // replaced meanwhile.
    xw.d_2 local = f;
    if (local != null) {
      local.cancel();
    }
  }

  @NonNull
  @Override
  public final Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull
  @Override
  public final q.a_2 getDataSource() {
    return q.a_2.REMOTE;
  }

  // xw.e_2.
  @Override
  public final void f(@NonNull c0_2 response) {
    d0_2 responseBody = response.g;
    // Saved before checking the response, so cleanup closes the body on the failure path as well
    // as on success.
    d = responseBody;
    if (response.E) {
      l_2.b(responseBody);
      long contentLength = responseBody.a();
      InputStream inputStream = d.q().L0();
      // Kept in c so cleanup can close exactly the stream that was handed to Glide.
      c_2 localStream = c = new c_2(inputStream, contentLength);
      e.onDataReady(localStream);
    } else {
      e.onLoadFailed(new q.e_2(response.c, null, response.d));
    }
  }

  @Override
  public final void c(@NonNull IOException e) {
    // Only the log line depends on the debug level for this tag; the failure reaches the callback
    // either way.
    if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
      Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
    }

    this.e.onLoadFailed(e);
  }
}
