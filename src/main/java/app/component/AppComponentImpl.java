/*
 * Holds the core component, the application context and the PostActionStateUseCase, and passes the
 * context to ContextFactory.create while it is being built.
 */
package app.component;

import android.content.Context;

import core.CoreComponent;
import app.domain.ContextFactory;
import app.domain.PostActionStateUseCase;

public final class AppComponentImpl implements AppComponent {
    public final Context context;
    public final PostActionStateUseCase settings;

    public final CoreComponent component;

    public AppComponentImpl(
            CoreComponent component,
            Context context,
            PostActionStateUseCase settings) {
        this.context = context;
        this.settings = settings;
        this.component = component;
        ContextFactory.create(context);
    }
}
