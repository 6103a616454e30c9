/*
 * Builds a CitySelectionViewModel from twenty stored jv.a_2 values. These cover city listing,
 * selecting and unselecting, GPS lookup and address saving, locally stored state (rajya) lookups,
 * analytics, a gw.z_2 value and a Context. The constructor only keeps the references. Each get()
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
public final class ProfileViewModelFactory implements xu.d_2 {
    public final jv.a_2<SelectCityUseCase2> authProvider;
    public final jv.a_2<CityListFlowUseCase> profileRepoProvider;
    public final jv.a_2<CitySaveListUseCase> rewardsRepoProvider;
    public final jv.a_2<SelectCityUseCase> bookmarkProvider;
    public final jv.a_2<UnSelectCityUseCase> notificationProvider;
    /**
     * locationProvider yields FetchAllSelectedCityUseCase. Both SelectCityUseCase and
     * SelectCityUseCase2 are wired separately, as two distinct arguments.
     */
    public final jv.a_2<FetchAllSelectedCityUseCase> locationProvider;
    public final jv.a_2<LocationSelectionAnalytics> themeProvider;
    public final jv.a_2<CheckValidCityUseCase> consentProvider;
    public final jv.a_2<GpsManager> shareProvider;
    public final jv.a_2<FetchGPSAddressUseCase> subscriptionProvider;
    public final jv.a_2<GpsLocationUseCase> adsProvider;
    public final jv.a_2<GetLocalSelectedAddressUseCase> fontProvider;
    public final jv.a_2<SaveGpsAddressUseCase> categoryProvider;
    /**
     * Two related types are injected side by side. settingsProvider yields the single
     * GetLocalSelectedRajyaUseCase, and reportProvider yields GetLocalSelectedRajyaListUseCase.
     */
    public final jv.a_2<GetLocalSelectedRajyaUseCase> settingsProvider;
    public final jv.a_2<GetLocalSelectedRajyaListUseCase> reportProvider;
    public final jv.a_2<SelectGpsCityUseCase> loggerProvider;
    public final jv.a_2<SelectGpsRajyaUseCase> remoteConfigProvider;
    public final jv.a_2<GetSubmittedLocationUseCase> storageProvider;

    /**
     * The gw.z_2 value is passed through untouched as the nineteenth view model argument.
     */
    public final jv.a_2<gw.z_2> dispatcherProvider;

    public final jv.a_2<Context> contextProvider;

    /**
     * Parameter order matches both the field order and the CitySelectionViewModel argument order.
     * Keep all three aligned when adding or removing a dependency.
     */
    public ProfileViewModelFactory(
            jv.a_2<SelectCityUseCase2> authProvider,
            jv.a_2<CityListFlowUseCase> profileRepoProvider,
            jv.a_2<CitySaveListUseCase> rewardsRepoProvider,
            jv.a_2<SelectCityUseCase> bookmarkProvider,
            jv.a_2<UnSelectCityUseCase> notificationProvider,
            jv.a_2<FetchAllSelectedCityUseCase> locationProvider,
            jv.a_2<LocationSelectionAnalytics> themeProvider,
            jv.a_2<CheckValidCityUseCase> consentProvider,
            jv.a_2<GpsManager> shareProvider,
            jv.a_2<FetchGPSAddressUseCase> subscriptionProvider,
            jv.a_2<GpsLocationUseCase> adsProvider,
            jv.a_2<GetLocalSelectedAddressUseCase> fontProvider,
            jv.a_2<SaveGpsAddressUseCase> categoryProvider,
            jv.a_2<GetLocalSelectedRajyaUseCase> settingsProvider,
            jv.a_2<GetLocalSelectedRajyaListUseCase> reportProvider,
            jv.a_2<SelectGpsCityUseCase> loggerProvider,
            jv.a_2<SelectGpsRajyaUseCase> remoteConfigProvider,
            jv.a_2<GetSubmittedLocationUseCase> storageProvider,
            jv.a_2<gw.z_2> dispatcherProvider,
            jv.a_2<Context> contextProvider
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
