/*
 * Builds one of three objects on demand from four injected providers, chosen by the fixed kind
 * value: a BottomSheetViewModel, an ExploreViewModel or a GetNotificationAutostartUsecase. Every
 * get call asks each of the four providers for a value and constructs a new instance, so nothing
 * is cached here. The providers hold different types for each kind, so the slots must be wired in
 * the order each branch reads them.
 */
package bottomsheet3;

import app.bottomsheet.usecase.BottomSheetShownUseCase;
import app.bottomsheet.usecase.FetchBottomSheetUseCase;
import app.explore.ExploreDataFlowUseCase;
import app.explore.ExploreDeepLinkUseCase;
import app.explore.SearchExploreDataUseCase;
import app.listeners.ExploreViewModel;
import app.notifications.AutoStartInfo;
import app.notificationsettings.domain.GetNotificationAutostartUsecase;
import app.notificationsettings.domain.RemoteConfig;
import analytics.EventLogger;
import com.valbeto.libraries.actions.data.BottomSheetDeeplinkData;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import notificationsettings2.NotificationSettingsRepository;
import telemetry.BottomSheetTelemetry;

public final class ProviderSwitch implements Factory {
    /**
     * Selects the branch in get: 0 and 1 pick a view model, and any other value, including a
     * negative one, falls through to the notification autostart use case.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ProviderSwitch(final Provider firstProvider,
                          final Provider secondProvider,
                          final Provider thirdProvider,
                          final Provider fourthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        // The providers are untyped, so each cast assumes the slot was filled for this kind; a
        // provider of another type raises ClassCastException here rather than at construction.
        switch (kind){
            case 0:
                BottomSheetDeeplinkData deeplinkData = (BottomSheetDeeplinkData) firstProvider.get();
                FetchBottomSheetUseCase fetchUsecase = (FetchBottomSheetUseCase) secondProvider.get();
                BottomSheetShownUseCase shownUsecase = (BottomSheetShownUseCase) thirdProvider.get();
                BottomSheetTelemetry telemetry = (BottomSheetTelemetry) fourthProvider.get();
                 return new BottomSheetViewModel(deeplinkData,fetchUsecase,shownUsecase,telemetry);

            case 1:
                ExploreDataFlowUseCase exploreDataFlowUseCase = (ExploreDataFlowUseCase) firstProvider.get();
                SearchExploreDataUseCase searchExploreDataUseCase = (SearchExploreDataUseCase) secondProvider.get();
                ExploreDeepLinkUseCase exploreDeepLinkUseCase = (ExploreDeepLinkUseCase) thirdProvider.get();
                EventLogger eventLogger = (EventLogger) fourthProvider.get();
                 return new ExploreViewModel(exploreDataFlowUseCase,searchExploreDataUseCase,exploreDeepLinkUseCase,eventLogger);
        }
        // Reached for every kind other than 0 or 1, since both cases return and there is no
        // default label.
        AutoStartInfo autoStartInfo = (AutoStartInfo) firstProvider.get();
        NotificationSettingsRepository repository = (NotificationSettingsRepository) secondProvider.get();
        RemoteConfig remoteConfig = (RemoteConfig) thirdProvider.get();
        CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) fourthProvider.get();
        GetNotificationAutostartUsecase usecase = new GetNotificationAutostartUsecase(autoStartInfo,repository,remoteConfig,ioDispatcher);
        return usecase;
    }
}
