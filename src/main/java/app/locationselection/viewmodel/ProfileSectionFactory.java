/*
 * Builds a RajyaSelectionViewModel from ten jv.a_2 values that the constructor stores unchanged.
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
public final class ProfileSectionFactory implements xu.d_2 {
    public final jv.a_2<GetRajyaListUseCase> sessionProvider;
    public final jv.a_2<RajyaSelectionSyncUseCase> userProvider;
    public final jv.a_2<SaveRajyaListUseCase> configProvider;
    public final jv.a_2<SelectRajyaUseCase> prefsProvider;
    public final jv.a_2<UnSelectRajyaUseCase> languageProvider;
    public final jv.a_2<FetchAllSelectedRajyaUseCase> analyticsProvider;
    public final jv.a_2<GetLocalSelectedRajyaUseCase> networkProvider;
    public final jv.a_2<GetSubmittedLocationUseCase> storageProvider;
    public final jv.a_2<LocationSelectionAnalytics> themeProvider;
    public final jv.a_2<Context> contextProvider;

    public ProfileSectionFactory(
            jv.a_2<GetRajyaListUseCase> sessionProvider,
            jv.a_2<RajyaSelectionSyncUseCase> userProvider,
            jv.a_2<SaveRajyaListUseCase> configProvider,
            jv.a_2<SelectRajyaUseCase> prefsProvider,
            jv.a_2<UnSelectRajyaUseCase> languageProvider,
            jv.a_2<FetchAllSelectedRajyaUseCase> analyticsProvider,
            jv.a_2<GetLocalSelectedRajyaUseCase> networkProvider,
            jv.a_2<GetSubmittedLocationUseCase> storageProvider,
            jv.a_2<LocationSelectionAnalytics> themeProvider,
            jv.a_2<Context> contextProvider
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
