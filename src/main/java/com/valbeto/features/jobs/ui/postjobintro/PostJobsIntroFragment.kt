/*
 * Shows an intro screen for posting jobs: the close button navigates up, and the main button opens
 * the job web page taken from the screen's deep-link arguments. onCreate builds the screen's
 * provider graph by hand and assigns viewModelFactory, and only then reads the view model to
 * record an opened event. onCreateView binds the layout and marks the intro as shown. When
 * onViewCreated gets a true "isLoginFlowSuccess" result, it opens the web page and sets
 * shouldDestroyNow, so the next view creation navigates up instead of showing the intro again.
 */
package com.valbeto.features.jobs.ui.postjobintro

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.PostJobsIntroDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.button.MaterialButton
import apifactory.ApiProviderFactory
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import coroutines.CoroutinesModule
import app.binding2.ScrollButtonBinding
import app.deeplink6.BundleLazy
import app.support.DeepLinks as AppBridge
import deeplinkrouter.processDeepLinkAction
import fragmentext.resultFor
import fragmentext.sectionOf
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import timber.log.Timber
import postjobs.PostJobsIntroViewModel
import postjobsdi.AppComponentDepsProvider
import postjobsdi.CoroutinesModuleProvider
import postjobsdi.ScreenInfoProvider
import repofactory.RepositoryProviderFactory
import telemetryfactory.TelemetryProviderFactory
import trackerfactory.TrackerProviderFactory
import usecasefactory.UseCaseProviderFactory
import usecasefactory.ViewModelInstanceFactory
import viewmodelfactory.ViewModelFactoryProvider

class PostJobsIntroFragment : BaseFragment() {

    /**
     * Derived from the arguments bundle through requireArguments, which throws if the fragment has
     * no arguments; source feeds the screen info and the web link, and jobWebUrl is the page
     * opened by openWebPage.
     */
    val navArgs by BundleLazy(PostJobsIntroDeepLinkData::class) { requireArguments() }
    /**
     * A plain field that is not written to saved state, so it survives view recreation while this
     * fragment instance lives but starts false again when the fragment itself is recreated.
     */
    private var shouldDestroyNow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This screenInfo is handed to the tracker provider below, so telemetry from this screen
        // reports navArgs.source as its screen.
        val screenInfo = ScreenInfo(
            previous = navArgs.source,
            current = "Job Post Intro Screen",
            section = sectionOf(),
        )

        // Builds this screen's dependency graph and sets the view-model factory from it.
        val coroutinesModule = CoroutinesModule()
        // Throws ClassCastException if the application object is not a BaseApplication.
        val appComponent = (requireActivity().applicationContext as BaseApplication).appComponent()
        val screenInfoProvider = ScreenInfoProvider(screenInfo)
        val appDepsProvider = AppComponentDepsProvider(appComponent)
        val apiProvider = ApiProviderFactory(appDepsProvider, 4)
        val repositoryProvider = RepositoryProviderFactory(apiProvider, 2)
        val coroutinesProvider = CoroutinesModuleProvider(coroutinesModule)
        val useCaseProvider = UseCaseProviderFactory(repositoryProvider, coroutinesProvider, 4)
        val trackerProvider = DoubleCheck.provider(TrackerProviderFactory(screenInfoProvider, 3))
        val telemetryProvider = TelemetryProviderFactory(trackerProvider, 2)
        val viewModelProvider =
            DoubleCheck.provider(ViewModelInstanceFactory(useCaseProvider, telemetryProvider, 6))
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(PostJobsIntroViewModel::class.java, viewModelProvider)
        // This must run before the first read of viewModel below, because the viewModels
        // delegate's factory lambda reads this lateinit field, and reading it unset throws
        // UninitializedPropertyAccessException.
        viewModelFactory = DoubleCheck.provider(
            SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
        ).get() as ViewModelProvider.Factory

        // The first access creates the view model through the factory; because this runs on every
        // onCreate, a recreated fragment reports the screen as opened again.
        val postJobsTelemetry = viewModel.postJobsTelemetry
        val telemetryScreenInfo = postJobsTelemetry.screenInfo
        postJobsTelemetry.trackEvent(
            "Job Post Intro Screen Opened",
            mapOf(
                "Source" to telemetryScreenInfo.screen,
                "Source Section" to telemetryScreenInfo.section
            )
        )

    }

    private var binding: ScrollButtonBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // root must be a ScrollView for the cast below.
        val view = inflater.inflate(R.layout.fragment_post_jobs_intro, container, false)
        // Binds the layout; every required view has to be present.
        var id = R.id.btn_job_post
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_job_post)
        if (button != null) {
            id = R.id.close_btn
            val closeBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.close_btn)
            if (closeBtn != null) {
                id = R.id.image_job_post_intro
                // The image and the two text views are only checked for presence; the binding
                // keeps just the root, the button and the close button.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_job_post_intro) != null) {
                    id = R.id.text_view_msg_intro
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.text_view_msg_intro) != null) {
                        id = R.id.text_view_title_intro
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.text_view_title_intro) != null) {
                            binding = ScrollButtonBinding(view as ScrollView, button, closeBtn)

                            binding!!.closeBtn.setOnClickListener {
                                findNavController().navigateUp()
                            }

                            binding!!.button.setOnClickListener {
                                openWebPage()
                            }
                            // Called on every successful bind, including when the view is rebuilt
                            // on returning from the back stack.
                            viewModel.markJobIntroShown()
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views while it sits on
        // the back stack.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, " shouldDestroyNow ${shouldDestroyNow} PostJobsIntroFragment")
        }
        // Set by an earlier pass that opened the web page, so coming back to this view leaves the
        // screen instead of showing it again.
        if (shouldDestroyNow) {
            findNavController().navigateUp()
            return
        }
        // A null or false result leaves the screen as it is; only true opens the page.
        resultFor<Boolean>("isLoginFlowSuccess")?.let {
            if (it) {
                shouldDestroyNow = true
                openWebPage()
            }
        }
    }

    /**
     * Wraps jobWebUrl and source in a web deep link and dispatches it; requireContext throws if
     * the fragment is not attached to a context, which rules out calls after detach.
     */
    fun openWebPage() {
        processDeepLinkAction(
            AppBridge.toDeepLinkAction(
                WebFullDeepLinkData(
                    navArgs.jobWebUrl,
                    navArgs.source
                )
            ),
            requireContext()
        )
    }


    /**
     * Assigned in onCreate; nothing shown sets it anywhere else.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PostJobsIntroViewModel by viewModels { viewModelFactory }

}
