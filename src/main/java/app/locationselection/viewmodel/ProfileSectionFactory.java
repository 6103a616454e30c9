/*
 * Builds a RajyaSelectionViewModel from ten Provider values that the constructor stores unchanged.
 * Nothing is resolved at construction. Each call to get() calls get() on every field in
 * declaration order and passes the results as constructor arguments. No other state is kept, so
 * every call to get() yields a new view model.
 */
package app.locationselection.viewmodel;

import android.content.Context;

import app.location.analytics.LocationSelectionAnalytics;
import locationselection.FetchAllSelectedRajyaUseCase;
import locationselection.GetLocalSelectedRajyaUseCase;
import locationselection.GetRajyaListUseCase;
import locationselection.GetSubmittedLocationUseCase;
import locationselection.RajyaSelectionSyncUseCase;
import locationselection.SaveRajyaListUseCase;
import locationselection.SelectRajyaUseCase;
import locationselection.UnSelectRajyaUseCase;

/**
 * Go by each field's type argument, not its name, to see what it supplies. Here sessionProvider
 * supplies GetRajyaListUseCase and themeProvider supplies LocationSelectionAnalytics.
 */
public final class ProfileSectionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<GetRajyaListUseCase> sessionProvider;
    public final javax.inject.Provider<RajyaSelectionSyncUseCase> userProvider;
    public final javax.inject.Provider<SaveRajyaListUseCase> configProvider;
    public final javax.inject.Provider<SelectRajyaUseCase> prefsProvider;
    public final javax.inject.Provider<UnSelectRajyaUseCase> languageProvider;
    public final javax.inject.Provider<FetchAllSelectedRajyaUseCase> analyticsProvider;
    public final javax.inject.Provider<GetLocalSelectedRajyaUseCase> networkProvider;
    public final javax.inject.Provider<GetSubmittedLocationUseCase> storageProvider;
    public final javax.inject.Provider<LocationSelectionAnalytics> themeProvider;
    public final javax.inject.Provider<Context> contextProvider;

    public ProfileSectionFactory(
            javax.inject.Provider<GetRajyaListUseCase> sessionProvider,
            javax.inject.Provider<RajyaSelectionSyncUseCase> userProvider,
            javax.inject.Provider<SaveRajyaListUseCase> configProvider,
            javax.inject.Provider<SelectRajyaUseCase> prefsProvider,
            javax.inject.Provider<UnSelectRajyaUseCase> languageProvider,
            javax.inject.Provider<FetchAllSelectedRajyaUseCase> analyticsProvider,
            javax.inject.Provider<GetLocalSelectedRajyaUseCase> networkProvider,
            javax.inject.Provider<GetSubmittedLocationUseCase> storageProvider,
            javax.inject.Provider<LocationSelectionAnalytics> themeProvider,
            javax.inject.Provider<Context> contextProvider
    ) {
        // Assignment order has no effect, because the fields are read only later, in get().
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.prefsProvider = prefsProvider;
        this.languageProvider = languageProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;

        this.storageProvider = storageProvider;

        this.themeProvider = themeProvider;


        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        // The arguments are positional and follow the RajyaSelectionViewModel constructor. All ten
        // supplied types differ, so swapping two of these calls is caught at compile time. Any
        // failure inside a field's get() surfaces here, when the view model is created, not when
        // the factory is built.
        return new RajyaSelectionViewModel(

                this.sessionProvider.get(),

                this.userProvider.get(),

                this.configProvider.get(),

                this.prefsProvider.get(),

                this.languageProvider.get(),

                this.analyticsProvider.get(),

                this.networkProvider.get(),

                this.storageProvider.get(),

                this.themeProvider.get(),

                this.contextProvider.get()
        );
    }
}
