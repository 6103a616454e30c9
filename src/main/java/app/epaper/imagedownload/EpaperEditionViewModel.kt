/*
 * Backs an e-paper or magazine edition screen. It fetches an edition through a use case chosen by
 * content type, turns each emitted result into a UI state plus LiveData events, and sends open,
 * consume, download and rotation analytics. Loads and fetches share one job in currentJob, so
 * starting a new one cancels the previous one. fetchEdition needs editionId, publishedDatetime and
 * contentType to be set first. Opened and consumed tracking alternate through contentLoaded and
 * openTracked, and a successful result is what first enables the opened event.
 */
package app.epaper.imagedownload

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import app.config.DbEdition
import app.epaper.domain.EditionFlowUseCase
import app.epaper.domain.EditionRequestInfo
import app.epaper.domain.EpaperImageRequestControllerUseCase
import app.epaper.domain.GetCurrentTimeStateUseCase
import app.epaper.domain.GetEditionDetailsUseCase
import app.epaper.domain.GetEditionStateUseCase
import app.epaper.domain.GetEpaperImageUseCase
import app.epaper.domain.GetEpaperScreenRotateFtueUseCase
import app.epaper.domain.ImageDownloadUseCase
import app.epaper.domain.MarkScreenRotateChangeFtueUsecase as MarkScreenRotateFtueUsecase
import app.epaper.domain.PageRequestControllerUseCase
import app.epaper.prefs.EpaperCityVersionHolder
import analytics.Analytics2
import app.epaper.filepath.EpaperImageFilePathProvider
import app.network.result.Result
import com.valbeto.epaper.epaperedition.data.model.EditionInfo
import epaper.viewmodel.EpaperUiState
import filesystem.MediaFileUtils
import filesystem.downloadEpaper as SaveEpaperImage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking.trackEventWithMemberId

