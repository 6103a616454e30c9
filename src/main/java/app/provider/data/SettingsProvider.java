/*
 * Returns the PostJobFlags given by the component's getCrashReporter, passing it through
 * AppUtils.requireNonNullComponent on each call.
 */
package app.provider.data;

import app.di4.AppComponent;
import app.postjob.flags.PostJobFlags;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class SettingsProvider implements Provider<PostJobFlags> {
    public final AppComponent component;

    public SettingsProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public PostJobFlags get() {
        PostJobFlags postJobFlags = component.getCrashReporter();
        AppUtils.requireNonNullComponent(postJobFlags);
        return postJobFlags;
    }
}
