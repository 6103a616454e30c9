/*
 * The e-paper reader's view model in its graph (app.di5.AppComponent): each get() builds a new
 * EpaperEditionViewModel from the thirteen providers, in the order of its constructor.
 */
package app.epaper.imagedownload

import android.content.Context
import app.epaper.domain.EditionFlowUseCase
import app.epaper.domain.EpaperImageRequestControllerUseCase
import app.epaper.domain.GetCurrentTimeStateUseCase
import app.epaper.domain.GetEditionDetailsUseCase
import app.epaper.domain.GetEditionStateUseCase
import app.epaper.domain.GetEpaperImageUseCase
import app.epaper.domain.GetEpaperScreenRotateFtueUseCase
import app.epaper.domain.MarkScreenRotateChangeFtueUsecase
import app.epaper.domain.ImageDownloadUseCase
import app.epaper.domain.PageRequestControllerUseCase
import app.epaper.filepath.EpaperImageFilePathProvider
import app.epaper.prefs.EpaperCityVersionHolder
import javax.inject.Provider

/**
 * The providers are untyped, so nothing checks what each one supplies until get() casts it. A
 * provider bound to the wrong object compiles and is accepted here, then fails with
 * ClassCastException on the first get(). When changing the view model's constructor, keep these
 * parameters in the same positions as its arguments.
 */
class EpaperEditionViewModelProvider(
    private val context: Provider<*>,
    private val editionState: Provider<*>,
    private val editionDetails: Provider<*>,
    private val currentTime: Provider<*>,
    private val editionFlow: Provider<*>,
    private val filePathProvider: Provider<*>,
    private val requestController: Provider<*>,
    private val epaperImage: Provider<*>,
    private val imageDownload: Provider<*>,
    private val pageRequestController: Provider<*>,
    private val appSessionProps: Provider<*>,
    private val markScreenRotateFtue: Provider<*>,
    private val screenRotateFtue: Provider<*>,
) : Provider<EpaperEditionViewModel> {
    /**
     * Each provider is asked again on every call, so whether two view models share a use case
     * depends only on how that provider is scoped. Kotlin evaluates the arguments left to right,
     * so the providers are called in declaration order. If one throws, the providers after it are
     * never called and no view model is built.
     */
    override fun get() = EpaperEditionViewModel(
        context.get() as Context,
        editionState.get() as GetEditionStateUseCase,
        editionDetails.get() as GetEditionDetailsUseCase,
        currentTime.get() as GetCurrentTimeStateUseCase,
        editionFlow.get() as EditionFlowUseCase,
        filePathProvider.get() as EpaperImageFilePathProvider,
        requestController.get() as EpaperImageRequestControllerUseCase,
        epaperImage.get() as GetEpaperImageUseCase,
        imageDownload.get() as ImageDownloadUseCase,
        pageRequestController.get() as PageRequestControllerUseCase,
        appSessionProps.get() as EpaperCityVersionHolder,
        markScreenRotateFtue.get() as MarkScreenRotateChangeFtueUsecase,
        screenRotateFtue.get() as GetEpaperScreenRotateFtueUseCase,
    )
}