class EpaperEditionViewModel(
    private val appContext: Context,
    private val epaperUseCase: GetEditionStateUseCase,
    private val magazineUseCase: GetEditionDetailsUseCase,
    internal val currentTimeUseCase: GetCurrentTimeStateUseCase,
    internal val postSuccessActions: EditionFlowUseCase,
    private val filePathProvider: EpaperImageFilePathProvider,
    internal val enQueRequestDownloaderUseCase: EpaperImageRequestControllerUseCase,
    internal val getEpaperImageUseCase: GetEpaperImageUseCase,
    internal val imageDownloadUseCase: ImageDownloadUseCase,
    internal val stopAllImageDownload: PageRequestControllerUseCase,
    epaperAppSessionProps: EpaperCityVersionHolder,
    private val markScreenRotateChangeFtueUseCase: MarkScreenRotateFtueUsecase,
    private val getEpaperScreenRotateFtueUseCase: GetEpaperScreenRotateFtueUseCase,

    ) : ViewModel() {

    // ---- LiveData ----
    val editions = MutableLiveData<List<EditionInfo>>()
    val errorMessage = MutableLiveData<String>()
    val dateLiveData = MutableLiveData<String>()
    /**
     * Every UI state change for the edition screen is posted here; loadingStateLiveData refers to
     * this same object.
     */
    private val loadingState = MutableLiveData<EpaperUiState>()
    val loadingStateLiveData = loadingState

    val downloadEvent = MutableLiveData<Event<Boolean>>()
    val downloadEventLiveData = downloadEvent

    internal val imageState = MutableLiveData<Event<Result<EpaperEnableState>>>()
    val imageStateLiveData = imageState

    internal val contentFetchState = MutableLiveData<Event<Result<Unit>>>()
    val contentFetchStateLiveData = contentFetchState

    private val navigationEvent = MutableLiveData<Event<PermissionState>>()
    val navigationEventLiveData = navigationEvent

    private val openEditionEvent = MutableLiveData<Event<Boolean>>()
    val openEditionEventLiveData = openEditionEvent

    /**
     * Holds the one in-flight page load or edition fetch. loadPages and both fetchEdition branches
     * cancel it before replacing it, so only the latest request keeps delivering results.
     */
    private var currentJob: Job? = null

    val calendar: Calendar = Calendar.getInstance()

    private val ftueState = MutableLiveData<Result<FtueStep>>()
    val ftueStateLiveData = ftueState

    // ---- Tracking fields ----
    var publishedDatetime: String? = null
    var contentType: Int? = null
    var contentTitle: String? = null
    var pageCount: Int = 0
    /**
     * A set, so a page number that is added twice is reported once; trackContentConsumed reports
     * the set and then clears it.
     */
    var consumedPages = mutableSetOf<String>()
    /**
     * Set only after a Result.Success; until then trackContentOpened does nothing.
     */
    private var contentLoaded = false
    /**
     * Becomes true when an open is tracked and false again when consumption is tracked, so each
     * open event is followed by at most one consumed event.
     */
    private var openTracked = false
    var screenRotateMode = -1

    /** The edition as the reader sets and reads it: its date, code, type and name are the tracked ones */
    var epaperDate: String?
        get() = publishedDatetime
        set(value) { publishedDatetime = value }
    var epaperCode: Int?
        get() = editionId
        set(value) { editionId = value }
    var editionType: Int?
        get() = contentType
        set(value) { contentType = value }
    var epaperName: String?
        get() = contentTitle
        set(value) { contentTitle = value }

    /** The edition's date as the reader shows it (dd-MM-yyyy) */
    val displayDateLiveData = MutableLiveData<String>()

    /** The reader's rotation, by its Configuration orientation */
    fun trackScreenRotated(orientation: Int, method: String) = trackScreenRotated(
        if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) ScreenRotateMode.LANDSCAPE else ScreenRotateMode.PORTRAIT,
        method,
    )

    /** Stops the page downloads while the reader is not in the foreground */
    fun pauseAllDownloads() {
        viewModelScope.launch { PauseAllDownloadsTask(this@EpaperEditionViewModel).run() }
    }

    /** Starts the rotate-screen FTUE, as the reader asks for it */
    fun triggerFtueInit() = initScreenRotateFtue()

    /**
     * The reader's download of the current page: the page image (the stored one when there is one,
     * else fetched from its URL) saved to the device with the edition's watermark, as
     * DownloadAndSaveEpaper does it; its outcome goes to contentFetchState.
     */
    fun requestImageDownload(url: String, page: String, date: String, code: Int, name: String, type: Int) {
        viewModelScope.launch { DownloadAndSaveEpaper(this@EpaperEditionViewModel, code, date, page, type, url, name).invoke() }
    }

    /** The reader's download or crop of a page, first checked with the server (CropDownloadCheck) */
    fun handlePageAction(editionId: Int, action: String, pageNumber: String?) {
        viewModelScope.launch { CropDownloadCheck(this@EpaperEditionViewModel, action, editionId, pageNumber).invoke() }
    }

    /**
     * Cancels any running load or fetch, then runs loadPagesBlock in viewModelScope with subDomain
     * passed as its contentType.
     */
    fun loadPages(startIndex: Int, lastPageNo: Int, editionId: String, imageQuality: Int) {
        currentJob?.cancel(null)
        currentJob = viewModelScope.launch {
            RequestImageDownloadsTask(
                viewModel = this@EpaperEditionViewModel,
                startIndex = startIndex,
                lastPageNo = lastPageNo,
                editionId = editionId,
                imageQuality = imageQuality
            ).run()
        }
    }

    /**
     * Returns false without saving anything when the file can't be decoded into a bitmap;
     * otherwise it saves the page under a folder named by editionId and returns true once the save
     * call returns.
     */
    suspend fun downloadEpaperFromFile(
        editionId: String,
        date: String,
        filePath: String,
    ): Boolean {
        // A name built from the current time in milliseconds gives each saved page a distinct file
        // name, which is then passed through sanitizeFileName.
        val fileLocalName = MediaFileUtils.sanitizeFileName("Epaper " + System.currentTimeMillis())
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return false

        val context = appContext
        // Rewrites the incoming yyyy-MM-dd date in day-first dd-MM-yyyy form for the saved page;
        // if parse yields null, pageDate becomes an empty string.
        val formatInput = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val pageDate = formatInput.parse(date)?.let {
            SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(it)
        }.orEmpty()

        // Writing the bitmap runs on Dispatchers.IO, and this function suspends until the write
        // finishes.
        withContext(Dispatchers.IO) {
            SaveEpaperImage(
                context = context,
                bitmap = bitmap,
                sourceUrl = editionId,
                sourceText = pageDate,
                imageName = fileLocalName,
                bottomIndicator = false
            )
        }
        return true
    }

    /**
     * Returns silently when editionId, publishedDatetime or contentType is still null, so callers
     * must set all three before calling.
     */
    fun fetchEdition() {
        val editionId = editionId ?: return
        val published = publishedDatetime ?: return
        val type = contentType ?: return
        // Content type 2 is a magazine, anything else an e-paper
        if (type == 2) {
            // Each branch cancels the current job and collects its use case's flow, so every
            // emitted result goes through handleEditionResult.
            currentJob?.cancel(null)
            currentJob = viewModelScope.launch {
                magazineUseCase(
                    EditionRequestInfo(editionId, published)
                ).collect { result ->
                    handleEditionResult(this@EpaperEditionViewModel, result)
                }

            }
        } else {
            currentJob?.cancel(null)
            currentJob = viewModelScope.launch {
                epaperUseCase(
                    EditionRequestInfo(editionId, published)
                ).collect { result ->
                    handleEditionResult(this@EpaperEditionViewModel, result)
                }
            }
        }

    }


    /**
     * Read by fetchEdition; it stays null until a caller assigns it.
     */
    var editionId: Int? = null


    /**
     * Passes its arguments unchanged, in the same order, to filePathProvider.buildUrl.
     */
    fun buildEpaperImageUrl(
        cityVersionId: Int,
        editionId: Int,
        date: String,
        pageNumber: String?,
        url: String,
    ): String {
        return filePathProvider.getFilePath(
            cityVersionId,
            editionId,
            date,
            pageNumber.orEmpty(),
            url,
        )
    }

    /**
     * The order of the branches matters. Status code 2004 is checked first, so data with that code
     * shows its displayMsg as an error and clears the list even if the list has items. A non-empty
     * list comes next. Only then does an empty list reach the fromCache branch. fromCache is true
     * for Result.Success and false for Result.SuccessAndLoading, so an empty intermediate list
     * posts nothing and leaves the previous state in place.
     */
    private fun handleEditionResponse(data: DbEdition, fromCache: Boolean) {
        when {
            data.statCode == 2004 -> {
                loadingState.postValue(
                    EpaperUiState(
                        isFailed = false,
                        showError = true,
                        errorMessage = data.displayMsg,
                        isLoading = false,
                        isEnabled = false
                    )
                )
                editions.postValue(emptyList())
            }

            data.list.isNotEmpty() -> {
                loadingState.postValue(
                    EpaperUiState(
                        isFailed = false,
                        showError = false,
                        errorMessage = "",
                        isLoading = false,
                        isEnabled = true
                    )
                )
                editions.postValue(data.list)
                // A non-empty edition list also raises a download event next to the enabled state.
                downloadEvent.postValue(Event(true))
            }

            fromCache -> {
                // For an empty final result, an expired subscription opens the edition flow
                // instead of showing a failed state.
                if (data.subscriptionExpired) {
                    openEditionEvent.postValue(Event(true))
                } else {
                    loadingState.postValue(
                        EpaperUiState(
                            isFailed = true,
                            showError = false,
                            errorMessage = "",
                            isLoading = false,
                            isEnabled = false
                        )
                    )
                    editions.postValue(emptyList())
                }
            }
        }
    }

    /**
     * Needs a loaded edition, no open already tracked, and a known published date; otherwise
     * nothing is sent.
     */
    fun trackContentOpened() {
        if (!contentLoaded || openTracked) return
        val pubDate = publishedDatetime ?: return
        // Set before sending, so repeated Success emissions do not send the open event again until
        // trackContentConsumed resets it.
        openTracked = true
        // A missing content type falls back to 1, which is reported as e-Paper because only 2 is
        // treated as a magazine.
        val ct = contentType ?: 1
        val title = contentTitle ?: ""
        val pages = pageCount
        val typeValue = if (ct == 2) "Magazine" else "e-Paper"
        TrackingFacade.trackEventWithMemberId(
            if (ct == 2) "Magazine Opened" else "e-Paper Opened",
            mapOf(
                "Source" to "e-Paper Section",
                "Content Type" to typeValue,
                "Content Title" to title,
                "Published Datetime" to pubDate,
                "Pages" to pages,
            ),
            incrementProperties = mapOf(
                "e-Paper Viewed" to 1,
                "Content Consumed" to 1
            ),
            options = TrackingOptions()
        )
        // Besides the opened event, it also records a generic "Content Viewed" event and an action
        // named after the matching consumed event.
        TrackingFacade.trackEvent("Content Viewed", emptyMap(), TrackingOptions())
        val pageActionEvent =
            if (ct == 2) "Magazine Consumed" else "e-Paper Consumed"
        TrackingFacade.timeEvent(pageActionEvent)
    }
    /**
     * Does nothing unless an open was tracked. It resets openTracked so the next successful load
     * can track an open again.
     */
    fun trackContentConsumed() {
        if (!openTracked) return
        val pubDate = publishedDatetime ?: return
        openTracked = false
        // Copies the page numbers before clearing the set, so the event map still holds them.
        val pages = consumedPages.toList()
        consumedPages.clear()

        val ct = contentType ?: 1
        val title = contentTitle ?: ""
        val pageCount = pageCount
        val typeValue = if (ct == 2) "Magazine" else "e-Paper"

        TrackingFacade.trackEvent(
            if (ct == 2) {
                "Magazine Consumed"
            } else {
                "e-Paper Consumed"
            },
            mapOf(
                "Source" to "e-Paper Section",
                "Content Type" to typeValue,
                "Content Title" to title,
                "Published Datetime" to pubDate,
                "Pages" to pageCount,
                "Pages Consumed" to pages,
            ),
            Analytics2.defaultOptions,
        )

    }

    /**
     * This job is not stored in currentJob, so a later loadPages or fetchEdition does not cancel
     * it.
     */
    fun loadPageImage(preloadSize: Int, source: String?, pageNumber: String, date: String) {
        viewModelScope.launch {
            PostSuccessActionTask(this@EpaperEditionViewModel, source.orEmpty(), preloadSize, date, pageNumber).run()
        }
    }

    /**
     * Each emission is assigned with value, which relies on viewModelScope running this collector
     * on the main thread.
     */
    fun initScreenRotateFtue() {
        viewModelScope.launch {
            getEpaperScreenRotateFtueUseCase(Unit)
                .collect {
                    ftueState.value = it
                }
        }
    }

    fun onEpaperScreenRotationFtueDisplayed() {
        viewModelScope.launch {
            markScreenRotateChangeFtueUseCase(Unit)
        }
    }

    companion object {
        /**
         * Lives in the companion but takes the view model explicitly; being inside the class, it
         * can still reach the private state and handleEditionResponse.
         */
        private fun handleEditionResult(
            viewModel: EpaperEditionViewModel,
            result: Result<DbEdition>,
        ) {
            when (result) {
                is Result.Success -> {
                    // Success counts as the final result, so fromCache is true. contentLoaded must
                    // be set before trackContentOpened is called, or that call's guard would
                    // return early.
                    viewModel.handleEditionResponse(result.data, true)
                    viewModel.pageCount = result.data.list.size
                    viewModel.contentLoaded = true
                    viewModel.trackContentOpened()
                }

                is Result.Error -> {
                    // An error always ends in a failed, disabled state, and the message is logged
                    // under "e-Paper".
                    viewModel.loadingState.postValue(
                        EpaperUiState(
                            isFailed = true,
                            showError = false,
                            errorMessage = "",
                            isLoading = false,
                            isEnabled = false
                        )
                    )
                    Analytics2.logError(
                        "e-Paper",
                        result.message
                    )

                }

                is Result.Loading -> viewModel.loadingState.postValue(
                    EpaperUiState(
                        isFailed = false,
                        showError = false,
                        errorMessage = "",
                        isLoading = true,
                        isEnabled = false
                    )
                )


                is Result.SuccessAndLoading -> {
                    // An intermediate result passes fromCache as false and leaves pageCount and
                    // tracking untouched until the final Success arrives.
                    viewModel.handleEditionResponse(result.data, false)

                }
            }
        }

        /**
         * Saves the page from the local file first. Only on success does it request the page image
         * with source "download", passing rootDomainId as the preload size, and log one downloaded
         * page. The save result is returned either way.
         */
        suspend fun downloadEpaper(
            rootDomain: Int,
            rootDomainId: Int,
            viewModelEpaper: EpaperEditionViewModel,
            editionId: String,
            editionDate: String,
            pageNumber: String,
            filePath: String,
        ): Boolean {
            val result = viewModelEpaper.downloadEpaperFromFile(
                editionId,
                editionDate,
                filePath
            )
            if (result){
                viewModelEpaper.loadPageImage(rootDomainId, "download", pageNumber, editionDate)
                Analytics2.trackDownload(
                    rootDomain,
                    1,
                    editionId,
                    editionDate,
                    pageNumber
                )
            }
            return result
        }

        fun trackScreenRotated(screenRotateMode: ScreenRotateMode, method: String) {
            // The when covers both ScreenRotateMode values, so every mode maps to a label without
            // an else branch.
            val orientation = when (screenRotateMode) {
                ScreenRotateMode.PORTRAIT -> "Portrait"
                ScreenRotateMode.LANDSCAPE -> "Landscape"
            }
            TrackingFacade.trackEvent(
                "e-Paper Screen Rotated",
                mapOf(
                    "Source" to "e-Paper",
                    "Mode" to orientation,
                    "Method" to method
                ),
                TrackingOptions(),
            )
        }
    }
}
