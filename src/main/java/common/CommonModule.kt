/*
 * The common module of the app and tracking components.
 */
package common

typealias CommonModule = app.domain.PostActionStateUseCase
