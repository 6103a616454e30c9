/*
 * Shows the profile screen by inflating a data-bound layout, building a ProfileViewModel from a
 * provider graph assembled by hand, and mirroring the view model's LiveData streams onto views.
 * onCreateView only inflates the binding and wires toolbar back navigation. onViewCreated then
 * builds the graph, assigns viewModelFactory and postJobConfig, and only after that touches
 * viewModel, because the lazy delegate reads the factory on first access. Every observer is tied
 * to viewLifecycleOwner, so it stops with the view while the view model keeps its state. Reward
 * banners become views through createRewardItemView, whose clicks go back into the view model, and
 * login requests go out through openLoginFlow.
 */
package com.valbeto.features.profile.ui.profile

import account.AccountRepositoryProvider
import actionfactory.loginFlowAction
import actionlauncher.openIn
import alerts.NotificationSettingsProvider
import analytics.screenSource
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.di.providers4.CacheProvider
import com.bhaskar.divyamarathi.BuildConfig
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.ProfileDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import configkeys.ConfigKey
import database.DatabaseDaoProvider
import database.LocalDataSourceProvider
import databinding.ProfileFragmentBinding
import deeplink.DeepLinkDataLazy
import dispatchers.DispatchersModule
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size
import image.transform.ImageTransform
import injection.CoreAnalyticsProvider
import injection.CoreApiProvider
import injection.CoreConfigProvider
import injection.CoreContextProvider
import injection.CoreDatabaseProvider
import injection.CoreSessionProvider
import injection.CoreSettingsProvider
import injection.CoreSubscriptionProvider
import injection.CoreUserProvider
import injection.IoDispatcherProvider
import injection.LoginPreferencesProvider
import injection.MainDispatcherProvider
import injection.NotificationPreferencesProvider
import app.di.providers4.PreferencesProvider
import injection.SubscriptionPreferencesProvider
import kotlinx.coroutines.launch
import localstore.LocalStoreProvider
import modules.NotificationSourceProvider
import modules.PostJobConfigProvider
import modules.PremiumSourceProvider
import modules.ProfileApiProvider
import modules.RewardsSourceProvider
import networking.ApiServiceProvider
import notifications.NotificationManagerProvider
import app.profile.domain.PostJobConfig
import preferences.PreferencesModule
import preferences.UserPreferencesModule
import premium.PremiumStatusProvider
import profile.ProfileViewModel
import profile.ProfileViewModelProvider
import profiledata.ProfileModule
import remote.RemoteModule
import remoteconfig.RemoteConfig
import repository.RepositoryFactory
import rewards.RewardsRepositoryProvider
import serialization.SerializerModule
import settings.SettingsRepositoryProvider
import source.RemoteSourceProvider
import storage.StorageModule
import subscription.SubscriptionRepositoryProvider
import app.di.providers4.TrackerProvider
import usecase.ActionUseCaseFactory
import usecase.ConfigUseCaseFactory
import usecase.FlowUseCaseFactory
import usecase.LocalUseCaseFactory
import usecase.NotificationUseCaseFactory
import usecase.SettingsUseCaseFactory
import usecase.StateUseCaseFactory
import usecase.UserUseCaseFactory
import viewmodel.ViewModelFactoryCreator

class ProfileFragment : BaseFragment() {
    /**
     * Held only so onDestroy can dismiss a dialog that is still on screen; nothing in this class
     * assigns it.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Must be assigned before viewModel is first read, or the lazy delegate below throws
     * UninitializedPropertyAccessException; onViewCreated sets it just before
     * binding.setItem(viewModel).
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ProfileFragmentBinding
    /**
     * Lazy: the factory lambda runs only when the fragment's ViewModelStore holds no
     * ProfileViewModel yet, so a view model that survives a view recreation ignores a freshly
     * built factory.
     */
    private val viewModel: ProfileViewModel by viewModels { viewModelFactory }
    /**
     * Decoded from the fragment arguments on first access, which is the ScreenInfo line in
     * onViewCreated; requireArguments throws IllegalStateException when the fragment has no
     * arguments.
     */
    private val deepLinkData: ProfileDeepLinkData by DeepLinkDataLazy(ProfileDeepLinkData::class) { requireArguments() }

