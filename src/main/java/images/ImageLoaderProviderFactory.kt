/*
 * The gallery graph's image loader: the app's Glide loader for the module's context (key 3).
 */
package images

import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import dagger.internal.Factory
import injection.CarouselPreviewModule

class ImageLoaderProviderFactory(private val module: CarouselPreviewModule, private val key: Int) : Factory<ImageLoader> {
    override fun get(): ImageLoader = GlideImageLoader.getInstance(module.context)
}
