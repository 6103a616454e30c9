/*
 * Factory helper of the generated components. Its static methods (create and the other names the
 * components call) turn the map of view-model providers into the Factory of the screen's
 * ViewModelFactory. An instance is a provider whose kind picks the object it builds from the
 * provider it is given: 9 is the AuthTokenInterceptor over the AuthTokenProvider, 2 the e-paper
 * page image paths over the context.
 */
package data.remote.update;

import app.epaper.filepath.EpaperImageFilePathProvider;
import androidx.lifecycle.ViewModel;
import app.di4.ViewModelFactory;
import auth3.AuthTokenInterceptor;
import auth3.AuthTokenProvider;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;
import viewmodelfactory.ViewModelFactoryProvider;

public final class MapFactoryHelper implements Factory<Object> {
    private final Provider<?> provider;
    private final int kind;

    public MapFactoryHelper(Provider<?> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new EpaperImageFilePathProvider((android.content.Context) provider.get());
            case 9:
                return new AuthTokenInterceptor((AuthTokenProvider) provider.get());
            default:
                throw new AssertionError(kind);
        }
    }

    public static Factory<ViewModelFactory> create(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return ViewModelFactoryProvider.create(creators);
    }

    public static Factory<ViewModelFactory> of(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return create(creators);
    }

    public static Factory<ViewModelFactory> fromMap(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return create(creators);
    }

    public static Factory<ViewModelFactory> fromBuilder(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return create(creators);
    }

    public static Factory<ViewModelFactory> provideMap(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return create(creators);
    }

    public static Factory<ViewModelFactory> asProvider(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return create(creators);
    }

    public static Factory<ViewModelFactory> forViewModels(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return create(creators);
    }

    public static Factory<ViewModelFactory> createViewModelFactory(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return create(creators);
    }

    public static Factory<ViewModelFactory> createProvider(Provider<? extends Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creators) {
        return create(creators);
    }
}
