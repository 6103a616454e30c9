/*
 * The media-preview image screen's component holds the application context and the screen's
 * ScreenInfo, which is what AppServices groups: ModuleProvider's key 2 reads the context from it.
 */
package app.categorygrid

typealias DaggerMediaPreviewImageComponent = app.config2.AppServices
