/*
 * The gallery graph's carousel deep link, taken from its module (key 5 in the graph).
 */
package links

import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData
import dagger.internal.Factory
import injection.CarouselPreviewModule

class DeepLinkDataProviderFactory(private val module: CarouselPreviewModule, private val key: Int) :
    Factory<CarouselPreviewDeepLinkData> {
    override fun get(): CarouselPreviewDeepLinkData = module.deepLinkData
}
