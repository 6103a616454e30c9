/*
 * Provider that holds a Firebase common registrar and returns that same instance, typed as a
 * ComponentRegistrar, on every get call.
 */
package app.container;

import com.google.firebase.FirebaseCommonRegistrar;

import inject.BookmarkDelegate;

public final class FirebaseRegistrarProvider implements BookmarkDelegate {
    public final ComponentRegistrar registrar;

    public FirebaseRegistrarProvider(FirebaseCommonRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        return this.registrar;
    }
}
