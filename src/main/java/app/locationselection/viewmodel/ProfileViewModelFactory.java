/*
 * Builds a CitySelectionViewModel from twenty stored Provider values. These cover city listing,
 * selecting and unselecting, GPS lookup and address saving, locally stored state (rajya) lookups,
 * analytics, a CoroutineDispatcher value and a Context. The constructor only keeps the references. Each get()
 * call resolves all twenty and creates a new view model, so repeated calls never share a view
 * model instance.
 */
package app.locationselection.viewmodel;

import android.content.Context;

import app.location.analytics.LocationSelectionAnalytics;
import geolocation.GpsManager;
import locationselection.CheckValidCityUseCase;
import locationselection.CityListFlowUseCase;
import locationselection.CitySaveListUseCase;
import locationselection.FetchAllSelectedCityUseCase;
import locationselection.FetchGPSAddressUseCase;
import locationselection.GetLocalSelectedAddressUseCase;
import locationselection.GetLocalSelectedRajyaListUseCase;
import locationselection.GetLocalSelectedRajyaUseCase;
import locationselection.GetSubmittedLocationUseCase;
import locationselection.GpsLocationUseCase;
import locationselection.SaveGpsAddressUseCase;
import locationselection.SelectCityUseCase;
import locationselection.SelectCityUseCase2;
import locationselection.SelectGpsCityUseCase;
import locationselection.SelectGpsRajyaUseCase;
import locationselection.UnSelectCityUseCase;

/**
 * Each field is named for the CitySelectionViewModel constructor parameter it supplies.
 */
