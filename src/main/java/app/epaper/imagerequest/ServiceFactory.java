/*
 * Builds one of six unrelated objects on demand, choosing which by the integer id fixed at
 * construction. Every get() call reads the three dependency slots in order, casts each result to
 * the type the chosen constructor needs and returns a new instance. The same three slots mean
 * different things for each id, so a caller must pass dependencies whose get() results match the
 * casts of the branch it selects, or a ClassCastException is thrown when get() runs.
 */
package app.epaper.imagerequest;

import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity;

import app.darkmode.ui.DarkModeViewModel;
import app.explore.repository.ExploreSources;
import app.factories.LoginDataRepository;
import app.login.domain.GetCountryDataByCodeUseCase;
import app.premium.CreateOrderUsecase;
import app.subscription.SubscriptionCommonRepository;
import app.theme.usecase.GetDarkModeUseCase;
import app.theme.usecase.SaveDarkModeUseCase;
import app.di.service.SubscriptionTracker;
import analytics.tracking.EventTracker;
import bottomsheet2.BottomSheetLocalDataSource;
import bottomsheet2.BottomSheetRepository;
import epaper.api.EpaperEditionService;
import explore.api.ExploreRepository;
import app.explore.local.ExploreLocalDataSource;
import ftue.data.FtueLocalDataSource;
import kotlinx.coroutines.CoroutineDispatcher;
import appinfo.IApp;
import onboard.data.OnboardLocalDataSource;
import phone.PhoneNumberHolder;
import subscription.SubscriptionCommonLocalDataSource;

public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * Selects the branch taken in get(). It is final, so one factory always builds the same kind
     * of object.
     */
    public final int id;
    public final javax.inject.Provider firstDependency;
    public final javax.inject.Provider secondDependency;
    public final javax.inject.Provider thirdDependency;

    public ServiceFactory(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency, int id) {
        this.id = id;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    /**
     * Each builder calls get() on all three slots in first, second, third order and passes the
     * results straight to the constructor. Nothing is kept here, so two get() calls on the factory
     * return two distinct objects.
     */
    private Object createEpaperEditionViewModel() {
        return new EpaperRepository((EpaperEditionService) this.firstDependency.get(), (SubscriptionCommonLocalDataSource) this.secondDependency.get(), (FtueLocalDataSource) this.thirdDependency.get());
    }

    private Object createDarkModeViewModel() {
        return new DarkModeViewModel((SaveDarkModeUseCase) this.firstDependency.get(), (GetDarkModeUseCase) this.secondDependency.get(), (EventTracker) this.thirdDependency.get());
    }

    private Object createExploreSources() {
        return new ExploreSources((ExploreLocalDataSource) this.firstDependency.get(), (ExploreRepository) this.secondDependency.get(), (ExploreDataEntity) this.thirdDependency.get());
    }

    private Object createCountryDataByCodeUseCase() {
        return new GetCountryDataByCodeUseCase((LoginDataRepository) this.firstDependency.get(), (PhoneNumberHolder) this.secondDependency.get(), (CoroutineDispatcher) this.thirdDependency.get());
    }

    private Object createBottomSheetRepository() {
        return new BottomSheetRepository((BottomSheetLocalDataSource) this.firstDependency.get(), (OnboardLocalDataSource) this.secondDependency.get(), (IApp) this.thirdDependency.get());
    }

    private Object createOrderUsecase() {
        return new CreateOrderUsecase((SubscriptionCommonRepository) this.firstDependency.get(), (SubscriptionTracker) this.secondDependency.get(), (CoroutineDispatcher) this.thirdDependency.get());
    }

    @Override
    public final Object get() {
        // Ids 0 to 4 map to the five named builders. Any other value, including a negative one,
        // falls through to createOrderUsecase. AppComponent passes 1, so it gets a
        // DarkModeViewModel built from its moduleRef, factoryRef and useCaseProvider.
        int id = this.id;
        if (id == 0) {
            return createEpaperEditionViewModel();
        }
        if (id == 1) {
            return createDarkModeViewModel();
        }
        if (id == 2) {
            return createExploreSources();
        }
        if (id == 3) {
            return createCountryDataByCodeUseCase();
        }
        if (id == 4) {
            return createBottomSheetRepository();
        }
        return createOrderUsecase();
    }
}
