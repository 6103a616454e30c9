/*
 * Shows the notification center screen, a ViewPager2 of sections under a toolbar that leads to
 * settings. onViewCreated must run its steps in order: the deep-link arguments give the source for
 * ScreenInfo, ScreenInfo feeds the Dagger component, and injection must finish before viewModel is
 * first read. The binding exists only between onCreateView and onDestroyView.
 */
package com.valbeto.notificationcenter.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.NotificationCenterDeepLinkData
import com.valbeto.libraries.actions.data.SettingsDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import databinding.FragmentNotificationCenterBinding
import app.categorygrid.DaggerNotificationCenterComponent
import javax.inject.Inject
import navigation.sectionName
import app.notification5.NotificationBackCallback
import app.notification5.NotificationCenterViewModel
import app.notification5.NotificationPagerAdapter
import app.notification5.SectionPageChangeCallback
import app.paging.adapter.DiagonalScrollGuard
import tracking.TrackingFacade
import tracking.getRecyclerView

class NotificationCenterFragment : BaseFragment() {

    private var _binding: FragmentNotificationCenterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    @Inject lateinit var viewModelFactory : ViewModelProvider.Factory
    /**
     * The view model is created lazily on first access, so it must not be touched before inject
     * sets viewModelFactory.
     */
    internal val viewModel: NotificationCenterViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Decode the deep link data from the fragment arguments
        val deepLinkData = m_2.b(
            requireArguments(),
            NotificationCenterDeepLinkData.serializer()
        ) as NotificationCenterDeepLinkData

        // initialize screenInfo
        val screenInfo = ScreenInfo(deepLinkData.source, "Notification Section", sectionName())

        // inject
        val applicationContext = requireContext().applicationContext
        // The cast requires the application object to extend BaseApplication. The component
        // receives the core component, the application context and the ScreenInfo built above.
        DaggerNotificationCenterComponent.factory()
            .create((applicationContext as BaseApplication).coreComponent(), applicationContext, screenInfo)
            .inject(this)

        // Create the pager adapter
        val pagerAdapter = NotificationPagerAdapter(this)

        // Attach the adapter to the pager
        binding.viewPager.apply {
            // One guard object is registered as both a touch listener and a scroll listener on the
            // pager's inner RecyclerView, so it receives both kinds of event.
            val recyclerView = getRecyclerView()
            val diagonalScrollGuard = DiagonalScrollGuard(45)
            recyclerView.addOnItemTouchListener(diagonalScrollGuard)
            recyclerView.addOnScrollListener(diagonalScrollGuard)
            adapter = pagerAdapter
            registerOnPageChangeCallback(SectionPageChangeCallback(this@NotificationCenterFragment))
        }

        // Track the section visit
        val tracker = viewModel.tracker
        // Map addition keeps the base properties and adds the Section key as General, replacing
        // any existing value for that key.
        val properties = tracker.baseProperties + mapOf("Section" to "General")
        TrackingFacade.track("Notification Section Visited", properties, tracker.screenInfo)

        //back callback
        val backCallback = NotificationBackCallback(this)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked up again each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.toolbar.apply {
            inflateMenu(R.menu.notification_center_menu)
            // Every menu item takes this path because the clicked item is not checked. Returning
            // true marks the click as handled.
            setOnMenuItemClickListener {
                viewModel.trackSettingsClicked()
                val action = NotificationCenterFragmentDirections
                    .actionNotificationPreferenceToSettings(
                        SettingsDeepLinkData(
                            sectionName(),
                            viewModel.sectionName
                        )
                    )
                findNavController().navigate(action)
                true
            }
            // The toolbar's navigation icon pops the back stack directly and does not go through
            // the registered back callback.
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself stays
        // alive.
        _binding = null
    }
}
