/*
 * The image story screens' graph, laid out as their switch factories wired it, with plain
 * constructors: the image-story API on the core Retrofit and the widget and city tables, their use
 * cases and the telemetry over the request's screen info, up to the two view models
 * (ImageStoryPagerViewModel for the widget pager, BaseImageStoryViewModel for a story), whose
 * factory the screens read.
 */
package imagestory

import analytics.imagestory.ImageStoryAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.di4.AppComponent
import app.di4.ViewModelFactory
import app.widget.data.ImageStoryCityDaos
import coroutines.CoroutinesModule
import image.story.remote.ImageStoryApiService
import image.story.remote.ImageStoryDataSource
import imagestory.repository.ImageStoryRepository
import imagestory.usecase.ImageStoryByIdUseCase
import imagestory.usecase.ImageStoryFlowUseCase
import imagestory.usecase.ImageStoryRequestFlowUseCase
import javax.inject.Provider
import storyrequest.ImageStoryRequestFactory

class ImageStoryGraph(
    requestFactory: ImageStoryRequestFactory,
    core: AppComponent,
    database: DatabaseModule,
    dispatchers: CoroutinesModule,
) {
    private val repository by lazy {
        ImageStoryRepository(
            ImageStoryCityDaos(database.imageStoryWidgetDao(), database.cityDataDao()),
            ImageStoryDataSource(core.provideRetrofit().create(ImageStoryApiService::class.java)),
        )
    }
    private val io = dispatchers.getIoScope()
    private val telemetry = ImageStoryAnalytics(requestFactory.screenInfo)

    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = Provider {
        ViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                ImageStoryPagerViewModel::class.java to Provider {
                    ImageStoryPagerViewModel(ImageStoryRequestFlowUseCase(repository, io), telemetry)
                },
                BaseImageStoryViewModel::class.java to Provider {
                    BaseImageStoryViewModel(ImageStoryByIdUseCase(repository, io), ImageStoryFlowUseCase(repository, io), telemetry)
                },
            ),
        )
    }
}
