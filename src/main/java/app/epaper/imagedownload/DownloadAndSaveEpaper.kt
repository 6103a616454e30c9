/*
 * Fetches an e-paper image, saves it through the view model, and reports progress on
 * contentFetchState as Loading followed by Success or Error. It first asks the image use case for
 * a URL built from the publication, issue, date, edition name and download URL. Only when that
 * returns nothing does it download from downloadUrl at the default size. Both paths end in
 * downloadEpaperAndTracking, whose boolean result picks Success or Error.
 */
package app.epaper.imagedownload

import android.util.Log
import app.epaper.domain.ImageRequestParams
import app.network.result.Result
import app.update.ResultUnwrapper
import app.update.getOrNull
import event.Event
import timber.log.Timber

class DownloadAndSaveEpaper(private val viewModel: EpaperEditionViewModel,private val publicationId:Int,private val date:String,private val editionName:String,private val issueId:Int,private val downloadUrl:String,private val fileName:String){
        suspend fun invoke(){
            // Loading is set before either lookup, and every exit below replaces it with Success
            // or Error.
            viewModel.contentFetchState.value = Event(Result.Loading)
            val editionUrl = viewModel.buildEpaperImageUrl(publicationId, issueId, date, editionName, downloadUrl)
            val file = viewModel.getEpaperImageUseCase(editionUrl).getOrNull()
            if (file == null) {
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "EPAPER: download from url")
                // If this download also fails, an Error with an empty Exception is set and invoke
                // returns without saving.
                val file1 = viewModel.imageDownloadUseCase(ImageRequestParams(downloadUrl, app.imageloader.Size())).getOrNull() ?: run {
                    viewModel.contentFetchState.value = Event(Result.Error(Exception()))
                    return
                }
                // This path passes the downloaded file's absolute path, while the path below
                // passes the built edition URL.
                viewModel.contentFetchState.value = if (EpaperEditionViewModel.downloadEpaper(issueId, publicationId, viewModel, fileName, date, editionName, file1.absolutePath)) {
                    Event(Result.Success(Unit))
                } else {
                    Event(Result.Error(Exception("Error in download epaper from file in downloadusecase")))
                }
            } else {
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "EPAPER: download from file")
                viewModel.contentFetchState.value = if (EpaperEditionViewModel.downloadEpaper(issueId, publicationId, viewModel, fileName, date, editionName, editionUrl)) {
                    Event(Result.Success(Unit))
                } else {
                    // The error text names which use case supplied the source, which tells the two
                    // failure paths apart.
                    Event(Result.Error(Exception("Error in download epaper from file in imageusecase")))
                }
            }

        }
}
