/*
 * Supplies PostJobFlags: get() fetches them from the component's postJobFlags(), passes them to Preconditions.checkNotNullFromComponent
 * and returns them as Object.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.postjob.flags.PostJobFlags;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostJobFlagsProvider implements Provider {
    public final AppComponent source;

    public PostJobFlagsProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        PostJobFlags postJobFlags = source.postJobFlags();
        Preconditions.checkNotNullFromComponent(postJobFlags);
        return postJobFlags;
    }
}
