/*
 * Restores a Bundleable from a Bundle, choosing the decoder by kind: 0 uses
 * SessionTokenImplLegacy.a, 1 uses LibraryResult.d, and every other value falls through to
 * SessionCommand.a.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class BundleCreator implements Bundleable.Creator {
    // Selects which type fromBundle() restores.
    public final int kind;

    public BundleCreator(int kind) {
        this.kind = kind;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return SessionTokenImplLegacy.a(bundle);
            case 1:
                return LibraryResult.d(bundle);
            default:
                return SessionCommand.a(bundle);
        }
    }
}
