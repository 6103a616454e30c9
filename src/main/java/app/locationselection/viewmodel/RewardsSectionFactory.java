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
 * Despite the class and field names, what is built is GpsSelectionViewModel. Each field's type
 * argument is the reliable guide: rewardsApiProvider supplies GpsManager and cardProvider supplies
 * CheckValidCityUseCase.
 */
public final class RewardsSectionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<GpsManager> rewardsApiProvider;
    public final javax.inject.Provider<FetchGPSAddressUseCase> profileProvider;
    public final javax.inject.Provider<GpsLocationUseCase> bannerProvider;
    public final javax.inject.Provider<CheckValidCityUseCase> cardProvider;
    public final javax.inject.Provider<SelectGpsCityUseCase> bookmarkProvider;

    public final javax.inject.Provider<SelectGpsRajyaUseCase> rewardsCacheProvider;
    /**
     * userProvider supplies MarkOnBoardingDoneUseCase. Of the three location-selection factories,
     * this one is the only one wiring that use case.
     */
    public final javax.inject.Provider<MarkOnBoardingDoneUseCase> userProvider;
    public final javax.inject.Provider<LocationSelectionAnalytics> themeProvider;
    public final javax.inject.Provider<GetSubmittedLocationUseCase> storageProvider;
    /**
     * settingsProvider supplies SaveGpsAddressUseCase. It is passed tenth, after the
     * submitted-location use case.
     */
    public final javax.inject.Provider<SaveGpsAddressUseCase> settingsProvider;

    public final javax.inject.Provider<Context> contextProvider;

    public RewardsSectionFactory(
            javax.inject.Provider<GpsManager> rewardsApiProvider,
            javax.inject.Provider<FetchGPSAddressUseCase> profileProvider,
            javax.inject.Provider<GpsLocationUseCase> bannerProvider,
            javax.inject.Provider<CheckValidCityUseCase> cardProvider,
            javax.inject.Provider<SelectGpsCityUseCase> bookmarkProvider,
            javax.inject.Provider<SelectGpsRajyaUseCase> rewardsCacheProvider,
            javax.inject.Provider<MarkOnBoardingDoneUseCase> userProvider,
            javax.inject.Provider<LocationSelectionAnalytics> themeProvider,
            javax.inject.Provider<GetSubmittedLocationUseCase> storageProvider,
            javax.inject.Provider<SaveGpsAddressUseCase> settingsProvider,
            javax.inject.Provider<Context> contextProvider
    ) {
        this.rewardsApiProvider = rewardsApiProvider;
        this.profileProvider = profileProvider;
        this.bannerProvider = bannerProvider;
        this.cardProvider = cardProvider;
        this.bookmarkProvider = bookmarkProvider;
        this.rewardsCacheProvider = rewardsCacheProvider;
        this.userProvider = userProvider;
        this.themeProvider = themeProvider;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        // The arguments follow the GpsSelectionViewModel constructor by position. All eleven types
        // differ, so a misordered call fails to compile. Every invocation resolves all the
        // dependencies again before constructing.
        return new GpsSelectionViewModel(

                this.rewardsApiProvider.get(),

                this.profileProvider.get(),

                this.bannerProvider.get(),

                this.cardProvider.get(),

                this.bookmarkProvider.get(),

                this.rewardsCacheProvider.get(),

                this.userProvider.get(),

                this.themeProvider.get(),

                this.storageProvider.get(),

                this.settingsProvider.get(),

                this.contextProvider.get()
        );
    }
}
