/*
 * Adapts one of two MediaLibraryServiceLegacyStub helpers into an AsyncFunction, so a
 * LibraryResult future can be chained into another future.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class e3_2 implements AsyncFunction {
    public final int a;
    public final MediaLibraryServiceLegacyStub b;

    public e3_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, int i) {
        this.a = i;
        this.b = mediaLibraryServiceLegacyStub;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // Code 0 chooses helper d and every other code chooses n. The input is cast to
        // LibraryResult, so a future of any other type throws ClassCastException here.
        switch (this.a) {
            case 0:
                return MediaLibraryServiceLegacyStub.d(this.b, (LibraryResult) obj);
            default:
                return MediaLibraryServiceLegacyStub.n(this.b, (LibraryResult) obj);
        }
    }
}
