/*
 * Provides the IApp<String, Integer, Boolean, Float> instance from AppComponent.getFeatureFlags
 * through the Provider interface.
 */
package di;

import dagger.internal.Preconditions;

import app.di4.AppComponent;

import appinfo.IApp;

import javax.inject.Provider;

public final class TypedTupleProvider implements Provider {
    public final AppComponent component;

    public TypedTupleProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The generic type is lost at the interface, so callers receive Object and must cast back to
     * IApp themselves.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        IApp<String, Integer, Boolean, Float> quizAppRepository = this.component.getFeatureFlags();
        Preconditions.checkNotNullFromComponent(quizAppRepository);
        return quizAppRepository;
    }
}