public final class ProfileViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<SelectCityUseCase2> postCitySelectionUsecaseProvider;
    public final javax.inject.Provider<CityListFlowUseCase> cityDataListUseCaseProvider;
    public final javax.inject.Provider<CitySaveListUseCase> saveListUseCaseProvider;
    public final javax.inject.Provider<SelectCityUseCase> selectCityUsecaseProvider;
    public final javax.inject.Provider<UnSelectCityUseCase> unSelectCityUseCaseProvider;
    /**
     * fetchAllSelectedCityUseCaseProvider yields FetchAllSelectedCityUseCase. Both SelectCityUseCase and
     * SelectCityUseCase2 are wired separately, as two distinct arguments.
     */
    public final javax.inject.Provider<FetchAllSelectedCityUseCase> fetchAllSelectedCityUseCaseProvider;
    public final javax.inject.Provider<LocationSelectionAnalytics> locationSelectionTelemetryProvider;
    public final javax.inject.Provider<CheckValidCityUseCase> checkValidCityUseCaseProvider;
    public final javax.inject.Provider<GpsManager> gpsManagerProvider;
    public final javax.inject.Provider<FetchGPSAddressUseCase> fetchGPSAddressUseCaseProvider;
    public final javax.inject.Provider<GpsLocationUseCase> getGPSAddressUpdatesUseCaseProvider;
    public final javax.inject.Provider<GetLocalSelectedAddressUseCase> getGPSAddressUseCaseProvider;
    public final javax.inject.Provider<SaveGpsAddressUseCase> saveGPSAddressUseCaseProvider;
    /**
     * Two related types are injected side by side. getLocalSelectedRajyaUseCaseProvider yields the single
     * GetLocalSelectedRajyaUseCase, and getLocalSelectedRajyaListUseCaseProvider yields GetLocalSelectedRajyaListUseCase.
     */
    public final javax.inject.Provider<GetLocalSelectedRajyaUseCase> getLocalSelectedRajyaUseCaseProvider;
    public final javax.inject.Provider<GetLocalSelectedRajyaListUseCase> getLocalSelectedRajyaListUseCaseProvider;
    public final javax.inject.Provider<SelectGpsCityUseCase> selectGpsCityUseCaseProvider;
    public final javax.inject.Provider<SelectGpsRajyaUseCase> selectGpsRajyaUseCaseProvider;
    public final javax.inject.Provider<GetSubmittedLocationUseCase> getSubmittedLocationUseCaseProvider;

    /**
     * The CoroutineDispatcher value is passed through untouched as the nineteenth view model argument.
     */
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    public final javax.inject.Provider<Context> contextProvider;

    /**
     * Parameter order matches both the field order and the CitySelectionViewModel argument order.
     * Keep all three aligned when adding or removing a dependency.
     */
    public ProfileViewModelFactory(
            javax.inject.Provider<SelectCityUseCase2> postCitySelectionUsecaseProvider,
            javax.inject.Provider<CityListFlowUseCase> cityDataListUseCaseProvider,
            javax.inject.Provider<CitySaveListUseCase> saveListUseCaseProvider,
            javax.inject.Provider<SelectCityUseCase> selectCityUsecaseProvider,
            javax.inject.Provider<UnSelectCityUseCase> unSelectCityUseCaseProvider,
            javax.inject.Provider<FetchAllSelectedCityUseCase> fetchAllSelectedCityUseCaseProvider,
            javax.inject.Provider<LocationSelectionAnalytics> locationSelectionTelemetryProvider,
            javax.inject.Provider<CheckValidCityUseCase> checkValidCityUseCaseProvider,
            javax.inject.Provider<GpsManager> gpsManagerProvider,
            javax.inject.Provider<FetchGPSAddressUseCase> fetchGPSAddressUseCaseProvider,
            javax.inject.Provider<GpsLocationUseCase> getGPSAddressUpdatesUseCaseProvider,
            javax.inject.Provider<GetLocalSelectedAddressUseCase> getGPSAddressUseCaseProvider,
            javax.inject.Provider<SaveGpsAddressUseCase> saveGPSAddressUseCaseProvider,
            javax.inject.Provider<GetLocalSelectedRajyaUseCase> getLocalSelectedRajyaUseCaseProvider,
            javax.inject.Provider<GetLocalSelectedRajyaListUseCase> getLocalSelectedRajyaListUseCaseProvider,
            javax.inject.Provider<SelectGpsCityUseCase> selectGpsCityUseCaseProvider,
            javax.inject.Provider<SelectGpsRajyaUseCase> selectGpsRajyaUseCaseProvider,
            javax.inject.Provider<GetSubmittedLocationUseCase> getSubmittedLocationUseCaseProvider,
            javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
            javax.inject.Provider<Context> contextProvider
    ) {
        // Each field is assigned once here and never reassigned, since all are final.
        this.postCitySelectionUsecaseProvider = postCitySelectionUsecaseProvider;
        this.cityDataListUseCaseProvider = cityDataListUseCaseProvider;
        this.saveListUseCaseProvider = saveListUseCaseProvider;
        this.selectCityUsecaseProvider = selectCityUsecaseProvider;
        this.unSelectCityUseCaseProvider = unSelectCityUseCaseProvider;
        this.fetchAllSelectedCityUseCaseProvider = fetchAllSelectedCityUseCaseProvider;
        this.locationSelectionTelemetryProvider = locationSelectionTelemetryProvider;

        this.checkValidCityUseCaseProvider = checkValidCityUseCaseProvider;
        this.gpsManagerProvider = gpsManagerProvider;
        this.fetchGPSAddressUseCaseProvider = fetchGPSAddressUseCaseProvider;
        this.getGPSAddressUpdatesUseCaseProvider = getGPSAddressUpdatesUseCaseProvider;

        this.getGPSAddressUseCaseProvider = getGPSAddressUseCaseProvider;
        this.saveGPSAddressUseCaseProvider = saveGPSAddressUseCaseProvider;

        this.getLocalSelectedRajyaUseCaseProvider = getLocalSelectedRajyaUseCaseProvider;

        this.getLocalSelectedRajyaListUseCaseProvider = getLocalSelectedRajyaListUseCaseProvider;
        this.selectGpsCityUseCaseProvider = selectGpsCityUseCaseProvider;
        this.selectGpsRajyaUseCaseProvider = selectGpsRajyaUseCaseProvider;
        this.getSubmittedLocationUseCaseProvider = getSubmittedLocationUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        // The twenty get() calls run in this order on every invocation. Because every supplied
        // type is distinct, passing an argument to the wrong slot fails to compile rather than at
        // runtime.
        return new CitySelectionViewModel(
                this.postCitySelectionUsecaseProvider.get(),
                this.cityDataListUseCaseProvider.get(),
                this.saveListUseCaseProvider.get(),
                this.selectCityUsecaseProvider.get(),
                this.unSelectCityUseCaseProvider.get(),
                this.fetchAllSelectedCityUseCaseProvider.get(),
                this.locationSelectionTelemetryProvider.get(),
                this.checkValidCityUseCaseProvider.get(),
                this.gpsManagerProvider.get(),
                this.fetchGPSAddressUseCaseProvider.get(),
                this.getGPSAddressUpdatesUseCaseProvider.get(),
                this.getGPSAddressUseCaseProvider.get(),
                this.saveGPSAddressUseCaseProvider.get(),

                this.getLocalSelectedRajyaUseCaseProvider.get(),

                this.getLocalSelectedRajyaListUseCaseProvider.get(),
                this.selectGpsCityUseCaseProvider.get(),
                this.selectGpsRajyaUseCaseProvider.get(),
                this.getSubmittedLocationUseCaseProvider.get(),
                this.dispatcherProvider.get(),
                this.contextProvider.get()
        );
    }
}
