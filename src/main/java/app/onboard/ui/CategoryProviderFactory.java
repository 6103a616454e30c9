/*
 * Builds one of four view models depending on the id fixed at construction, filling every
 * constructor argument from the four InstanceProviders in order. Id 0 gives
 * OnBoardControllerViewModel, 1 FeedbackViewModel, 2 ReferralLoginControllerViewModel, and any
 * other value CategoryGridViewModel2. Each get() call builds a new instance and queries the
 * providers only then, first to fourth.
 */
package app.onboard.ui;

import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry;

import app.providers.GetReferralValidationDataUseCase;
import app.providers.ReferralRewardsValidationUseCase;
import app.profile.domain.GetSessionTokenUseCase;
import app.profile.domain.GetFeedbackPremiumDataUseCase;
import app.profile.telemetry.ProfileTelemetry;
import elmera.ElmeRaHelper;
import analytics.rewards.RewardsReferralAnalytics;
import app.login3.IsLoggedInUseCase;
import app.referral2.ReferralLoginControllerViewModel;
import app.serialization2.FeedItem2;
import com.valbeto.features.categorygrid.viewmodel.CategoryGridViewModel2;
import com.valbeto.libraries.newscommonmodels.grid.data.domain.BaseStoriesFetchUseCase;
import onboard.domain.MarkNewOnBoardCompleteUseCase;
import onboard.domain.IsNonIndianCountryUseCase;
import onboard.domain.ShowGdprConsentDialogUseCase;
import profile.ui.FeedbackViewModel;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CategoryProviderFactory implements Factory {
    public final Provider first;
    // Selects which instance get() builds.
    public final int id;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;

    /**
     * Which type each provider must yield follows from id; nothing checks this here, so a mismatch
     * only shows up later as a ClassCastException inside get().
     */
    public CategoryProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int id) {
        this.id = id;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.fourth = provider4;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // fourth must yield a Boolean, which is unboxed here; a null value throws
                // NullPointerException instead of defaulting to false.
                return new OnBoardControllerViewModel((MarkNewOnBoardCompleteUseCase) this.first.get(), (IsNonIndianCountryUseCase) this.second.get(), (ShowGdprConsentDialogUseCase) this.third.get(), ((Boolean) this.fourth.get()).booleanValue());
            case 1:
                return new FeedbackViewModel((GetSessionTokenUseCase) this.first.get(), (GetFeedbackPremiumDataUseCase) this.second.get(), (ProfileTelemetry) this.third.get(), (ElmeRaHelper) this.fourth.get());
            case 2:
                // Every argument comes from its provider at this moment, so the referral view
                // model gets whatever IsLoggedInUseCase instance fourth hands out on this call.
                return new ReferralLoginControllerViewModel((GetReferralValidationDataUseCase) this.first.get(), (ReferralRewardsValidationUseCase) this.second.get(), (RewardsReferralAnalytics) this.third.get(), (IsLoggedInUseCase) this.fourth.get());
            default:
                // Every id other than 0, 1 or 2, negative values included, falls through to this
                // branch.
                return new CategoryGridViewModel2((BaseStoriesFetchUseCase) this.first.get(), (OpenSubCategoryPageDeepLinkUseCase) this.second.get(), (FeedItem2) this.third.get(), (CategoryGridTelemetry) this.fourth.get());
        }
    }
}
