/*
 * Builds one of three objects depending on the id given at construction, taking every constructor
 * argument from the six InstanceProviders in order. Id 0 yields a GdprConsentViewModel, 1 a
 * LoginUserUseCase, and any other value an OtpVerificationViewModel. A new object is built on each
 * get() call, and the providers are only queried at that moment, left to right.
 */
package app.gdprconsent;

import app.login.domain.AdvertisingIdUseCase;
import app.login.domain.AndroidIdUseCase;
import app.login.domain.DeviceInfoUseCase;
import app.login.domain.GetUserProfileUseCase;
import app.login.domain.LoginUserUseCase;
import app.login.domain.SaveMsisdnUseCase;
import app.login.domain.VerifyOtpUseCase;
import app.factories.LoginDataRepository;
import app.net.StringEncoder;
import app.date.DisplayDateFormatter;
import app.ui.dialogs.OtpVerificationViewModel;
import app.profile.ProfileSectionLoader;
import kotlinx.coroutines.CoroutineDispatcher;
import di.singletons.DefaultFlagsHolder;
import gdprconsent.IsGdprConsentRejectedUseCase;
import gdprconsent.MarkGdprConsentUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiClient;

public final class SwitchingProviderFactory implements Factory {
    public final Provider first;
    // Selects which instance get() builds.
    public final int id;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;

    /**
     * What each provider must supply depends on id and nothing checks it here; a provider of the
     * wrong type only shows up as a ClassCastException when get() casts its result.
     */
    public SwitchingProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int id) {
        this.id = id;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.fourth = provider4;
        this.fifth = provider5;
        this.sixth = provider6;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // fourth and fifth must both yield Strings, and their order matters since the
                // casts cannot tell them apart.
                return new GdprConsentViewModel((MarkGdprConsentUseCase) this.first.get(), (DefaultFlagsHolder) this.second.get(), (ProfileSectionLoader) this.third.get(), (String) this.fourth.get(), (String) this.fifth.get(), (IsGdprConsentRejectedUseCase) this.sixth.get());
            case 1:
                // The LoginUserUseCase built here is a fresh instance and not shared with the one
                // an OtpVerificationViewModel receives through its own first provider.
                return new LoginUserUseCase((LoginDataRepository) this.first.get(), (AdvertisingIdUseCase) this.second.get(), (AndroidIdUseCase) this.third.get(), (DeviceInfoUseCase) this.fourth.get(), (StringEncoder) this.fifth.get(), (CoroutineDispatcher) this.sixth.get());
            default:
                // Every id other than 0 or 1, negative values included, falls through to this
                // branch.
                return new OtpVerificationViewModel((LoginUserUseCase) this.first.get(), (VerifyOtpUseCase) this.second.get(), (GetUserProfileUseCase) this.third.get(), (SaveMsisdnUseCase) this.fourth.get(), (ApiClient) this.fifth.get(), (DisplayDateFormatter) this.sixth.get());
        }
    }
}
