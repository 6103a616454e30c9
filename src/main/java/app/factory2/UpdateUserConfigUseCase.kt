/*
 * The home screen's name for the use case that posts the advertising id as the user's config.
 */
package app.factory2

typealias UpdateUserConfigUseCase = UpdateAdvertisingIdUseCase
