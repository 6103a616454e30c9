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
 * Each field is named for the RajyaSelectionViewModel constructor parameter it supplies.
 */
public final class ProfileSectionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<GetRajyaListUseCase> rajyaListUseCaseProvider;
    public final javax.inject.Provider<RajyaSelectionSyncUseCase> postRajyaSelectionUsecaseProvider;
    public final javax.inject.Provider<SaveRajyaListUseCase> saveListUseCaseProvider;
    public final javax.inject.Provider<SelectRajyaUseCase> selectRajyaUsecaseProvider;
    public final javax.inject.Provider<UnSelectRajyaUseCase> unSelectRajyaUseCaseProvider;
    public final javax.inject.Provider<FetchAllSelectedRajyaUseCase> fetchAllSelectedRajyaUseCaseProvider;
    public final javax.inject.Provider<GetLocalSelectedRajyaUseCase> getLocalSelectedRajyaUseCaseProvider;
    public final javax.inject.Provider<GetSubmittedLocationUseCase> getSubmittedLocationUseCaseProvider;
    public final javax.inject.Provider<LocationSelectionAnalytics> locationSelectionTelemetryProvider;
    public final javax.inject.Provider<Context> contextProvider;

    public ProfileSectionFactory(
            javax.inject.Provider<GetRajyaListUseCase> rajyaListUseCaseProvider,
            javax.inject.Provider<RajyaSelectionSyncUseCase> postRajyaSelectionUsecaseProvider,
            javax.inject.Provider<SaveRajyaListUseCase> saveListUseCaseProvider,
            javax.inject.Provider<SelectRajyaUseCase> selectRajyaUsecaseProvider,
            javax.inject.Provider<UnSelectRajyaUseCase> unSelectRajyaUseCaseProvider,
            javax.inject.Provider<FetchAllSelectedRajyaUseCase> fetchAllSelectedRajyaUseCaseProvider,
            javax.inject.Provider<GetLocalSelectedRajyaUseCase> getLocalSelectedRajyaUseCaseProvider,
            javax.inject.Provider<GetSubmittedLocationUseCase> getSubmittedLocationUseCaseProvider,
            javax.inject.Provider<LocationSelectionAnalytics> locationSelectionTelemetryProvider,
            javax.inject.Provider<Context> contextProvider
    ) {
        // Assignment order has no effect, because the fields are read only later, in get().
        this.rajyaListUseCaseProvider = rajyaListUseCaseProvider;
        this.postRajyaSelectionUsecaseProvider = postRajyaSelectionUsecaseProvider;
        this.saveListUseCaseProvider = saveListUseCaseProvider;
        this.selectRajyaUsecaseProvider = selectRajyaUsecaseProvider;
        this.unSelectRajyaUseCaseProvider = unSelectRajyaUseCaseProvider;
        this.fetchAllSelectedRajyaUseCaseProvider = fetchAllSelectedRajyaUseCaseProvider;
        this.getLocalSelectedRajyaUseCaseProvider = getLocalSelectedRajyaUseCaseProvider;

        this.getSubmittedLocationUseCaseProvider = getSubmittedLocationUseCaseProvider;

        this.locationSelectionTelemetryProvider = locationSelectionTelemetryProvider;


        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        // The arguments are positional and follow the RajyaSelectionViewModel constructor. All ten
        // supplied types differ, so swapping two of these calls is caught at compile time. Any
        // failure inside a field's get() surfaces here, when the view model is created, not when
        // the factory is built.
        return new RajyaSelectionViewModel(

                this.rajyaListUseCaseProvider.get(),

                this.postRajyaSelectionUsecaseProvider.get(),

                this.saveListUseCaseProvider.get(),

                this.selectRajyaUsecaseProvider.get(),

                this.unSelectRajyaUseCaseProvider.get(),

                this.fetchAllSelectedRajyaUseCaseProvider.get(),

                this.getLocalSelectedRajyaUseCaseProvider.get(),

                this.getSubmittedLocationUseCaseProvider.get(),

                this.locationSelectionTelemetryProvider.get(),

                this.contextProvider.get()
        );
    }
}
