/*
 * Stores onboarding, referral and first-launch state as typed properties, each delegated to a
 * BasePreferences helper (intPref, longPref, booleanPref or stringPref) bound to one OnboardingKey
 * and a default. Every read and write of a property goes through its private delegate field, so
 * the class keeps no state of its own beyond those delegates. Keys are independent, and no call
 * order is required.
 */
package onboard.data

import android.app.Application
import preferences.BasePreferences

class UserPreferences(application: Application) :
    BasePreferences<OnboardingKey>(application, 7) {

    /**
     * Bound to USER_UPGRADED_FROM_OLD_VARIANT; it stores an Int with
     * default 0, not a Boolean.
     */
    private val userUpgradedFromOldVariantDelegate =
        intPref(OnboardingKey.USER_UPGRADED_FROM_OLD_VARIANT, 0)

    var userUpgradedFromOldVariant: Int by userUpgradedFromOldVariantDelegate

    private val newVariantInstallTimeDelegate =
        longPref(OnboardingKey.NEW_VARIANT_INSTALL_TIME, 0)

    var newVariantInstallTime: Long by newVariantInstallTimeDelegate

    private val isTokenRegisteredDelegate =
        booleanPref(OnboardingKey.IS_TOKEN_REGISTERED, false)

    var isTokenRegistered: Boolean by isTokenRegisteredDelegate

    var isFcmTokenReUpdated: Boolean by booleanPref(OnboardingKey.FCM_TOKEN_REUPDATE_TO_CLEVERTAP, false)

    private val isBranchFirstLaunchDoneDelegate =
        booleanPref(OnboardingKey.BRANCH_FIRST_LAUNCH_DONE, false)

    var isBranchFirstLaunchDone: Boolean by isBranchFirstLaunchDoneDelegate

    /**
     * String keys default to null, so the nullable properties read null until a value is written.
     */
    private val branchReferralParamDelegate =
        stringPref(OnboardingKey.BRANCH_REFERRAL_PARAM_V1, null)

    var branchReferralParam: String? by branchReferralParamDelegate

    private val branchReferralLinkDelegate =
        stringPref(OnboardingKey.BRANCH_REFERRAL_LINK_V1, null)

    var branchReferralLink: String? by branchReferralLinkDelegate

    private val branchReferralLinkGotFromServerDelegate =
        booleanPref(OnboardingKey.BRANCH_REFERRAL_LINK_GOT_FROM_SERVER, false)

    var branchReferralLinkGotFromServer: Boolean by branchReferralLinkGotFromServerDelegate

    private val isBranchReferralBottomSheetShownDelegate =
        booleanPref(OnboardingKey.IS_BRANCH_REFERRAL_BOTTOM_SHEET_SHOWN, false)

    var isBranchReferralBottomSheetShown: Boolean by isBranchReferralBottomSheetShownDelegate

    private val referralInstallViaValidLinkDelegate =
        stringPref(OnboardingKey.REFERRAL_INSTALL_VIA_VALID_LINK, null)

    var referralInstallViaValidLink: String? by referralInstallViaValidLinkDelegate

    private val isFirstLaunchDoneDelegate =
        booleanPref(OnboardingKey.FIRST_LAUNCH_DONE, false)

    var isFirstLaunchDone: Boolean by isFirstLaunchDoneDelegate

    private val isFcmTokenReupdatedToClevertapDelegate =
        booleanPref(OnboardingKey.FCM_TOKEN_REUPDATE_TO_CLEVERTAP, false)

    var isFcmTokenReupdatedToClevertap: Boolean by isFcmTokenReupdatedToClevertapDelegate

    private val isDeviceIdTrackedDelegate =
        booleanPref(OnboardingKey.IS_DEVICE_ID_TRACKED, false)

    var isDeviceIdTracked: Boolean by isDeviceIdTrackedDelegate

    private val isPreInstallAttributeSetDelegate =
        booleanPref(OnboardingKey.IS_PRE_INSTALL_ATTRIBUTE_SET, false)

    var isPreInstallAttributeSet: Boolean by isPreInstallAttributeSetDelegate

    /**
     * Unlike most flags here, this defaults to true, so an empty store reports the first launch as
     * deferred.
     */
    private val isFirstLaunchDeferredDelegate =
        booleanPref(OnboardingKey.IS_FIRST_LAUNCH_DEFERRED, true)

    var isFirstLaunchDeferred: Boolean by isFirstLaunchDeferredDelegate

    /**
     * sessionCount is a Long starting at 0; nothing in this class increments it.
     */
    private val sessionCountDelegate =
        longPref(OnboardingKey.SESSION_COUNT, 0L)

    var sessionCount: Long by sessionCountDelegate

    /**
     * This also defaults to true when no value is stored.
     */
    private val userUpgradedForLocationDelegate =
        booleanPref(OnboardingKey.USER_UPGRADED_FOR_LOCATION, true)

    var userUpgradedForLocation: Boolean by userUpgradedForLocationDelegate

    /**
     * The property is named onBoardingDone but reads ON_BOARDING_DONE_V2; anything saved under
     * another key is not seen.
     */
    private val isOnBoardingDoneDelegate =
        booleanPref(OnboardingKey.ON_BOARDING_DONE_V2, false)

    var onBoardingDone: Boolean by isOnBoardingDoneDelegate
    val onBoardingDoneV2: Boolean get() = onBoardingDone

    private val countryDataDelegate =
        stringPref(OnboardingKey.COUNTRY_DATA, null)

    var countryData: String? by countryDataDelegate

    /**
     * Consent is kept as an Int with default 0, not a Boolean, so callers compare numeric states.
     */
    private val _isGdprConsentPressedState =
        intPref(OnboardingKey.IS_GDPR_CONSENT_DONE, 0)

    var isGdprConsentState: Int by _isGdprConsentPressedState

    /**
     * A plain booleanPref like the others, defaulting to false.
     */
    private val isNotificationPermissionShownDelegate =
        booleanPref(OnboardingKey.IS_NOTIFICATION_PERMISSION_SHOWN, false)

    var isNotificationPermissionShown: Boolean by isNotificationPermissionShownDelegate
}
