/*
 * The image-loader module: the merged factories build the app's GlideImageLoader from the context it holds (read under the name imageView).
 */
package app.images

import android.content.Context

class ImageLoaderModule(@JvmField val imageView: Context)