    /**
     * Transformations run in list order, so the image is centre-cropped to fill its bounds before
     * being cut to a circle.
     */
    private val camImageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_cam_placeholder,
        transformations = listOf(
            ImageTransform.CenterCrop,
            ImageTransform.CircleCrop
        ),
        size = camPlaceholderTransform
    )

    /**
     * Used for reward banner images: FitCenter keeps the whole image visible inside the bounds
     * before the circular crop.
     */
    private val bhaskarImageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        transformations = listOf(
            ImageTransform.FitCenter,
            ImageTransform.CircleCrop
        ),
        size = bhaskarPlaceholderTransform
    )

    /**
     * Assigned in onViewCreated from postJobConfigProvider and read a few lines later to show or
     * hide the post-job row, so it must not be read before the view is created.
     */
    lateinit var postJobConfig: PostJobConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.profile_fragment,
            container,
            false
        )
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding.root
    }

    override fun onDestroy() {
        // Only a dialog that is still showing is dismissed and cleared; one that is already hidden
        // keeps its reference.
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                alertDialog = null
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Combines the deep link's referrer, the fixed screen name and the computed source; the
        // same object feeds ProfileModule and the reward action launches further down.
        val screenInfo = ScreenInfo(deepLinkData.referrer, "Profile Section", screenSource(this))

        // Builds the screen's dependency graph by hand.
        val dispatchersModule = DispatchersModule()
        val profileModule = ProfileModule(requireActivity().applicationContext, screenInfo)
        val storageModule = StorageModule(requireContext())
        val remoteModule = RemoteModule()
        // The cast requires the application to be a BaseApplication, otherwise it throws
        // ClassCastException; the core component supplies the shared API, config, session, user,
        // analytics, settings and database providers used below.
        val coreComponent = (requireActivity().applicationContext as BaseApplication).coreComponent()
        // One preferences module backs the notification, subscription, login and settings
        // providers, so they all read the same stored user preferences.
        val userPreferencesModule = UserPreferencesModule(
            PreferencesModule(requireContext().applicationContext),
            SerializerModule(1)
        )
        // The DAO provider is shared by the local data source and the profile repository, so both
        // see the same database.
        val databaseDaoProvider = DatabaseDaoProvider.create(CoreDatabaseProvider(coreComponent))
        val localDataSourceProvider = LocalDataSourceProvider.create(databaseDaoProvider)
        val ioDispatcherProvider = IoDispatcherProvider(dispatchersModule)
        val localUseCaseProvider = LocalUseCaseFactory.create(localDataSourceProvider, ioDispatcherProvider)
        val coreApiProvider = CoreApiProvider(coreComponent)
        val coreConfigProvider = CoreConfigProvider(coreComponent)
        val profileApiProvider = dagger.internal.DoubleCheck.provider(ProfileApiProvider(profileModule, 5))
        val coreSessionProvider = CoreSessionProvider(coreComponent)
        val apiServiceProvider = ApiServiceProvider(profileModule, 4)
        val mainDispatcherProvider = MainDispatcherProvider(dispatchersModule)
        val settingsUseCaseProvider = SettingsUseCaseFactory.create(apiServiceProvider, mainDispatcherProvider)
        // Session, config, API and settings providers are combined into the account repository
        // that the profile repository builds on.
        val accountRepositoryProvider = AccountRepositoryProvider.create(
            coreApiProvider,
            coreConfigProvider,
            profileApiProvider,
            coreSessionProvider,
            settingsUseCaseProvider
        )
        val userUseCaseProvider = UserUseCaseFactory.create(CoreUserProvider(coreComponent), mainDispatcherProvider)
        // Nearly every profile use case factory below wraps this repository together with the IO
        // dispatcher.
        val profileRepositoryProvider =
            RepositoryFactory.create(accountRepositoryProvider, databaseDaoProvider, userUseCaseProvider)
        val loginActionProvider = ActionUseCaseFactory(profileRepositoryProvider, ioDispatcherProvider, 16)
        val userStateProvider = UserUseCaseFactory(profileRepositoryProvider, ioDispatcherProvider, 11)
        val loginFlowProvider = FlowUseCaseFactory.create(profileRepositoryProvider, ioDispatcherProvider)
        val trackingFlowProvider = FlowUseCaseFactory.createTracking(
            dagger.internal.DoubleCheck.provider(TrackerProvider(profileModule, 4)),
            CoreAnalyticsProvider(coreComponent)
        )
        val configUseCaseProvider = ConfigUseCaseFactory.create(apiServiceProvider, coreConfigProvider)
        val coreContextProvider = CoreContextProvider(coreComponent)
        // Rewards data comes from a cache over a local store plus a settings repository, both
        // keyed to the same user use case provider.
        val rewardsRepositoryProvider = RewardsRepositoryProvider.create(
            CacheProvider.create(dagger.internal.DoubleCheck.provider(LocalStoreProvider.create(storageModule, coreContextProvider))),
            SettingsRepositoryProvider.create(
                PreferencesProvider(userPreferencesModule),
                coreConfigProvider,
                CoreSettingsProvider(coreComponent)
            ),
            userUseCaseProvider
        )
        val rewardsStateProvider = StateUseCaseFactory(rewardsRepositoryProvider, ioDispatcherProvider, 23)
        val rewardsUseCaseProvider = LocalUseCaseFactory(rewardsRepositoryProvider, ioDispatcherProvider, 11)
        val notificationPreferencesProvider = NotificationPreferencesProvider(userPreferencesModule)
        val notificationSettingsProvider = NotificationSettingsProvider(notificationPreferencesProvider, 13)
        val remoteStoreProvider = LocalStoreProvider(remoteModule, coreContextProvider, 8)
        val remoteSourceProvider = RemoteSourceProvider(remoteStoreProvider, 7)
        val notificationRepositoryProvider =
            NotificationUseCaseFactory(notificationSettingsProvider, remoteSourceProvider, 19)
        val notificationActionProvider =
            ActionUseCaseFactory(notificationRepositoryProvider, ioDispatcherProvider, 21)
        val notificationSettingsUseCaseProvider =
            SettingsUseCaseFactory(notificationRepositoryProvider, ioDispatcherProvider, 19)
        val notificationStateProvider = StateUseCaseFactory(notificationRepositoryProvider, ioDispatcherProvider, 20)
        val localNotificationProvider = NotificationUseCaseFactory(localDataSourceProvider, ioDispatcherProvider, 20)
        val profileStateProvider = StateUseCaseFactory(profileRepositoryProvider, ioDispatcherProvider, 16)
        val profileConfigProvider = ConfigUseCaseFactory(profileRepositoryProvider, ioDispatcherProvider, 15)
        val apiCacheProvider = CacheProvider(apiServiceProvider, 10)
        val profileSettingsProvider = SettingsUseCaseFactory(profileRepositoryProvider, ioDispatcherProvider, 12)
        val rewardsSourceProvider = RewardsSourceProvider(profileModule, apiServiceProvider, 7)
        val premiumSourceProvider = PremiumSourceProvider(profileModule, apiServiceProvider, 7)
        val notificationSourceProvider = NotificationSourceProvider(profileModule, apiServiceProvider, 4)
        // Premium status comes from the notification manager provider, subscription state from
        // subscription and login preferences plus the core subscription provider.
        val subscriptionRepositoryProvider = SubscriptionRepositoryProvider.create(
            PremiumStatusProvider.create(dagger.internal.DoubleCheck.provider(NotificationManagerProvider(profileModule, coreContextProvider, 6))),
            RepositoryFactory.createSubscription(
                SubscriptionPreferencesProvider(userPreferencesModule),
                LoginPreferencesProvider(userPreferencesModule),
                CoreSubscriptionProvider(coreComponent)
            )
        )
        val subscriptionConfigProvider = ConfigUseCaseFactory(subscriptionRepositoryProvider, ioDispatcherProvider, 25)
        val profileFlagProvider = ConfigUseCaseFactory(profileRepositoryProvider, ioDispatcherProvider, 14)
        // The 23 providers are passed by position, so their order must match
        // ProfileViewModelProvider's parameter list exactly; swapping two of the same type would
        // still compile.
        val profileViewModelProvider = dagger.internal.DoubleCheck.provider(
            ProfileViewModelProvider(
                localUseCaseProvider,
                loginActionProvider,
                userStateProvider,
                loginFlowProvider,
                profileRepositoryProvider,
                trackingFlowProvider,
                configUseCaseProvider,
                rewardsStateProvider,
                settingsUseCaseProvider,
                rewardsUseCaseProvider,
                notificationActionProvider,
                notificationSettingsUseCaseProvider,
                notificationStateProvider,
                localNotificationProvider,
                profileStateProvider,
                profileConfigProvider,
                apiCacheProvider,
                profileSettingsProvider,
                rewardsSourceProvider,
                premiumSourceProvider,
                notificationSourceProvider,
                subscriptionConfigProvider,
                profileFlagProvider
            )
        )
        // Registers profileViewModelProvider under ProfileViewModel::class.java, which is the key
        // the factory looks up when viewModels asks for a ProfileViewModel.
        val viewModelMapBuilder = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelMapBuilder.put(ProfileViewModel::class.java, profileViewModelProvider)
        val factoryProvider = dagger.internal.DoubleCheck.provider(dagger.internal.SingleCheck.provider(ViewModelFactoryCreator.create(viewModelMapBuilder.build())))
        val postJobConfigProvider = dagger.internal.DoubleCheck.provider(PostJobConfigProvider(profileModule, 9))
        // Assigned before viewModel is touched on the next statement that reads it, which
        // satisfies the lazy delegate's requirement.
        viewModelFactory = factoryProvider.get() as ViewModelProvider.Factory
        postJobConfig = postJobConfigProvider.get() as PostJobConfig

        // First read of viewModel, so this is where the ViewModel is created or fetched from the
        // store.
        binding.setItem(viewModel)

        val profileViewModel = viewModel
        // Any navigation event opens the login flow; its payload is not inspected.
        profileViewModel.navigationEvents.observe(viewLifecycleOwner) {
            openLoginFlow()
        }
        // The email fills the login row's subtext and isLoggedIn drives the layout's logged-in
        // binding variable.
        profileViewModel.loginState.observe(viewLifecycleOwner) { observe ->
            binding.loginItem.infoTextSubtext = observe.email
            binding.setIsLoggedIn(observe.isLoggedIn)
        }
        // Null deep links are ignored; others are opened with the fragment's context.
        profileViewModel.deepLink.observe(viewLifecycleOwner) {
            it?.openIn(requireContext())
        }
        profileViewModel.message.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        // Only non-null content from getContentIfNotHandled updates the autostart toggle.
        profileViewModel.notificationAutostartState.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { checkedState ->
                binding.notificationAutostartItem.checkedState = checkedState
            }
        }

        // Existing rows are cleared first so each emission rebuilds the list instead of appending
        // duplicates.
        viewModel.rewardsBanners.observe(viewLifecycleOwner) { banners ->
            binding.layoutRewardItems.removeAllViews()
            banners.forEach { binding.layoutRewardItems.addView(createRewardItemView(it)) }
        }
        viewModel.rewardsAction.observe(viewLifecycleOwner) {
            it.openIn(requireContext(), screenInfo)
        }
        // The count is shown as plain text, for example 3 becomes "3".
        viewModel.savedItemCount.observe(viewLifecycleOwner) {
            binding.savedStoryItem.infoTextSubtext = "$it"
        }
        // Feeds the logged-in flag straight back into the view model, which decides the
        // user-stories visibility from it.
        viewModel.loggedInFlag.observe(viewLifecycleOwner){
            viewModel.setIsUserStoriesVisible(it)
        }
        profileViewModel.postJobNewTagVisibleState.observe(viewLifecycleOwner) {
            binding.layoutPostJobItem.newTagVisibility = it
        }

        // Non-null content is acknowledged through onGdprPolicyEventHandled; no view changes here.
        profileViewModel.gdprPolicyEventStates.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let {
                profileViewModel.onGdprPolicyEventHandled()
            }
        }
        // The footer and its top margin view are toggled together so no empty spacing remains when
        // the terms are hidden.
        profileViewModel.termsVisibleState.observe(viewLifecycleOwner){
            binding.footer.visibility = if (it) View.VISIBLE else View.GONE
            binding.marginTermsAndCondition.visibility = if (it) View.VISIBLE else View.GONE
        }
        profileViewModel.appVersion.observe(viewLifecycleOwner) {
            binding.version.text = it
        }
        viewModel.premiumStatusState.observe(viewLifecycleOwner) {
            binding.setIsPremiumSubscribed(it)
        }

        // Read once from the config rather than observed, so the post-job row and its divider keep
        // this visibility for the life of the view.
        val visibility = if (postJobConfig.isPostJobEnabled) View.VISIBLE else View.GONE
        binding.layoutPostJobItem.root.visibility = visibility
        binding.postJobDivider.visibility = visibility

        profileViewModel.viewModelScope.launch {
            profileViewModel.checkLoginState()
        }
        // onViewCreated runs again whenever the view is recreated while the view model survives,
        // so any earlier delivery check is cancelled before a new one starts, keeping at most one
        // running.
        profileViewModel.notificationDeliveryJob?.cancel()
        profileViewModel.notificationDeliveryJob = profileViewModel.viewModelScope.launch {
            profileViewModel.checkNotificationDelivery()
        }

        // parseBoolean returns true only for "true" in any letter case; a null or any other value,
        // for example "yes", hides the subscription row and divider.
        val isSubscriptionEnabled =
            java.lang.Boolean.parseBoolean(RemoteConfig.get(ConfigKey.SubscriptionEnabled.key) as String?)
        binding.textViewSubscription.visibility = if (isSubscriptionEnabled) View.VISIBLE else View.GONE
        binding.viewSubscriptionDivider.visibility = if (isSubscriptionEnabled) View.VISIBLE else View.GONE

        // The alert is shown only where notifications need a runtime permission that is not granted yet.
        val isNotificationPermissionMissing = Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0
        binding.layoutNotificationPermissionAlert.notificationPermissionAlert.visibility =
            if (isNotificationPermissionMissing) View.VISIBLE else View.GONE

        // The long press is always consumed by returning true, but only a debug build marks the
        // user as premium.
        binding.title.setOnLongClickListener {
            if (BuildConfig.DEBUG) {
                viewModel.setIsPremiumSubscribed(true)
            }
            true
        }
    }

    /**
     * Opens the login controller with the same screen name used in ScreenInfo as its source label.
     */
    fun openLoginFlow() {
        val action = loginFlowAction(LoginFlowControllerDeepLinkData("Profile Section", false))
        action.openIn(requireContext())
    }

    /**
     * Builds one reward row whose background fill, stroke and arrow tint all come from
     * banner.bgColor; banner.bgColor must be a colour string that Color.parseColor accepts, or it
     * throws IllegalArgumentException.
     */
    private fun createRewardItemView(banner: RewardsBanner): View  {
        // Inflating with a null root drops the layout's own root LayoutParams, which is why
        // explicit LinearLayout params are set further down.
        val view = layoutInflater.inflate(R.layout.layout_reward_items, null)
        view.findViewById<TextView>(R.id.text_reward_item_title).text =
            banner.title
        val detailIconView = view.findViewById<ImageView>(R.id.image_reward_item_detail)
        // The banner image view is looked up as nullable, so a layout without it simply skips the
        // image load.
        view.findViewById<ImageView?>(R.id.image_reward_item)?.let {
            GlideImageLoader.getInstance(it.context).load(it, banner.imgUrl, bhaskarImageOptions)
        }

        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val strokeWidth = resources.getDimension(R.dimen.reward_item_bg_stroke_width).toInt()
        // mutate() gives each row its own drawable state; without it, setting one banner's colours
        // could change every row sharing the resource. If the drawable is not a GradientDrawable,
        // the cast yields null and the inflated background stays.
        val drawable =
            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_reward_item)?.mutate() as? GradientDrawable
        drawable?.apply {
            val strokeColor = Color.parseColor(banner.bgColor)
            // Alpha 29 of 255 is about 11% opacity, so for a bgColor of #FF5722 the fill becomes
            // 0x1DFF5722 while the stroke keeps the full colour.
            val transparentColor = ColorUtils.setAlphaComponent(strokeColor, 29)
            setColor(transparentColor)
            setStroke(strokeWidth, strokeColor)
            view.background = this
        }
        // The arrow is also mutated before tinting, so each row's arrow takes its own banner
        // colour.
        val arrowForwardIconView = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_rewards_arrow)?.mutate()
        arrowForwardIconView?.apply {
            val strokeColor = Color.parseColor(banner.bgColor)
            setTint(strokeColor)
            detailIconView.setImageDrawable(this)
        }
        val margin = resources.getDimension(R.dimen.reward_item_margin).toInt()
        // The bottom margin is 0, so stacked rows are spaced only by each row's top margin.
        layoutParams.setMargins(margin, margin, margin, 0)
        view.layoutParams = layoutParams
        // Rows without an action get no click listener and stay inert.
        if (banner.action != null) view.setOnClickListener {
            viewModel.openRewardItem(banner.action)
        }
        return view
    }

    /**
     * Both image option sets pass Size(256) as their override.
     */
    companion object {
        private val camPlaceholderTransform = Size(256)
        private val bhaskarPlaceholderTransform = Size(256)
    }
}
