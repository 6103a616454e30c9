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
 * The field names are unrelated to what they carry; the type argument tells what each one
 * supplies. For example, authProvider yields SelectCityUseCase2 and profileRepoProvider yields
 * CityListFlowUseCase.
 */
public final class ProfileViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<SelectCityUseCase2> authProvider;
    public final javax.inject.Provider<CityListFlowUseCase> profileRepoProvider;
    public final javax.inject.Provider<CitySaveListUseCase> rewardsRepoProvider;
    public final javax.inject.Provider<SelectCityUseCase> bookmarkProvider;
    public final javax.inject.Provider<UnSelectCityUseCase> notificationProvider;
    /**
     * locationProvider yields FetchAllSelectedCityUseCase. Both SelectCityUseCase and
     * SelectCityUseCase2 are wired separately, as two distinct arguments.
     */
    public final javax.inject.Provider<FetchAllSelectedCityUseCase> locationProvider;
    public final javax.inject.Provider<LocationSelectionAnalytics> themeProvider;
    public final javax.inject.Provider<CheckValidCityUseCase> consentProvider;
    public final javax.inject.Provider<GpsManager> shareProvider;
    public final javax.inject.Provider<FetchGPSAddressUseCase> subscriptionProvider;
    public final javax.inject.Provider<GpsLocationUseCase> adsProvider;
    public final javax.inject.Provider<GetLocalSelectedAddressUseCase> fontProvider;
    public final javax.inject.Provider<SaveGpsAddressUseCase> categoryProvider;
    /**
     * Two related types are injected side by side. settingsProvider yields the single
     * GetLocalSelectedRajyaUseCase, and reportProvider yields GetLocalSelectedRajyaListUseCase.
     */
    public final javax.inject.Provider<GetLocalSelectedRajyaUseCase> settingsProvider;
    public final javax.inject.Provider<GetLocalSelectedRajyaListUseCase> reportProvider;
    public final javax.inject.Provider<SelectGpsCityUseCase> loggerProvider;
    public final javax.inject.Provider<SelectGpsRajyaUseCase> remoteConfigProvider;
    public final javax.inject.Provider<GetSubmittedLocationUseCase> storageProvider;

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
            javax.inject.Provider<SelectCityUseCase2> authProvider,
            javax.inject.Provider<CityListFlowUseCase> profileRepoProvider,
            javax.inject.Provider<CitySaveListUseCase> rewardsRepoProvider,
            javax.inject.Provider<SelectCityUseCase> bookmarkProvider,
            javax.inject.Provider<UnSelectCityUseCase> notificationProvider,
            javax.inject.Provider<FetchAllSelectedCityUseCase> locationProvider,
            javax.inject.Provider<LocationSelectionAnalytics> themeProvider,
            javax.inject.Provider<CheckValidCityUseCase> consentProvider,
            javax.inject.Provider<GpsManager> shareProvider,
            javax.inject.Provider<FetchGPSAddressUseCase> subscriptionProvider,
            javax.inject.Provider<GpsLocationUseCase> adsProvider,
            javax.inject.Provider<GetLocalSelectedAddressUseCase> fontProvider,
            javax.inject.Provider<SaveGpsAddressUseCase> categoryProvider,
            javax.inject.Provider<GetLocalSelectedRajyaUseCase> settingsProvider,
            javax.inject.Provider<GetLocalSelectedRajyaListUseCase> reportProvider,
            javax.inject.Provider<SelectGpsCityUseCase> loggerProvider,
            javax.inject.Provider<SelectGpsRajyaUseCase> remoteConfigProvider,
            javax.inject.Provider<GetSubmittedLocationUseCase> storageProvider,
            javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
            javax.inject.Provider<Context> contextProvider
    ) {
        // Each field is assigned once here and never reassigned, since all are final.
        this.authProvider = authProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.rewardsRepoProvider = rewardsRepoProvider;
        this.bookmarkProvider = bookmarkProvider;
        this.notificationProvider = notificationProvider;
        this.locationProvider = locationProvider;
        this.themeProvider = themeProvider;

        this.consentProvider = consentProvider;
        this.shareProvider = shareProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.adsProvider = adsProvider;

        this.fontProvider = fontProvider;
        this.categoryProvider = categoryProvider;

        this.settingsProvider = settingsProvider;

        this.reportProvider = reportProvider;
        this.loggerProvider = loggerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.storageProvider = storageProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        // The twenty get() calls run in this order on every invocation. Because every supplied
        // type is distinct, passing an argument to the wrong slot fails to compile rather than at
        // runtime.
        return new CitySelectionViewModel(
                this.authProvider.get(),
                this.profileRepoProvider.get(),
                this.rewardsRepoProvider.get(),
                this.bookmarkProvider.get(),
                this.notificationProvider.get(),
                this.locationProvider.get(),
                this.themeProvider.get(),
                this.consentProvider.get(),
                this.shareProvider.get(),
                this.subscriptionProvider.get(),
                this.adsProvider.get(),
                this.fontProvider.get(),
                this.categoryProvider.get(),

                this.settingsProvider.get(),

                this.reportProvider.get(),
                this.loggerProvider.get(),
                this.remoteConfigProvider.get(),
                this.storageProvider.get(),
                this.dispatcherProvider.get(),
                this.contextProvider.get()
        );
    }
}
