/*
 * The app's preference files, one entry per file that a BasePreferences subclass reads and
 * writes. fileName is the name the file is stored under; number is the figure that subclasses pass
 * in its place (BasePreferences(context, 11) opens the file whose number is 11), so two subclasses
 * that pass the same number share one file.
 */
package preferences

enum class SharedPrefFiles(val number: Int, val fileName: String) {
    AppPreferences(1, "app_preferences"),
    AuthPreferences(2, "auth_preferences"),
    FtuePreferences(3, "ftue_preferences"),
    ConfigPreferences(4, "config_preferences"),
    RalmetoSettings(5, "ralmeto_settings"),
    NotificationPreferences(6, "notification_preferences"),
    OnboardingPreferences(7, "onboarding_preferences"),
    AutoStartSettings(8, "autostart_settings"),
    VideoFeedPreferences(9, "video_feed_preferences"),
    EpaperPreferences(10, "epaper_preferences"),
    InstallationPreferences(11, "installation_preferences"),
    MigrationPreferences(12, "migration_preferences"),
    LoginPreferences(13, "login_preferences"),
    SubscriptionIntroPreferences(14, "subscription_intro_preferences"),
    UserConfigPreferences(15, "user_config_preferences"),
    ReaderSettings(18, "reader_settings"),
    CredentialsPreferences(21, "credentials_preferences"),
    GoogleAnalyticsPreferences(22, "google_analytics_preferences"),
    AnalyticsTrackerPreferences(23, "analytics_tracker_preferences"),
    SettingsPreferences(24, "settings_preferences"),
    CounterPreferences(25, "counter_preferences"),
    PostJobPreferences(26, "post_job_preferences"),
    NotificationSettings(28, "notification_settings");

    companion object {
        fun of(number: Int): SharedPrefFiles = entries.first { it.number == number }
    }
}
