/*
 * Maps a MediaItem to its Bundle form, including local configuration; kind is stored, but every
 * value takes the same path.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class MediaItemBundler implements com.google.common.base.Function {
    public final int kind;

    public MediaItemBundler(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object item) {
        switch (this.kind) {
            default:
                return ((MediaItem) item).toBundleIncludeLocalConfiguration();
        }
    }
}
