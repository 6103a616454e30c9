/*
 * Preference keys for onboarding and launch state; each string is the name of the stored
 * preference entry. Listeners such as CountryDataFlow compare changed key names against these
 * strings, so a string changed here leaves values stored under the old name unread.
 */
package onboard.data

import preferences.PreferenceKey

enum class OnboardingKey(override val key: String) : PreferenceKey {
    IS_TOKEN_REGISTERED("is_token_registered"),
    USER_UPGRADED_FROM_OLD_VARIANT("user_old_variant"),
    NEW_VARIANT_INSTALL_TIME("new_variant_instal_time"),
    BRANCH_FIRST_LAUNCH_DONE("branch_first_launch_done"),
    FIRST_LAUNCH_DONE("first_launch_done"),
    FCM_TOKEN_REUPDATE_TO_CLEVERTAP("update_fcm_token_to_clevertap"),
    IS_DEVICE_ID_TRACKED("device_id_tracked"),
    IS_PRE_INSTALL_ATTRIBUTE_SET("is_pre_install_attribute_set"),
    IS_FIRST_LAUNCH_DEFERRED("is_first_launch_firebase_deferred"),
    SESSION_COUNT("session_count"),
    BRANCH_REFERRAL_PARAM_V1("branch_referral_param_v1"),
    BRANCH_REFERRAL_LINK_V1("branch_referral_link_v1"),
    BRANCH_REFERRAL_LINK_GOT_FROM_SERVER("branch_referral_link_sent_to_server_v1"),
    /**
     * This key string is camel case, unlike the others, and must be matched exactly.
     */
    IS_BRANCH_REFERRAL_BOTTOM_SHEET_SHOWN("isBranchReferralBottomSheetShown"),
    REFERRAL_INSTALL_VIA_VALID_LINK("referral_install_via_valid_link"),
    USER_UPGRADED_FOR_LOCATION("user_upgraded_for_location"),
    ON_BOARDING_DONE_V2("on_boarding_done_v2"),
    IS_GDPR_CONSENT_DONE("is_gdpr_consent_done"),
    COUNTRY_DATA("country_data"),
    IS_NOTIFICATION_PERMISSION_SHOWN("is_notification_permission_shown"),
}
