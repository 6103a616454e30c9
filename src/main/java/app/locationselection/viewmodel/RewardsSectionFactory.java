/*
 * Builds a GpsSelectionViewModel from eleven stored Provider values. These cover the GpsManager, GPS
 * address and location lookups, city validation, GPS city and rajya selection, onboarding
 * completion, analytics, submitted-location reading, GPS address saving and a Context. The
 * constructor only stores them. Each get() call resolves every value and constructs a new view
 * model.
 */
package app.locationselection.viewmodel;

import android.content.Context;

import app.location.analytics.LocationSelectionAnalytics;
import geolocation.GpsManager;
import locationselection.CheckValidCityUseCase;
import locationselection.FetchGPSAddressUseCase;
import locationselection.GetSubmittedLocationUseCase;
import locationselection.GpsLocationUseCase;
import locationselection.MarkOnBoardingDoneUseCase;
import locationselection.SaveGpsAddressUseCase;
import locationselection.SelectGpsCityUseCase;
import locationselection.SelectGpsRajyaUseCase;

/**
 * Despite the class name, what is built is GpsSelectionViewModel. Each field is named for the
 * GpsSelectionViewModel constructor parameter it supplies.
 */
public final class RewardsSectionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<GpsManager> gpsManagerProvider;
    public final javax.inject.Provider<FetchGPSAddressUseCase> fetchGPSAddressUseCaseProvider;
    public final javax.inject.Provider<GpsLocationUseCase> getGPSAddressUpdatesUseCaseProvider;
    public final javax.inject.Provider<CheckValidCityUseCase> checkValidCityUseCaseProvider;
    public final javax.inject.Provider<SelectGpsCityUseCase> selectGpsCityUseCaseProvider;

    public final javax.inject.Provider<SelectGpsRajyaUseCase> selectGpsRajyaUseCaseProvider;
    /**
     * markOnBoardingDoneUseCaseProvider supplies MarkOnBoardingDoneUseCase. Of the three location-selection factories,
     * this one is the only one wiring that use case.
     */
    public final javax.inject.Provider<MarkOnBoardingDoneUseCase> markOnBoardingDoneUseCaseProvider;
    public final javax.inject.Provider<LocationSelectionAnalytics> locationSelectionTelemetryProvider;
    public final javax.inject.Provider<GetSubmittedLocationUseCase> getSubmittedLocationUseCaseProvider;
    /**
     * saveGPSAddressUseCaseProvider supplies SaveGpsAddressUseCase. It is passed tenth, after the
     * submitted-location use case.
     */
    public final javax.inject.Provider<SaveGpsAddressUseCase> saveGPSAddressUseCaseProvider;

    public final javax.inject.Provider<Context> contextProvider;

    public RewardsSectionFactory(
            javax.inject.Provider<GpsManager> gpsManagerProvider,
            javax.inject.Provider<FetchGPSAddressUseCase> fetchGPSAddressUseCaseProvider,
            javax.inject.Provider<GpsLocationUseCase> getGPSAddressUpdatesUseCaseProvider,
            javax.inject.Provider<CheckValidCityUseCase> checkValidCityUseCaseProvider,
            javax.inject.Provider<SelectGpsCityUseCase> selectGpsCityUseCaseProvider,
            javax.inject.Provider<SelectGpsRajyaUseCase> selectGpsRajyaUseCaseProvider,
            javax.inject.Provider<MarkOnBoardingDoneUseCase> markOnBoardingDoneUseCaseProvider,
            javax.inject.Provider<LocationSelectionAnalytics> locationSelectionTelemetryProvider,
            javax.inject.Provider<GetSubmittedLocationUseCase> getSubmittedLocationUseCaseProvider,
            javax.inject.Provider<SaveGpsAddressUseCase> saveGPSAddressUseCaseProvider,
            javax.inject.Provider<Context> contextProvider
    ) {
        this.gpsManagerProvider = gpsManagerProvider;
        this.fetchGPSAddressUseCaseProvider = fetchGPSAddressUseCaseProvider;
        this.getGPSAddressUpdatesUseCaseProvider = getGPSAddressUpdatesUseCaseProvider;
        this.checkValidCityUseCaseProvider = checkValidCityUseCaseProvider;
        this.selectGpsCityUseCaseProvider = selectGpsCityUseCaseProvider;
        this.selectGpsRajyaUseCaseProvider = selectGpsRajyaUseCaseProvider;
        this.markOnBoardingDoneUseCaseProvider = markOnBoardingDoneUseCaseProvider;
        this.locationSelectionTelemetryProvider = locationSelectionTelemetryProvider;
        this.getSubmittedLocationUseCaseProvider = getSubmittedLocationUseCaseProvider;
        this.saveGPSAddressUseCaseProvider = saveGPSAddressUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        // The arguments follow the GpsSelectionViewModel constructor by position. All eleven types
        // differ, so a misordered call fails to compile. Every invocation resolves all the
        // dependencies again before constructing.
        return new GpsSelectionViewModel(

                this.gpsManagerProvider.get(),

                this.fetchGPSAddressUseCaseProvider.get(),

                this.getGPSAddressUpdatesUseCaseProvider.get(),

                this.checkValidCityUseCaseProvider.get(),

                this.selectGpsCityUseCaseProvider.get(),

                this.selectGpsRajyaUseCaseProvider.get(),

                this.markOnBoardingDoneUseCaseProvider.get(),

                this.locationSelectionTelemetryProvider.get(),

                this.getSubmittedLocationUseCaseProvider.get(),

                this.saveGPSAddressUseCaseProvider.get(),

                this.contextProvider.get()
        );
    }
}
