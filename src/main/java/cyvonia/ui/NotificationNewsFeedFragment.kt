/*
 * Shows the notification news feed screen. It inflates the list layout with its permission nudge
 * and builds by hand the object graph that supplies the view model factory and time formatter. It
 * then wires the adapter and the observers. The view model is created lazily from
 * viewModelFactory, so nothing may read viewModel before onViewCreated has assigned that field.
 * Story results are pushed into the adapter, and the nudge follows nudgeVisible. The loading flag
 * is set both by the permission prompt's navigation result and by the runtime permission check in
 * onResume.
 */
package cyvonia.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import analytics.permission.NotificationPermissionAnalytics
import app.config2.AppServices
import app.AppComponentProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.di.provider3.ModuleProvider
import app.di.providers2.AppServiceFactory
import app.di.providers2.ServiceProvider
import app.date.DisplayDateFormatter_Factory
import app.device.RelativeTimeFormatter_Factory
import app.device.RelativeTimeFormatter
import app.extensions.clearNavResult
import app.extensions.getNavResult
import extensions.getSection
import app.factory2.CropResultState
import app.factory2.SeriesPresenter
import app.factory3.ProviderSwitchFactory
import app.login.domain.SwitchFactory
import app.navigation.Constants
import app.network.result.Result
import app.notifications.storage.ContextHolder
import app.notifications.storage.NotificationSettingsProvider
import app.paging.adapter.BelowItemDivider
import app.provider.core.ConfigProvider
import app.provider.core.LcInstanceProvider
import app.provider.core.PreferencesProvider
import app.provider.core.RemoteConfigProvider
import app.provider.core.SectionProvider
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.ui.binding4.NudgeBinding
import app.ui.bindings.ListLayoutBinding
import app.ui.listeners.SwitchingProvider
import com.bhaskar.divyamarathi.R
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import data.remote.update.MapFactoryHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import migration.MigrationHolder
import tracking.TrackingFacade
import tracking.TrackingOptions

class NotificationNewsFeedFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; every binding!! in this class
     * assumes a live view.
     */
    @JvmField var binding: ListLayoutBinding? = null
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var adapter: NewsFeedAdapter

    /**
     * The factory is read only when the view model is first created in this fragment's store.
     * After the view is recreated, the existing instance is reused and the newly built factory
     * goes unused.
     */
    val viewModel: NotificationNewsFeedViewModel by createViewModelLazy(
        NotificationNewsFeedViewModel::class,
        { viewModelStore },
        factoryProducer = { viewModelFactory },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_notification_news_feed, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.notification_permission_nudge_layout
        // missingId starts at the nudge id and moves to recycler_view only once the nudge has been
        // found, so the exception names the first required child that was absent.
        val nudgeView = ViewBindings.findChildViewById<View>(view, R.id.notification_permission_nudge_layout)
        if (nudgeView != null) {
            // The nudge child gets its own binding so its root and continue button can be reached
            // through the screen binding.
            val nudgeBinding = NudgeBinding.bind(nudgeView)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                binding = ListLayoutBinding(view as ConstraintLayout, nudgeBinding, recyclerView)
                return binding!!.root
            }
            missingId = R.id.recycler_view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on; any binding!! after this point would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Before Android 13 posting notifications needs no runtime grant, so the check counts as
        // granted there.
        val isNotificationPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        // loading is set to the opposite of the grant; for example, it becomes true when
        // POST_NOTIFICATIONS is denied on Android 13 or later. This runs after onViewCreated on
        // every resume, so it replaces any value set from the navigation result.
        viewModel.loading.value = !isNotificationPermissionGranted
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val screenInfo = ScreenInfo(
            "Notification Section",
            "Notification Section",
            getSection(),
        )
        val applicationContext = context.applicationContext
        // The application object must implement AppComponentProvider, or this cast throws
        // ClassCastException.
        val coreComponent = (applicationContext as AppComponentProvider).coreComponent()
        val appContextModule = AppContextModule(requireContext().applicationContext)
        // The whole provider graph below is built anew on each onViewCreated, and nothing from an
        // earlier build is reused.
        val migrationHolder = MigrationHolder(1)
        val databaseModule = DatabaseModule(appContextModule, migrationHolder)
        val contextHolder = ContextHolder(requireContext().applicationContext)
        val notificationSettingsProvider = NotificationSettingsProvider(contextHolder)
        val coroutinesModule = CoroutinesModule()
        val moduleProvider = AppServices(applicationContext, screenInfo)
        val configProvider = SectionProvider(coreComponent)
        val serviceProvider = DoubleCheck.provider(AppServiceFactory(moduleProvider, configProvider, 5))
        val serviceSwitchingProvider = ProviderSwitchFactory(serviceProvider, 6)
        val lcInstanceProvider = LcInstanceProvider(databaseModule)
        val remoteConfigProvider = ConfigProvider(coreComponent)
        val preferencesProvider = PreferencesProvider(notificationSettingsProvider)
        val repositorySwitchFactory = SwitchFactory(lcInstanceProvider, remoteConfigProvider, preferencesProvider, 1)
        val providerFactory = CropResultState(serviceSwitchingProvider, repositorySwitchFactory, 12)
        val sectionProvider = RemoteConfigProvider(coroutinesModule)
        val sectionFactory = DisplayDateFormatter_Factory.create(sectionProvider)
        val switchFactory = SwitchingProvider(providerFactory, sectionFactory, sectionProvider, 2)
        val seriesPresenter = SeriesPresenter(providerFactory, sectionProvider, 11)
        val appServiceProvider = DoubleCheck.provider(ServiceProvider(moduleProvider, 3))
        val appServiceSwitchingProvider = ProviderSwitchFactory(appServiceProvider, 7)
        val viewModelProvider = SwitchFactory(switchFactory, seriesPresenter, appServiceSwitchingProvider, 2) as Provider<ViewModel>
        // A one-entry map from the view model class to its provider, handed to the view model
        // factory.
        val viewModelMapBuilder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelMapBuilder.put(NotificationNewsFeedViewModel::class.java, viewModelProvider)
        val viewModelFactoryProvider = DoubleCheck.provider(
            SingleCheck.provider(MapFactoryHelper.forViewModels(viewModelMapBuilder.build())),
        )
        val appServicesProvider = DoubleCheck.provider(ModuleProvider(moduleProvider, 2))
        val timeFormatterProvider = DoubleCheck.provider(RelativeTimeFormatter_Factory.create(appServicesProvider))

        // This field must be assigned before the first viewModel access, because the lazy delegate
        // reads this lateinit field and would throw if it were unset.
        viewModelFactory = viewModelFactoryProvider.get() as ViewModelProvider.Factory

        val timeFormatter = timeFormatterProvider.get() as RelativeTimeFormatter

        // The action handler keeps this fragment and reaches the view model through it.
        adapter = NewsFeedAdapter(timeFormatter, NewsFeedActionHandler(this))
        // Inside with, context is the RecyclerView's own. The adapter must be qualified, because
        // the bare name would refer to RecyclerView.adapter.
        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NotificationNewsFeedFragment.adapter
            val bottomDivider = AppCompatResources.getDrawable(requireContext(), R.drawable.divider_1dp)
            // getDrawable can return null, and in that case the list simply has no divider.
            if (bottomDivider != null) {
                addItemDecoration(BelowItemDivider(bottomDivider))
            }
        }

        val resultBundle = getNavResult<Bundle>("result")
        // clearNavResult is called before the key is read. The done value sets loading to true,
        // the skip value sets it to false, and any other key leaves loading unchanged.
        if (resultBundle != null) {
            clearNavResult(resultBundle, "result")
            when (resultBundle.getString("navigation_result_key")) {
                "notification_permission_prompt_done" -> {
                    viewModel.loading.value = true
                }
                "notification_permission_prompt_skip" -> {
                    viewModel.loading.value = false
                }
            }
        }

        // A full Success replaces the list and scrolls to the top. SuccessAndLoading only replaces
        // the list, so the user's position is kept. Any other result leaves the list as it is.
        viewModel.stories.observe(viewLifecycleOwner) { result ->

            when (result) {
                is Result.Success -> {
                    adapter.submitList(result.data)
                    scrollListToTop()
                }

                is Result.SuccessAndLoading -> {
                    adapter.submitList(result.data)
                }

                else -> Unit
            }
        }

        // Observed with the view lifecycle, so updates stop before onDestroyView clears the
        // binding.
        viewModel.nudgeVisible.observe(viewLifecycleOwner) { isVisible ->
            binding!!.notificationPermissionNudgeLayout.root.isVisible = isVisible
        }

        binding!!.notificationPermissionNudgeLayout.continueButton.setOnClickListener {
            findNavController().navigate(Constants.DEEP_LINK_REQUEST_PERMISSION.toUri())
        }

        // Checked once, while the view is being set up; the event is sent only if the nudge root
        // is already visible at that moment.
        if (binding!!.notificationPermissionNudgeLayout.root.isVisible) {
            val permissionAnalytics = viewModel.notificationNewsFeedTelemetry
            TrackingFacade.track(
                "In-App Prompt Shown",
                NotificationPermissionAnalytics.promptParams(permissionAnalytics.screenInfo.screenName),
                TrackingOptions(true, true, false),
            )
        }
    }

    fun scrollListToTop() {
        // Runs in the view lifecycle scope, so the scroll is cancelled if the view is destroyed
        // during the 50 ms wait. The wait gives the submitted list time to reach the RecyclerView
        // before it jumps to position 0.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(50)
            binding!!.recyclerView.scrollToPosition(0)
        }
    }
}
