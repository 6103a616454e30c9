/*
 * Shows the rashi list and turns a tap on an entry into a tracked event plus a web deep link to
 * that rashi's detail page. onCreateView reads the arguments and builds the adapter. onViewCreated
 * then assembles the dependency chain from database and service up to the view model factory. The
 * view model is created lazily from that factory, so it must not be touched before onViewCreated
 * has set it. List results and deep-link events come back from the view model's LiveData into the
 * adapter and the navigation controller.
 */
package com.valbeto.features.ralmeto.ui

import app.ralmeto.list.RalmetoListAdapter
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.m_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.core.basecomponent.BaseApplication
import event.Event
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.RalmetoNativeDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import coroutines.CoroutinesModule
import databinding.RashifalFragmentBinding
import kotlinx.coroutines.launch
import tracking.TrackingFacade
import tracking.TrackingOptions
import notification.unpackNotificationInfo
import tracking.NavigationHelper
import app.actions.toDeepLinkAction
import app.update.unwrap
import features.ralmeto.viewmodel.RalmetoViewModel

@Suppress("UnsafeCallOnNullableType")
/**
 * Displays the list of rashis; opening one shows its detail page.
 */
class RalmetoFragment: BaseFragment() {

    /**
     * Set in onCreateView from the fragment arguments, and read later in onViewCreated and on each
     * tap.
     */
    private lateinit var ralmetoNativeDeepLinkData: RalmetoNativeDeepLinkData
    /**
     * Both binding and adapter exist only while the view does and are cleared in onDestroyView.
     */
    var binding: RashifalFragmentBinding? = null
    var adapter: RalmetoListAdapter? = null
    /**
     * Assigned in onViewCreated; the viewModels delegate reads it on first access, so earlier
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var showActionBar: Boolean = true

    private val viewModel: RalmetoViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RashifalFragmentBinding.inflate(inflater, container, false)
        ralmetoNativeDeepLinkData = m_2.b(requireArguments(), RalmetoNativeDeepLinkData.serializer())
        // A missing key reads as false, so the action bar is shown unless the caller sets
        // hideActionBar.
        showActionBar = !requireArguments().getBoolean("hideActionBar")
        adapter = RalmetoListAdapter(
            itemSource = { _, ralmetoInfo ->
                with(viewModel) {
                    val rashiName = ralmetoInfo.engName
                    // Example: a detailUrl ending in "/rashi/" and id 3 give ".../rashi/3". The
                    // whole string is then passed through Uri.encode, which also escapes its ":"
                    // and "/" characters.
                    val rashiDetailUrl = ralmetoNativeDeepLinkData.detailUrl
                    TrackingFacade.trackEvent(
                        "Ralmeto Opened",
                        mapOf(
                            "Source" to tracker.screenInfo.source,
                            "Source Section" to tracker.screenInfo.sourceSection,
                            "Moonsign" to rashiName
                        ),
                        TrackingOptions(true, true, false)
                    )
                    // Posts a one-shot Event to the view model's deep-link LiveData, which the
                    // observer set up in onViewCreated turns into navigation.
                    deepLinkResult.value = Event(
                        WebFullDeepLinkData(
                            Uri.encode("${rashiDetailUrl}${ralmetoInfo.id}"),
                            screenInfo.source,
                            null,
                            false
                        )
                    )
                }
            },
            messageSource = {
                with(viewModel) {
                    // Restart loading, dropping any load still running
                    job?.cancel()
                    // Stores the new job so that the next retry can cancel it.
                    job = viewModelScope.launch { loadRalmeto() }
                }
            }
        )
        binding!!.recyclerView.adapter = adapter

        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter reference is dropped before the base teardown runs, and the binding is
        // dropped after it.
        adapter = null
        super.onDestroyView()
        binding = null
    }


    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val source = ralmetoNativeDeepLinkData.source
        val catEngName = ralmetoNativeDeepLinkData.catEngName
        // Example: a source of "Home" with a null catEngName gives the label "Home Category: ".
        val screenInfo = ScreenInfo(
            source,
            "$source Category: ${catEngName.orEmpty()}",
            unpackNotificationInfo()
        )

        // Builds the dependency graph that provides the view model factory
        viewModelFactory = RalmetoGraph(requireContext().applicationContext, screenInfo,
            (requireActivity().applicationContext as BaseApplication).getCoreComponent(), CoroutinesModule()).viewModelFactory

        // The app bar stays as laid out when hideActionBar was set. Otherwise it is shown, titled
        // with the rashi list's display name, and its back arrow pops this fragment.
        if (showActionBar) with(binding!!.toolbar) {
            binding!!.appbar.visibility = View.VISIBLE
            title = ralmetoNativeDeepLinkData.displayName
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }

        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they are removed with the view and
            // attached again when the view is recreated.
            ralmetoResult.observe(viewLifecycleOwner) {
                // The safe call skips delivery when the adapter has already been cleared.
                adapter?.submitList(it?.unwrap()?.data)
            }

            deepLink.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let {
                    // The navigation request is built from the event's content inside
                    // handleContent.
                    NavigationHelper.navigate(it.toDeepLinkAction(), requireContext())
                }
            }

        }
    }

    companion object

}
