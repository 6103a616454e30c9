/*
 * The migration's stored flags (one per migration step) and the onboarding preferences, which hold
 * whether the messaging token is registered on the server.
 */
package app.migration.data

import app.installation.MigrationPreferences
import dagger.Lazy
import onboard.data.UserPreferences

class MigrationPrefDataSource(
    val migrationPreferences: Lazy<MigrationPreferences>,
    val onboardingPreferences: Lazy<UserPreferences>,
)
