/*
 * Builds a fresh EpaperViewModel each time the injection map asks for one. It holds one provider
 * per constructor argument and resolves all of them at call time, not at construction. Each get()
 * therefore receives whatever the providers hand out at that moment, and no instance is shared
 * between calls by this class itself.
 */
package epaper.viewmodel;

import android.content.Context;

import app.di.service.SubscriptionTracker;
import app.epaper.repository.EpaperDataSources;
import app.factory2.ServiceFactory;
import app.premium.CreateOrderUsecase;
import app.premium.ObservePremiumActiveUseCase;
import epaper.ftue.GetEpaperDataChangeFtueUsecase;
import epaper.ftue.GetEpaperUsecase;
import epaper.ftue.MarkEpaperDateChangeFtueUsecase;
import javax.inject.Provider;
import dagger.internal.Factory;
import tracking.DayEventTracking;

/**
 * Field names do not follow the types they supply; for example, configProvider yields
 * GetEpaperUsecase and workerProvider yields SubscriptionTracker.
 */
public final class AppComponentFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<GetEpaperUsecase> configProvider;
    public final Provider<EpaperDataSources> storageProvider;
    public final Provider<DayEventTracking> analyticsProvider;
    public final Provider<GetEpaperDataChangeFtueUsecase> prefsProvider;
    public final Provider<MarkEpaperDateChangeFtueUsecase> sessionProvider;
    public final Provider<CreateOrderUsecase> repositoryProvider;
    public final Provider<ObservePremiumActiveUseCase> sourceProvider;
    public final Provider<SubscriptionTracker> workerProvider;

    public AppComponentFactory(Provider<Context> provider,
                               Provider<GetEpaperUsecase> provider2,
                               Provider<EpaperDataSources> provider3,
                               Provider<DayEventTracking> provider4,
                               Provider<GetEpaperDataChangeFtueUsecase> provider5,
                               Provider<MarkEpaperDateChangeFtueUsecase> provider6,
                               Provider<CreateOrderUsecase> provider7, ServiceFactory factory,
                               Provider<SubscriptionTracker> provider8) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.storageProvider = provider3;
        this.analyticsProvider = provider4;
        this.prefsProvider = provider5;
        this.sessionProvider = provider6;
        this.repositoryProvider = provider7;
        // The ServiceFactory argument is stored as the provider for ObservePremiumActiveUseCase,
        // so it has to be assignable to that Provider type for this to compile.
        this.sourceProvider = factory;
        this.workerProvider = provider8;
    }

    /**
     * Calls every provider exactly once, in the order of the EpaperViewModel constructor;
     * reordering these arguments would hand a dependency to the wrong parameter.
     */
    @Override
    public final Object get() {
        return new EpaperViewModel(this.contextProvider.get(), this.configProvider.get(),
                this.storageProvider.get(), this.analyticsProvider.get(),
                this.prefsProvider.get(), this.sessionProvider.get(),
                this.repositoryProvider.get(), this.sourceProvider.get(), this.workerProvider.get());
    }
}
