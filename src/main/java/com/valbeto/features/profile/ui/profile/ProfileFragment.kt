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

import android.content.pm.PackageManager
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.flags.RemoteConfigFlag
import app.deeplink6.BundleLazy
import app.features.FeatureRegistry
import app.observers.DispatchingObserver
import app.observers.FragmentObserver
import app.observers.FragmentObserver2
import app.observers.TaggedObserver
import app.observers.UiStateObserver
import app.settings.MainScreenBinding
import app.support.DeepLinks
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.ProfileDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size
import extensions.screenName
import image.transform.ImageTransform
import kotlinx.coroutines.launch
import app.profile.domain.PostJobConfig
import profile.ProfileViewModelProvider
import profile.ui.CheckLoginStateCoroutine
import profile.ui.CheckNotificationDeliveryCoroutine
import profile.ui.ProfileEventObserver
import profile.ui.ProfileFragmentObserver
import profile.ui.ProfileLongClickListener
import profile.ui.ProfileObserver
import profile.ui.ProfileViewModel
import profile.ui.RewardsObserver
import profile.ui.rewardBannerClickedAction
import tracking.NavigationHelper
import viewmodelfactory.ViewModelFactoryProvider

class ProfileFragment : BaseFragment() {
    /**
     * Held only so onDestroy can dismiss a dialog that is still on screen; nothing in this class
     * assigns it.
     */
    @JvmField
    var alertDialog: AlertDialog? = null

    /**
     * Must be assigned before viewModel is first read, or the lazy delegate below throws
     * UninitializedPropertyAccessException; onViewCreated sets it just before
     * binding.setItem(viewModel).
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: MainScreenBinding
    /**
     * Lazy: the factory lambda runs only when the fragment's ViewModelStore holds no
     * ProfileViewModel yet, so a view model that survives a view recreation ignores a freshly
     * built factory.
     */
    val viewModel: ProfileViewModel by viewModels { viewModelFactory }
    /**
     * Decoded from the fragment arguments on first access, which is the ScreenInfo line in
     * onViewCreated; requireArguments throws IllegalStateException when the fragment has no
     * arguments.
     */
    private val deepLinkData: ProfileDeepLinkData by BundleLazy(ProfileDeepLinkData::class) { requireArguments() }

