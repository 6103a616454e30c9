/*
 * The size a magazine is shared at, under the name its share step imports: the app's share image size.
 */
package app.update

val shareImageSize get() = app.sizes.ImageSizes.shareImageSize
