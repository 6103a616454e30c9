/*
 * Supplies the PostJobFlags from AppComponent.postJobFlags(), passed through AppUtils.checkNotNull.
 * Every get() reads from the component afresh, because nothing is cached.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.postjob.flags.PostJobFlags;
import app.util2.AppUtils;

public final class DatabaseProvider implements Provider<PostJobFlags> {
    public final AppComponent component;

    public DatabaseProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public PostJobFlags get() {
        PostJobFlags flags = component.postJobFlags();
        AppUtils.checkNotNull(flags);
        return flags;
    }
}