    /**
     * Transformations run in list order, so the image is centre-cropped to fill its bounds before
     * being cut to a circle.
     */
    @JvmField
    val camImageOptions = ImageOptions(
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

        // Combines the deep link's source, the fixed screen name and the screen's own name; the
        // same object feeds the view model's telemetry and the reward action launches further down.
        val screenInfo = ScreenInfo(deepLinkData.source, "Profile Section", screenName())

        // Builds the screen's view model provider and registers it under ProfileViewModel::class.java,
        // the key the factory looks up when viewModels asks for a ProfileViewModel.
        val coreComponent = (requireActivity().applicationContext as BaseApplication).appComponent
        val profileViewModelProvider = dagger.internal.DoubleCheck.provider(
            ProfileViewModelProvider(requireContext(), screenInfo, coreComponent)
        )
        val viewModelMapBuilder = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelMapBuilder.put(ProfileViewModel::class.java, profileViewModelProvider)
        val factoryProvider = dagger.internal.DoubleCheck.provider(dagger.internal.SingleCheck.provider(ViewModelFactoryProvider.create(viewModelMapBuilder.build())))
        // Assigned before viewModel is touched on the next statement that reads it, which
        // satisfies the lazy delegate's requirement.
        viewModelFactory = factoryProvider.get() as ViewModelProvider.Factory
        postJobConfig = PostJobConfig(FeatureRegistry.resolve(RemoteConfigFlag.IsPostJobFeatureEnabledFlag))

        // First read of viewModel, so this is where the ViewModel is created or fetched from the
        // store.
        binding.setItem(viewModel)

        val profileViewModel = viewModel
        // Menu actions that the view model hands to the screen: login, location, notification,
        // font, category, dark mode, bookmark login, logout and GDPR consent.
        profileViewModel.navigationEvents.observe(viewLifecycleOwner, ProfileEventObserver(this, 0))
        // Swaps the login stub to the logged-in or logged-out layout and shows the logout row.
        profileViewModel.loginState.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        profileViewModel.deepLink.observe(viewLifecycleOwner, FragmentObserver2(this, 11))
        // The grievance subject, sent as a mail to the grievance officer.
        profileViewModel.message.observe(viewLifecycleOwner, UiStateObserver(this, 13))
        profileViewModel.notificationAutostartState.observe(viewLifecycleOwner, ProfileEventObserver(this, 1))

        viewModel.rewardsBanners.observe(viewLifecycleOwner, RewardsObserver(this, 1))
        viewModel.rewardsAction.observe(viewLifecycleOwner, DispatchingObserver(1, screenInfo, this))
        viewModel.savedItemCount.observe(viewLifecycleOwner, ProfileFragmentObserver(this, 1))
        // The bookmark row's read indicator.
        viewModel.loggedInFlag.observe(viewLifecycleOwner, TaggedObserver(this, 18))
        profileViewModel.postJobNewTagVisibleState.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        profileViewModel.termsVisibleState.observe(viewLifecycleOwner, FragmentObserver(this, 15))
        // The debug ids that a long press on the version puts on the clipboard.
        profileViewModel.appVersion.observe(viewLifecycleOwner, ProfileFragmentObserver(this, 0))
        viewModel.premiumStatusState.observe(viewLifecycleOwner, ProfileEventObserver(this, 2))
        // After a logout the home feed opens.
        viewModel.logoutState.observe(viewLifecycleOwner, RewardsObserver(this, 0))

        // Read once from the config rather than observed, so the post-job row and its divider keep
        // this visibility for the life of the view.
        val visibility = if (postJobConfig.postJobEnabled) View.VISIBLE else View.GONE
        binding.layoutPostJobItem.root.visibility = visibility
        binding.postJobDivider.visibility = visibility

        profileViewModel.viewModelScope.launch {
            CheckLoginStateCoroutine(profileViewModel).run()
        }
        CheckNotificationDeliveryCoroutine(profileViewModel).run()

        // parseBoolean returns true only for "true" in any letter case; a null or any other value,
        // for example "yes", hides the subscription row and divider.
        val isSubscriptionEnabled =
            java.lang.Boolean.parseBoolean(FeatureRegistry.resolve<String>(RemoteConfigFlag.PremiumEnableFlag))
        binding.textViewSubscription.visibility = if (isSubscriptionEnabled) View.VISIBLE else View.GONE
        binding.viewSubscriptionDivider.visibility = if (isSubscriptionEnabled) View.VISIBLE else View.GONE

        // The alert is shown only where notifications need a runtime permission that is not granted yet.
        val isNotificationPermissionMissing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
        binding.notificationItem.icon.visibility =
            if (isNotificationPermissionMissing) View.VISIBLE else View.GONE

        // A long press on the version copies the debug ids.
        binding.title.setOnLongClickListener(ProfileLongClickListener(this))
    }

    /**
     * Opens the login controller with the same screen name used in ScreenInfo as its source label.
     */
    fun openLoginFlow() {
        val action = DeepLinks.toDeepLinkAction(LoginFlowControllerDeepLinkData("Profile Section", false))
        NavigationHelper.openDeepLink(action, requireContext())
    }

    /**
     * Builds one reward row whose background fill, stroke and arrow tint all come from
     * banner.bgColor; banner.bgColor must be a colour string that Color.parseColor accepts, or it
     * throws IllegalArgumentException.
     */
    fun createRewardItemView(banner: RewardsBanner): View  {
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
            viewModel.viewModelScope.launch { rewardBannerClickedAction(viewModel, banner.action, banner) }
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
