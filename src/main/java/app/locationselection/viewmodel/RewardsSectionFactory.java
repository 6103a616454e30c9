/*
 * Builds a GpsSelectionViewModel from eleven stored jv.a_2 values. These cover the GpsManager, GPS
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
public final class RewardsSectionFactory implements xu.d_2 {
    public final jv.a_2<GpsManager> rewardsApiProvider;
    public final jv.a_2<FetchGPSAddressUseCase> profileProvider;
    public final jv.a_2<GpsLocationUseCase> bannerProvider;
    public final jv.a_2<CheckValidCityUseCase> cardProvider;
    public final jv.a_2<SelectGpsCityUseCase> bookmarkProvider;

    public final jv.a_2<SelectGpsRajyaUseCase> rewardsCacheProvider;
    /**
     * userProvider supplies MarkOnBoardingDoneUseCase. Of the three location-selection factories,
     * this one is the only one wiring that use case.
     */
    public final jv.a_2<MarkOnBoardingDoneUseCase> userProvider;
    public final jv.a_2<LocationSelectionAnalytics> themeProvider;
    public final jv.a_2<GetSubmittedLocationUseCase> storageProvider;
    /**
     * settingsProvider supplies SaveGpsAddressUseCase. It is passed tenth, after the
     * submitted-location use case.
     */
    public final jv.a_2<SaveGpsAddressUseCase> settingsProvider;

    public final jv.a_2<Context> contextProvider;

    public RewardsSectionFactory(
            jv.a_2<GpsManager> rewardsApiProvider,
            jv.a_2<FetchGPSAddressUseCase> profileProvider,
            jv.a_2<GpsLocationUseCase> bannerProvider,
            jv.a_2<CheckValidCityUseCase> cardProvider,
            jv.a_2<SelectGpsCityUseCase> bookmarkProvider,
            jv.a_2<SelectGpsRajyaUseCase> rewardsCacheProvider,
            jv.a_2<MarkOnBoardingDoneUseCase> userProvider,
            jv.a_2<LocationSelectionAnalytics> themeProvider,
            jv.a_2<GetSubmittedLocationUseCase> storageProvider,
            jv.a_2<SaveGpsAddressUseCase> settingsProvider,
            jv.a_2<Context> contextProvider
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
