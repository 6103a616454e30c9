/*
 * The choices an ImageOptions makes per request: where the disk cache keeps an image, the
 * request's priority and whether the target takes a Bitmap or a Drawable. GlideEngine maps each
 * value to Glide's own; the compiled defaults of ImageOptions (5, 2 and 2) are the entries in
 * these orders (AUTOMATIC, NORMAL, Drawable).
 */
package app.imageloader

enum class DiskCacheStrategy { ALL, NONE, DATA, RESOURCE, AUTOMATIC }

enum class Priority { HIGH, NORMAL, LOW }

enum class ImageTarget { Bitmap, Drawable }
