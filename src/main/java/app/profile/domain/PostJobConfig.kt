/*
 * Holds a single flag stating whether job posting is enabled.
 */
package app.profile.domain

data class PostJobConfig(val postJobEnabled: Boolean)
