/*
 * Dispatches a view click to one of many screens or list rows, where the kind given at
 * construction picks the branch and fixes the real type of target. Each branch casts target to the
 * class it expects, so pairing a kind with the wrong object fails with ClassCastException only
 * when the view is clicked, not when the listener is built. Branches either navigate, hand work to
 * a view model, send a message through a view holder, or restyle bound views directly. Every
 * branch ends with its own return, so no case falls through into the next.
 */
package app.observers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Player;
import androidx.navigation.fragment.FragmentKt;

import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment;
import com.valbeto.features.bookmark.ui.BookmarkFragment;
import com.valbeto.features.gdprconsent.ui.GdprConsentFragment;
import com.valbeto.features.jobs.ui.postjobintro.PostJobsIntroFragment;
import com.valbeto.features.locationselection.ui.CitySelectionFragment;
import com.valbeto.features.login.data.sources.remote.CountryCodeData;
import com.valbeto.features.login.ui.mobile.LoginFragment;
import com.valbeto.features.mediapreview.ui.FullImageGalleryFragment;
import com.valbeto.features.newsfeed.banner.ui.WidgetViewHolder;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewHolder;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment;
import com.valbeto.features.newsfeed.feed.ui.StoryBigImageSubheadItemViewHolder;
import com.valbeto.features.newsfeed.feed.ui.StoryImageFocusedItemViewHolder;
import com.valbeto.features.newsfeed.feed.ui.imagestory.ImageStoryGalleryItemViewHolder;
import com.valbeto.features.profile.ui.profile.ProfileFragment;
import com.valbeto.features.subscription.data.repository.CtaData;
import com.valbeto.features.subscription.data.repository.OfferPlan;
import com.valbeto.features.subscription.ui.OfferControllerFragment;
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionSuccessFragment;
import com.valbeto.features.subscription.ui.offer.OfferFragment;
import com.valbeto.libraries.actions.data.CountryCodeDeepLinkData;
import com.valbeto.libraries.actions.data.UserProfileDeepLinkData;
import com.valbeto.podcast.ui.PodcastFullFragment;
import com.valbeto.ui.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.deeplink6.Openable;
import analytics.Analytics2;
import app.binding3.DetailScreenBinding;
import binding.ActivityMainBinding;
import app.databinding2.ImageCropBinding;
import app.gdprconsent.GdprConsentViewModel;
import app.newsfeed.header.BaseNewsFeedViewHolder;
import app.newsfeed.header.NewsFeedItemViewHolder;
import app.podcast.PodcastFullViewModel;
import app.podcast.PodcastUiEvent;
import app.provider4.OfferControllerViewModel;
import app.support.DeepLinks;
import app.ui.base.ScreenInfo;
import app.util.AppUtils;
import app.video.VideoViewHolder;
import talrovan.CategoryViewHolder;
import countrycode.login.CountryCodeViewHolder;
import di.singletons.DefaultFlagsHolder;
import imagestory.ImageStoryBaseFragment;
import kotlin.jvm.internal.Intrinsics;
import ralmeto.ui2.RalmetoViewHolder;
import subscription.cancel.CancelSubscriptionViewModel;
import tracking.NavigationHelper;
import tracking.TrackingFacade;
import tracking.TrackingOptions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener shared by many screens; {@code kind} selects which target and action to handle.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 23 have their own cases. Every other value, including negatives, reaches the
     * default branch, which treats target as the main activity.
     */
    public final int kind;
    /**
     * Receiver of the click, typed only by the branch that kind selects. The listener keeps a
     * strong reference to it for as long as the view holds the listener.
     */
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Starts null so the offer branch can tell whether the clicked view carried an OfferPlan
        // tag.
        OfferPlan offerPlan = null;
        // Shared by two branches with different meanings. In the city branch it becomes the third
        // argument of closeSelection. In the offer branch it ends up true when the plan's discount
        // text is null or empty.
        boolean z = true;
        switch (i) {
            case 0:
                EpaperCropFragment epaperCropFragment = (EpaperCropFragment) this.target;
                int i2 = EpaperCropFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(epaperCropFragment, "this$0");
                ImageCropBinding imageCropBinding = epaperCropFragment.binding;
                // Without a binding the throw ends the click before any crop or tracking happens.
                if (imageCropBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CropImageView cropImageView2 = imageCropBinding.cropImageView;
                Intrinsics.checkNotNullExpressionValue(cropImageView2, "binding.croppedImageView");
                // The completion listener is installed before the asynchronous crop is requested,
                // so the result is delivered to a listener that holds this fragment and this crop
                // view. Each click installs a new listener on the same view.
                cropImageView2.setOnCropImageCompleteListener((cropView, cropResult) -> {
                    // The crop replaces the page, so the share and the save then take the crop.
                    epaperCropFragment.setBitmap(cropResult.getBitmap());
                    cropView.setImageBitmap(cropResult.getBitmap());
                });
                cropImageView2.getCroppedImageAsync();
                TrackingOptions trackingOptions = Analytics2.trackingOptions;
                EpaperCropFragmentArgs epaperCropFragmentArgs = epaperCropFragment.bundleArgs;
                if (epaperCropFragmentArgs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fromBundle");
                    throw null;
                }
                // Type, name, date and page title all come from the fragment's bundle arguments,
                // so the event describes the page the fragment was opened with.
                int type = epaperCropFragmentArgs.getType();
                String name = epaperCropFragmentArgs.getName();
                String date = epaperCropFragmentArgs.getDate();
                String pageTitle = epaperCropFragmentArgs.getPageTitle();
                android.support.v4.media.f_2.c(name, "title", date, "date", pageTitle, "pageTitle");
                TrackingFacade trackingFacade = TrackingFacade.INSTANCE;
                // Type 2 labels the event and the content type as magazine. Every other type,
                // including 0 and 1, is reported as e-paper. For example, type 2 with page title
                // P3 sends Magazine Cropped with Content Type Magazine and Page Number P3.
                String eventName = type == 2 ? "Magazine Cropped" : "e-Paper Cropped";
                // Five attribute pairs are built in a fixed order and passed through MapsKt.mapOf
                // before tracking. The Page Number attribute carries the page title string, and
                // the date goes under Published Datetime.
                kotlin.Pair[] pair2Arr = new kotlin.Pair[5];
                pair2Arr[0] = new kotlin.Pair<>("Source", "e-Paper Section");
                pair2Arr[1] = new kotlin.Pair<>("Content Type", type == 2 ? "Magazine" : "e-Paper");
                pair2Arr[2] = new kotlin.Pair<>("Content Title", name);
                pair2Arr[3] = new kotlin.Pair<>("Page Number", pageTitle);
                pair2Arr[4] = new kotlin.Pair<>("Published Datetime", date);
                trackingFacade.trackEvent(eventName, kotlin.collections.MapsKt.mapOf(pair2Arr), Analytics2.trackingOptions);
                return;
            case 1:
                BookmarkFragment bookmarkFragment = (BookmarkFragment) this.target;
                int i4 = BookmarkFragment.FLAGS;
                Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                // Only pops this fragment off the navigation back stack. Nothing is saved or
                // tracked first.
                FragmentKt.findNavController(bookmarkFragment).navigateUp();
                return;
            case 2:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.target;
                CategoryViewHolder.Companion companion = CategoryViewHolder.Companion;
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                // The holder does not act itself. It forwards a shared click message, and whatever
                // receives that message decides the effect.
                categoryViewHolder.sendMessage(CategoryViewHolder.ClickMessage.INSTANCE);
                return;
            case 3:
                GdprConsentFragment gdprConsentFragment = (GdprConsentFragment) this.target;
                int i5 = GdprConsentFragment.FRAGMENT_ID;
                Intrinsics.checkNotNullParameter(gdprConsentFragment, "this$0");
                // The cancelable flag is copied from the deep link data before acceptance begins,
                // even though the fragment is dismissed at the end of this branch.
                gdprConsentFragment.cancelable = gdprConsentFragment.getArgs().isCancelable();
                GdprConsentViewModel viewModel = gdprConsentFragment.getViewModel();
                // The acceptance is launched in that view model's scope.
                viewModel.gdprConsentAccepted();
                GdprConsentViewModel viewModel2 = gdprConsentFragment.getViewModel();
                ScreenInfo screenInfo = gdprConsentFragment.screenInfo;
                // A missing screen info throws after acceptance has already been handed off, but
                // before tracking and dismissal, so the dialog stays open.
                if (screenInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenInfo");
                    throw null;
                }
                String source = screenInfo.getSource();
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(source, "source");
                DefaultFlagsHolder defaultFlagsHolder = viewModel2.getGdprTelemetry();
                defaultFlagsHolder.getClass();
                TrackingFacade trackingFacade2 = TrackingFacade.INSTANCE;
                // The consent event carries only the source from screen info. It uses the tracking
                // options of the flags holder, not those in Analytics2.
                trackingFacade2.trackEvent("GDPR Data Consent Accepted", java.util.Collections.singletonMap("Source", source), defaultFlagsHolder.getFlags());
                gdprConsentFragment.dismiss();
                return;
            case 4:
                ImageStoryBaseFragment imageStoryBaseFragment = (ImageStoryBaseFragment) this.target;
                ImageStoryBaseFragment.Companion companion2 = ImageStoryBaseFragment.Companion;
                Intrinsics.checkNotNullParameter(imageStoryBaseFragment, "this$0");
                // All of the work is in the fragment's handleClick.
                imageStoryBaseFragment.closeStory();
                return;
            case 5:
                PostJobsIntroFragment postJobsIntroFragment = (PostJobsIntroFragment) this.target;
                Intrinsics.checkNotNullParameter(postJobsIntroFragment, "this$0");
                FragmentKt.findNavController(postJobsIntroFragment).navigateUp();
                return;
            case 6:
                CitySelectionFragment citySelectionFragment = (CitySelectionFragment) this.target;
                int i7 = CitySelectionFragment.FLAGS;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                // The selected city type is checked with Intrinsics.areEqual against Manual. On a match
                // the flag becomes false; otherwise it stays true. For example, a Manual type
                // leads to closeSelection(view, city_selection_closed, false).
                if (Intrinsics.areEqual(citySelectionFragment.getViewModel().getSelectionSource(), "Manual")) {
                    z = false;
                }
                citySelectionFragment.closeSelection(view, "city_selection_closed", z);
                return;
            case 7:
                CountryCodeViewHolder countryCodeViewHolder = (CountryCodeViewHolder) this.target;
                Intrinsics.checkNotNullParameter(countryCodeViewHolder, "this$0");
                // Sends the NoOpMessageCallback instance through the holder rather than acting
                // directly.
                countryCodeViewHolder.sendMessage(CountryCodeViewHolder.NoOpMessageCallback.INSTANCE);
                return;
            case 8:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The selected country is read twice, once for its code and once for its name.
                // Both come from the live value at click time.
                Object value = loginFragment.getViewModel().getCountryCode().getValue();
                Intrinsics.checkNotNull(value);
                String countryCode = ((CountryCodeData) value).getCountryCode();
                Object value2 = loginFragment.getViewModel().getCountryCode().getValue();
                Intrinsics.checkNotNull(value2);
                // DeepLinks turns the code and name into an action, which NavigationHelper then
                // opens with the fragment's context.
                Openable.DeepLinkOpenable action = DeepLinks.toDeepLinkAction(new CountryCodeDeepLinkData(loginFragment.requireArguments().getString("source", ""), countryCode, ((CountryCodeData) value2).getCountryName()));
                Context requireContext = loginFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                NavigationHelper.navigate(action, requireContext, null, 6);
                return;
            case 9:
                FullImageGalleryFragment fullImageGalleryFragment = (FullImageGalleryFragment) this.target;
                Intrinsics.checkNotNullParameter(fullImageGalleryFragment, "this$0");
                FragmentKt.findNavController(fullImageGalleryFragment).navigateUp();
                return;
            case 10:
                // Cases 10 to 15 delegate to a static onViewClicked on the target's own class and
                // pass the clicked view along.
                ((WidgetViewHolder) this.target).onCtaClick(view);
                return;
            case 11:
                NewsDetailViewHolder.onImageThumbnailClick((NewsDetailViewHolder) this.target, view);
                return;
            case 12:
                NewsFeedViewPagerHostFragment.onViewClicked((NewsFeedViewPagerHostFragment) this.target, view);
                return;
            case 13:
                ((StoryBigImageSubheadItemViewHolder) this.target).onPlayIconClick(view);
                return;
            case 14:
                ((StoryImageFocusedItemViewHolder) this.target).onPlayIconClick(view);
                return;
            case 15:
                ((ImageStoryGalleryItemViewHolder) this.target).onItemClickListener.invoke(((ImageStoryGalleryItemViewHolder) this.target).getBindingAdapterPosition());
                return;
            case 16:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion3 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The click is tracked before navigation, so it is recorded even if building or
                // opening the deep link fails.
                profileFragment.getViewModel().onEditProfileSelected();
                // Both string arguments are Profile Section and both boolean flags are false.
                Openable.DeepLinkOpenable action2 = DeepLinks.toDeepLinkAction(new UserProfileDeepLinkData("Profile Section", false, "Profile Section", false));
                Context requireContext2 = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                NavigationHelper.navigate(action2, requireContext2, null, 6);
                return;
            case 17:
                RalmetoViewHolder ralmetoViewHolder = (RalmetoViewHolder) this.target;
                int i10 = RalmetoViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(ralmetoViewHolder, "this$0");
                // The adapter position is read at click time, so the callback gets the row's
                // current position. It can be RecyclerView.NO_POSITION (-1) if the row was removed
                // before the click was handled.
                ralmetoViewHolder.onItemClick.invoke(Integer.valueOf(ralmetoViewHolder.getAdapterPosition()));
                return;
            case 18:
                OfferControllerFragment offerControllerFragment = (OfferControllerFragment) this.target;
                Intrinsics.checkNotNullParameter(offerControllerFragment, "this$0");
                offerControllerFragment.getViewModel().checkSubscriptionStatus();
                return;
            case 19:
                CancelSubscriptionSuccessFragment cancelSubscriptionSuccessFragment = (CancelSubscriptionSuccessFragment) this.target;
                Intrinsics.checkNotNullParameter(cancelSubscriptionSuccessFragment, "this$0");
                CancelSubscriptionViewModel cancelSubscriptionViewModel = cancelSubscriptionSuccessFragment.getViewModel();
                cancelSubscriptionViewModel.getClass();
                // Same pattern as the consent branch: the cancel coroutine is built with the view
                // model and handed, with that view model's scope, to BuildersKt.launch.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(cancelSubscriptionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> cancelSubscriptionViewModel.requestCancellation(continuation));
                return;
            case 20:
                OfferFragment offerFragment = (OfferFragment) this.target;
                Intrinsics.checkNotNullParameter(offerFragment, "this$0");
                // Only a view tagged with an OfferPlan selects a plan. Any other tag, or none,
                // leaves the view model and all views unchanged.
                Object tag = view.getTag();
                if (tag instanceof OfferPlan) {
                    offerPlan = (OfferPlan) tag;
                }
                if (offerPlan != null) {
                    // The chosen plan is stored in the view model first. The layout updates below
                    // then always mark itemOne as selected and itemTwo as not, regardless of which
                    // plan was tagged.
                    offerFragment.getViewModel().getSelectedPlanLive().setValue(offerPlan);
                    DetailScreenBinding detailScreenBinding = offerFragment.getBinding();
                    Intrinsics.checkNotNull(detailScreenBinding);
                    detailScreenBinding.itemOne.selectionLayout.setSelected(true);
                    DetailScreenBinding detailScreenBinding2 = offerFragment.getBinding();
                    Intrinsics.checkNotNull(detailScreenBinding2);
                    detailScreenBinding2.itemTwo.selectionLayout.setSelected(false);
                    DetailScreenBinding detailScreenBinding3 = offerFragment.getBinding();
                    Intrinsics.checkNotNull(detailScreenBinding3);
                    View view2 = detailScreenBinding3.itemOne.selectedIcon;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.layoutOfferPlan1.ivPlanSelected");
                    // The second item's check mark below uses
                    // View.INVISIBLE, so it keeps its space in the layout.
                    view2.setVisibility(View.VISIBLE);
                    DetailScreenBinding detailScreenBinding4 = offerFragment.getBinding();
                    Intrinsics.checkNotNull(detailScreenBinding4);
                    detailScreenBinding4.itemTwo.selectedIcon.setVisibility(View.INVISIBLE);
                    DetailScreenBinding detailScreenBinding5 = offerFragment.getBinding();
                    Intrinsics.checkNotNull(detailScreenBinding5);
                    TextView textView = detailScreenBinding5.itemOne.durationText;
                    Context requireContext3 = offerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    // The selected title takes the theme's colorSecondary and the other title
                    // takes colorOnPrimary, both resolved from the fragment's context.
                    textView.setTextColor(AppUtils.getColorFromAttr(R.attr.colorSecondary, requireContext3));
                    DetailScreenBinding detailScreenBinding6 = offerFragment.getBinding();
                    Intrinsics.checkNotNull(detailScreenBinding6);
                    TextView textView2 = detailScreenBinding6.itemTwo.durationText;
                    Context requireContext4 = offerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    textView2.setTextColor(AppUtils.getColorFromAttr(R.attr.colorOnPrimary, requireContext4));
                    DetailScreenBinding detailScreenBinding7 = offerFragment.getBinding();
                    Intrinsics.checkNotNull(detailScreenBinding7);
                    // The second item's badge is always hidden here, while the first item's badge
                    // is only ever made visible, never hidden, by this branch.
                    detailScreenBinding7.itemTwo.offerLabelText.setVisibility(View.INVISIBLE);
                    String discountText = offerPlan.getDiscountText();
                    // For example, a discount text of 20% off sets the flag false and the badge is
                    // shown. A null or empty text leaves the flag true and the badge keeps its
                    // previous visibility.
                    if (discountText != null && discountText.length() != 0) {
                        z = false;
                    }
                    // The discount badge is only shown when the plan has a discount text.
                    if (!z) {
                        DetailScreenBinding detailScreenBinding8 = offerFragment.getBinding();
                        Intrinsics.checkNotNull(detailScreenBinding8);
                        detailScreenBinding8.itemOne.offerLabelText.setVisibility(View.VISIBLE);
                    }
                    CtaData ctaData = offerPlan.getCta();
                    // Without cta data the button keeps whatever text it already had.
                    if (ctaData != null) {
                        DetailScreenBinding detailScreenBinding9 = offerFragment.getBinding();
                        Intrinsics.checkNotNull(detailScreenBinding9);
                        detailScreenBinding9.actionButton.setText(ctaData.getText());
                        return;
                    }
                    return;
                }
                return;
            case 21:
                VideoViewHolder videoViewHolder = (VideoViewHolder) this.target;
                VideoViewHolder.Companion factory = VideoViewHolder.Companion;
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
                // The prepared flag is set before the player is checked, so it is true even when
                // player is null and prepare never runs.
                videoViewHolder.setPrepared(true);
                Player player = videoViewHolder.player;
                if (player != null) {
                    player.prepare();
                    return;
                }
                return;
            case 22:
                NewsFeedItemViewHolder newsFeedItemViewHolder = (NewsFeedItemViewHolder) this.target;
                NewsFeedItemViewHolder.Companion factory2 = NewsFeedItemViewHolder.Companion;
                Intrinsics.checkNotNullParameter(newsFeedItemViewHolder, "this$0");
                // Asks the holder to reload by sending the shared ReloadMessage instance.
                newsFeedItemViewHolder.sendMessage(BaseNewsFeedViewHolder.ReloadMessage.INSTANCE);
                return;
            case 23:
                PodcastFullFragment podcastFullFragment = (PodcastFullFragment) this.target;
                Intrinsics.checkNotNullParameter(podcastFullFragment, "this$0");
                PodcastFullViewModel podcastFullViewModel = podcastFullFragment.getViewModel();
                PodcastUiEvent.PauseClick pauseClick = PodcastUiEvent.PauseClick.INSTANCE;
                podcastFullViewModel.getClass();
                Intrinsics.checkNotNullParameter(pauseClick, "uiEvent");
                // The pause event goes to the view model, which handles it in its own scope. The
                // player action logged next is labelled Seek Button and uses the forward seek
                // increment, which Media3 reports in milliseconds, so integer division turns 15000
                // into 15 and 15999 into 15.
                podcastFullViewModel.onUIEvent(pauseClick);
                // The seek increment is reported in seconds.
                podcastFullViewModel.trackSeekForward(podcastFullFragment.getDeepLinkData(), "Seek Button", podcastFullViewModel.getMediaPlayServiceHandler().getPlayer().getSeekForwardIncrement() / 1000);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                // A missing binding throws instead of hiding anything. Otherwise the mini player
                // container is removed from the layout and the view model flag is
                // cleared so it matches what is on screen.
                if (activityMainBinding != null) {
                    View view3 = activityMainBinding.miniPayer.miniPlayerContainer;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.miniPayer.miniPlayerContainer");
                    view3.setVisibility(View.GONE);
                    mainActivity.getPlayerViewModel().setSubscriptionChecked(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
