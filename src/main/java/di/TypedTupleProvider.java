/*
 * Provides the IApp<String, Integer, Boolean, Float> instance from AppComponent.getFeatureFlags
 * through the Provider interface.
 */
package di;

import app.util2.r_2;

import app.di4.AppComponent;

import core.IApp;

import jv.Provider;

public final class TypedTupleProvider implements Provider {
    public final AppComponent component;

    public TypedTupleProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The generic type is lost at the interface, so callers receive Object and must cast back to
     * IApp themselves.
     */
    @Override // jv.Provider
    public final Object get() {
        IApp<String, Integer, Boolean, Float> quizAppRepository = this.component.getFeatureFlags();
        r_2.m(quizAppRepository);
        return quizAppRepository;
    }
}
